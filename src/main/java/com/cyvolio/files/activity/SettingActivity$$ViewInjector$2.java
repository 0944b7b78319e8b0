package com.cyvolio.files.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that passes clicks on its view to the activity's onViewClick.
 */
final class SettingActivity$$ViewInjector$2 extends DebouncingOnClickListener
{
  final SettingActivity activity;

  SettingActivity$$ViewInjector$2(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onViewClick(view);
  }
}
