/*
 * Binds three views of SearchDetailActivity's layout to its package-private fields, and can clear
 * them again. inject must run after the content view is set, as the activity's onCreate does.
 */
package com.cyvolio.files.activity;

import butterknife.ButterKnife;

import com.cyvolio.files.R;

public class SearchDetailActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.cyvolio.files.activity.SearchDetailActivity target, Object source) {
    // findRequiredView fails when the id is missing, and the quoted label is used only in that
    // error message.
    target.listView = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_filelist, "field 'mFileListView'");
    target.emptyView = finder.findRequiredView(source, R.id.rl_emptyview, "field 'mEmptyView'");
    target.coverView = finder.findRequiredView(source, R.id.fl_cover, "field 'mCoverView'");
  }

  /**
   * Drops the three view references so the activity no longer holds them.
   */
  public static void reset(final com.cyvolio.files.activity.SearchDetailActivity target) {
    target.listView = null;
    target.emptyView = null;
    target.coverView = null;
  }
}
