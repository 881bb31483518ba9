/*
 * Maps a functions element to a Functions holding one Function per "function" child, and back
 * again. Reading hands the children to the base class's getObjectsFromElement. Writing adds one
 * child per list entry, named after that entry's recorded tag, and passes it to
 * encodeObjectToXMLForElement to fill.
 */
package org.lanrotra.security.xml.parser;

import java.util.ArrayList;

import org.dom4j.Element;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.tools.xml.parser.XMLVisitorParser;
import org.lanrotra.util.UtilTools;

/**
* Functions 类解析器
*/
public class FunctionsParser extends XMLVisitorParser implements
		IXmlVisitorParserable {

	public FunctionsParser() {

	}

	/**
	 * 构造函数----缺省解析器没有工厂类
	 * 
	 * @param thisFactory
	 */
	public FunctionsParser(XMLVisitorFactory thisFactory) {
		setFactory(thisFactory);
	}

	/**
	 * functions的加载函数，解析DOM，并填充functions
	 * 
	 * @param element
	 *            元素
	 * @param node
	 *            xml DOM 元素
	 * @return 返回装载结构
	 */
	public boolean loadXML(CTXMLElement element, Element node) {
		boolean result = false;
		if (element == null) {
			return result;
		}
		if (node == null) {
			return result;
		}
		if (!(element instanceof Functions)) {
			return result;
		}
		Functions objElement = (Functions) element;
		objElement.setXmlElementName(node.getName());

		if (objElement.getFunction() == null) {
			objElement.setFunction(new ArrayList<Function>());
		}
		// clear() empties the previous list in place, so anyone still holding it sees it emptied,
		// and the next call then swaps in the list built from the "function" children; the null
		// check above keeps clear() from throwing.
		objElement.getFunction().clear();
		objElement.setFunction((ArrayList<Function>) this
				.getObjectsFromElement(node, "function", "Function")); // 初始化root元素下边的元素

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
		result = new Functions();
		loadXML((Functions) result, node);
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
			if (!(element instanceof Functions)) {
				return;
			}
			Functions objElement = (Functions) element;
			Function dataOneElement;
			Element OchildElement;
			// function 集合类型函数生成
			if (UtilTools.isNull(objElement.getFunction()) == false) {
				int mSize = objElement.getFunction().size();
				for (int ii = 0; ii < mSize; ii++) {
					dataOneElement = objElement.getFunction().get(ii);
					// The child tag comes from the Function's xmlElementName, which
					// FunctionParser.loadXML sets from the source node, so a parsed document
					// re-encodes with its original tags.
					OchildElement = fatherElement.addElement(dataOneElement
							.getXmlElementName());
					this.encodeObjectToXMLForElement(OchildElement,
							dataOneElement);
				}
			}

		} catch (Exception e) {
			// Errors are printed and swallowed, and any Function children already added remain on
			// fatherElement.
			System.out.println(e.getMessage());
		}

	}

}
