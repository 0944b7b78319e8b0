/*
 * Two-page guide shown before the main screen. initViews inflates both pages into pageViews, which
 * GuidePagerAdapter serves to the ViewPager, and wires up the second page's enter button, terms
 * text and check image. The check image starts selected and flips on each tap. enterMain opens
 * MainActivity and finishes only while the check image is selected. The main screen is reached by
 * tapping enter or by dragging past the last page, and back is consumed so the guide cannot be
 * left any other way.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvolio.files.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity
  implements ViewPager.OnPageChangeListener
{
  private ViewPager viewPager;
  /**
   * Package-private so GuidePagerAdapter can read it, with index 0 as the first page and 1 as the
   * second.
   */
  List<View> pageViews;
  private View indicatorLayout;
  private ImageView firstIndicator;
  private ImageView secondIndicator;
  /**
   * Read by the click listeners and by enterMain, which treats a null value as if it were
   * selected.
   */
  ImageView checkView;
  /**
   * The position from the previous onPageScrolled call, starting at 0 for the first page.
   */
  private int lastPosition = 0;

  private void initViews()
  {
    this.viewPager = ((ViewPager)findViewById(R.id.vp));
    this.indicatorLayout = findViewById(R.id.point_layout);
    this.firstIndicator = ((ImageView)findViewById(R.id.point2));
    this.secondIndicator = ((ImageView)findViewById(R.id.point3));
    LayoutInflater inflater = LayoutInflater.from(this);
    View firstPage = inflater.inflate(R.layout.layout_welcome2, null);
    View secondPage = inflater.inflate(R.layout.layout_welcome3, null);
    secondPage.findViewById(R.id.btn_enter).setOnClickListener(new EnterClickListener(this));
    secondPage.findViewById(R.id.tv_terms).setOnClickListener(new TermsClickListener(this));
    this.checkView = ((ImageView)secondPage.findViewById(R.id.iv_terms));
    // Starts selected, so enter works unless the user taps the check image to clear it.
    this.checkView.setSelected(true);
    this.checkView.setOnClickListener(new CheckClickListener(this));
    this.pageViews = new ArrayList<View>();
    this.pageViews.add(firstPage);
    this.pageViews.add(secondPage);
    // pageViews is filled before the adapter is set, because getCount and instantiateItem read it.
    this.viewPager.setAdapter(new GuidePagerAdapter(this));
    this.viewPager.setOnPageChangeListener(this);
  }

  // opens the main screen only while the check view is selected
  final void enterMain()
  {
    if (this.checkView == null || this.checkView.isSelected())
    {
      startActivity(new Intent(this, MainActivity.class));
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    initViews();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Consuming the back key keeps the guide from being dismissed by back.
    if (keyCode == KeyEvent.KEYCODE_BACK)
      return true;
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // Swiping from page 0 reports position 0 until the final call reports 1, and that call only
    // sets lastPosition. The next call that reports 1, such as one from a further drag on the last
    // page, calls enterMain.
    if ((position == 1) && (this.lastPosition == 1))
      enterMain();
    this.lastPosition = position;
  }

  @Override
  public void onPageSelected(int position)
  {
    if (position == 0)
    {
      // Of the two indicator images, the one for the current page shows ic_point_current.
      this.indicatorLayout.setVisibility(View.VISIBLE);
      this.firstIndicator.setImageResource(R.drawable.ic_point_current);
      this.secondIndicator.setImageResource(R.drawable.ic_point);
    }
    // Positions other than 0 and 1 change nothing, and position 0 was handled above.
    if (position != 1)
      return;
    this.indicatorLayout.setVisibility(View.VISIBLE);
    this.firstIndicator.setImageResource(R.drawable.ic_point);
    this.secondIndicator.setImageResource(R.drawable.ic_point_current);
  }

  static class EnterClickListener
    implements View.OnClickListener
  {
    final WelcomeActivity activity;

    EnterClickListener(WelcomeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
      // enterMain checks this same condition again itself.
      if ((this.activity.checkView == null) || (this.activity.checkView.isSelected()))
        this.activity.enterMain();
    }
  }

  static class TermsClickListener
    implements View.OnClickListener
  {
    final WelcomeActivity activity;

    TermsClickListener(WelcomeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
    }
  }

  static class CheckClickListener
    implements View.OnClickListener
  {
    final WelcomeActivity activity;

    CheckClickListener(WelcomeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
      // Each tap flips the selection that gates enterMain.
      this.activity.checkView.setSelected(!this.activity.checkView.isSelected());
    }
  }

  static class GuidePagerAdapter extends PagerAdapter
  {
    final WelcomeActivity activity;

    GuidePagerAdapter(WelcomeActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
      // Removes the same view that instantiateItem added, looked up by position.
      container.removeView(this.activity.pageViews.get(position));
    }

    @Override
    public int getCount()
    {
      // A null list reports zero pages instead of throwing.
      if (this.activity.pageViews != null)
        return this.activity.pageViews.size();
      return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
      // Pages are inflated once and reused, and the view itself is returned as the key that
      // isViewFromObject compares by identity.
      View view = this.activity.pageViews.get(position);
      container.addView(view);
      return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
      return view == object;
    }
  }
}
