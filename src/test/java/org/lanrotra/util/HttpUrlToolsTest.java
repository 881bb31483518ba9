/*
 * Tests the HttpUrlTools POST helpers against an in-process HTTP server that writes each request
 * body straight back, so every return value shows exactly what a helper sent. The server starts
 * once before the tests on a free loopback port and stops after them, and the static url shared by
 * the tests points at it.
 */
package org.lanrotra.util;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lanrotra.security.xml.parser.Auth_Info_Exception;
import org.lanrotra.security.xml.parser.MyFactory;

import com.sun.net.httpserver.HttpServer;

public class HttpUrlToolsTest {

	private static HttpServer server;
	private static String url;

	@BeforeClass
	public static void startEchoServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			// The length must be sent before the body is written, and it equals the number of
			// echoed bytes.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
	}

	@AfterClass
	public static void stopEchoServer() {
		server.stop(0);
	}

	@Test
	public void postsPairsXmlAndStreams() throws Exception {
		Map<String, String> pairs = new LinkedHashMap<String, String>();
		pairs.put("name", "a b");
		pairs.put("k&ey", "x&y");
		assertEquals("name=a+b&k%09ey=x%09y", HttpUrlTools.doHttpPostRequest(url, pairs));
		// The server adds nothing to the body, so the trailing CRLF comes from HttpUrlTools.
		assertEquals("<a>1</a>\r\n", HttpUrlTools.doHttpPostRequest(url, "<a>1</a>"));
		try (InputStream in = HttpUrlTools.doHttpPostRequestForInputStream(url, pairs)) {
			assertEquals("name=a+b&k%09ey=x%09y", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void postReturnsTheParsedXml() throws Exception {
		// The echoed XML comes back as the response, and MyFactory turns it into an object.
		Object parsed = HttpUrlTools.doHttpPostRequestReturnXML(new MyFactory(), url,
				"<auth_Info_Exception><message>No access.</message></auth_Info_Exception>");
		assertEquals("No access.", ((Auth_Info_Exception) parsed).getMessage());
	}
}
