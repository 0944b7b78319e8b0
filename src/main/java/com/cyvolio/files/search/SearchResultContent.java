package com.cyvolio.files.search;

import java.util.List;

/**
 * Search results paired with the timestamp given by the caller.
 */
public class SearchResultContent {
    private List<SearchResult> results;
    private long timestamp;

    public SearchResultContent(List<SearchResult> results, long timestamp) {
        this.results = results;
        this.timestamp = timestamp;
    }

    public List<SearchResult> getResults() {
        return results;
    }


    public long getTimestamp() {
        return timestamp;
    }
}
