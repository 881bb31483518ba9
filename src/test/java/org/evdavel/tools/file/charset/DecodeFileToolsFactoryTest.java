/*
 * Checks that DecodeFileToolsFactory chooses a decoder class from a file's leading byte order
 * mark, and that FileTools.readFileNormalContent returns the text without the mark. Each case
 * writes a new temporary file that holds the mark bytes followed by the encoded text.
 */
package org.evdavel.tools.file.charset;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lanrotra.util.FileTools;

public class DecodeFileToolsFactoryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private void check(Class<?> decoder, String expected, byte[] bom, byte[] text) throws Exception {
		File file = folder.newFile();
		// The mark is copied first and the text directly after it, so the mark sits at offset
		// zero, where detection looks for it.
		byte[] data = new byte[bom.length + text.length];
		System.arraycopy(bom, 0, data, 0, bom.length);
		System.arraycopy(text, 0, data, bom.length, text.length);
		Files.write(file.toPath(), data);
		assertEquals(decoder, DecodeFileToolsFactory.createFileDecoder(file).getClass());
		assertEquals(expected, FileTools.readFileNormalContent(file.getPath()));
	}

	@Test
	public void eachByteOrderMarkPicksItsDecoder() throws Exception {
		check(UTF8FileDecoder.class, "Grüße", new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF },
				"Grüße".getBytes(StandardCharsets.UTF_8));
		// FF FE is paired with little-endian UTF-16 text and FE FF with big-endian text, so each
		// decoder has to match the byte order of its mark.
		check(UnicodeFileDecoder.class, "Hello 中文", new byte[] { (byte) 0xFF, (byte) 0xFE },
				"Hello 中文".getBytes(StandardCharsets.UTF_16LE));
		check(UnicodeGenFileDecoder.class, "Hello 中文", new byte[] { (byte) 0xFE, (byte) 0xFF },
				"Hello 中文".getBytes(StandardCharsets.UTF_16BE));
		// With no mark at all, plain ASCII text is expected to fall through to the ANSI decoder.
		check(ANSIFileDecoder.class, "plain text", new byte[0], "plain text".getBytes(StandardCharsets.US_ASCII));
	}
}
