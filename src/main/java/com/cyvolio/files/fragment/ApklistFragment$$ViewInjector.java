package com.cyvolio.files.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;

public class ApklistFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.fragment.ApklistFragment target, Object source) {
    // A missing view makes findRequiredView fail. The empty view ID is shared with the other list
    // fragments.
    target.emptyView = finder.findRequiredView(source, R.id.rl_emptyview, "field 'mEmptyView'");
    target.apkListView = (RecyclerView) finder.findRequiredView(source, R.id.lv_apklist, "field 'mApkListView'");
    target.coverView = finder.findRequiredView(source, R.id.apk_cover, "field 'mCoverView'");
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
