/*
 * Contract for visitors that load dom4j elements into CTXMLElement objects and encode them back.
 */
package org.lanrotra.tools.xml.parser;

import org.dom4j.Element;

public interface IXmlVisitorParserable {
	boolean loadXML(CTXMLElement ctxElement,Element xmlEle);
	Object parserNode(Element xmlEle);
	Object parserValue(String strPar);
	void encodeObjectToElement(Element parentDom4jElement,CTXMLElement obj);
}
