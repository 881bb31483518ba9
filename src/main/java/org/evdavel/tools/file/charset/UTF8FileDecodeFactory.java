/*
 * Builds the decoder for files that start with the UTF-8 byte order mark.
 */
package org.evdavel.tools.file.charset;

import java.io.File;

class UTF8FileDecodeFactory extends DecodeFileToolsFactory {

	@Override
	public IFileDecodeAble getFactory(File file) {
		return new UTF8FileDecoder();
	}

}
