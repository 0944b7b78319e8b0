package com.cyvolio.files.activity;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages come from the activity's pageViews list; page views are reused, not recreated.
 */
class WelcomeActivity$GuidePagerAdapter extends PagerAdapter
{
  final WelcomeActivity activity;

  WelcomeActivity$GuidePagerAdapter(WelcomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View)this.activity.pageViews.get(position));
  }

  @Override
  public int getCount()
  {
    // Returns no pages before pageViews is built.
    if (this.activity.pageViews != null)
      return this.activity.pageViews.size();
    return 0;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    View view = (View)this.activity.pageViews.get(position);
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    // Each page is its own key object, so identity comparison matches it.
    return view == object;
  }
}
