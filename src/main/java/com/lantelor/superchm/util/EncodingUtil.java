/*
 * Guesses the character set of a byte array with the universalchardet detector, returning utf-8
 * when nothing is detected or detection throws.
 */
package com.lantelor.superchm.util;

import org.mozilla.universalchardet.UniversalDetector;

public class EncodingUtil {  
    public static String detectEncode(byte[] b){
    	String enc = "utf-8";
    	
		try {
			UniversalDetector charsetDetector = new UniversalDetector(null);
			charsetDetector.handleData(b, 0, b.length);
			charsetDetector.dataEnd();
			enc = charsetDetector.getDetectedCharset();
			if(enc == null){ //如果无法自动判断编码格式，使用utf-8作为默认解码方式
				enc =  "utf-8";
			}
			
			charsetDetector.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return enc;
    }
}
