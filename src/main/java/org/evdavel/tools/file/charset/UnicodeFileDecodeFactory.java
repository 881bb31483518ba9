/*
 * Builds the UTF-16LE decoder for files whose first two bytes are FF FE.
 */
package org.evdavel.tools.file.charset;

import java.io.File;

class UnicodeFileDecodeFactory extends DecodeFileToolsFactory {

	@Override
	public IFileDecodeAble getFactory(File file) {
		return new UnicodeFileDecoder();
	}

}
