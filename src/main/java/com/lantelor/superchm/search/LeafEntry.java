/*
 * Holds one parsed leaf-node entry; getSize adds every field's width, including both encoded
 * integers.
 */
package com.lantelor.superchm.search;

public class LeafEntry {

	public int characterPosition;

	public int context;

	public String word;

	public int wordPlusOne;

	public int WLCOffset;

	public ChmRandomAccessStream.EncInt WLCByteLength;

	public ChmRandomAccessStream.EncInt numberWLC;

	public int getSize() {
		return 1 + 1 + wordPlusOne - 1 + 1 + numberWLC.size + 4 + 2
				+ WLCByteLength.size;
	}
}
