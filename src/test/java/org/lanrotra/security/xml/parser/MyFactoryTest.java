/*
 * Round-trips an account authorization XML document through MyFactory: it parses the document from
 * a string, saves it to a file and reads it back, then serializes it to a string and parses that
 * again, checking the same fields after each step. A second test shows that an auth_Info_Exception
 * root parses into an Auth_Info_Exception that carries its message.
 */
package org.lanrotra.security.xml.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyFactoryTest {

	/**
	 * isAreaManager is written as 1 yet expected back as Boolean.TRUE, and the second function
	 * leaves out isTree, so parsing has to accept both forms.
	 */
	private static final String CONFIGURATION = "<account_Auth_Configuration>"
			+ "<account><loginName>Alice</loginName><areaName>华东</areaName><isAreaManager>1</isAreaManager><isAvailability>true</isAvailability><workStartTime>08:00:00</workStartTime></account>"
			+ "<functions><function><functionURL>/kpi/report.do</functionURL><isTree>false</isTree></function>"
			+ "<function><functionURL>/kpi/formula.do</functionURL></function></functions>"
			+ "<validateMD5>abc123</validateMD5></account_Auth_Configuration>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static void checkConfiguration(Object parsed) {
		// The cast is unchecked, so a different root type fails with a ClassCastException instead
		// of an assertion message.
		Account_Auth_Configuration configuration = (Account_Auth_Configuration) parsed;
		assertEquals("Alice", configuration.getAccount().getLoginName());
		assertEquals(Boolean.TRUE, configuration.getAccount().getIsAvailability());
		assertEquals("华东", configuration.getAccount().getAreaName());
		assertEquals(Boolean.TRUE, configuration.getAccount().getIsAreaManager());
		assertEquals("08:00:00", configuration.getAccount().getWorkStartTime());
		assertEquals("abc123", configuration.getValidateMD5());
		// The function entries come back in document order, which the indexed checks below rely
		// on.
		assertEquals(2, configuration.getFunctions().getFunction().size());
		assertEquals("/kpi/report.do", configuration.getFunctions().getFunction().get(0).getFunctionURL());
		assertEquals("/kpi/formula.do", configuration.getFunctions().getFunction().get(1).getFunctionURL());
	}

	@Test
	public void configurationIsReadSavedAndReadAgain() throws Exception {
		MyFactory factory = new MyFactory();
		Account_Auth_Configuration configuration = (Account_Auth_Configuration) factory.readStrBufferAndLoadXML(CONFIGURATION);
		checkConfiguration(configuration);

		// The target file does not exist before saveXMLToFile creates it in the temporary folder.
		String file = new File(folder.getRoot(), "auth.xml").getPath();
		factory.saveXMLToFile(file, configuration);
		checkConfiguration(factory.readAndLoadXML(file));

		String text = factory.saveXMLToString(configuration);
		// The whole serialized text is the assertion message, so a failure shows what was written.
		assertTrue(text, text.contains("<loginName>Alice</loginName>"));
		checkConfiguration(factory.readStrBufferAndLoadXML(text));
	}

	@Test
	public void exceptionDocumentGivesItsMessage() throws Exception {
		Object parsed = new MyFactory().readStrBufferAndLoadXML(
				"<auth_Info_Exception><message>Account is locked.</message></auth_Info_Exception>");
		assertEquals("Account is locked.", ((Auth_Info_Exception) parsed).getMessage());
	}
}
