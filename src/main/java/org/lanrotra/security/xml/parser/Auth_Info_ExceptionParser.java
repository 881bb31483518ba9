/*
 * Reads and writes the single message child of an Auth_Info_Exception element.
 * SakeSecurityGetAuthor throws that message, trimmed, when the remote reply parses to this type.
 */
package org.lanrotra.security.xml.parser;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.tools.xml.parser.XMLVisitorParser;
import org.lanrotra.util.UtilTools;

public class Auth_Info_ExceptionParser extends XMLVisitorParser implements IXmlVisitorParserable
{
    public Auth_Info_ExceptionParser()
    {
        super();
    }
    
    public Auth_Info_ExceptionParser(XMLVisitorFactory thisFactory)
    {
        setFactory(thisFactory);
    }
    
    
    /**
     * Returns false for null arguments or an element that is not an Auth_Info_Exception; otherwise
     * it sets the element name and message and returns true.
     */
    public boolean loadXML(CTXMLElement element, Element node)
    {
        boolean result = false;
        if (element == null)
        {
            return result;
        }
        if (node == null)
        {
            return result;
        }
        if (!(element instanceof Auth_Info_Exception))
        {
            return result;
        }
        
        Auth_Info_Exception objElement = (Auth_Info_Exception)element;
        
        objElement.setXmlElementName(node.getName());
        
            objElement.setMessage((java.lang.String)this.getObjectFromElement(node, "message", "String"));

        result = true;
        return result;
    }
    
    
    /**
     * Returns null for a null node, else a new Auth_Info_Exception loaded from it.
     */
    public Object parserNode(Element node)
    {
        Object result = null;
        if (node == null)
        {
            return result;
        }
        
        result = new Auth_Info_Exception();
        
        
        this.loadXML((Auth_Info_Exception)result, node);
        
        return result;
    }

    
    /**
     * Writes a message child only when the message passes UtilTools.isNull. A message that the
     * check rejects yields no child, and SakeSecurityGetAuthor then reports its own fallback text.
     */
    public void encodeObjectToElement(Element fatherElement, org.lanrotra.tools.xml.parser.CTXMLElement element)
    {
        try
        {
            if (fatherElement == null) {
                return;
            }
            if (element == null) {
                return;
            }
            if (!(element instanceof Auth_Info_Exception)) {
                return;
            }

            Auth_Info_Exception objElement = (Auth_Info_Exception) element;


        if (!UtilTools.isNull(objElement.getMessage()))
        {
             java.lang.String dataOneElement = objElement.getMessage();
             Element subElement = fatherElement.addElement("message");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        }
        catch (Exception e)
        {
            // Errors are printed and swallowed, leaving fatherElement with whatever was added
            // before the failure.
            System.out.println(e.getMessage());
        }
    }
}
