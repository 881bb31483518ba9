/*
 * Detects and reads files that start with the three-byte UTF-8 byte order mark. isCharset probes
 * the first three bytes. readFile reads the file twice: first to count the bytes after the mark,
 * then to copy them into an array of exactly that size, which it decodes as UTF-8 with the mark
 * left out.
 */
package org.evdavel.tools.file.charset;

import java.io.File;
import java.io.FileInputStream;

public class UTF8FileDecoder implements IFileDecodeAble{

    
    public static boolean isCharset(File file) throws Exception {
    	boolean result=false;
    	
    	if(file==null){
    		return result;
    	}
    	FileInputStream in=new FileInputStream(file);
    	byte[] test=new byte[3];
    	// An empty file returns false. A shorter read leaves the unused slots at zero, so the
    	// match fails.
    	if(in.read(test)==-1){
    		in.close();
    		return result;
    	}
    	// UTF-8 byte order mark
    	if(test[0]==(byte)0xEF&&test[1]==(byte)0xBB&&test[2]==(byte)0xBF){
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
    	
    	// first pass counts the bytes after the 3-byte BOM
    	FileInputStream fin=new FileInputStream(file);
    	int len=0;
		byte[] buf=new byte[1024];
		boolean isfirst=true;
		int fileSize=0;
		while((len=fin.read(buf))!=-1){
			int skip=0;
			if(isfirst){
				// The skip applies to the first buffer only. When each read fills the buffer, a
				// 1030-byte file counts 1021 plus 6, giving fileSize 1027.
				skip=3;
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
		// Reopening starts the second pass at byte zero, so the copy mirrors the count exactly.
		fin=new FileInputStream(file);
		
		isfirst=true;
		int pos=0;
		while((len=fin.read(buf))!=-1){
			int skip=0;
			if(isfirst){
				skip=3;
			}
			for(int ii=skip;ii<len;ii++){
				
					fileContentByte[pos]=buf[ii];
					pos++;
				
			}
			
			isfirst=false;
		}
		fin.close();
		
		result=new String(fileContentByte, "UTF-8");
		
		return result;
    	
    }
    
    public static DecodeFileToolsFactory getFactory(File file) {
    	DecodeFileToolsFactory result=null;
    	try{
    		// An exception while probing is printed and null is returned, so the caller's chain
    		// moves on to the next decoder.
    		if(!isCharset(file)){
    			return null;
    		}
    		result=new UTF8FileDecodeFactory();
    		return result;
    	}catch(Exception ex){
    		System.out.println(ex.getMessage());
    		ex.printStackTrace(System.out);
    	}
    	
    	
    	return null;
    }

}
