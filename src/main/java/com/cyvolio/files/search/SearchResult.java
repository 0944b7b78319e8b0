/*
 * Holds one group of search hits: the item list, the class of its elements so consumers know how
 * to cast and render them, and optional extras that are null unless supplied; FileItemSearchImpl
 * puts a category label under "type".
 */
package com.cyvolio.files.search;

import android.os.Bundle;

import java.util.List;

public class SearchResult {
    private List<?> items;
    private Class<?> resultClass;
    private Bundle extras;

    public SearchResult(List<?> items, Class<?> resultClass) {
        this.items = items;
        this.resultClass = resultClass;
        this.extras = null;
    }

    public SearchResult(List<?> items, Class<?> resultClass, Bundle extras) {
        this.items = items;
        this.resultClass = resultClass;
        this.extras = extras;
    }

    public List<?> getItems() {
        return items;
    }

    public Class<?> getResultClass() {
        return resultClass;
    }

    public Bundle getExtras() {
        return extras;
    }
}
