/*
 * FileFilter that accepts entries that are not directories and whose trimmed name ends with the
 * configured extension, ignoring case.
 */
package org.lanrotra.util;

import java.io.File;
import java.io.FileFilter;

/**
 * 文件名称过滤器，主要是按照相应的文件扩展名查询对应的文件。
 *
 */
class FileNameFilter implements FileFilter {
	//扩展名称
	private String extFile = "";

	public FileNameFilter(String exF) {
		this.extFile = UtilTools.getTrim(exF);
	}

	public boolean accept(File pathname) {
		boolean result = false;	
		if (pathname == null) return result;

		if (pathname.isDirectory()) return result;
		
		String tmpPathName = UtilTools.getTrim(pathname.getName());
		// Both sides are lower-cased, so ".XML" accepts "data.xml".
		String tmpExtFile = UtilTools.getTrim(this.extFile.toLowerCase());
		return tmpPathName.toLowerCase().endsWith(tmpExtFile);
	}

}
