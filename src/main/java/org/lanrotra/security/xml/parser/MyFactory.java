/*
 * Selects a parser for each element and runs whole-document reads and writes. Reading parses XML
 * with dom4j, picks a parser by the root element's trimmed name and returns the CTXMLElement built
 * by its parserNode. Writing creates a root element named after the object's xmlElementName, picks
 * a parser by the object's exact class name and pretty-prints the result with GBK declared. Every
 * parser it creates is given this factory.
 */
package org.lanrotra.security.xml.parser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.IXmlVisitorParserable;
import org.lanrotra.tools.xml.parser.UTools;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;
import org.lanrotra.util.UtilTools;

/**
* 工厂继承类
*/
public class MyFactory extends XMLVisitorFactory {
	/**
	 * 
	 * 构造函数： 工厂构造函数，加载 bind
	 */
	public MyFactory() {
		// loadBind is public and overridable, so a subclass override runs here before the
		// subclass's own field initializers.
		this.loadBind();
	}

	/**
	 * 初始化工厂
	 */
	public void loadBind() {

	}

	/**
	 * 创建生产元素函数
	 * 
	 * @param node
	 *            元素对应的 DOM 对象
	 * @return 返回对应创建的 XMLVisitorParser 解析器
	 */
	@Override
	public IXmlVisitorParserable createXMLVisitorParser(Element node) {
		IXmlVisitorParserable result = null;
		if (node == null) {
			return result;
		}
		// Only the tag name matters; attributes and children play no part in choosing the parser.
		String tmpName = UTools.getTrim(node.getName());
		//根据名称进行生产
		result = this.createXMLVisitorParserByName(tmpName);
		return result;
	}

	/**
	 * 根据元素名称 生产解析对象
	 */
	public IXmlVisitorParserable createXMLVisitorParserByName(String name) {
		IXmlVisitorParserable result = null;
		if (UtilTools.isNull(name)) {
			return result;
		}
		String tmpName = UTools.getTrim(name);
		// Matching is exact and case-sensitive after trimming: "functions" gives FunctionsParser,
		// while "Functions" or any unlisted name leaves the result null.
		if (tmpName.equals("account")) {
			result = new AccountParser(this);
		}

		else if (tmpName.equals("auth_Info_Exception")) {
			result = new Auth_Info_ExceptionParser(this);
		}

		else if (tmpName.equals("account_Auth_Configuration")) {
			result = new Account_Auth_ConfigurationParser(this);
		}

		else if (tmpName.equals("roles")) {
			result = new RolesParser(this);
		}

		else if (tmpName.equals("functions")) {
			result = new FunctionsParser(this);
		}

		else if (tmpName.equals("function")) {
			result = new FunctionParser(this);
		}

		return result;
	}
	
	/**
	 * 根据对象的类名 生产解析对象
	 * 要求 所有的类不能是 内部类。
	 */
	public IXmlVisitorParserable createXMLVisitorParserByCTXMLElement(CTXMLElement ob) {
		IXmlVisitorParserable result = null;
		if (ob==null) return result;
		// getClass().getName() must equal the fully qualified name exactly, so a subclass of
		// Functions, for example, gets no parser and the method returns null.
		if (ob.getClass().getName().equals("org.lanrotra.security.xml.parser.Roles")) {
			result = new RolesParser(this);
		} else
			if (ob.getClass().getName().equals("org.lanrotra.security.xml.parser.Auth_Info_Exception")) {
					result = new Auth_Info_ExceptionParser(this);
			} else
		          if (ob.getClass().getName().equals("org.lanrotra.security.xml.parser.Account_Auth_Configuration")) {
				        result = new Account_Auth_ConfigurationParser(this);
		          } else
      				   if (ob.getClass().getName().equals("org.lanrotra.security.xml.parser.Function")) {
			        	   result = new FunctionParser(this);
      				   } else
      					   if (ob.getClass().getName().equals("org.lanrotra.security.xml.parser.Account")) {
      						   result = new AccountParser(this);
      					   } else
      						   if (ob.getClass().getName().equals("org.lanrotra.security.xml.parser.Functions")) {
      							   result = new FunctionsParser(this);
      						   }
		return result;
	}

	/**
	 * 根据xml文件读入xml，并加载返回为对应的 返回从XML文件生成的XML 实例
	 * 
	 * @param xmlFile
	 *            XML文件
	 * @return 返回从XML文件生成的XML 实例
	 */
	public CTXMLElement readAndLoadXML(String xmlFile) throws Exception {
		CTXMLElement result = null;
		if (UtilTools.isNull(xmlFile)) {
			return result;
		}
		// These three features stop the reader from fetching external general entities, external
		// parameter entities and an external DTD while parsing.
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = reader.read(new File(xmlFile));
		if (doc == null) {
			throw new Exception("File:" + xmlFile + "cannot be open. ");
		}
		// An unknown root tag yields null rather than an exception.
		IXmlVisitorParserable able = this.createXMLVisitorParser(doc
				.getRootElement());
		if (able == null) {
			return result;
		}
		Object reobject = able.parserNode(doc.getRootElement());
		// The instanceof check also covers a null from parserNode, which then returns null.
		if (reobject instanceof CTXMLElement) {
			return (CTXMLElement) reobject;
		} else {
			return result;
		}
	}

	/**
	 * 1. 读入XML流 2. 解析生成对应的XML实例
	 * 
	 * @param xmlFileContent
	 * @return
	 * @throws Exception
	 */
	public CTXMLElement readStrBufferAndLoadXML(String xmlFileContent)
			throws Exception {
		CTXMLElement result = null;
		try {
			if (UtilTools.isNull(xmlFileContent)) {
				return result;
			}
			SAXReader reader = new SAXReader();
			// 不解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Follows the same steps as readAndLoadXML but reads from the string; a parse error is
			// printed and then rethrown to the caller.
			Document doc = reader.read(new StringReader(xmlFileContent));
			if (doc == null) {
				throw new Exception("FileContent is illegal xml content.");
			}
			IXmlVisitorParserable able = this.createXMLVisitorParser(doc
					.getRootElement());
			if (able == null) {
				return result;
			}
			Object reobject = able.parserNode(doc.getRootElement());
			if (reobject instanceof CTXMLElement) {
				return (CTXMLElement) reobject;
			} else {
				return result;
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			throw e;
		}

	}

	/**
	 * 保存xml 实例到xmlFile 文件中
	 * 
	 * @param xmlFile
	 *            xml 文件
	 * @param xmlElement
	 *            CTXMLElement 实例
	 * @throws Exception
	 */
	public void saveXMLToFile(String xmlFile, CTXMLElement xmlElement)
			throws Exception {
		if (UtilTools.isNull(xmlFile)) {
			return;
		}
		Document doc = DocumentHelper.createDocument();
		// The root tag is the object's own recorded element name, trimmed, and the parser adds its
		// children beneath it rather than adding a wrapper of its own.
		Element rootElement = doc.addElement(UTools.getTrim(xmlElement
				.getXmlElementName()));
		IXmlVisitorParserable able = this
				.createXMLVisitorParserByCTXMLElement(xmlElement);
		able.encodeObjectToElement(rootElement, xmlElement);
		// 规范化
		OutputFormat opf = OutputFormat.createPrettyPrint();
		// GBK sets both the encoding of the written bytes and the XML declaration, and setTrimText
		// trims whitespace around text values while pretty-printing.
		opf.setEncoding("GBK");
		opf.setTrimText(true);
		XMLWriter writer = new XMLWriter(new FileOutputStream(xmlFile), opf);
		if (writer == null) {
			throw new Exception("File:" + xmlFile + "cannot be open. ");
		}
		writer.write(doc);
		// flush and close push the buffered output to the file before the method returns.
		writer.flush();
		writer.close();
	}

	/**
	 * 保存XMLElement 实例到 字符串中
	 * 
	 * @param xmlElement
	 *            CTXMLElement 实例
	 * @return 返回xml字符串
	 * @throws Exception
	 */
	public String saveXMLToString(CTXMLElement xmlElement) throws Exception {
		// A null element gives an empty string, not null.
		String result = "";
		if (xmlElement == null) {
			return result;
		}
		Document doc = DocumentHelper.createDocument();
		Element rootElement = doc.addElement(UTools.getTrim(xmlElement
				.getXmlElementName()));
		IXmlVisitorParserable able = this
				.createXMLVisitorParserByCTXMLElement(xmlElement);
		able.encodeObjectToElement(rootElement, xmlElement);
		// 规范化
		OutputFormat opf = OutputFormat.createPrettyPrint();
		opf.setEncoding("GBK");
		opf.setTrimText(true);
		// A StringWriter receives characters, not bytes, so GBK appears only in the XML
		// declaration of the returned text.
		StringWriter writerStr = new StringWriter();
		XMLWriter writer = new XMLWriter(writerStr, opf);
		if (writer == null) {
			throw new Exception("StringWrite is illeagal:");
		}
		writer.write(doc);
		writer.flush();
		writer.close();
		result = writerStr.getBuffer().toString();
		return result;
	}

}
