package com.cyvolio.files.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ApklistFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.fragment.ApklistFragment target, Object source) {
    // The view IDs are fixed resource integers, and a missing view makes findRequiredView fail.
    // The empty view ID is shared with the other list fragments.
    target.emptyView = finder.findRequiredView(source, 2131296478, "field 'mEmptyView'");
    target.apkListView = (RecyclerView) finder.findRequiredView(source, 2131296436, "field 'mApkListView'");
    target.coverView = finder.findRequiredView(source, 2131296437, "field 'mCoverView'");
  }

  /**
   * Clears the injected views so a destroyed view hierarchy is not held in memory.
   */
  public static void reset(com.cyvolio.files.fragment.ApklistFragment target) {
    target.emptyView = null;
    target.apkListView = null;
    target.coverView = null;
  }
}
