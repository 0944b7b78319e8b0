package com.cyvolio.files.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One search pass: asks every engine whose flags overlap the request and concatenates their
 * results in registration order.
 */
class SearchManager$1 implements Runnable {
	final SearchManager manager;
	final long flags;
	final String query;

	SearchManager$1(SearchManager manager, long flags, String query) {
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
			if(!engine.supports(this.flags)) {
				continue;
			}

			List<SearchResult> engineResults = engine.search(this.query, this.flags);
			// An engine that returns null is skipped and adds nothing.
			if(engineResults == null) {
				continue;
			}

			results.addAll(engineResults);
		}

		// Listeners are notified even when no engine matched, with an empty list.
		this.manager.notifyListeners(results, this.flags);
	}
}
