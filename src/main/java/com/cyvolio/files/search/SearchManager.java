/*
 * Runs keyword searches across the registered engines on a background pool and hands the merged
 * results to every registered listener. search drops empty input. Otherwise a SearchTask asks each
 * engine whose mask overlaps the request, skips null answers, and joins the rest in registration
 * order. It then notifies the listeners from the worker thread. The single instance comes from a
 * lazily loaded holder class and starts with two engines.
 */
package com.cyvolio.files.search;

import android.text.TextUtils;

import com.michael.corelib.coreutils.CustomThreadPool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SearchManager {

    // copied on each change: screens add and remove listeners while a search notifies them
    private List<OnSearchResultListener> listeners = new CopyOnWriteArrayList<OnSearchResultListener>();

    /**
     * Queried in insertion order, which fixes the order of the merged results.
     */
    List<ISearchEngine> engines = new ArrayList<ISearchEngine>();

    SearchManager() {
        // Masks: the file item engine answers bits 1 and 2 (3) and the group engine answers bit 4,
        // so flags 5 run both engines.
        addEngine(FileItemSearchImpl.create(3L));
        addEngine(FileGroupSearchImpl.create(4L));
    }


    public static SearchManager getInstance() {
        return SearchManagerHolder.INSTANCE;
    }

    void notifyListeners(List<SearchResult> results, long searchFlags) {


        // The loop walks a snapshot, so a listener removed during notification still gets this
        // round.
        for (OnSearchResultListener listener : listeners) {

            listener.onResults(results, searchFlags);
        }

    }


    public void addEngine(ISearchEngine engine) {

        engines.add(engine);

    }

    public void addListener(OnSearchResultListener listener) {
        listeners.add(listener);
    }

    public void search(final String value, final long searchFlags) {

        // Null or empty queries are dropped without notifying anyone.
        if (!TextUtils.isEmpty(value)) {

            CustomThreadPool.asyncWork(new SearchTask(this, searchFlags, value));


        }

    }


    public void removeListener(OnSearchResultListener listener) {
        listeners.remove(listener);
    }

    static class SearchTask implements Runnable {
        final SearchManager manager;
        final long flags;
        final String query;

        SearchTask(SearchManager manager, long flags, String query) {
            super();
            this.manager = manager;
            this.flags = flags;
            this.query = query;
        }

        @Override
        public void run() {
            List<SearchResult> results = new ArrayList<SearchResult>();
            Iterator<ISearchEngine> engineIterator = manager.engines.iterator();
            while(engineIterator.hasNext()) {
                ISearchEngine engine = engineIterator.next();
                // Each supported engine receives the full flags and picks for itself which of its
                // searches to run.
                if(!engine.supports(this.flags)) {
                    continue;
                }

                List<SearchResult> engineResults = engine.search(this.query, this.flags);
                if(engineResults == null) {
                    continue;
                }

                results.addAll(engineResults);
            }

            // Listeners run on the pool thread, not the caller's, and get the flags the search was
            // started with.
            this.manager.notifyListeners(results, this.flags);
        }
    }

    static class SearchManagerHolder {
        /**
         * Built when the holder class is first loaded, on the first getInstance call; class
         * initialization runs it once.
         */
        public static SearchManager INSTANCE = new SearchManager();

        SearchManagerHolder() {
            super();
        }
    }

    public interface OnSearchResultListener {
        public void onResults(List<SearchResult> results, long searchFlags);
    }
}
