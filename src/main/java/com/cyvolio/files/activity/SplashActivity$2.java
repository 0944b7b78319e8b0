package com.cyvolio.files.activity;

import com.cyvolio.files.scanner.AppScanConfigManager;

/**
 * Task that starts loading the scan config with the application context.
 */
class SplashActivity$2
  implements Runnable
{
  final SplashActivity activity;

  SplashActivity$2(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    AppScanConfigManager.getInstance(this.activity.getApplicationContext()).loadConfigAsync(this.activity.getApplicationContext());
  }
}
