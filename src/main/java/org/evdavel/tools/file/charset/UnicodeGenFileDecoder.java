/*
 * Detects and reads files that begin with the FE FF mark, decoding the rest as UTF-16BE. isCharset
 * reads up to three bytes and checks the first two. readFile first counts the bytes after the
 * two-byte mark, then reopens the file and copies those bytes into an array of exactly that size
 * for decoding.
 */
package org.evdavel.tools.file.charset;

import java.io.File;
import java.io.FileInputStream;

public class UnicodeGenFileDecoder implements IFileDecodeAble {

    
    public static boolean isCharset(File file) throws Exception {
    	boolean result=false;
    	
    	if(file==null){
    		return result;
    	}
    	FileInputStream in=new FileInputStream(file);
    	byte[] test=new byte[3];
    	// An empty file returns false before any comparison.
    	if(in.read(test)==-1){
    		in.close();
    		return result;
    	}
    	// big-endian byte order mark FE FF
    	if("FE".equalsIgnoreCase(Integer.toHexString(test[0]&0xFF))&&"FF".equalsIgnoreCase(Integer.toHexString(test[1]&0xFF))){
    		result=true;
    	}
    	in.close();
    	
    	return result;
    }
    
    public String readFile(File file) throws Exception {
    	
    	String result="";
    	
    	if(file==null){
    		return result;
    	}
    	
    	// skips the 2-byte BOM
    	FileInputStream fin=new FileInputStream(file);
    	int len=0;
		byte[] buf=new byte[1024];
		boolean isfirst=true;
		int fileSize=0;
		while((len=fin.read(buf))!=-1){
			int skip=0;
			if(isfirst){
				// Only the first buffer drops two bytes. A 6-byte file gives fileSize 4, which is
				// two UTF-16 units.
				skip=2;
			}
			for(int ii=skip;ii<len;ii++){
					fileSize++;
			}
			
			isfirst=false;
		}
		// A file holding only the mark gives the empty string.
		if(fileSize==0){
			fin.close();
			return result;
		}
		
		
		fin.close();
		byte[] fileContentByte=new byte[fileSize];
		fin=new FileInputStream(file);
		
		isfirst=true;
		int pos=0;
		while((len=fin.read(buf))!=-1){
			int skip=0;
			if(isfirst){
				skip=2;
			}
			for(int ii=skip;ii<len;ii++){
					fileContentByte[pos]=buf[ii];
					pos++;
			}
			
			isfirst=false;
		}
		fin.close();
		
		// Each pair is read high byte first, so the bytes 00 41 decode to "A".
		result=new String(fileContentByte, "UTF-16BE");
		
		return result;
    	
    }
    
    public static DecodeFileToolsFactory getFactory(File file) {
    	DecodeFileToolsFactory result=null;
    	try{
    		// Probe errors are printed and null is returned, so the chain falls through to the FF
    		// FE test.
    		if(!isCharset(file)){
    			return null;
    		}
    		result=new UnicodeGenFileDecodeFactory();
    		return result;
    	}catch(Exception ex){
    		System.out.println(ex.getMessage());
    		ex.printStackTrace(System.out);
    	}
    	
    	
    	return null;
    }

}
