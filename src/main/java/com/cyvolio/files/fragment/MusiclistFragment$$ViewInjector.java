package com.cyvolio.files.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class MusiclistFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.fragment.MusiclistFragment target, Object source) {
    // The view IDs are fixed resource integers, and a missing view makes findRequiredView fail.
    // The empty view ID is shared with the other list fragments.
    target.emptyView = finder.findRequiredView(source, 2131296478, "field 'mEmptyView'");
    target.musicListView = (RecyclerView) finder.findRequiredView(source, 2131296442, "field 'mMusicListView'");
    target.coverView = finder.findRequiredView(source, 2131296443, "field 'mCoverView'");
  }

  /**
   * Clears the injected views so a destroyed view hierarchy is not held in memory.
   */
  public static void reset(com.cyvolio.files.fragment.MusiclistFragment target) {
    target.emptyView = null;
    target.musicListView = null;
    target.coverView = null;
  }
}
