/*
 * Contract for search sources: a flag check plus keyword search.
 */
package com.cyvolio.files.search;

import java.util.List;

public interface ISearchEngine {


    public boolean supports(long searchFlags);

    public List<SearchResult> search(String value, long searchFlags);

}
