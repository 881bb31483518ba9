/*
 * Static helpers that read and write whole files as strings, list a directory's files by
 * extension, and join paths. The read methods hold the entire file in memory.
 * readFileStringContent decodes with the platform default charset or a named one,
 * readFileNormalContent lets a decoder chosen per file handle the charset, and getUTF8FileContent
 * reads the file twice, first to size an array and then to fill it. The three query methods share
 * one pattern: they list the directory through FileNameFilter and return names, full paths, or a
 * name-to-path map.
 */
package org.lanrotra.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evdavel.tools.file.charset.DecodeFileToolsFactory;
import org.evdavel.tools.file.charset.IFileDecodeAble;

/**
 * 文件操作类，主要完成文件的数据读写与文件数据读取等功能
 */
public class FileTools {
	
	/**
	 *  保存文件
	 * @param fileName 文件名称
	 * @param data 数据
	 * @return 是否成功,true 成功
	 * @throws Exception
	 */
	public static boolean saveFile(String fileName,String data) throws Exception {
		boolean result = false;
		
		if (UtilTools.isNull(fileName)) return result;
		if (UtilTools.isNull(data)) return result;
		
		File file = new File(UtilTools.getTrim(fileName));
		// An existing regular file is deleted and recreated, so its content is replaced, not
		// appended; an existing non-file such as a directory returns false.
		if (file.exists()) {
			if(!file.isFile()) return result;
			 file.delete();
		}
		
		file.createNewFile();
		FileOutputStream out = new FileOutputStream(file);
		// getBytes() encodes with the platform default charset.
		out.write(data.getBytes());
		out.close();
		
		result = true;
		return result;
	}
	
	/**
	 * 读入文件内容
	 * @param fileName 文件名称
	 * @return 返回文件内容
	 */
	public static String readFileStringContent(String fileName) throws Exception {
		// A missing path or a non-file yields "" rather than an exception; I/O errors still
		// propagate.
		String result = "";
		if (UtilTools.isNull(fileName)) return result;
		File file = new File(UtilTools.getTrim(fileName));
		if (!file.exists()) return result;
		
				
		if(!file.isFile()) return result;

		FileInputStream fileIn = new FileInputStream(file);
		byte[] buffer = new byte[1024];
		int len = 0;
		ByteArrayOutputStream sBuf = new ByteArrayOutputStream();
		while((len = fileIn.read(buffer)) != -1){
			if (len > 0) {
	        	// Copies exactly len bytes, so a short final read does not add stale bytes left in
	        	// the buffer by the previous read.
	        	byte[] tmpBuffer = new byte[len];
	        	for (int ii = 0 ; ii < len; ii++) {
	        		tmpBuffer[ii] = buffer[ii];
	        	}	        	
	        	sBuf.write(tmpBuffer);
	        }
		}
		// Decoded with the platform default charset.
		result = sBuf.toString();
		
		fileIn.close();
		
		return result;
	}
	
	/**
	 * 打开可读的文件，不存在或不是文件时抛出异常
	 * @param fileName 文件名称
	 * @return 文件对象
	 */
	public static File openFile(String fileName) throws Exception {		
		// Unlike the read methods, a named but unusable path throws; only a name rejected by
		// UtilTools.isNull returns null.
		File result = null;
		if (UtilTools.isNull(fileName)) return result;
		String tmpFileName = UtilTools.getTrim(fileName);
		File file = new File(tmpFileName);
		
		if(!file.exists()) throw new Exception(tmpFileName + "is not exists.");
		if(!file.canRead()) throw new Exception(tmpFileName + "can read");
		if(!file.isFile()) throw new Exception(tmpFileName + "is no a file.");
		if(file.isDirectory()) throw new Exception(tmpFileName + "is a folder.");
		
		result = file;
		return result;
	}
	
	
	/**
	 * 读入文件
	 * @param fileName 文件名称
	 * @return 返回文件内容
	 */
	public static String readFileNormalContent(String fileName) throws Exception {
		String result = "";
		File file = FileTools.openFile(fileName);
		if (file == null) return result;
		
		// A null decoder means no supported encoding was recognised, and this is reported as an
		// exception.
		IFileDecodeAble able = DecodeFileToolsFactory.createFileDecoder(file);
		if (able == null) throw new Exception(fileName + "is error syntax. only ansi, utf-8, unicode, unicode-big can be supported.");
		
		result = able.readFile(file);
		
		return result;
	}
	
	/**
	 * 读入UTF-8文件内容，跳过开头的3个字节标记
	 * @param file 文件
	 * @return 返回文件内容，出错时返回空字符串
	 */
	public static String getUTF8FileContent(File file) throws Exception {
		String result = "";
		if (file == null) return result;
		
		FileInputStream fin = new FileInputStream(file);
		try {
			int len = 0;
			byte[] buf = new byte[1024];
			
			// The first pass only counts bytes, dropping the first 3 of the first chunk read, so
			// the array can be sized exactly; e.g. a 10-byte file gives fileSize 7.
			boolean isfirst = true;
			int fileSize = 0;
			while ((len = fin.read(buf)) != -1) {
				int skip = 0;
				if (isfirst) {
					skip = 3;
				}
				
				for(int ii = skip ; ii < len; ii++) {
					fileSize ++;
				}
				
				isfirst = false;
			}
			
			fin.close();
			
			// An empty body throws here, but the catch below turns it into an "" result.
			if (fileSize == 0) throw new Exception("File Size is 0");
			
			byte[] fileContentByte = new byte[fileSize];
			
			// The second pass applies the same skip rule, so pos ends at fileSize; if the file
			// grew between passes the index would overflow and the catch returns "".
			fin = new FileInputStream(file);
			isfirst = true;
			int pos = 0;
			while ((len = fin.read(buf)) != -1) {
				int skip = 0;
				if (isfirst) {
					skip = 3;
				}
				
				for(int ii = skip ; ii < len; ii++) {
					fileContentByte[pos] = buf[ii];					
					pos++;
				}
				
				isfirst = false;
			}
			
			fin.close();
			
			result = new String(fileContentByte, "UTF-8");
		} catch (Exception e) {
			if (fin != null)fin.close();
		}
		
		return result;
	}
	
	/**
	 * 读入文件内容
	 * @param fileName 文件名称
	 * @param encode 编码类型
	 * @return 返回文件内容
	 */
	public static String readFileStringContent(String fileName,String encode) throws Exception {
		String result = "";
		if (UtilTools.isNull(fileName)) return result;
		File file = new File(UtilTools.getTrim(fileName));
		if (!file.exists()) return result;
		
				
		if(!file.isFile()) return result;

		FileInputStream fileIn = new FileInputStream(file);
		byte[] buffer = new byte[1024];
		int len = 0;
		ByteArrayOutputStream sBuf = new ByteArrayOutputStream();
		while((len = fileIn.read(buffer)) != -1){
			if (len > 0) {
	        	byte[] tmpBuffer = new byte[len];
	        	for (int ii = 0 ; ii < len; ii++) {
	        		tmpBuffer[ii] = buffer[ii];
	        	}
	        	sBuf.write(tmpBuffer);
	        }
		}
		
		fileIn.close();
		
		// Same read as the one-argument version, but decodes with the trimmed charset name when
		// one is given; an unknown name throws UnsupportedEncodingException.
		if (!UtilTools.isNull(encode)) {
			result = sBuf.toString(UtilTools.getTrim(encode));
		} else {
			result = sBuf.toString();
		}
		
		return result;		
	}
	
	/**
	 * 根据扩展名称查询指定目录下的文件名称
	 * @param path 目录路径
	 * @param exFileName 扩展名称
	 * @return List对应文件名称集合
	 * @throws Exception
	 */
	public static List<String> queryPath(String path,String exFileName) throws Exception {
		// Returns bare file names; the next two methods build paths or a name-to-path map from the
		// same kind of listing.
		List<String> result = new ArrayList<String>();
		if (UtilTools.isNull(path)) return result;
		File file = new File(UtilTools.getTrim(path));
		if (!file.isDirectory()) return result;
		FileFilter pFilter = new FileNameFilter(exFileName);
		File[] inFiles = file.listFiles(pFilter);
		// listFiles returns null on an I/O error, which yields an empty list; the order of the
		// entries is whatever listFiles gives, which is not guaranteed.
		if (inFiles == null) return result;
		if (inFiles.length == 0) return result;
		
		for(int ii = 0 ; ii < inFiles.length; ii++){
			result.add(UtilTools.getTrim(inFiles[ii].getName()));
		}		
		return result;
	}
	
	
	/**
	 * 根据扩展名称查询指定目录下的文件名称，返回文件全路径
	 * @param path 目录路径
	 * @param exFileName 扩展名称
	 * @return List对应文件名称集合
	 * @throws Exception
	 */
	public static List<String> queryPathWithPathName(String path,String exFileName) throws Exception {
		List<String> result = new ArrayList<String>();
		if (UtilTools.isNull(path)) return result;
		File file = new File(UtilTools.getTrim(path));
		if (!file.isDirectory()) return result;
		FileFilter pFilter = new FileNameFilter(exFileName);
		File[] inFiles = file.listFiles(pFilter);
		if (inFiles == null) return result;
		if (inFiles.length == 0) return result;
		
		for(int ii = 0 ; ii < inFiles.length; ii++){
			// getPath joins the trimmed directory path as given with the name, so the result is
			// absolute only if path was.
			result.add(UtilTools.getTrim(inFiles[ii].getPath()));
		}		
		return result;
	}
	
	/**
	 * 根据扩展名称查询指定目录下的文件名称，返回文件全路径
	 * @param path 目录路径
	 * @param exFileName 扩展名称
	 * @return Map key[文件名称],value[文件全路径]
	 * @throws Exception
	 */
	public static Map<String,String> queryPathMapWithPathName(String path,String exFileName) throws Exception {
		// Keys are file names within one directory, so no entry overwrites another.
		Map<String,String> result = new HashMap<String,String>();
		if (UtilTools.isNull(path)) return result;
		File file = new File(UtilTools.getTrim(path));
		if (!file.isDirectory()) return result;
		FileFilter pFilter = new FileNameFilter(exFileName);
		File[] inFiles = file.listFiles(pFilter);
		if (inFiles == null) return result;
		if (inFiles.length == 0) return result;
		
		for(int ii = 0 ; ii < inFiles.length; ii++){
			String fileNamekey = UtilTools.getTrim(inFiles[ii].getName());
			String filePathName = UtilTools.getTrim(inFiles[ii].getPath());
			if (UtilTools.isNull(fileNamekey)) continue;
			
			result.put(fileNamekey, filePathName);			
		}		
		return result;
	}
	
	/**
	 * 文件连接，将路径与文件名称连接在一起
	 * @param path 路径
	 * @param fileName 文件名称
	 * @return 文件全路径
	 * @throws Exception
	 */
	private static String bindPathFile(String path,String fileName) throws Exception{
		// Keeps the separator style already in path. A trailing / or \ is joined directly;
		// otherwise a / anywhere wins over \, and only a path with neither uses File.separator.
		// E.g. "a/b" with "c.txt" gives "a/b/c.txt". A null path returns the trimmed file name.
		String result = "";
		if (UtilTools.isNull(path)) return UtilTools.getTrim(fileName);
		if (UtilTools.isNull(fileName)) return result;
		
		String tmpPath = UtilTools.getTrim(path);
		String tmpFileName = UtilTools.getTrim(fileName);
		
		if (tmpPath.endsWith("/")) {
			result = tmpPath + tmpFileName;
			
		} else if (tmpPath.endsWith("\\")) {
			result = tmpPath + tmpFileName;
			
		} else if (tmpPath.indexOf("/") >= 0) {
			result = tmpPath + "/" + tmpFileName;
			
		} else if (tmpPath.indexOf("\\") >= 0) {
			result = tmpPath + "\\" + tmpFileName;
			
		} else {
			result = tmpPath + File.separator + tmpFileName;
		}
		
		return result;
	}

	
	/**
	 * 将字节转换成两位十六进制字符串
	 * @param value 字节
	 * @return 十六进制字符串
	 * @throws Exception
	 */
	public static String toByteHex(byte value) throws Exception {
		String result = "";
				
		// Each nibble is masked and converted on its own, so sign extension cannot leak: -1 gives
		// highValue 15 and lowValue 15, "ff", and 10 gives "0" plus "a", "0a".
		int highValue = (value >> 4) & 0x0F;
		int lowValue = ((value << 4) & 0xF0) >> 4;
		result = Integer.toHexString(highValue) + Integer.toHexString(lowValue);
		return result;
	}
}
