package com.cyvolio.files.search;

import com.cyvolio.files.scanner.FileGroupItem;

import java.util.Comparator;

/**
 * Sorts groups by end time, latest first. The difference is reduced to its sign, because casting
 * the long difference to an int could overflow.
 */
class FileItemSearchImpl$GroupCompare implements Comparator<FileGroupItem> {
	final FileItemSearchImpl owner;

	FileItemSearchImpl$GroupCompare(FileItemSearchImpl owner) {
		super();
		this.owner = owner;
	}

	public int compareByEndTime(FileGroupItem first, FileGroupItem second) {
		int result = second.groupEndTime - first.groupEndTime > 0 ? 1 : second.groupEndTime - first.groupEndTime < 0 ? 0xFFFFFFFF : 0;
		return result;
	}

	@Override
	public int compare(FileGroupItem first, FileGroupItem second) {
		return this.compareByEndTime(first, second);
	}
}
