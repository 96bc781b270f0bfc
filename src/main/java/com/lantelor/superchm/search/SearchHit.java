/*
 * A single search result. compareTo puts higher rates first and orders ties by title in reverse,
 * with null titles last. Equality goes by path alone.
 */
package com.lantelor.superchm.search;

public class SearchHit implements Comparable {

	public boolean enable = true;

	public String path;

	public int rate;

	public String title;

	public int compareTo(SearchHit other) {
		if (other == null) {
			return -1;
		}
		if (other.rate - rate == 0) {
			return other.title != null ? (title == null ? 1 : other.title
					.compareTo(title)) : -1;
		} else {
			return other.rate - rate;
		}
	}

	public int compareTo(Object other) {
		return compareTo((SearchHit)other);
	}

	public boolean equals(Object obj) {
		if (obj instanceof SearchHit) {
			SearchHit other = (SearchHit) obj;
			return other.path != null && other.path.equals(path);
		}
		return false;
	}
}
