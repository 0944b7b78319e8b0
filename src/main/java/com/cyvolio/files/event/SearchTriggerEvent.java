/*
 * Carries a search keyword given at construction and read back through getKeyword.
 */
package com.cyvolio.files.event;

public class SearchTriggerEvent {
    String keyword;
    public SearchTriggerEvent(String word) {
        keyword = word;
    }

    public String getKeyword()
    {
        return keyword;
    }

}
