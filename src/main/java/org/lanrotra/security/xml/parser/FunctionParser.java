/*
 * Maps between a dom4j element and a Function. loadXML copies seven named child values (five
 * strings, two booleans) into the object, and parserNode creates a fresh Function and runs loadXML
 * on it. encodeObjectToElement writes the set fields back as child elements in the same order.
 * Both directions use the same tag names, so a Function that is read and then encoded keeps its
 * field tags; MyFactory picks this parser for a "function" element or a Function instance.
 */
package org.lanrotra.security.xml.parser;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.tools.xml.parser.XMLVisitorParser;
import org.lanrotra.util.UtilTools;

/**
* Function 类解析器
*/
public class FunctionParser extends XMLVisitorParser implements
		IXmlVisitorParserable {

	/**
	 * Leaves the factory unset; MyFactory creates this parser only through the one-argument
	 * constructor.
	 */
	public FunctionParser() {

	}

	/**
	 * 构造函数----缺省解析器没有工厂类
	 * 
	 * @param thisFactory
	 */
	public FunctionParser(XMLVisitorFactory thisFactory) {
		setFactory(thisFactory);
	}

	/**
	 * function的加载函数，解析DOM，并填充function
	 * 
	 * @param element
	 *            元素
	 * @param node
	 *            xml DOM 元素
	 * @return 返回装载结构
	 */
	public boolean loadXML(CTXMLElement element, Element node) {
		// Any null argument, or an element that is not a Function, returns false before anything
		// on the object changes.
		boolean result = false;
		if (element == null) {
			return result;
		}
		if (node == null) {
			return result;
		}
		if (!(element instanceof Function)) {
			return result;
		}
		Function objElement = (Function) element;
		// The recorded tag name is what FunctionsParser later uses as this Function's child tag
		// when it encodes the list.
		objElement.setXmlElementName(node.getName());
		// Each cast relies on getObjectFromElement returning the type named in its third argument;
		// a value of another type throws ClassCastException here and leaves the later fields
		// unfilled.
		objElement.setFunctionURL((String) this.getObjectFromElement(node,
				"functionURL", "String")); //初始化基本属性
		objElement.setIsTree((Boolean) this.getObjectFromElement(node,
				"isTree", "Boolean")); //初始化基本属性
		objElement.setFunctionAccess((String) this.getObjectFromElement(node,
				"functionAccess", "String")); //初始化基本属性
		objElement.setFunctionName((String) this.getObjectFromElement(node,
				"functionName", "String")); //初始化基本属性
		objElement.setIsGisControl((Boolean) this.getObjectFromElement(node,
				"isGisControl", "Boolean")); //初始化基本属性
		objElement
				.setRemark((String) this.getObjectFromElement(node, "remark",
						"String")); //初始化基本属性
		objElement.setFunctionID((String) this.getObjectFromElement(node,
				"functionID", "String")); //初始化基本属性

		result = true;
		return result;
	}

	/**
	 * 解析器的特定函数
	 * 
	 * @param node
	 *            元素
	 * @return 解析结果 为对应的类 或者 null (解析错误)
	 */
	public Object parserNode(Element node) {
		Object result = null;
		if (node == null) {
			return result;
		}
		// loadXML cannot return false here, because the node is non-null and the object is a
		// Function, so any non-null node yields a Function.
		result = new Function();
		loadXML((Function) result, node);
		return result;
	}

	public void encodeObjectToElement(Element fatherElement,
			CTXMLElement element) {
		try {
			if (fatherElement == null) {
				return;
			}
			if (element == null) {
				return;
			}
			if (!(element instanceof Function)) {
				return;
			}
			Function objElement = (Function) element;
			String dataOneElement;
			Element subElement;
			Boolean dataOneElementB;
			// 功能URL
			if (UtilTools.isNull(objElement.getFunctionURL()) == false) {
				// A field is written only when UtilTools.isNull reports it as set, so an unset
				// field leaves no tag at all rather than an empty one.
				dataOneElement = objElement.getFunctionURL();
				subElement = fatherElement.addElement("functionURL");
				String tmpValue = String.valueOf(dataOneElement);
				subElement.setText(tmpValue);
			}
			// 是否是树
			if (UtilTools.isNull(objElement.getIsTree()) == false) {
				dataOneElementB = objElement.getIsTree();
				subElement = fatherElement.addElement("isTree");
				// String.valueOf on a Boolean gives "true" or "false", so isTree = TRUE becomes
				// <isTree>true</isTree>.
				String tmpValue = String.valueOf(dataOneElementB);
				subElement.setText(tmpValue);
			}
			// 功能权限
			if (UtilTools.isNull(objElement.getFunctionAccess()) == false) {
				dataOneElement = objElement.getFunctionAccess();
				subElement = fatherElement.addElement("functionAccess");
				String tmpValue = String.valueOf(dataOneElement);
				subElement.setText(tmpValue);
			}
			// 功能名称
			if (UtilTools.isNull(objElement.getFunctionName()) == false) {
				dataOneElement = objElement.getFunctionName();
				subElement = fatherElement.addElement("functionName");
				String tmpValue = String.valueOf(dataOneElement);
				subElement.setText(tmpValue);
			}
			// 是否是gis控制
			if (UtilTools.isNull(objElement.getIsGisControl()) == false) {
				dataOneElementB = objElement.getIsGisControl();
				subElement = fatherElement.addElement("isGisControl");
				String tmpValue = String.valueOf(dataOneElementB);
				subElement.setText(tmpValue);
			}
			// 备注
			if (UtilTools.isNull(objElement.getRemark()) == false) {
				dataOneElement = objElement.getRemark();
				subElement = fatherElement.addElement("remark");
				String tmpValue = String.valueOf(dataOneElement);
				subElement.setText(tmpValue);
			}
			// 功能编号
			if (UtilTools.isNull(objElement.getFunctionID()) == false) {
				dataOneElement = objElement.getFunctionID();
				subElement = fatherElement.addElement("functionID");
				String tmpValue = String.valueOf(dataOneElement);
				subElement.setText(tmpValue);
			}

		} catch (Exception e) {
			// Exceptions are only printed, and children added before the failure stay on
			// fatherElement.
			System.out.println(e.getMessage());
		}

	}

}
