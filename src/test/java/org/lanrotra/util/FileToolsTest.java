/*
 * Covers FileTools against a temporary folder. It saves text and reads it back, reads with an
 * explicit UTF-8 charset, and decodes multibyte text longer than a single read. It also lists
 * files by extension without regard to case, in three result shapes, and expects an exception when
 * opening a missing file.
 */
package org.lanrotra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileToolsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savedFileReadsBack() throws Exception {
		String name = new File(folder.getRoot(), "note.txt").getPath();
		assertTrue(FileTools.saveFile(name, "line one\nline two"));
		assertEquals("line one\nline two", FileTools.readFileStringContent(name));

		// The file is overwritten with raw UTF-8 bytes, so this read depends on the charset
		// argument, not on how saveFile encodes text.
		Files.write(new File(name).toPath(), "中文".getBytes(StandardCharsets.UTF_8));
		assertEquals("中文", FileTools.readFileStringContent(name, "UTF-8"));
	}

	@Test
	public void charactersAcrossTheReadBufferStayWhole() throws Exception {
		String name = new File(folder.getRoot(), "long.txt").getPath();
		// A leading one-byte "a" shifts the three-byte characters, so that across the 2101 bytes,
		// offsets such as 512 or 2048 fall inside a character.
		String text = "a" + String.join("", Collections.nCopies(700, "中"));
		Files.write(new File(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
		assertEquals(text, FileTools.readFileStringContent(name, "UTF-8"));
		// The overload without a charset is expected to produce the same text from these UTF-8
		// bytes.
		assertEquals(text, FileTools.readFileStringContent(name));
	}

	@Test
	public void queryPathMatchesExtensionWithoutRegardToCase() throws Exception {
		folder.newFile("a.XML");
		folder.newFile("b.xml");
		folder.newFile("c.txt");
		// A directory named d.xml must not be listed, so only files count as matches.
		folder.newFolder("d.xml");
		String path = folder.getRoot().getPath();

		assertEquals(new TreeSet<>(Arrays.asList("a.XML", "b.xml")), new TreeSet<>(FileTools.queryPath(path, ".xml")));
		// ".Xml" in mixed case still matches both files, and the results are paths joined to the
		// folder.
		List<String> paths = FileTools.queryPathWithPathName(path, ".Xml");
		assertEquals(new TreeSet<>(Arrays.asList(new File(path, "a.XML").getPath(), new File(path, "b.xml").getPath())),
				new TreeSet<>(paths));
		// Given without the dot, "xml" still matches; the map is keyed by file name, with the full
		// path as the value.
		Map<String, String> map = FileTools.queryPathMapWithPathName(path, "xml");
		assertEquals(new File(path, "b.xml").getPath(), map.get("b.xml"));
		assertEquals(2, map.size());
	}

	@Test
	public void openingAMissingFileThrows() {
		assertThrows(Exception.class, () -> FileTools.openFile(new File(folder.getRoot(), "missing.txt").getPath()));
	}
}
