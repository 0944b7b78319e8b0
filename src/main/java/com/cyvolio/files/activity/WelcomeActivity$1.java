package com.cyvolio.files.activity;

import android.view.View;

/**
 * Click handler that enters the main screen when the check view is missing or selected.
 */
class WelcomeActivity$1
  implements View.OnClickListener
{
  final WelcomeActivity activity;

  WelcomeActivity$1(WelcomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if ((this.activity.checkView == null) || (this.activity.checkView.isSelected()))
      this.activity.enterMain();
  }
}
