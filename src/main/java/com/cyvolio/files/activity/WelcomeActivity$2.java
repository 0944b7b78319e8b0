package com.cyvolio.files.activity;

import android.view.View;

/**
 * Click handler that does nothing.
 */
class WelcomeActivity$2
  implements View.OnClickListener
{
  final WelcomeActivity activity;

  WelcomeActivity$2(WelcomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
  }
}
