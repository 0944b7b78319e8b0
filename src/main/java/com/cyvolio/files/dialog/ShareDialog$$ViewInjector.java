/*
 * Binds ShareDialog's checkbox image, default-toggle row and app list from the given source by
 * resource id, and clears those fields again in reset.
 */
package com.cyvolio.files.dialog;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.cyvolio.files.R;

public class ShareDialog$$ViewInjector
{
  public static void inject(Finder finder, ShareDialog target, Object source)
  {
    target.checkBox = ((ImageView)finder.findRequiredView(source, R.id.ck_default, "field 'checkBox'"));
    target.toggleView = finder.findRequiredView(source, R.id.rl_default, "field 'view'");
    target.listView = ((ListView)finder.findRequiredView(source, R.id.lv_sharelist, "field 'listView'"));
  }

  /**
   * Nulls all three view fields so the dialog no longer holds them.
   */
  public static void reset(ShareDialog target)
  {
    target.checkBox = null;
    target.toggleView = null;
    target.listView = null;
  }
}
