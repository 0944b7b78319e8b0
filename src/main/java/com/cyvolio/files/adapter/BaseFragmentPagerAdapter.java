/*
 * Supplies a ViewPager with a fixed list of fragments and a localized tab title for each position.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvolio.files.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private Context context;
	/**
	 * The fragments are copied into this adapter's own list, so later changes to the caller's list
	 * do not change the page count.
	 */
	public BaseFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragemnts) {
		super(fm);
		this.context = context;
		this.fragments.clear();
		this.fragments.addAll(fragemnts);
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Stays empty for positions outside 0 to 5.
		String title = "";
		// Titles follow MainActivity's tab order from 0 to 5 (files, pictures, documents, apks,
		// videos, music); any other position gets an empty title.
		switch (position) {
		case 0:
			title = context.getString(R.string.tab_name_other);
			break;
		case 1:
			title = context.getString(R.string.tab_name_picture);
			break;
		case 2:
			title = context.getString(R.string.tab_name_document);
			break;
		case 3:
			title = context.getString(R.string.tab_name_zip);
			break;
		case 4:
			title = context.getString(R.string.tab_name_video);
			break;
		case 5:
			title = context.getString(R.string.tab_name_music);
			break;
		}
		return title;
	}
}
