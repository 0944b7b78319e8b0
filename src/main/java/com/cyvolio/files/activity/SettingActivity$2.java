package com.cyvolio.files.activity;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.cyvolio.files.Utils.ToastManager;

/**
 * Shows a toast for the update-check statuses 1, 2 and 3.
 */
class SettingActivity$2
  implements UmengUpdateListener
{
  final SettingActivity activity;

  SettingActivity$2(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onUpdateReturned(int status, UpdateResponse response)
  {
    // each status code of the update check shows its own toast
    switch (status)
    {
    case 1:
      ToastManager.show(this.activity, 2131427491);
      break;
    case 2:
      ToastManager.show(this.activity, 2131427492);
      break;
    case 3:
      ToastManager.show(this.activity, 2131427490);
      break;
    // Other statuses show nothing.
    default:
      break;
    }
  }
}
