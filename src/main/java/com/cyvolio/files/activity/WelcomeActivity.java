package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-page guide; leaving it requires the check view to be selected.
 */
public class WelcomeActivity extends Activity
  implements ViewPager.OnPageChangeListener
{
  private ViewPager viewPager;
  List<View> pageViews;
  private View indicatorLayout;
  private ImageView firstIndicator;
  private ImageView secondIndicator;
  ImageView checkView;
  private int lastPosition = 0;

  private void initViews()
  {
    this.viewPager = ((ViewPager)findViewById(2131296409));
    this.indicatorLayout = findViewById(2131296410);
    this.firstIndicator = ((ImageView)findViewById(2131296411));
    this.secondIndicator = ((ImageView)findViewById(2131296412));
    LayoutInflater inflater = LayoutInflater.from(this);
    View firstPage = inflater.inflate(2130903126, null);
    View secondPage = inflater.inflate(2130903127, null);
    secondPage.findViewById(2131296509).setOnClickListener(new WelcomeActivity$1(this));
    secondPage.findViewById(2131296508).setOnClickListener(new WelcomeActivity$2(this));
    this.checkView = ((ImageView)secondPage.findViewById(2131296507));
    // The check view starts selected, so entering the main screen is allowed by default.
    this.checkView.setSelected(true);
    this.checkView.setOnClickListener(new WelcomeActivity$3(this));
    this.pageViews = new ArrayList<View>();
    this.pageViews.add(firstPage);
    this.pageViews.add(secondPage);
    this.viewPager.setAdapter(new WelcomeActivity$GuidePagerAdapter(this));
    this.viewPager.setOnPageChangeListener(this);
  }

  // opens the main screen only while the check view is selected
  final void enterMain()
  {
    // A null check view is treated as selected.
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
    setContentView(2130903080);
    initViews();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key; consuming it keeps the guide from being dismissed by back.
    if (keyCode == 4)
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
    // Scrolling again while already on the last page, such as swiping past it, enters the main
    // screen.
    if ((position == 1) && (this.lastPosition == 1))
      enterMain();
    this.lastPosition = position;
  }

  @Override
  public void onPageSelected(int position)
  {
    // Position 0 highlights the first indicator and position 1 the second; any other position
    // returns early.
    if (position == 0)
    {
      this.indicatorLayout.setVisibility(0);
      this.firstIndicator.setImageResource(2130837711);
      this.secondIndicator.setImageResource(2130837710);
    }
    while (position != 1)
      return;
    this.indicatorLayout.setVisibility(0);
    this.firstIndicator.setImageResource(2130837710);
    this.secondIndicator.setImageResource(2130837711);
  }
}
