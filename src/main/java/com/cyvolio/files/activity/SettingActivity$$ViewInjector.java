/*
 * Binds the views of SettingActivity's layout to its fields and sends their clicks to the
 * activity's onViewClick. inject must run after the layout is set, because findRequiredView looks
 * up each id in source. reset later drops the field references. Every clickable view gets its own
 * ViewClickListener, and each of these wraps the same activity.
 */
package com.cyvolio.files.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvolio.files.R;
import com.cyvolio.files.view.SwitchView;

public class SettingActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, SettingActivity activity, Object source)
  {
    // findRequiredView throws when the id is absent, and its description string names the field or
    // method that needed the view.
    View view = finder.findRequiredView(source, R.id.switchview, "field 'mSwitchView' and method 'onClick'");
    activity.switchView = ((SwitchView)view);
    view.setOnClickListener(new ViewClickListener(activity));
    activity.feedbackView = finder.findRequiredView(source, R.id.rl_feedback, "field 'mFeedBackView' and method 'onClick'");
    activity.feedbackView.setOnClickListener(new ViewClickListener(activity));
    activity.updateView = finder.findRequiredView(source, R.id.rl_update, "field 'mUpdateView' and method 'onClick'");
    activity.updateView.setOnClickListener(new ViewClickListener(activity));
    activity.versionView = ((TextView)finder.findRequiredView(source, R.id.tv_appversion, "field 'mVersionTv'"));
    // The clear-default-share row only gets a click listener, and no field keeps it.
    finder.findRequiredView(source, R.id.rl_clear_default_share, "method 'onClick'").setOnClickListener(new ViewClickListener(activity));
  }

  public static void reset(SettingActivity activity)
  {
    // Only the fields are cleared, and the listeners set in inject stay on the views.
    activity.switchView = null;
    activity.feedbackView = null;
    activity.updateView = null;
    activity.versionView = null;
  }

  /**
   * ButterKnife's DebouncingOnClickListener filters quick repeat clicks and calls doClick for the
   * rest, which hands the view to the activity.
   */
  static final class ViewClickListener extends DebouncingOnClickListener
  {
    final SettingActivity activity;

    ViewClickListener(SettingActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      this.activity.onViewClick(view);
    }
  }
}
