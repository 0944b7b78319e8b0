package com.cyvolio.files.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;

public class MusiclistFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.fragment.MusiclistFragment target, Object source) {
    // A missing view makes findRequiredView fail. The empty view ID is shared with the other list
    // fragments.
    target.emptyView = finder.findRequiredView(source, R.id.rl_emptyview, "field 'mEmptyView'");
    target.musicListView = (RecyclerView) finder.findRequiredView(source, R.id.lv_musiclist, "field 'mMusicListView'");
    target.coverView = finder.findRequiredView(source, R.id.music_cover, "field 'mCoverView'");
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
