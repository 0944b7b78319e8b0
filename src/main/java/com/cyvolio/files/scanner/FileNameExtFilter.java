/*
 * Directory-listing filter that lets every directory through and accepts a file only when the text
 * after its last dot is in a case-insensitive extension set.
 */
package com.cyvolio.files.scanner;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashSet;

public class FileNameExtFilter implements FilenameFilter {
	private HashSet<String> extensions;

	public FileNameExtFilter(String[] exts) {
		this.extensions = new HashSet();
		if (exts != null) {
			for (int i = 0; i < exts.length; i++)
				if (exts[i] != null) {
					// Lowercases the caller's array in place.
					exts[i] = exts[i].toLowerCase();
				}
			this.extensions.addAll(Arrays.asList(exts));
		}
	}

	public boolean containsExtension(String ext) {
		return this.extensions.contains(ext.toLowerCase());
	}

	@Override
	public boolean accept(File dir, String filename) {
		if (new File(dir + File.separator + filename).isDirectory()) {
			return true;
		}
		// For "a.tar.GZ" the suffix is "GZ", lowercased to "gz"; a name with no dot is rejected.
		int idx = filename.lastIndexOf('.');
		if (idx == -1) {
			return false;
		}
		String suffix = filename.subSequence(idx + 1, filename.length())
				.toString();
		return containsExtension(suffix.toLowerCase());
	}
}
