/*
 * Plain mutable pair of int fields with no behaviour.
 */
package com.lantelor.superchm.search;

public class UrlTbl {

	public int index;

	public int offset;

}
