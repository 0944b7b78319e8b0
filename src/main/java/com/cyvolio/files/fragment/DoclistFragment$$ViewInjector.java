package com.cyvolio.files.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class DoclistFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.fragment.DoclistFragment target, Object source) {
    // The view IDs are fixed resource integers, and a missing view makes findRequiredView fail.
    // The empty view ID is shared with the other list fragments.
    target.emptyView = finder.findRequiredView(source, 2131296478, "field 'mEmptyView'");
    target.docListView = (RecyclerView) finder.findRequiredView(source, 2131296438, "field 'mDocListView'");
    target.coverView = finder.findRequiredView(source, 2131296439, "field 'mCoverView'");
  }

  /**
   * Clears the injected views so a destroyed view hierarchy is not held in memory.
   */
  public static void reset(com.cyvolio.files.fragment.DoclistFragment target) {
    target.emptyView = null;
    target.docListView = null;
    target.coverView = null;
  }
}
