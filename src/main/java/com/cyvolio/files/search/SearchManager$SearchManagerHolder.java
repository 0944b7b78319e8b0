package com.cyvolio.files.search;

/**
 * Holder class, so the instance is built on first getInstance call, with the class loader's thread
 * safety.
 */
class SearchManager$SearchManagerHolder {
    public static SearchManager INSTANCE = new SearchManager();

    SearchManager$SearchManagerHolder() {
        super();
    }
}
