/*
 * Holds one 16-byte record as filled by TopicsParser.parse.
 */
package com.lantelor.superchm.search;

public class TopicsEntry {
	
	public int stringOffset;
	
	public int tocIndexOffset;
	
	public int unknown;
	
	public int urlTblOffset;
	
	public int visibilityMode;

}
