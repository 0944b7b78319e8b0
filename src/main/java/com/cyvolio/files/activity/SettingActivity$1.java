package com.cyvolio.files.activity;

import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.StatisticsUtil;
import com.cyvolio.files.view.SwitchView;

/**
 * Persists the notification switch and reports the stored value to statistics.
 */
class SettingActivity$1
  implements SwitchView.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingActivity$1(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(boolean isChecked)
  {
    if (isChecked)
      SettingManager.setNotifySwitch(true);
    else
      SettingManager.setNotifySwitch(false);
    // Reports the value read back from SettingManager, not isChecked, so the report shows what was
    // stored.
    StatisticsUtil.reportScreenshotSwitch(SettingManager.isNotifySwitchOn() ? "on" : "off");
  }
}
