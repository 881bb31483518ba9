/*
 * Fallback decoder for files with no recognised byte order mark. Its charset test accepts every
 * file. Reading goes through FileReader, which decodes with the platform default charset.
 */
package org.evdavel.tools.file.charset;

import java.io.File;
import java.io.FileReader;

public class ANSIFileDecoder implements IFileDecodeAble {

    
    public static boolean isCharset(File file) throws Exception {
    	
    	return true;
    }
    
    
    
    public String readFile(File file) throws Exception {
    	
    	String result="";
    	
    	// A null file gives the empty string rather than an exception.
    	if(file==null){
    		return result;
    	}
    	StringBuffer sBuf=new StringBuffer();
    	FileReader rd=new FileReader(file);
    	int ch=0;
    	// read returns a char value from 0 to 65535, or -1 at the end, so the cast keeps every
    	// char.
    	while((ch=rd.read())!=-1){
    		sBuf.append((char)ch);
    	}
    	rd.close();
    	
    	result=sBuf.toString();
    	
    	return result;
    }
    
    public static DecodeFileToolsFactory getFactory(File file) {
    	DecodeFileToolsFactory result=null;
    	try{
    		// isCharset returns true for any file, so this step always gives a factory.
    		if(!isCharset(file)){
    			return null;
    		}
    		result=new ANSIFileDecodeFactory();
    		return result;
    	}catch(Exception ex){
    		System.out.println(ex.getMessage());
    		ex.printStackTrace(System.out);
    	}
    	
    	
    	return null;
    }

}
