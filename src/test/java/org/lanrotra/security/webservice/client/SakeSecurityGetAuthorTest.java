/*
 * Starts a local HTTP stub of the security web service, fed from stubs/users.txt, and checks
 * SakeSecurityGetAuthor against it. A known user gets their function URLs in order, their real
 * name and a work-time flag. A wrong password throws with a message naming the user, and asking
 * for the real name before any successful authorization also throws. A separate test checks that
 * UtilTools.getCurrentTime reports the hour on a 24-hour clock. The server is shared by all tests
 * and stopped once at the end.
 */
package org.lanrotra.security.webservice.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.time.LocalTime;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lanrotra.stubs.SecurityWebService;
import org.lanrotra.util.UtilTools;

import com.sun.net.httpserver.HttpServer;

public class SakeSecurityGetAuthorTest {

	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void startService() throws Exception {
		// Port 0 lets the system pick a free port, and the port actually bound is read back to
		// build the URL.
		server = SecurityWebService.start(0, Paths.get("stubs/users.txt"));
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/security/services/SecurityService";
	}

	@AfterClass
	public static void stopService() {
		// A delay of zero stops the server at once.
		server.stop(0);
	}

	@Test
	public void knownUserGetsFunctionsNameAndWorkTime() throws Exception {
		SakeSecurityGetAuthor author = new SakeSecurityGetAuthor(url);
		assertEquals(Arrays.asList("/kpi/report.do", "/kpi/formula.do", "/kpi/admin.do"),
				author.authorizateUserAndGetFunArray("alice", "alice-pass", true));
		assertEquals("Alice", author.getUserRealName());
		assertTrue(author.isCanLoginSystemForTime());

		SakeSecurityGetAuthor night = new SakeSecurityGetAuthor(url);
		night.authorizateUserAndGetFunArray("night", "night-pass", false);
		// For this user, the work-time check comes out false, unlike for alice.
		assertFalse(night.isCanLoginSystemForTime());
	}

	@Test
	public void refusalsAreThrown() {
		SakeSecurityGetAuthor author = new SakeSecurityGetAuthor(url);
		Exception wrong = assertThrows(Exception.class, () -> author.authorizateUserAndGetFunArray("alice", "guess", false));
		assertEquals("Wrong password for user alice.", wrong.getMessage());
		// This client never authorized successfully, so it has no real name to return.
		assertThrows(Exception.class, author::getUserRealName);
	}

	@Test
	public void currentTimeIsOnTheTwentyFourHourClock() {
		// Reading the hour before and after the call covers the clock crossing an hour boundary in
		// between. A 12-hour reading would fail this check in the afternoon.
		int before = LocalTime.now().getHour();
		int hour = Integer.parseInt(UtilTools.getCurrentTime().substring(0, 2));
		int after = LocalTime.now().getHour();
		assertTrue(hour == before || hour == after);
	}
}
