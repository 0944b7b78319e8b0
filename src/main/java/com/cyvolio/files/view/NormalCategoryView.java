/*
 * List row with an icon, an optional mask, a title, a subtitle and a size text, built by inflating
 * category_list_item through Builder. onFinishInflate looks up the children by id, so every setter
 * needs a view created from that layout. On a view made with a plain constructor, the fields stay
 * null.
 */
package com.cyvolio.files.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;

public class NormalCategoryView extends LinearLayout{

	private TextView titleView;
	private TextView sizeView;
	private RoundedImageView iconView;
	private ImageView maskView;
	private TextView subtitleView;

	/**
	 * Without a search key the texts are set plainly; with one, MiscUtils.highlightKeyword fills
	 * them. An empty or null subtitle hides the subtitle view in both cases.
	 */
	public void setTexts(String title, String subtitle, String searchKey) {

		if (TextUtils.isEmpty(searchKey)) {
			titleView.setText(title);
			if (!TextUtils.isEmpty(subtitle)) {
				subtitleView.setText(subtitle);
				subtitleView.setVisibility(View.VISIBLE);
			} else {
				subtitleView.setVisibility(View.GONE);
			}
		} else {
			MiscUtils.highlightKeyword(titleView, title, searchKey);
			if (!TextUtils.isEmpty(subtitle)) {
				MiscUtils.highlightKeyword(subtitleView, subtitle, searchKey);
				subtitleView.setVisibility(View.VISIBLE);
			} else {
				subtitleView.setVisibility(View.GONE);
			}
		}

	}

	public ImageView getIconView() {
		return iconView;
	}
	public NormalCategoryView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public NormalCategoryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NormalCategoryView(Context context) {
		super(context);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		// The child with id item_icon_view must be a RoundedImageView, or this cast fails.
		iconView = (RoundedImageView) findViewById(R.id.item_icon_view);
		titleView = (TextView) findViewById(R.id.item_title_text);
		sizeView = (TextView) findViewById(R.id.item_size_view);
		maskView = (ImageView) findViewById(R.id.item_icon_mask);
		subtitleView = (TextView) findViewById(R.id.item_subtitle_text);
	}
	
	public void setCategoryIcon(int resId) {
		iconView.setImageResource(resId);
	}
	
	public void setCategoryIcon(Drawable drawable) {
		iconView.setImageDrawable(drawable);
	}
	
	public void setFileSize(String size) {
		sizeView.setText(size);
	}
	
	/**
	 * Resource id 0 hides the mask; any other id shows it.
	 */
	public void setIconMask(int resId) {
		this.maskView.setImageResource(resId);
		if (resId == 0) {
			maskView.setVisibility(View.GONE);
		} else {
			maskView.setVisibility(View.VISIBLE);
		}
	}

	public static class Builder {

		LayoutInflater inflater;

		public Builder(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public NormalCategoryView build() {
			// Inflates with a null parent, so the row gets no layout parameters from a container
			// until it is added to one.
			return (NormalCategoryView) inflater.inflate(R.layout.category_list_item, null);
		}
	}

}
