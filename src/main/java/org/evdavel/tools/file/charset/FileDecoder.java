/*
 * Holds a charset test that reports false for any file, including null.
 */
package org.evdavel.tools.file.charset;

import java.io.File;

public class FileDecoder {

    public static boolean isCharset(File file) throws Exception {
    	
    	return false;
    }

}
