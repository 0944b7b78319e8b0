/*
 * Shows a list of AppTag records as rows with the app icon, app name and file count, and opens
 * FileSourceActivity for the tapped row. Rows are recycled through a ViewHolder kept in each
 * view's tag, so view lookups happen once per inflated row.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cyvolio.files.R;
import com.cyvolio.files.activity.FileSourceActivity;
import com.cyvolio.files.dao.AppTag;

import java.util.List;

public class AppTagAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	Context context;
	private List<AppTag> tags;
	
	public AppTagAdapter(Context context, List<AppTag> tags) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.tags = tags;
	}
	
	@Override
	public int getCount() {
		// A null list yields zero rows, so getItem and getView are never asked for a position.
		return tags != null ? tags.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable if the list changes order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_app_tag, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final AppTag item = (AppTag) getItem(position);
		// Uses the application context so the image load is not bound to the activity, and shows
		// the placeholder while the icon loads.
		Picasso.with(context.getApplicationContext())
		 .load(item.getAppIcon())
		 .placeholder(R.drawable.common_app_icon)
		 .into(holder.icon);
		holder.name.setText(item.getAppName());
		// Appends a fixed unit suffix to the count, for example 12 becomes "12项".
		holder.count.setText(item.getFileCount() + "项");
		// The listener is replaced on every bind so a recycled row opens the record now shown, not
		// the one it first displayed.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FileSourceActivity.start(context, item.getAppName(), item.getPackageName());
			}
		});
		
		return convertView;
	}
	
	static class ViewHolder {
		ImageView icon;
		TextView name;
		TextView count;
		
		public ViewHolder(View v) {
			icon = (ImageView) v.findViewById(R.id.icon);
			name = (TextView) v.findViewById(R.id.tv_title);
			count = (TextView) v.findViewById(R.id.tv_count);
		}
	}
}
