package com.cyvolio.files.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

/**
 * Binds the dialog's three views by resource id; the view lookups fail if the layout is missing
 * any of them.
 */
public class ShareDialog$$ViewInjector
{
  public static void inject(Finder finder, ShareDialog target, Object source)
  {
    target.checkBox = ((ImageView)finder.findRequiredView(source, 2131296426, "field 'checkBox'"));
    View view = (View)finder.findRequiredView(source, 2131296425, "field 'view'");
    target.toggleView = view;
    target.listView = ((ListView)finder.findRequiredView(source, 2131296435, "field 'listView'"));
  }

  /**
   * Clears the bindings so the dialog keeps no view references after reset.
   */
  public static void reset(ShareDialog target)
  {
    target.checkBox = null;
    target.toggleView = null;
    target.listView = null;
  }
}
