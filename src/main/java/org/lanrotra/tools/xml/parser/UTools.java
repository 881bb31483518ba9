/*
 * String helpers for the parser package: blank checks, null-tolerant trimming, and extracting the
 * last extension of a file name.
 */
package org.lanrotra.tools.xml.parser;

public class UTools {
	public static boolean isNullOrEmpty(String value) {
		boolean result = false;
		try{
			if(value == null){
				return true;
			}
			// Text made only of whitespace counts as empty, so getTrim turns it into "".
			if(value.trim().length() == 0){
				return true;
			}
		}catch(Exception e){
			result = false;
		}
		return result;
	}
	public static String getTrim(String value) {
		String result = "";
		try{
			if(isNullOrEmpty(value)){
				return result;
			}
			result = value.trim();
		}catch(Exception e){
			result = "";
		}
		return result;
	}
	/**
	 * 从字符串的抽取扩展名
	 * @param filename 源字符串
	 * @return 扩展名的字符串 ，若失败没有时返回空字符串
	 */
	public static String getExtendName(String filename){
		StringBuffer strb = new StringBuffer();
		char[] filenamechar = filename.toCharArray();
		boolean flag = false;
		// Each '.' empties the buffer and restarts collection, so "a.tar.gz" gives ".gz" with its
		// dot, and a name without a dot gives "".
		for(int i=0;i<filenamechar.length;i++){
			if(filenamechar[i] == '.'){
				flag = true;
				strb.setLength(0);
			}
			if(flag){
				strb.append(filenamechar[i]);
			}
		}
		return strb.toString();
	}
}
