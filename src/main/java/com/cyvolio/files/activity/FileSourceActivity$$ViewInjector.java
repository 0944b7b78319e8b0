package com.cyvolio.files.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife.Finder;

public class FileSourceActivity$$ViewInjector {
  /**
   * Binds the list, empty and cover views by resource id; findRequiredView fails if any is missing
   * from the layout.
   */
  public static void inject(Finder finder, final com.cyvolio.files.activity.FileSourceActivity target, Object source) {
    target.mFileListView = ((RecyclerView) finder.findRequiredView(source, 2131296440, "field 'mFileListView'"));
    target.mEmptyView = finder.findRequiredView(source, 2131296478, "field 'mEmptyView'");
    target.mCoverView = finder.findRequiredView(source, 2131296441, "field 'mCoverView'");
  }

  /**
   * Clears the bound view references.
   */
  public static void reset(com.cyvolio.files.activity.FileSourceActivity target) {
    target.mFileListView = null;
    target.mEmptyView = null;
    target.mCoverView = null;
  }
}
