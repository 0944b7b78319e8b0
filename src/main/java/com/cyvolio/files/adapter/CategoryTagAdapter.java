/*
 * Shows search category tags as rows with an icon and a label. Tapping a row starts a search in
 * SearchActivity with that label and this adapter's search type, then reports the search to
 * statistics.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.activity.SearchActivity;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.item.SearchTag;
import com.cyvolio.files.statistics.StatisticsUtil;

import java.util.List;

public class CategoryTagAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<SearchTag> tags;
	private Context context;
	
	/**
	 * Passed to every search started from a row. Its constant name is also used to look up the
	 * category name sent with the statistics report.
	 */
	SearchTagAdapater.SearchType searchType;
	
	public CategoryTagAdapter(Context context, List<SearchTag> tags, SearchTagAdapater.SearchType searchType) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.tags = tags;
		this.searchType = searchType;
	}
	
	/**
	 * Compares the tag key against localized category strings, so matching follows the current
	 * language. Word maps to the document icon, video to video, music to audio, zip to zip and
	 * good to other. Any key that matches none of them falls back to common_img.
	 */
	private int getTagIcon(SearchTag tag) {
		int resId = R.drawable.common_img;
		if (context.getResources().getString(R.string.search_category_word).equals(tag.key)) {
			resId = R.drawable.common_document;
		} else if (context.getResources().getString(R.string.search_category_video).equals(tag.key)) {
			resId = R.drawable.common_video;
		} else if (context.getResources().getString(R.string.search_category_music).equals(tag.key)) {
			resId = R.drawable.common_audio;
		} else if (context.getResources().getString(R.string.search_category_zip).equals(tag.key)) {
			resId = R.drawable.common_zip;
		} else if (context.getResources().getString(R.string.search_category_good).equals(tag.key)) {
			resId = R.drawable.common_other;
		}
		return resId;
	}
	
	@Override
	public int getCount() {
		return tags != null ? tags.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final because the click listener reads the label from it.
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_quick_search_tag, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Reads the list directly, so the list must be non-null whenever getCount is above zero.
		final SearchTag tag = tags.get(position);
		holder.icon.setImageResource(getTagIcon(tag));
		holder.label.setText(tag.key);
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Searches with the label text, which is the tag key set during this bind.
				SearchActivity.search(holder.label.getText().toString(), searchType);
				// Reports the raw tag key together with the result of MiscUtils.getStringByName
				// for the search type's enum name.
				StatisticsUtil.reportDoSearch(tag.key,
						MiscUtils.getStringByName(ShotsApplication.getInstance(), searchType.name()));
			}
		});
		return convertView;
	}

	static class ViewHolder {
		public ImageView icon;
		public TextView label;

		public ViewHolder(View v) {
			icon = (ImageView) v.findViewById(R.id.search_tag_icon);
			label = (TextView) v.findViewById(R.id.search_tag_label);
		}
	}
}
