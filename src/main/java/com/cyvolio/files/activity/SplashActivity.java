/*
 * Splash screen that waits two seconds after onCreate, then opens the welcome guide on the first
 * launch of the current version and the main screen otherwise, and finishes. A Handler on the main
 * looper holds the delayed jump. onCreate clears any pending jump before posting a new one, and
 * onDestroy removes it so a destroyed splash does not start the next screen. At startup it also
 * starts loading the scan config and, when allowed and needed, creates a launcher shortcut on a
 * pool thread.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.ShortcutUtils;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.setting.SettingManager;

public class SplashActivity extends Activity
{
  /**
   * Bound to the main looper, so the jump runs on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Created once per instance, so removeCallbacks can match the exact object that was posted.
   */
  private Runnable jumpRunnable = new JumpToNextTask(this);
  private Runnable scanConfigRunnable = new LoadScanConfigTask(this);

  private void init()
  {
    createShortcutIfNeeded();
    AppScanConfigManager.getInstance(getApplicationContext()).loadConfigAsync(getApplicationContext());
  }

  final void jumpToNext()
  {
    if (SettingManager.isFirstEnterCurrentVersion())
    {
      Intent intent = new Intent(this, WelcomeActivity.class);
      startActivity(intent);
    }
    else
    {
      startActivity(new Intent(this, MainActivity.class));
    }
    // finish takes the splash off the back stack, so back from the next screen does not return
    // here.
    finish();
    FilesLog.log("splash", "finish time is: " + System.currentTimeMillis());
  }

  private void createShortcutIfNeeded()
  {
    // Both checks must pass, and the shortcut is then created off the main thread.
    if ((ShortcutUtils.canCreateShortcut(this)) && (ShortcutUtils.isShortcutNeeded()))
      CustomThreadPool.asyncWork(new CreateShortcutTask(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    this.handler.removeCallbacks(this.jumpRunnable);
    this.handler.removeCallbacks(this.scanConfigRunnable);
    // The delay before jumpToNext is 2000 milliseconds.
    this.handler.postDelayed(this.jumpRunnable, 2000L);
    FilesLog.log("splash", "time is: " + System.currentTimeMillis());
    init();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Without this removal, leaving before the two seconds pass would still open the next screen
    // afterwards.
    this.handler.removeCallbacks(this.jumpRunnable);
  }

  // the back key is swallowed while the splash is shown
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Consuming the back key keeps the splash from being dismissed.
    if (keyCode == KeyEvent.KEYCODE_BACK)
      return true;
    return super.onKeyDown(keyCode, event);
  }

  static class JumpToNextTask
    implements Runnable
  {
    final SplashActivity activity;

    JumpToNextTask(SplashActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void run()
    {
      this.activity.jumpToNext();
    }
  }

  static class LoadScanConfigTask
    implements Runnable
  {
    final SplashActivity activity;

    LoadScanConfigTask(SplashActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void run()
    {
      AppScanConfigManager.getInstance(this.activity.getApplicationContext()).loadConfigAsync(this.activity.getApplicationContext());
    }
  }

  static class CreateShortcutTask
    implements Runnable
  {
    final SplashActivity activity;

    CreateShortcutTask(SplashActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void run()
    {
      ShortcutUtils.createShortcut(this.activity, R.drawable.ic_launcher, R.string.app_name);
      // Runs after createShortcut returns, on the same pool thread.
      ShortcutUtils.onShortcutCreated(this.activity);
    }
  }
}
