/*
 * Converts between Account objects and dom4j elements. loadXML fills an existing Account from the
 * child nodes of an element through the inherited getObjectFromElement. parserNode creates a fresh
 * Account and fills it through loadXML. encodeObjectToElement writes the fields back as child
 * elements, using the same seventeen child names that loadXML reads.
 */
package org.lanrotra.security.xml.parser;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.tools.xml.parser.XMLVisitorParser;
import org.lanrotra.util.UtilTools;

public class AccountParser extends XMLVisitorParser implements IXmlVisitorParserable
{
    public AccountParser()
    {
        super();
    }
    
    /**
     * Both constructors run the base no-argument constructor; this one also binds the parser to
     * the given factory.
     */
    public AccountParser(XMLVisitorFactory thisFactory)
    {
        setFactory(thisFactory);
    }
    
    
    /**
     * Returns false and leaves the element untouched when either argument is null or the element
     * is not an Account. Otherwise it overwrites all seventeen fields with whatever
     * getObjectFromElement gives for each child name, and returns true even if no child was found.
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
        if (!(element instanceof Account))
        {
            return result;
        }
        
        Account objElement = (Account)element;
        
        // The node's name is kept so that an enclosing encoder, such as
        // Account_Auth_ConfigurationParser, can reuse it as the tag when writing this Account
        // back.
        objElement.setXmlElementName(node.getName());
        
            // The last argument names the expected type, and each cast must match the type
            // requested: the Boolean fields ask for "Boolean" and the rest for "String".
            objElement.setAreaCode((java.lang.String)this.getObjectFromElement(node, "areaCode", "String"));
            objElement.setIsAreaManager((java.lang.Boolean)this.getObjectFromElement(node, "isAreaManager", "Boolean"));
            objElement.setIsModifyPwd((java.lang.Boolean)this.getObjectFromElement(node, "isModifyPwd", "Boolean"));
            objElement.setIsAvailability((java.lang.Boolean)this.getObjectFromElement(node, "isAvailability", "Boolean"));
            objElement.setLoginName((java.lang.String)this.getObjectFromElement(node, "loginName", "String"));
            objElement.setAreaName((java.lang.String)this.getObjectFromElement(node, "areaName", "String"));
            objElement.setProvinceName((java.lang.String)this.getObjectFromElement(node, "provinceName", "String"));
            objElement.setProvinceCode((java.lang.String)this.getObjectFromElement(node, "provinceCode", "String"));
            objElement.setTerritoryCode((java.lang.String)this.getObjectFromElement(node, "territoryCode", "String"));
            // workEndTime and workStartTime are kept as raw strings; SakeSecurityGetAuthor trims
            // and compares them later.
            objElement.setWorkEndTime((java.lang.String)this.getObjectFromElement(node, "workEndTime", "String"));
            objElement.setControlCenterName((java.lang.String)this.getObjectFromElement(node, "controlCenterName", "String"));
            objElement.setId((java.lang.String)this.getObjectFromElement(node, "id", "String"));
            objElement.setWorkStartTime((java.lang.String)this.getObjectFromElement(node, "workStartTime", "String"));
            objElement.setPath((java.lang.String)this.getObjectFromElement(node, "path", "String"));
            objElement.setControlCenterCode((java.lang.String)this.getObjectFromElement(node, "controlCenterCode", "String"));
            objElement.setCityName((java.lang.String)this.getObjectFromElement(node, "cityName", "String"));
            objElement.setCityCode((java.lang.String)this.getObjectFromElement(node, "cityCode", "String"));

        result = true;
        return result;
    }
    
    
    /**
     * Returns null for a null node, otherwise a new Account. The boolean from loadXML is not
     * checked because, with a non-null node and a new Account, it can only be true.
     */
    public Object parserNode(Element node)
    {
        Object result = null;
        if (node == null)
        {
            return result;
        }
        
        result = new Account();
        
        
        this.loadXML((Account)result, node);
        
        return result;
    }

    
    /**
     * Adds one child per field that passes the UtilTools.isNull test, named after the field, in
     * the fixed order below rather than declaration order. Fields that fail the test produce no
     * child at all. Returns without change for null arguments or a non-Account element.
     */
    public void encodeObjectToElement(Element fatherElement, org.lanrotra.tools.xml.parser.CTXMLElement element)
    {
        // Any exception is caught and only its message printed, so children added before the
        // failure stay on fatherElement.
        try
        {
            if (fatherElement == null) {
                return;
            }
            if (element == null) {
                return;
            }
            if (!(element instanceof Account)) {
                return;
            }

            Account objElement = (Account) element;


        if (!UtilTools.isNull(objElement.getAreaCode()))
        {
             java.lang.String dataOneElement = objElement.getAreaCode();
             Element subElement = fatherElement.addElement("areaCode");
// String.valueOf gives the text; for a String field that text is the value itself.
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        // The Boolean fields go through the same isNull test as the strings; when written,
        // Boolean.TRUE becomes the text "true".
        if (!UtilTools.isNull(objElement.getIsAreaManager()))
        {
             java.lang.Boolean dataOneElement = objElement.getIsAreaManager();
             Element subElement = fatherElement.addElement("isAreaManager");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getIsModifyPwd()))
        {
             java.lang.Boolean dataOneElement = objElement.getIsModifyPwd();
             Element subElement = fatherElement.addElement("isModifyPwd");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getIsAvailability()))
        {
             java.lang.Boolean dataOneElement = objElement.getIsAvailability();
             Element subElement = fatherElement.addElement("isAvailability");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getLoginName()))
        {
             java.lang.String dataOneElement = objElement.getLoginName();
             Element subElement = fatherElement.addElement("loginName");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getAreaName()))
        {
             java.lang.String dataOneElement = objElement.getAreaName();
             Element subElement = fatherElement.addElement("areaName");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getProvinceName()))
        {
             java.lang.String dataOneElement = objElement.getProvinceName();
             Element subElement = fatherElement.addElement("provinceName");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getProvinceCode()))
        {
             java.lang.String dataOneElement = objElement.getProvinceCode();
             Element subElement = fatherElement.addElement("provinceCode");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getTerritoryCode()))
        {
             java.lang.String dataOneElement = objElement.getTerritoryCode();
             Element subElement = fatherElement.addElement("territoryCode");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getWorkEndTime()))
        {
             java.lang.String dataOneElement = objElement.getWorkEndTime();
             Element subElement = fatherElement.addElement("workEndTime");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getControlCenterName()))
        {
             java.lang.String dataOneElement = objElement.getControlCenterName();
             Element subElement = fatherElement.addElement("controlCenterName");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getId()))
        {
             java.lang.String dataOneElement = objElement.getId();
             Element subElement = fatherElement.addElement("id");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getWorkStartTime()))
        {
             java.lang.String dataOneElement = objElement.getWorkStartTime();
             Element subElement = fatherElement.addElement("workStartTime");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getPath()))
        {
             java.lang.String dataOneElement = objElement.getPath();
             Element subElement = fatherElement.addElement("path");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getControlCenterCode()))
        {
             java.lang.String dataOneElement = objElement.getControlCenterCode();
             Element subElement = fatherElement.addElement("controlCenterCode");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        if (!UtilTools.isNull(objElement.getCityName()))
        {
             java.lang.String dataOneElement = objElement.getCityName();
             Element subElement = fatherElement.addElement("cityName");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        // cityCode is the last child written, so it follows cityName in the output.
        if (!UtilTools.isNull(objElement.getCityCode()))
        {
             java.lang.String dataOneElement = objElement.getCityCode();
             Element subElement = fatherElement.addElement("cityCode");
String tmpValue = String.valueOf(dataOneElement); subElement.setText(tmpValue);
        }

        }
        catch (Exception e)
        {
            // The method returns normally either way, so the caller sees no difference between a
            // complete and an interrupted encoding.
            System.out.println(e.getMessage());
        }
    }
}
