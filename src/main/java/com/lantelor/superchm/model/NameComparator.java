/*
 * Orders books by title through the manager's case-insensitive compareByName.
 */
package com.lantelor.superchm.model;

import java.util.Comparator;

class NameComparator implements Comparator<ChmMeta> {
	final ChmManager chmManager;

	NameComparator(ChmManager mgr) {
		chmManager = mgr;
	}

	public int compare(ChmMeta a, ChmMeta b) {
		return chmManager.compareByName(a, b);
	}
}
