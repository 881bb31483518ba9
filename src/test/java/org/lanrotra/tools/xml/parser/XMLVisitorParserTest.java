/*
 * Checks that XMLVisitorParser.dataChange turns empty content into zero of the requested boxed
 * type, Float or Long.
 */
package org.lanrotra.tools.xml.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XMLVisitorParserTest {

	@Test
	public void emptyContentKeepsTheNumberType() {
		assertEquals(Float.valueOf(0.0f), XMLVisitorParser.dataChange("float", ""));
		assertEquals(Long.valueOf(0L), XMLVisitorParser.dataChange("long", ""));
	}
}
