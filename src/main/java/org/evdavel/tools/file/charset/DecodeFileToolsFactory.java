/*
 * Picks a decoder by probing a file's leading bytes in a fixed order: the UTF-8 mark, then FE FF,
 * then FF FE, then the ANSI fallback. Each decoder's static getFactory returns a factory only when
 * its isCharset test passes. That factory's getFactory then builds the decoder.
 */
package org.evdavel.tools.file.charset;

import java.io.File;

public abstract class DecodeFileToolsFactory {
	
	
	public abstract IFileDecodeAble getFactory(File file) ;
	
	
	/**
	 * A null file fails every mark test and reaches the ANSI decoder, whose readFile returns the
	 * empty string. A missing file makes each probe print its error and return null, so the chain
	 * ends at ANSI, whose readFile then throws.
	 */
	public static IFileDecodeAble createFileDecoder(File file) throws Exception {
		IFileDecodeAble result=null;
		DecodeFileToolsFactory factory=UTF8FileDecoder.getFactory( file);
		if(factory==null){
			factory=UnicodeGenFileDecoder.getFactory( file) ;
			if(factory==null){
				factory=UnicodeFileDecoder.getFactory( file);
				if(factory==null){
					factory=ANSIFileDecoder.getFactory(file);
					if(factory!=null){
						result=factory.getFactory(file);
					}
					return result;
				}else{
					
					return factory.getFactory(file);
				}
			}else{
				
				return factory.getFactory(file);
			}
		}else{
			
			return factory.getFactory(file);
		}
		
		
	}

}
