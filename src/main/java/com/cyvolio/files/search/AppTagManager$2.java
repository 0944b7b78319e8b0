package com.cyvolio.files.search;

import com.cyvolio.files.dao.AppTag;

import java.util.Comparator;

/**
 * Orders tags by file count, highest first.
 */
class AppTagManager$2 implements Comparator<AppTag> {
	final AppTagManager manager;

	AppTagManager$2(AppTagManager manager) {
		super();
		this.manager = manager;
	}

	public int compareByFileCount(AppTag first, AppTag second) {
		// Subtraction can overflow only when counts differ by more than the int range, which file
		// counts do not reach.
		return second.getFileCount() - first.getFileCount();
	}

	@Override
	public int compare(AppTag first, AppTag second) {
		return this.compareByFileCount(first, second);
	}
}
