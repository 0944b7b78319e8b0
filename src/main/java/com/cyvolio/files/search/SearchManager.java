package com.cyvolio.files.search;

import android.text.TextUtils;

import com.michael.corelib.coreutils.CustomThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs searches off the UI thread across all registered engines and passes the merged results to
 * listeners.
 */
public class SearchManager {

    // copied on each change: screens add and remove listeners while a search notifies them
    private List<SearchManager$OnSearchResultListener> listeners = new CopyOnWriteArrayList<SearchManager$OnSearchResultListener>();

    List<ISearchEngine> engines = new ArrayList<ISearchEngine>();

    /**
     * Flags 3 give the file engine bits 1 and 2; flag 4 goes to the group engine.
     */
    SearchManager() {
        addEngine(FileItemSearchImpl.create(3L));
        addEngine(FileGroupSearchImpl.create(4L));
    }


    public static SearchManager getInstance() {
        return SearchManager$SearchManagerHolder.INSTANCE;
    }

    /**
     * Called on the worker thread, so listeners receive results off the main thread.
     */
    void notifyListeners(List<SearchResult> results, long searchFlags) {


        for (SearchManager$OnSearchResultListener listener : listeners) {

            listener.onResults(results, searchFlags);
        }

    }


    public void addEngine(ISearchEngine engine) {

        engines.add(engine);

    }

    public void addListener(SearchManager$OnSearchResultListener listener) {
        listeners.add(listener);
    }

    /**
     * Empty or null queries are dropped without notifying anyone.
     */
    public void search(final String value, final long searchFlags) {

        if (!TextUtils.isEmpty(value)) {

            CustomThreadPool.asyncWork(new SearchManager$1(this, searchFlags, value));


        }

    }


    public void removeListener(SearchManager$OnSearchResultListener listener) {
        listeners.remove(listener);
    }
}
