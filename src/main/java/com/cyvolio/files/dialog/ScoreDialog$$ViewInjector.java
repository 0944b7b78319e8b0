/*
 * Binds ScoreDialog's listView to R.id.listView with a required lookup that fails if the id is
 * absent, and reset clears the reference.
 */
package com.cyvolio.files.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;

// Generated code from Butter Knife. Do not modify!
public class ScoreDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.dialog.ScoreDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(com.cyvolio.files.dialog.ScoreDialog target) {
    target.listView = null;
  }
}
