package com.cyvolio.files.activity;

/**
 * Delayed task that leaves the splash screen.
 */
class SplashActivity$1
  implements Runnable
{
  final SplashActivity activity;

  SplashActivity$1(SplashActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.jumpToNext();
  }
}
