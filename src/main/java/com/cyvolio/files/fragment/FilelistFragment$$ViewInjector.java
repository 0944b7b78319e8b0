package com.cyvolio.files.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class FilelistFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.fragment.FilelistFragment target, Object source) {
    // The view IDs are fixed resource integers, and a missing view makes findRequiredView fail.
    // The empty view ID is shared with the other list fragments.
    target.fileListView = (RecyclerView) finder.findRequiredView(source, 2131296440, "field 'mFileListView'");
    target.emptyView = finder.findRequiredView(source, 2131296478, "field 'mEmptyView'");
    target.coverView = finder.findRequiredView(source, 2131296441, "field 'mCoverView'");
  }

  /**
   * Clears the injected views so a destroyed view hierarchy is not held in memory.
   */
  public static void reset(com.cyvolio.files.fragment.FilelistFragment target) {
    target.fileListView = null;
    target.emptyView = null;
    target.coverView = null;
  }
}
