/*
 * Supplies a fresh decoder that reads files with the platform default charset.
 */
package org.evdavel.tools.file.charset;

import java.io.File;

class ANSIFileDecodeFactory extends DecodeFileToolsFactory {

	@Override
	public IFileDecodeAble getFactory(File file) {
		return new ANSIFileDecoder();
	}

}
