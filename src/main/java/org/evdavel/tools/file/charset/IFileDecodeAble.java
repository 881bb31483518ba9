/*
 * Common contract for decoders: read a whole file into one String.
 */
package org.evdavel.tools.file.charset;

import java.io.File;

public interface IFileDecodeAble {
    public String readFile(File file) throws Exception;
}
