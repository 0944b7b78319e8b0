/*
 * Binds four views from MainActivity's layout to its package-visible fields by resource id and
 * clears them again. Each lookup uses ButterKnife's required-view finder, so a missing id fails
 * the whole injection.
 */
package com.cyvolio.files.activity;

import butterknife.ButterKnife.Finder;

import com.cyvolio.files.R;

/**
 * Bind views for class com.cyvolio.files.activity.MainActivity
 */
public class MainActivity$$ViewInjector {
  /**
   * Called from ButterKnife.inject after setContentView. It casts each found view to the field's
   * widget type, and the quoted string names the field in the error message.
   */
  public static void inject(final Finder finder, final com.cyvolio.files.activity.MainActivity target, Object source) {
    target.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.navigationView = (com.google.android.material.navigation.NavigationView) finder.findRequiredView(source, R.id.navigationview, "field 'mNavivationView'");
    target.viewPager = (androidx.viewpager.widget.ViewPager) finder.findRequiredView(source, R.id.vp_main, "field 'mViewPager'");
    target.tabLayout = (com.google.android.material.tabs.TabLayout) finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
  }

  public static void reset(com.cyvolio.files.activity.MainActivity target) {
    target.drawerLayout = null;
    target.navigationView = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
