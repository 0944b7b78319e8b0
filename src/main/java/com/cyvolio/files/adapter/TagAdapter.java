/*
 * Lists search tags as text cells, and a tap on one starts a search of the given type and reports
 * it to statistics. Views are recycled through the tag slot of each cell. A null list counts as
 * zero items.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.activity.SearchActivity;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.item.SearchTag;
import com.cyvolio.files.statistics.StatisticsUtil;

import java.util.List;

public class TagAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<SearchTag> tags;
	/**
	 * Passed unchanged to every search, and its name is used to look up the label reported to
	 * statistics.
	 */
	SearchTagAdapater.SearchType searchType;

	public TagAdapter(Context context, List<SearchTag> tags, SearchTagAdapater.SearchType searchType) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.tags = tags;
		this.searchType = searchType;
	}

	@Override
	public int getCount() {
		return tags != null ? tags.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return tags.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (view == null) {
			// A new cell is inflated only when there is none to reuse. The holder is stored on the
			// view so later calls skip the lookup.
			holder = new ViewHolder(view = inflater.inflate(R.layout.item_category_text, null));
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final SearchTag tag = tags.get(i);
		holder.labelView.setText(tag.key);
		// The listener is replaced on every bind, so a recycled cell searches for its current tag
		// rather than the one it showed before.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Searches the displayed text, which bind sets to tag.key.
				SearchActivity.search(holder.labelView.getText().toString(), searchType);
				StatisticsUtil.reportDoSearch(tag.key, MiscUtils.getStringByName(ShotsApplication.getInstance(), searchType.name()));
			}
		});
		return view;
	}

	static class ViewHolder {
		public TextView labelView;

		public ViewHolder(View view) {
			labelView = (TextView) view.findViewById(R.id.category_tv);
		}
	}
}
