package com.cyvolio.files.activity;

import com.cyvolio.files.Utils.ShortcutUtils;

/**
 * Creates the shortcut and then records that it was created.
 */
class SplashActivity$3
  implements Runnable
{
  final SplashActivity activity;

  SplashActivity$3(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    ShortcutUtils.createShortcut(this.activity, 2130837686, 2131427366);
    ShortcutUtils.onShortcutCreated(this.activity);
  }
}
