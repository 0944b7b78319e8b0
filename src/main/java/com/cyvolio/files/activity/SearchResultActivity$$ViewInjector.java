/*
 * Binds SearchResultActivity's result ListView, its empty-state view and its cover view by id,
 * failing if any is missing. reset sets all three fields to null.
 */
package com.cyvolio.files.activity;

import butterknife.ButterKnife.Finder;

import com.cyvolio.files.R;

/**
 * Bind views for class com.cyvolio.files.activity.SearchResultActivity
 */
public class SearchResultActivity$$ViewInjector {
  /**
   * coverView and emptyView stay plain Views because the activity only toggles visibility or hands
   * them to the list.
   */
  public static void inject(final Finder finder, final com.cyvolio.files.activity.SearchResultActivity target, Object source) {
    target.fileListView = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_filelist, "field 'mFileListView'");
    target.emptyView = finder.findRequiredView(source, R.id.rl_emptyview, "field 'mEmptyView'");
    target.coverView = finder.findRequiredView(source, R.id.fl_cover, "field 'mCoverView'");
  }

  public static void reset(com.cyvolio.files.activity.SearchResultActivity target) {
    target.fileListView = null;
    target.emptyView = null;
    target.coverView = null;
  }
}
