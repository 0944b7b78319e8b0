/*
 * Fills one search-result group row: an app icon, a header built from the keyword, type and total
 * count, a highlighted title and summary, the photo count, the date and a grid of thumbnails.
 * Buttons expand, share, crop or open details. bindView reuses a recycled row through a ViewHolder
 * kept in its tag. fillPreviewGrid rebuilds the grid on every bind. The expanded state lives on
 * the FileGroupItem, so a rebind keeps a group open after its row view has gone to another group.
 */
package com.cyvolio.files.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.Utils.TimeUtils;
import com.cyvolio.files.activity.ImageCropActivity;
import com.cyvolio.files.activity.SearchDetailActivity;
import com.cyvolio.files.activity.SearchResultActivity.SearchFileGroupItem;
import com.cyvolio.files.activity.ViewLargeActivity;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.view.FixedImageView;

import java.io.File;

public class SearchMultiController extends SearchGroupController<SearchFileGroupItem> {
	
	public SearchMultiController(Context context, SearchAdapter.Page page) {
		super(context, GroupType.MultiPicture, page);
	}
	
	@Override
	public View bindView(final int dataIndex, View itemView, final SearchFileGroupItem searchItem) {
		final ViewHolder holder;
		if (itemView == null) {
			// The layout is inflated only for a fresh row. A recycled row brings its holder in the
			// tag, which saves the findViewById lookups.
			itemView = inflater.inflate(R.layout.home_group_multi, null);
			// In Android's View, even a null listener marks the row clickable, with no action
			// attached.
			itemView.setOnClickListener(null);
			holder = new ViewHolder(itemView);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}
		final FileGroupItem item = searchItem.fileGroup;
		// Overwrites the shared keyword field on each bind, so the highlight calls below use this
		// row's keyword.
		keyword = searchItem.keyword;
		
		{
			Picasso.with(context).load(item.appIcon).placeholder(R.drawable.ic_default_app).into(holder.thumbnail);
			// The header joins five string resources with the keyword and type. The fifth resource
			// is a format pattern that takes totalCount.
			final String headerText = context.getString(R.string.common_part_one) + context.getString(R.string.common_part_two) +searchItem.keyword+ context.getString(R.string.common_part_three) + context.getString(R.string.common_part_four) +searchItem.type + String.format(context.getString(R.string.common_part_five),searchItem.totalCount);
			holder.headerText.setText(headerText);
			// INVISIBLE, not GONE, so the badge keeps its space in the layout.
			holder.badgeIcon.setVisibility(View.INVISIBLE);
			MiscUtils.highlightKeyword(holder.title, item.groupName, keyword);
			int photoCount = item.fileItemList.size();
			// For example, a group of 8 files shows "(8张)".
			holder.countText.setText(String.format("(%d张)", photoCount));
			holder.timeText.setText(TimeUtils.formatMillis(item.groupCreateTime, "yyyy.MM.dd"));
			if (TextUtils.isEmpty(item.groupSummary)) {
				holder.summaryContainer.setVisibility(View.GONE);
			} else {
				// The summary is prefixed with a full-width space before highlighting.
				MiscUtils.highlightKeyword(holder.summaryText, "　" + item.groupSummary, keyword);
				holder.summaryContainer.setVisibility(View.VISIBLE);
			}
			holder.summaryContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (context instanceof Activity) {
						if (page == SearchAdapter.Page.FileSource){
							// Uses the first file's tag, so this needs a non-empty fileItemList.
							// FileSource passes mode 1 and every other page passes 3.
							ImageCropActivity.start((Activity) context, item.summaryFilePath,item.groupName, item.appName,
									item.packageName, 1,item.fileItemList.get(0).getFileTag1());
						} else {
							ImageCropActivity.start((Activity) context, item.summaryFilePath,item.groupName, item.appName,
									item.packageName, 3,item.fileItemList.get(0).getFileTag1());
						}
					}
				}
			});

			// Shown only for a collapsed group of more than six photos. For example, 8 collapsed
			// photos show the button, 8 expanded ones hide it, and 5 photos hide it either way.
			holder.expandButton.setVisibility(photoCount > 6 ? (item.isExpanded ? View.GONE : View.VISIBLE) : View.GONE);

			// Runs on every bind because a recycled row's grid may still hold another group's
			// thumbnails.
			fillPreviewGrid(searchItem, holder.previewGrid, dataIndex);
			holder.expandButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The flag is set on the data item so that later binds also draw the full
					// grid.
					item.isExpanded = true;
					fillPreviewGrid(searchItem, holder.previewGrid, dataIndex);
					holder.expandButton.setVisibility(View.GONE);
				}
			});
			holder.shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty(SettingManager.getSharePackageName("image/*"))){
						ShareDialog.share(context, SettingManager.getSharePackageName("image/*"),
								SettingManager.getShareClassName("image/*"), item.fileItemList, "image/*", null, SearchAdapter.getPageKey(page));
					} else {
						new ShareDialog(context, "image/*", item.fileItemList, SearchAdapter.getPageKey(page)).show();
					}
				}
			});

			holder.cropButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (context instanceof Activity) {
						if (page == SearchAdapter.Page.FileSource){
							ImageCropActivity.start((Activity) context, item.fileItemList.get(0).getFileAbsolutePath(),item.groupName, item.appName,
									item.packageName, 1,item.fileItemList.get(0).getFileTag1());
						} else {
							ImageCropActivity.start((Activity) context, item.fileItemList.get(0).getFileAbsolutePath(),item.groupName, item.appName,
									item.packageName, 3,item.fileItemList.get(0).getFileTag1());
						}
					}
				}
			});

			// When totalCount equals firstGroupSize the button is hidden but keeps its place. On a
			// recycled row, any listener set earlier stays on it.
			if (searchItem.totalCount == searchItem.firstGroupSize){
				holder.detailButton.setVisibility(View.INVISIBLE);
			} else {
				holder.detailButton.setVisibility(View.VISIBLE);
				holder.detailButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (context instanceof Activity) {
							// Passes the keyword, this row's position and the header text already
							// built above.
							SearchDetailActivity.start((Activity) context, searchItem.keyword, dataIndex,headerText);
						}
					}
				});
			}

		}
		
		return itemView;
	}
	
	private void fillPreviewGrid(final SearchFileGroupItem searchItem, GridLayout previewGrid, int dataIndex) {
		// Clears old children first, so refilling after expand or recycling does not stack
		// thumbnails.
		previewGrid.removeAllViews();
		final FileGroupItem item = searchItem.fileGroup;

		final int photoCount = item.fileItemList.size();
		DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
		float scale = metrics.density;
		// The screen width minus 88 dp, split into three cells. For example, at 1080 px wide and
		// density 3 this gives (1080 - 264) / 3 = 272 px.
		final int width = (int) ((metrics.widthPixels - 88 * scale) / 3.0f);
		// Height follows the screen aspect ratio. With a ratio of 0.5, a 272 px width gives 544
		// px.
		final int height = (int) (width / ShotsApplication.screenAspectRatio);

		for (int i = 0; i < photoCount; i++) {
			// A final copy of i is captured so each click listener keeps its own position.
			final int index = i;
			View childView = LayoutInflater.from(context).inflate(R.layout.home_group_multi_item, null);
			FrameLayout imageWrapper = (FrameLayout) childView.findViewById(R.id.image_wrapper);
			// 8 dp: 12 px at density 1.5
			imageWrapper.setPadding((int) (scale * 8), (int) (scale * 8), 0, 0);
			final FixedImageView imageView = (FixedImageView) childView.findViewById(R.id.thumbnail);
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
			// Size is applied only when the inflated layout gave the image view params.
			if (lp != null) {
				lp.width = width;
				lp.height = height;
				imageView.setLayoutParams(lp);
			}
			FileItem fileItem = item.fileItemList.get(i);
			// Hands the file's OCR coordinates and status to the image view.
			imageView.setImageAttr(fileItem.getOcrCoordinate(), fileItem.getOcrStatus());
			// Picasso loads the file at exactly the cell size and crops it to fill.
			Picasso.with(context).load(new File(fileItem.getFileAbsolutePath())).resize(width, height).centerCrop().into(imageView);

			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the large viewer at the tapped index. A bundle carries the search
					// type.
					if (context instanceof Activity && context instanceof Activity) {
						Activity activity = (Activity) context;
						Bundle bundle = new Bundle();
						bundle.putString("type", searchItem.type);
						if (page == SearchAdapter.Page.AllFile){
							ViewLargeActivity.start(activity,null,item.appName, item.packageName,
									0,
									index, 6,bundle);
						} else if ((page == SearchAdapter.Page.PictureFiles)){
							ViewLargeActivity.start(activity,null,item.appName, item.packageName,
									0,
									index, 6,bundle);
						} else {
							ViewLargeActivity.start(activity,null,item.appName,item.packageName,
									0,
									index, 6,bundle);
						}
					}
				}
			});
			// a collapsed group shows at most six thumbnails
			if (item.isExpanded || i < 6) {
				previewGrid.addView(childView);
			} else {
				break;
			}
		}
	}
	
	/**
	 * Caches the row's subviews, found once when the layout is first inflated.
	 */
	static class ViewHolder {
		ImageView thumbnail;
		TextView title;
		View dividerView;
		
		TextView countText;
		ImageView badgeIcon;

		View summaryContainer;
		TextView summaryText;

		View cropButton;
		GridLayout previewGrid;
		View expandButton;

		View shareButton;
		ImageView arrowIcon;
		ImageView checkIcon;
		TextView timeText;
		
		TextView headerText;
		TextView secondaryText;

		TextView detailButton;
		public ViewHolder(View itemView) {
			thumbnail = (ImageView) itemView.findViewById(R.id.group_thumbnail);
			title = (TextView) itemView.findViewById(R.id.group_title);
			dividerView = itemView.findViewById(R.id.date_divider);
			countText = (TextView) itemView.findViewById(R.id.file_number);
			badgeIcon = (ImageView) itemView.findViewById(R.id.badge_icon);
			summaryContainer = itemView.findViewById(R.id.summary_container);
			summaryText = (TextView) itemView.findViewById(R.id.content_text);
			previewGrid = (GridLayout) itemView.findViewById(R.id.preview_grid);
			expandButton = itemView.findViewById(R.id.footer_container);
			cropButton = itemView.findViewById(R.id.button_crop);
			shareButton = itemView.findViewById(R.id.footer_share_button);
			arrowIcon = (ImageView) itemView.findViewById(R.id.arrow_icon);
			checkIcon = (ImageView) itemView.findViewById(R.id.check_icon);
			timeText = (TextView) itemView.findViewById(R.id.time_text);

			headerText = (TextView) itemView.findViewById(R.id.header_text);
			secondaryText = (TextView) itemView.findViewById(R.id.search_suffix);

			detailButton = (TextView) itemView.findViewById(R.id.search_detail_button);
		}
	}
	
}
