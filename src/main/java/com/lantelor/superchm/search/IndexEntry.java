/*
 * Holds one parsed index-node entry; getSize gives its byte length.
 */
package com.lantelor.superchm.search;

public class IndexEntry {

	public int characterPosition;

	public int leafNodeOffset;

	public String word;

	public int wordPlusOne;

	public int getSize() {
		return 1 + 1 + wordPlusOne - 1 + 4 + 2;
	}
}
