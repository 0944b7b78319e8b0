package com.cyvolio.files.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;

public class FilelistFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.fragment.FilelistFragment target, Object source) {
    // A missing view makes findRequiredView fail. The empty view ID is shared with the other list
    // fragments.
    target.fileListView = (RecyclerView) finder.findRequiredView(source, R.id.lv_filelist, "field 'mFileListView'");
    target.emptyView = finder.findRequiredView(source, R.id.rl_emptyview, "field 'mEmptyView'");
    target.coverView = finder.findRequiredView(source, R.id.fl_cover, "field 'mCoverView'");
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
