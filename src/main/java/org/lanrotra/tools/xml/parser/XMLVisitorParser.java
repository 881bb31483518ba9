/*
 * Base visitor that turns dom4j child elements and attributes into Java values, using parsers
 * supplied by the injected factory and falling back to the static dataChange conversion by type
 * name. setFactory must be called before the lookups do anything: with no factory,
 * getObjectsFromElement returns an empty list, and getObjectFromElement and getObjectFromAttribute
 * return null. The two element lookups scan child elements whose trimmed name the factory matches
 * against the requested name. Each match is parsed by the factory's parser for that node, or, when
 * the factory has none, its trimmed text goes through dataChange. In this class loadXML,
 * parserNode, parserValue and encodeObjectToElement do nothing and return false, null or nothing,
 * while encodeObjectToXMLForElement hands encoding to the factory's parser for the element.
 */
package org.lanrotra.tools.xml.parser;

import java.util.ArrayList;

import org.dom4j.Element;
import org.lanrotra.util.UtilTools;

/**
 * 文描是实现类，主要是实现文描访问相关操作
 */
public class XMLVisitorParser implements IXmlVisitorParserable {
	
	/**
	 * Supplies child parsers, name matching and element-name substitution; it stays null until
	 * setFactory, and while it is null most lookups below return empty results.
	 */
	private XMLVisitorFactory factory = null;
	
	public void setFactory(XMLVisitorFactory factory) {
		this.factory = factory;
	}

	/**
	 * 从节点加载数据，默认不处理，返回false
	 * @param element 文描元素
	 * @param node 节点数据
	 */
	public boolean loadXML(CTXMLElement element,Element node) {
		return false;
	}

	
	
	/**
	 * 解析元素节点数据，返回实体对象
	 * @param node 节点数据
	 * @return Object 对象数据
	 */
	public Object parserNode(Element node) {
		return null;
	}
	
	/**
	 * 解析元素节点数据，返回实体集合
	 * @param node 节点数据
	 * @param elementName 子节点名称
	 * @param DataType 数据类型
	 */
	public ArrayList getObjectsFromElement(Element node,String elementName, String DataType) {
    	// Always returns a list, never null; each guard below returns the empty one.
    	ArrayList Result = new ArrayList();
    	
    	if (node == null) return Result;
    	if (this.factory == null) return Result;
    	if (UTools.isNullOrEmpty(elementName)) return Result;
    	if (node.elements() == null) return Result;
    	
    	// Each matching child adds at most one entry, in document order, and a child whose
    	// conversion yields null is dropped, so the list can be shorter than the number of
    	// matches.
    	int mSize = node.elements().size();
    	for(int ii = 0 ; ii < mSize; ii++){
    		Object childElement = node.elements().get(ii);
    		
    		if (childElement == null) continue;
    		
    		// The raw list is typed as Object, so each entry is checked before the cast.
    		if (!(childElement instanceof Element)) continue;
    		
    		Element tmpCNode = (Element) childElement;
    		
    		String tmpNames = UTools.getTrim(tmpCNode.getName());
    		if (UTools.isNullOrEmpty(tmpNames)) continue;
    		
    		// The factory decides whether names match, not String.equals; both sides are trimmed
    		// first.
    		boolean Isres = this.factory.isSameItems(UTools.getTrim(tmpNames), UTools.getTrim(elementName));
    		if (!Isres) continue;
    		
    		// A factory parser for the child takes priority; only when there is none is the
    		// child's trimmed text converted by DataType, e.g. DataType "int" with text " 42 "
    		// reaches dataChange as "42".
    		IXmlVisitorParserable iable = this.factory.createXMLVisitorParser(tmpCNode);
    		if (iable == null) {
    			Object newObject = XMLVisitorParser.dataChange(DataType, tmpCNode.getTextTrim());
    			if (newObject == null) continue;
    			Result.add(newObject);
    			continue;
    		}
    		
    		Object objelement = iable.parserNode(tmpCNode);
    		if (objelement == null) continue;
    		Result.add(objelement);
    	}
		
		return Result;
	}

	/**
	 * 解析元素节点数据，返回实体
	 * @param node 节点数据
	 * @param elementName 子节点名称
	 * @param DataType 数据类型
	 */
	public Object getObjectFromElement(Element node,String elementName, String DataType) {
		// Only the first matching child is used; later matches are ignored.
		Object Result = null;
    	
    	if (node == null) return Result;
    	if (this.factory == null) return Result;
    	if (UTools.isNullOrEmpty(elementName)) return Result;
    	if (node.elements() == null) return Result;
    	
    	int mSize = node.elements().size();
    	for(int ii = 0 ; ii < mSize; ii++){
    		Object suElement = node.elements().get(ii);
    		
    		if (suElement == null) continue;
    		
    		if (!(suElement instanceof Element)) continue;
    		
    		Element tmpCNode = (Element) suElement;
    		
    		String tmpNames = UTools.getTrim(tmpCNode.getName());
    		if (UTools.isNullOrEmpty(tmpNames)) continue;
    		
    		boolean Isres = this.factory.isSameItems(UTools.getTrim(tmpNames), UTools.getTrim(elementName));
    		if (!Isres) continue;
    		
    		IXmlVisitorParserable iable = this.factory.createXMLVisitorParser(tmpCNode);
    		if (iable == null) {
    			// The loop stops at the first match even when conversion gives null, and then
    			// falls through to the default below.
    			Result = XMLVisitorParser.dataChange(DataType, tmpCNode.getTextTrim());
    			break;
    		}
    		
    		Result = iable.parserNode(tmpCNode);
    		break;
    	}
    	
    	// When nothing matched, or conversion gave null, empty content goes to dataChange, so the
    	// type's empty-content default applies; date types and unknown types still give null.
    	if (Result == null) {
    		Result = XMLVisitorParser.dataChange(DataType, "");
    	}
    	
    	return Result;
	}
	
	/**
	 * 解析元素属性数据，返回实体
	 * @param node 节点数据
	 * @param attributeName 属性名称
	 * @param DataType 数据类型
	 */
	public Object getObjectFromAttribute(Element node,String attributeName, String DataType) {
		// There is no dataChange fallback here: the attribute value is converted only by a factory
		// parser chosen by the trimmed DataType, and otherwise the result is null.
		Object Result = null;
    	
    	if (node == null) return Result;
    	if (this.factory == null) return Result;
    	if (UTools.isNullOrEmpty(attributeName)) return Result;

    	String tmpAttribute = UtilTools.getTrim(attributeName);
		// A missing attribute returns null rather than a typed default.
		if (node.attribute(tmpAttribute) == null) return Result;
    	
		IXmlVisitorParserable iable = this.factory.createXMLVisitorParserByElmentTypeName(UtilTools.getTrim(DataType));
		if (iable == null) return Result;
		
		Result = iable.parserValue(node.attributeValue(tmpAttribute));

    	return Result;
	}
	
	 /**
	 * 解析数据，返回实体
	 * @param DataType 数据类型
	 * @param value 数据内容
	 * @return 实体对象
	 */
	public Object getObjectRealValue(String DataType,String value){
		// Built-in type names are tried first through dataChange, which gets the value untrimmed.
		// Only when that yields null, as for an unknown type or a date with no content, does the
		// factory's parser for DataType get the trimmed value.
		Object Result = null;
		if (UtilTools.isNull(value)) return Result;
		
		Object realValue = XMLVisitorParser.dataChange(DataType, value);
		if (realValue != null) {
			Result = realValue;
			return Result;
		}
		
		if (this.factory == null) return Result;		
		
		IXmlVisitorParserable iable = this.factory.createXMLVisitorParserByElmentTypeName(UtilTools.getTrim(DataType));
		if (iable == null) return Result;
		
		Result = iable.parserValue(UtilTools.getTrim(value));

		return Result;
	}

	/**
	 * 将类型对象转换成对应的实体
	 * @param type 类型
	 * @param content 内容
	 * @return 实体对象
	 */
	public static Object dataChange(String type, String content) {
		// Maps a fixed set of type names, compared case-sensitively and untrimmed, to conversions,
		// so " int" matches nothing. Each branch returns a type-specific default for empty
		// content, and an empty or unrecognised type returns null.
		Object Result = null;
		if (UTools.isNullOrEmpty(type)) return Result;
		
		if (type.equals("string")) {
			//字符串
			if (UTools.isNullOrEmpty(content)) return "";
			// Only the string branches trim; every other branch passes content to Convert as
			// given.
			return UTools.getTrim(content);
			
		} else if (type.equals("String")) {
			if (UTools.isNullOrEmpty(content)) return "";
			return UTools.getTrim(content);
			
		} else if (type.equals("bool")) {
			//布尔bool
			if (UTools.isNullOrEmpty(content)) return false;
			Result  = Convert.toBoolean(content);
			
		} else if (type.equals("boolean")) {
			if (UTools.isNullOrEmpty(content)) return false;
			Result  = Convert.toBoolean(content);
			
		} else if (type.equals("Boolean")) {
			if (UTools.isNullOrEmpty(content)) return false;
			Result  = Convert.toBoolean(content);
			
		} else if (type.equals("float")) {
    		//浮点类型
			if (UTools.isNullOrEmpty(content)) return 0.0f;
			Result  = Convert.toFloat(content);
			
    	} else if (type.equals("Float")) {
			if (UTools.isNullOrEmpty(content)) return 0.0f;
			Result  = Convert.toFloat(content);
			
    	} else if (type.equals("double")) {
    		//双精度
    		if (UTools.isNullOrEmpty(content)) return 0.0;
			Result  = Convert.toDouble(content);
			
    	} else if (type.equals("Double")) {
    		if (UTools.isNullOrEmpty(content)) return 0.0;
			Result  = Convert.toDouble(content);
			
    	} else if (type.equals("decimal")) {
    		//decimal类型
    		if (UTools.isNullOrEmpty(content)) return 0.0;
			// Empty decimal content returns the double 0.0, whatever type Convert.toDecimal
			// produces otherwise.
			Result  = Convert.toDecimal(content);
			
    	} else if (type.equals("Decimal")) {
    		if (UTools.isNullOrEmpty(content)) return 0.0;
			Result  = Convert.toDecimal(content);
			
    	} else if (type.equals("DateTime")) {
    		//DateTime类型
    		if (UTools.isNullOrEmpty(content)) return null;
			Result  = Convert.toDateTime(content);
			
    	} else if (type.equals("Date")) {
    		if (UTools.isNullOrEmpty(content)) return null;
			Result  = Convert.toDate(content);
			
    	} else if (type.equals("long")) {
    		//长整型
    		if (UTools.isNullOrEmpty(content)) return 0L;
			Result  = Convert.toLong(content);
			
    	} else if (type.equals("Long")) {
    		if (UTools.isNullOrEmpty(content)) return 0L;
			Result  = Convert.toLong(content);
			
    	} else if (type.equals("int")) {
    		if (UTools.isNullOrEmpty(content)) return 0;
			Result  = Convert.toInt(content);
			
    	} else if (type.equals("integer")) {
    		if (UTools.isNullOrEmpty(content)) return 0;
			Result  = Convert.toInt(content);
			
    	} else if (type.equals("Integer")) {
    		if (UTools.isNullOrEmpty(content)) return 0;
			Result  = Convert.toInt(content);
			
    	}
		
		// Result is still null here when no type name matched; otherwise it holds the Convert
		// result.
		return Result;
	}
	
	
	/**
	 * 实现文描生成
	 * @param fElement 元素
	 * @param element 文描元素
	 */
	public void encodeObjectToElement(Element fElement,CTXMLElement element) {
				
	}
	
	/**
	 * 实现文描生成,根据类型自行产生
	 * @param fElement 元素
	 * @param element 文描元素
	 */
	public void encodeObjectToXMLForElement(Element fElement,CTXMLElement element) {
		try {
			if (fElement == null) return;
			if (element == null) return;
			
			// The factory picks the concrete encoder from the CTXMLElement; any exception is
			// printed to System.out and not rethrown, so the caller gets no signal.
			IXmlVisitorParserable iable = this.factory.createXMLVisitorParserByCTXMLElement(element);
			if (iable == null) return;
			
			iable.encodeObjectToElement(fElement, element);
		} catch (Exception e) {
			e.printStackTrace(System.out);
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 *  根据数据类型取得对应数据
	 * @param value 内容
	 */
	public Object parserValue(String value) {
		return null;
	}

	/**
	 * 返回元素名称, 有工厂时由工厂进行替换处理
	 * @param elementName 元素名称
	 * @param typeName 数据类型
	 * @throws Exception
	 */
	public String getRealElementName(String elementName,String typeName) throws Exception {
		String result = "";
		// An empty name gives "". Without a factory the trimmed name is returned; otherwise the
		// factory's substitution result is returned, computed from the untrimmed elementName.
		if (UTools.isNullOrEmpty(elementName)) return result;
		result = UtilTools.getTrim(elementName);
		
		if (this.factory == null) return result;
		
		result = this.factory.getFullElementBySubstitution(elementName, typeName);
		return result;
	}
	
	/**
	 * 判断两个值是否相等
	 * @param type 类型
	 * @param value0 数据值0
	 * @param value1 数据值1
	 */
	public boolean isEqual(String type,String value0,String value1) {
		boolean result  = false;
		
		try {
			// Both strings are converted with getObjectRealValue's rules and compared with equals,
			// so the comparison is on converted values, not text; a null conversion on either
			// side, or any exception, gives false.
			Object p01 = this.getObjectRealValue(type, value0);
			Object p02 = this.getObjectRealValue(type, value1);
			
			if(p01 == null || p02 == null){
				return result;
			}
			
			result = p01.equals(p02);
			return result;
			
		} catch (Exception e) {
			return false;
		}
	}
}
