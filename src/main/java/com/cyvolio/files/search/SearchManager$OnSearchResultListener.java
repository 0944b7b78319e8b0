package com.cyvolio.files.search;

import java.util.List;

/**
 * Receives merged results together with the flags that produced them.
 */
public interface SearchManager$OnSearchResultListener {
	public void onResults(List<SearchResult> results, long searchFlags);
}
