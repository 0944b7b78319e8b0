/*
 * Binds the tag ListView from MoreAppTagActivity's layout to its listView field, failing if the id
 * is missing. reset sets the field back to null.
 */
package com.cyvolio.files.activity;

import butterknife.ButterKnife.Finder;

import com.cyvolio.files.R;

/**
 * Bind views for class com.cyvolio.files.activity.MoreAppTagActivity
 */
public class MoreAppTagActivity$$ViewInjector {
  public static void inject(final Finder finder, final com.cyvolio.files.activity.MoreAppTagActivity target, Object source) {
    target.listView = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_taglist, "field 'mListView'");
  }

  public static void reset(com.cyvolio.files.activity.MoreAppTagActivity target) {
    target.listView = null;
  }
}
