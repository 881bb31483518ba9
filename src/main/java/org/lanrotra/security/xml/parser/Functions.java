/*
 * Holds a functions element's Function children; setFunction stores the passed list itself, so the
 * caller and this object share it.
 */
package org.lanrotra.security.xml.parser;

import java.util.ArrayList;

import org.lanrotra.tools.xml.parser.CTXMLElement;

/**
* Functions实体类
*/
public class Functions extends CTXMLElement {
	private ArrayList<Function> function = new ArrayList<Function>();

	public ArrayList<Function> getFunction() {
		return function;
	}

	public void setFunction(ArrayList<Function> infunction) {
		function = infunction;
	}
}
