/*
 * Static helpers that POST to a URL and return the response as text, as a stream, or parsed into a
 * CTXMLElement by an XMLVisitorFactory. The Map variants send the map as a URL-encoded
 * key=value&... body built by establishFile. The String variants send the given text as a text/xml
 * body; when it is empty they close the request body and read the URL through url.openStream()
 * instead, which opens a separate connection. Each call opens its own HttpURLConnection.
 */
package org.lanrotra.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.lanrotra.tools.xml.parser.CTXMLElement;
import org.lanrotra.tools.xml.parser.XMLVisitorFactory;

/**
 * 对HTTP进行连接操作处理
 */

public class HttpUrlTools {
	
    /**
     * 对HTTP进行连接操作处理,如需要参数,通过map传入
     * @param urlstr 连接路径
     * @param properties 需要提交的参数
     * @return 字符串
     * @throws Exception
     */
	public static String doHttpPostRequest(String urlstr,Map properties) throws Exception{
		String result = "";
		if (UtilTools.isNull(urlstr)) return result;
		
		// Construct data
		URL url = new URL(urlstr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// setDoOutput together with getOutputStream below makes HttpURLConnection send a POST.
		conn.setDoOutput(true);
		conn.setDoInput(true);
		// The writer uses the platform default charset; the body is ASCII once establishFile has
		// URL-encoded it.
		OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
		
		String file = HttpUrlTools.establishFile(properties);
		if (!UtilTools.isNull(file)) {
			//输出需要的参数
			wr.write(file);
			wr.flush();
		}
		
		//读取返回数据
		BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		StringBuffer sBuf = new StringBuffer();
		String line;
		// Lines are joined with \r\n between them, so the result has no trailing line break and
		// the response's own line endings are replaced.
		int nCount = 0;
		while ((line = rd.readLine()) != null) {
			if (nCount > 0) {
				sBuf.append("\r\n");
			}
			
			sBuf.append(line);
			
			nCount++;
		}
		
		wr.close();
		rd.close();
		
		result = sBuf.toString();
		return result;
	}
	
	/**
     * 对HTTP进行连接操作处理,提交xml字符串
     * @param urlstr 连接路径
     * @param file 提交的xml字符串文件, 可以为空
     * @return 字符串
     * @throws Exception
     */
	public static String doHttpPostRequest(String urlstr,String file) throws Exception{
		String result = "";
		if (UtilTools.isNull(urlstr)) return result;
		
		// Construct data
		URL url = new URL(urlstr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setUseCaches(false);
		conn.setRequestProperty("Content-type","text/xml");
		
		PrintWriter wr = new PrintWriter(conn.getOutputStream());
		InputStream defaultStream = null;
		// With content, the XML is written and the body closed before this connection's response
		// is read; with none, the body is closed empty and the response comes from the new
		// connection opened by url.openStream().
		if (!UtilTools.isNull(file)) {
			//输出需要的参数
			wr.write(file);
			wr.flush();
			wr.close();
			
		} else {
			wr.close();
			defaultStream = url.openStream();
		}
		
		//读取返回数据
		BufferedReader rd = null;
		if (defaultStream != null) {			
			rd = new BufferedReader(new InputStreamReader(defaultStream));
			
		} else {
			rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		}
		
		StringBuffer sbuf = new StringBuffer();
		if (rd != null) {
			String line = "";
			while ((line = rd.readLine()) != null) {
				// Empty lines are dropped and every kept line gets a trailing \r\n, unlike the Map
				// variant.
				if (line.length() > 0) {
					sbuf.append(line);
					sbuf.append("\r\n");
				}
			}
		}
		
		result = sbuf.toString();
		rd.close();
		
		return result;
	}
	
	/**
     * 对HTTP进行连接操作处理,提交xml字符串,返回解析后的文描元素
     * @param factory 文描工厂
     * @param urlstr 连接路径
     * @param file 提交的xml字符串文件, 可以为空
     * @return 文描元素
     * @throws Exception
     */
	public static CTXMLElement doHttpPostRequestReturnXML(XMLVisitorFactory factory, String urlstr,String file) throws Exception{
		CTXMLElement result = null;
		if (UtilTools.isNull(urlstr)) return result;
		if (factory == null) return result;
		
		
		// Construct data
		URL url = new URL(urlstr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setUseCaches(false);
		conn.setRequestProperty("Content-type","text/xml");
		
		PrintWriter wr = new PrintWriter(conn.getOutputStream());
		InputStream defaultStream = null;
		if (!UtilTools.isNull(file)) {
			
			//输出需要的参数
			wr.write(file);
			wr.flush();
			wr.close();
			
			// The response is read from the same connection that carried the body.
			defaultStream = conn.getInputStream();
		} else {
			wr.close();
			defaultStream = url.openStream();
		}
		
		//读取返回数据
		if (defaultStream != null) {
			// The factory parses the response stream, which is closed afterwards only if parsing
			// returns normally.
			result = factory.readAndLoadXML(defaultStream);
			defaultStream.close();
		}
		
		return result;
	}
	
	/**
     * 对HTTP进行连接操作处理,如需要参数,通过map传入
     * @param urlstr 连接路径
     * @param properties 需要提交的参数
     * @return 字符串流
     * @throws Exception
     */
	public static InputStream doHttpPostRequestForInputStream(String urlstr,Map properties) throws Exception{
		InputStream result = null;
		if (UtilTools.isNull(urlstr)) return result;
		
		// Construct data
		URL url = new URL(urlstr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setDoOutput(true);
		OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
		
		String file = HttpUrlTools.establishFile(properties);
		if (!UtilTools.isNull(file)) {
			//输出需要的参数
			wr.write(file);
			wr.flush();
		}
		
		wr.close();
		// The caller owns the returned stream and must close it; nothing here reads from it.
		result = conn.getInputStream();
		
		return result;
	}
	
	/**
	 * 将参数键值对构建连接串
	 * @param properties 键值对结构
	 * @throws Exception
	 */
	private static String establishFile(Map properties) throws Exception {
		// A null or empty map yields "", which the callers treat as no body.
		String result = "";
		if (properties == null) return result;
		if (properties.isEmpty()) return result;
		
		StringBuffer sBuf = new StringBuffer();
		
		// Pairs follow the map's key-set order, which for a HashMap is unspecified.
		Object[] keys = properties.keySet().toArray();
		int nCount = 0;
		for(int i = 0 ;i < keys.length; i++){
			String key = "";
			String value = "";
			
			if (keys[i] instanceof String) {
				key = (String) keys[i];
			} else {
				key = keys[i].toString();
			}
			// A literal & in a key or value is replaced, before encoding, with the string
			// UtilTools builds from byte 9.
			key = UtilTools.repaceString(key, "&", UtilTools.getSingleString((byte)9));
			
			Object tmpvalue = properties.get(keys[i]);
			if (tmpvalue instanceof String) {
				value = (String) tmpvalue;
			} else {
				value = tmpvalue.toString();
			}
			value = UtilTools.repaceString(value, "&", UtilTools.getSingleString((byte)9));
			
			// Pairs whose key or value UtilTools.isNull rejects are skipped, and nCount counts
			// only the pairs written, so no leading or doubled & appears; e.g. {a=1, b=x y} gives
			// "a=1&b=x+y", in some order.
			if (UtilTools.isNull(key)) continue;
			if (UtilTools.isNull(value)) continue;
			
			if (nCount > 0) {
				sBuf.append("&");
			}
			
			sBuf.append(URLEncoder.encode(key, "UTF-8"));
			sBuf.append("=");
			sBuf.append(URLEncoder.encode(UtilTools.getTrim(value), "UTF-8"));
			
			nCount++;
		}
		
		result = sBuf.toString();
				
		return result;
	}
}
