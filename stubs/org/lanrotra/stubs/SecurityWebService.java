/*
 * Serves each request by parsing the SOAP body namespace-aware and taking the first arg0 and arg1
 * elements found in any namespace. It then looks that pair up in the users file, which is read
 * again on every request. An unknown user or wrong password yields an auth_Info_Exception
 * document. The resulting XML is escaped into a getAuthoriationReturn string, while any failure
 * becomes a SOAP Client fault with status 500.
 */
package org.lanrotra.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the security web service that SakeSecurityGetAuthor calls: not the real service.
 * It answers the SOAP operation getAuthoriation(arg0 = user name, arg1 = password, arg2 = isGisControl)
 * from a users file (stubs/users.txt), one user a line:
 * login password loginName workStartTime workEndTime functionURL...
 * Run: java stubs/org/lanrotra/stubs/SecurityWebService.java PORT [usersFile]
 */
public class SecurityWebService {

	private static final String SOAP_ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

	public static void main(String[] args) throws Exception {
		Path users = Paths.get(args.length > 1 ? args[1] : "stubs/users.txt");
		HttpServer server = start(Integer.parseInt(args[0]), users);
		System.out.println("Security web service stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	/**
	 * Starts the stand-in on 127.0.0.1; port 0 takes a free port.
	 */
	public static HttpServer start(int port, Path users) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, users));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path users) throws IOException {
		byte[] reply;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
			String login = text(request, "arg0");
			String password = text(request, "arg1");
			reply = envelope(authorization(Files.readAllLines(users, StandardCharsets.UTF_8), login, password));
		} catch (Exception e) {
			status = 500;
			reply = fault(String.valueOf(e.getMessage()));
		}
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private static String text(Document request, String name) throws Exception {
		NodeList nodes = request.getElementsByTagNameNS("*", name);
		if (nodes.getLength() == 0) {
			throw new Exception("Parameter " + name + " is missing.");
		}
		return nodes.item(0).getTextContent().trim();
	}

	/**
	 * The authorization XML document of a user: account_Auth_Configuration, or auth_Info_Exception.
	 */
	private static String authorization(List<String> lines, String login, String password) {
		for (String line : lines) {
			String[] fields = line.trim().split("\\s+");
			if (fields[0].startsWith("#") || fields.length < 5 || !fields[0].equals(login)) {
				continue;
			}
			if (!fields[1].equals(password)) {
				return refusal("Wrong password for user " + login + ".");
			}
			StringBuilder xml = new StringBuilder("<account_Auth_Configuration><account>");
			xml.append("<loginName>").append(escape(fields[2])).append("</loginName>");
			xml.append("<workStartTime>").append(escape(fields[3])).append("</workStartTime>");
			xml.append("<workEndTime>").append(escape(fields[4])).append("</workEndTime>");
			xml.append("</account><functions>");
			for (int ii = 5; ii < fields.length; ii++) {
				xml.append("<function><functionURL>").append(escape(fields[ii])).append("</functionURL></function>");
			}
			return xml.append("</functions></account_Auth_Configuration>").toString();
		}
		return refusal("Unknown user " + login + ".");
	}

	private static String refusal(String message) {
		return "<auth_Info_Exception><message>" + escape(message) + "</message></auth_Info_Exception>";
	}

	private static byte[] envelope(String document) {
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENVELOPE + "\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<soapenv:Body><getAuthoriationResponse>"
				+ "<getAuthoriationReturn xsi:type=\"xsd:string\">" + escape(document) + "</getAuthoriationReturn>"
				+ "</getAuthoriationResponse></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] fault(String message) {
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENVELOPE + "\"><soapenv:Body><soapenv:Fault>"
				+ "<faultcode>soapenv:Client</faultcode><faultstring>" + escape(message) + "</faultstring>"
				+ "</soapenv:Fault></soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
