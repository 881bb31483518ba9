package org.lanrotra.tools.xml.parser;

import java.util.HashMap;
import java.util.Map;

import org.lanrotra.util.UtilTools;

/**
 * Parsed XML node holding its element name, its text and an optional map of extra properties.
 */
public class CTXMLElement {
	
	/**
	 * Extend Properties
	 */
	private Map<String,Object> extendProperties = null;
	/**
	 * Put an extend property, the key is trimmed
	 * @param key  Extend Property name
	 * @param value Extend Property value
	 */
	public void putExtendProperty(String key, Object value){
		// The map is created on first put, so elements that never use extra properties carry no
		// map.
		if(extendProperties == null){
			extendProperties = new HashMap<String,Object>();
		}
		// Keys are trimmed on put and on get, so " id" and "id" share one slot.
		String tmpKey = UtilTools.getTrim(key);
		extendProperties.put(tmpKey, value);
	}
	/**
	 * Get ExtendProperty;
	 * Return Object, can be cast any type like that:
	 * String strValue = (String)obj;
	 * @param key  Extend Property name
	 * @return Object
	 */
	public Object getExtendProperty(String key){
		Object result = null;
		if(extendProperties == null){
			return  result;
		}
		// A null key returns null without touching the map.
		if(UtilTools.isNull(key)){
			return  result;
		}
		String tmpKey = UtilTools.getTrim(key);
		if(extendProperties.containsKey(tmpKey)){
			result = extendProperties.get(tmpKey);
		}
		return result;
	}
	/**
	 * Clear all extend property
	 */
	public void clearExtendProperty(){
		if(extendProperties != null){
			extendProperties.clear();
		}
	}
	/**
	 * get property is empty
	 * @return boolean
	 */
	public boolean isExtendPropertyEmpty(){
		boolean result = true;
		// A map that was never created counts as empty.
		if(extendProperties == null){
			return result;
		}
		result = extendProperties.isEmpty();
		return result;
	}
	
	public CTXMLElement() {

	}

	private String xmlElementName = "";
	private String text = "";
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getXmlElementName() {
		return xmlElementName;
	}

	public void setXmlElementName(String xmlElementName) {
		this.xmlElementName = xmlElementName;
	}

}
