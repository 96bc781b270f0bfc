/*
 * Formats byte counts as readable sizes and extracts a lowercase file extension from a name.
 */
package com.lantelor.superchm.util;

import java.text.DecimalFormat;

public class FileUtil {
    
	private static DecimalFormat df = new DecimalFormat("0.#");
	/**
	 * Synchronized because the shared DecimalFormat is not thread-safe; 1572864 gives "1.5MB", 512
	 * gives "0.5KB", and exactly 1048576 is not above the threshold so gives "1024KB".
	 */
	public synchronized static String formatFileSize(long size){
		if(size > 1024*1024){
			return df.format(size/(1024f*1024f)) + "MB";
		}else{
			return df.format(size/1024f) + "KB";
		}
	}
	
	public static String getFileType(String name){
		if (name == null){
			return "";
		}else{
			// A '#' fragment is cut first, so "Page.HTM#top" yields "htm".
			if (name.contains("#")){
				name = name.substring(0, name.indexOf("#"));
			}
			if(name.contains(".")){
				return name.substring(name.lastIndexOf(".")+1).toLowerCase();
			}else{
				return "";
			}
			
		}
	}
}
