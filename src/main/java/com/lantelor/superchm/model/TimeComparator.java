/*
 * Comparator for the library's time order, chosen by ChmManager when book_order is not "0"; ties
 * between never-opened books go to compareByName.
 */
package com.lantelor.superchm.model;

import java.util.Comparator;

class TimeComparator implements Comparator<ChmMeta> {
	final ChmManager chmManager;

	TimeComparator(ChmManager mgr) {
		chmManager = mgr;
	}

	// 最近打开的排在前面，未打开过的按名称排序
	public int compare(ChmMeta a, ChmMeta b) {
		if (a.lastOpenTime != null && b.lastOpenTime != null) {
			return b.lastOpenTime.compareTo(a.lastOpenTime);
		}

		if (a.lastOpenTime != null)
			return -1;

		if (b.lastOpenTime != null)
			return 1;

		return chmManager.compareByName(a, b);
	}
}
