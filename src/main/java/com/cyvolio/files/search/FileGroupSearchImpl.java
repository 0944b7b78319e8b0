/*
 * Search engine that looks up file groups by keyword through FileGroupDbManager, using the
 * application context captured at construction. create builds an instance with the given flag
 * mask; SearchManager registers it with mask 4.
 */
package com.cyvolio.files.search;

import android.content.Context;

import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.FileGroup;
import com.cyvolio.files.scanner.FileGroupDbManager;

import java.util.ArrayList;
import java.util.List;

public class FileGroupSearchImpl extends SearchEngineAbs {

    private Context context;

    public FileGroupSearchImpl() {
        context = ShotsApplication.getInstance().getApplicationContext();
    }

    public static FileGroupSearchImpl create(final long flags) {
        FileGroupSearchImpl instance = new FileGroupSearchImpl();
        instance.addFlags(flags);
        return instance;

    }

    /**
     * searchFlags is not consulted here; the answer always holds exactly one SearchResult typed
     * FileGroup, wrapping whatever list searchGroups returns.
     */
    @Override
    public List<SearchResult> search(String keyword, long searchFlags) {
        List<FileGroup> fileGroups = FileGroupDbManager.getInstance(context).searchGroups(keyword);
        List<SearchResult> results = new ArrayList<SearchResult>();
        results.add(new SearchResult(fileGroups, FileGroup.class));
        return results;
    }

}
