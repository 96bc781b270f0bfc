/*
 * One archive entry's path and location fields, passed to the native page loader.
 */
package com.lantelor.superchm.model;

public class ChmEntry {
	public int flags;
	public long length;
	public String path;
	public int space;
	public long start;

}
