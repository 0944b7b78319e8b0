/*
 * Pages through a list of files, showing each in a zoomable image view loaded from its absolute
 * path. Each page's view is its own key object, so it is added, matched and removed by identity.
 * Taps on a page go to the optional listener with that page's position.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cyvolio.files.R;
import com.cyvolio.files.dao.FileItem;

import java.util.List;

public class ViewLargeAdapter extends PagerAdapter {
	private Context context;
	private List<FileItem> fileItems;

	/** 单击监听器 */
	OnViewTapListener tapListener;

	public ViewLargeAdapter(Context context, List<FileItem> fileItems, OnViewTapListener listener) {
		this.context = context;
		this.fileItems = fileItems;
		this.tapListener = listener;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Log.d(getClass().getSimpleName(), "destroyItem");
		if (object != null) {
			// The object is the view returned by instantiateItem, so it can be removed directly.
			container.removeView((View) object);
		}
	}

	@Override
	public int getCount() {
		return fileItems != null ? fileItems.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// Marking every page as changed makes the pager rebuild all pages on notifyDataSetChanged,
		// so a changed file list is picked up.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_view_large, null);
		SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) v.findViewById(R.id.image);
		// The position must lie inside fileItems. Zoom is capped at 4x, and a double tap zooms to
		// 3x.
		imageView.setImage(ImageSource.uri(fileItems.get(position).getFileAbsolutePath()));
		imageView.setMaxScale(4);
		imageView.setDoubleTapZoomScale(3);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tapListener != null) {
					tapListener.onViewTap(v, position);
				}
			}
		});
		container.addView(v);
		return v;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself.
		return view == object;
	}

	/**
	 * 单击事件的处理
	 */
	public interface OnViewTapListener {

		void onViewTap(View view, int position);
	}

}
