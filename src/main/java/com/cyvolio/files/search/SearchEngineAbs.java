/*
 * Base engine holding an OR-ed flag mask; supports holds when the requested flags share any bit
 * with it, for example mask 3 and flags 2.
 */
package com.cyvolio.files.search;

public abstract class SearchEngineAbs implements ISearchEngine {

    private long flags;

    public SearchEngineAbs() {
        flags = 0;
    }

    @Override
    public boolean supports(long searchFlags) {

        return (flags & searchFlags) != 0;
    }

    public void addFlags(long flag) {
        flags |= flag;

    }

}
