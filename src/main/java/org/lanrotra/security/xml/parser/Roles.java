package org.lanrotra.security.xml.parser;

import org.lanrotra.tools.xml.parser.CTXMLElement;

/**
 * Roles实体类
 */
public class Roles extends CTXMLElement {

}
