/*
 * Reads and writes a Roles element. Loading records only the tag name, and encoding adds nothing
 * to the parent element, since Roles declares no fields of its own.
 */
package org.lanrotra.security.xml.parser;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.tools.xml.parser.XMLVisitorParser;

/**
* Roles 类解析器
*/
public class RolesParser extends XMLVisitorParser implements IXmlVisitorParserable {

	public RolesParser() {

	}

	/**
	 * 构造函数----缺省解析器没有工厂类
	 * 
	 * @param thisFactory
	 */
	public RolesParser(XMLVisitorFactory thisFactory) {
		setFactory(thisFactory);
	}

	/**
	 * roles的加载函数，解析DOM，并填充roles
	 * 
	 * @param element
	 *            元素
	 * @param node
	 *            xml DOM 元素
	 * @return 返回装载结构
	 */
	public boolean loadXML(CTXMLElement element, Element node) {
		// Null arguments, or an element that is not a Roles, return false with no changes.
		boolean result = false;
		if (element == null) {
			return result;
		}
		if (node == null) {
			return result;
		}
		if (!(element instanceof Roles)) {
			return result;
		}
		Roles objElement = (Roles) element;
		// The recorded tag name is what MyFactory.saveXMLToString and saveXMLToFile use as the
		// root tag when this Roles is written back.
		objElement.setXmlElementName(node.getName());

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
		// A non-null node always yields a Roles, because loadXML cannot fail for it.
		result = new Roles();
		loadXML((Roles) result, node);
		return result;
	}

	public void encodeObjectToElement(Element fatherElement, CTXMLElement element) {
		try {
			if (fatherElement == null) {
				return;
			}
			if (element == null) {
				return;
			}
			if (!(element instanceof Roles)) {
				return;
			}
			Roles objElement = (Roles) element;

		} catch (Exception e) {
			// Exceptions are printed, not rethrown.
			System.out.println(e.getMessage());
		}

	}

}
