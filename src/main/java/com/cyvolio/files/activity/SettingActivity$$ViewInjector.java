package com.cyvolio.files.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvolio.files.view.SwitchView;

/**
 * Binds the settings views by id and wires their clicks into onViewClick.
 */
public class SettingActivity$$ViewInjector
{
  /**
   * Each lookup is required, so a view missing from the layout fails at injection rather than
   * later.
   */
  public static void inject(ButterKnife.Finder finder, SettingActivity activity, Object source)
  {
    View view = finder.findRequiredView(source, 2131296391, "field 'mSwitchView' and method 'onClick'");
    activity.switchView = ((SwitchView)view);
    view.setOnClickListener(new SettingActivity$$ViewInjector$1(activity));
    activity.feedbackView = finder.findRequiredView(source, 2131296392, "field 'mFeedBackView' and method 'onClick'");
    activity.feedbackView.setOnClickListener(new SettingActivity$$ViewInjector$2(activity));
    activity.updateView = finder.findRequiredView(source, 2131296395, "field 'mUpdateView' and method 'onClick'");
    activity.updateView.setOnClickListener(new SettingActivity$$ViewInjector$3(activity));
    activity.versionView = ((TextView)finder.findRequiredView(source, 2131296401, "field 'mVersionTv'"));
    // This view is only wired for clicks and is not kept in a field.
    finder.findRequiredView(source, 2131296398, "method 'onClick'").setOnClickListener(new SettingActivity$$ViewInjector$4(activity));
  }

  /**
   * Clears the injected views so the activity holds no references to them after reset.
   */
  public static void reset(SettingActivity activity)
  {
    activity.switchView = null;
    activity.feedbackView = null;
    activity.updateView = null;
    activity.versionView = null;
  }
}
