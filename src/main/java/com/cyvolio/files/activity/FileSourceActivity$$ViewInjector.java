/*
 * Binds the activity's three view fields by resource id from the given source, and reset nulls
 * them again.
 */
package com.cyvolio.files.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife.Finder;

import com.cyvolio.files.R;

public class FileSourceActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id fails with a message naming the field rather than
   * leaving the field null.
   */
  public static void inject(Finder finder, final com.cyvolio.files.activity.FileSourceActivity target, Object source) {
    target.mFileListView = ((RecyclerView) finder.findRequiredView(source, R.id.lv_filelist, "field 'mFileListView'"));
    target.mEmptyView = finder.findRequiredView(source, R.id.rl_emptyview, "field 'mEmptyView'");
    target.mCoverView = finder.findRequiredView(source, R.id.fl_cover, "field 'mCoverView'");
  }

  public static void reset(com.cyvolio.files.activity.FileSourceActivity target) {
    target.mFileListView = null;
    target.mEmptyView = null;
    target.mCoverView = null;
  }
}
