/*
 * Converts between an Account_Auth_Configuration and a dom4j element. Two string children are read
 * and written directly. The functions, roles and account children are read as whole objects by
 * type tag, and are written by delegating to encodeObjectToXMLForElement. The account and
 * functions filled here are what SakeSecurityGetAuthor later reads.
 */
package org.lanrotra.security.xml.parser;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.tools.xml.parser.XMLVisitorParser;
import org.lanrotra.util.UtilTools;

public class Account_Auth_ConfigurationParser extends XMLVisitorParser implements IXmlVisitorParserable
{
    public Account_Auth_ConfigurationParser()
    {
        super();
    }
    
    public Account_Auth_ConfigurationParser(XMLVisitorFactory thisFactory)
    {
        setFactory(thisFactory);
    }
    
    
    /**
     * Returns false for a null argument or an element that is not an Account_Auth_Configuration.
     * Otherwise it overwrites all five fields and returns true, even when a child is absent.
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
        if (!(element instanceof Account_Auth_Configuration))
        {
            return result;
        }
        
        Account_Auth_Configuration objElement = (Account_Auth_Configuration)element;
        
        objElement.setXmlElementName(node.getName());
        
            // The tags Functions, Roles and Account ask getObjectFromElement for nested objects
            // rather than text, so each cast must match the object built for that tag.
            objElement.setFunctions((org.lanrotra.security.xml.parser.Functions)this.getObjectFromElement(node, "functions", "Functions"));
            objElement.setScurityValidateCode((java.lang.String)this.getObjectFromElement(node, "scurityValidateCode", "String"));
            objElement.setRoles((org.lanrotra.security.xml.parser.Roles)this.getObjectFromElement(node, "roles", "Roles"));
            objElement.setAccount((org.lanrotra.security.xml.parser.Account)this.getObjectFromElement(node, "account", "Account"));
            objElement.setValidateMD5((java.lang.String)this.getObjectFromElement(node, "validateMD5", "String"));

        result = true;
        return result;
    }
    
    
    /**
     * A null node gives null; otherwise a fresh configuration filled by loadXML.
     */
    public Object parserNode(Element node)
    {
        Object result = null;
        if (node == null)
        {
            return result;
        }
        
        result = new Account_Auth_Configuration();
        
        
        this.loadXML((Account_Auth_Configuration)result, node);
        
        return result;
    }

    
    /**
     * Nested parts are only checked for null, while the two strings pass through UtilTools.isNull.
     * Each nested part gets a child named by its own getXmlElementName, which that part's parser
     * sets in loadXML from the node it read.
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
            if (!(element instanceof Account_Auth_Configuration)) {
                return;
            }

            Account_Auth_Configuration objElement = (Account_Auth_Configuration) element;


        if (objElement.getFunctions() != null)
        {
            Functions dataOneElement = objElement.getFunctions();
            // The child element is created first and then filled by encodeObjectToXMLForElement,
            // so the nested fields end up inside it.
            Element OchildElement = fatherElement.addElement(dataOneElement.getXmlElementName());
            encodeObjectToXMLForElement(OchildElement, dataOneElement);
        }

        if (!UtilTools.isNull(objElement.getScurityValidateCode()))
        {
             java.lang.String dataOneElement = objElement.getScurityValidateCode();
             Element subElement = fatherElement.addElement("scurityValidateCode");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (objElement.getRoles() != null)
        {
            Roles dataOneElement = objElement.getRoles();
            Element OchildElement = fatherElement.addElement(dataOneElement.getXmlElementName());
            encodeObjectToXMLForElement(OchildElement, dataOneElement);
        }

        if (objElement.getAccount() != null)
        {
            Account dataOneElement = objElement.getAccount();
            Element OchildElement = fatherElement.addElement(dataOneElement.getXmlElementName());
            encodeObjectToXMLForElement(OchildElement, dataOneElement);
        }

        if (!UtilTools.isNull(objElement.getValidateMD5()))
        {
             java.lang.String dataOneElement = objElement.getValidateMD5();
             Element subElement = fatherElement.addElement("validateMD5");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        }
        catch (Exception e)
        {
            // As in the other parsers, a caught exception is printed and children already added
            // remain on fatherElement.
            System.out.println(e.getMessage());
        }
    }
}
