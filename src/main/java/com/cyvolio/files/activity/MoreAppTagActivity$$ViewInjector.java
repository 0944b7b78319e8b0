package com.cyvolio.files.activity;

import butterknife.ButterKnife.Finder;

/**
 * Bind views for class com.cyvolio.files.activity.MoreAppTagActivity
 */
public class MoreAppTagActivity$$ViewInjector {
  public static void inject(final Finder finder, final com.cyvolio.files.activity.MoreAppTagActivity target, Object source) {
    // The list view is required. A missing view makes injection fail instead of leaving the field
    // null.
    target.listView = (android.widget.ListView) finder.findRequiredView(source, 2131296384, "field 'mListView'");
  }

  public static void reset(com.cyvolio.files.activity.MoreAppTagActivity target) {
    target.listView = null;
  }
}
