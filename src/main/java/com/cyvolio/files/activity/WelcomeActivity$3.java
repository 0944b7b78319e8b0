package com.cyvolio.files.activity;

import android.view.View;

/**
 * Toggles the check view's selected state, which decides whether the guide can be left.
 */
class WelcomeActivity$3
  implements View.OnClickListener
{
  final WelcomeActivity activity;

  WelcomeActivity$3(WelcomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.checkView.setSelected(!this.activity.checkView.isSelected());
  }
}
