package com.cyvolio.files.search;

import java.util.List;

/**
 * Search results paired with the search flags that produced them.
 */
public class SearchResultContent {
    private List<SearchResult> results;
    private long searchFlags;

    public SearchResultContent(List<SearchResult> results, long searchFlags) {
        this.results = results;
        this.searchFlags = searchFlags;
    }

    public List<SearchResult> getResults() {
        return results;
    }


    public long getSearchFlags() {
        return searchFlags;
    }
}
