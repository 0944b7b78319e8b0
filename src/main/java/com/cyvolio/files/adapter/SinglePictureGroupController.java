/*
 * Binds one file group to a row and wires the row's buttons to other screens. The row shows the
 * app icon, the group name and summary with the sourceName keyword highlighted, the date, the file
 * count, and the first file's picture sized from the screen metrics. What a tap opens depends on
 * the page passed to the constructor. Every navigation listener checks that the context is an
 * Activity and does nothing otherwise. The adapter is refreshed after a rename so the new name
 * shows.
 */
package com.cyvolio.files.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.Utils.TimeUtils;
import com.cyvolio.files.activity.FileSourceActivity;
import com.cyvolio.files.activity.ImageCropActivity;
import com.cyvolio.files.activity.ViewLargeActivity;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dialog.ModifyGroupNameDialog;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.StatisticsUtil;
import com.cyvolio.files.view.FixedImageView;

import java.io.File;

/**
 * 单个图片文件组使用的控制器
 */
public class SinglePictureGroupController extends GroupController {

	/**
	 * GroupType.SinglePicture is fixed here, and sourceName is the keyword highlighted in the name
	 * and summary.
	 */
	public SinglePictureGroupController(Context context, FileGroupAdapter.Page page, String sourceName, FileGroupAdapter adapter) {
		super(context,GroupType.SinglePicture, page, sourceName, adapter);
	}

	@Override
	public void bind(RecyclerView.ViewHolder viewholder, final int position,final FileGroupItem item) {
		// Any other holder type is left untouched.
		if(viewholder instanceof SinglePictureGroupViewholder) {
			final SinglePictureGroupViewholder holder =(SinglePictureGroupViewholder) viewholder;
			Picasso.with(context).load(item.appIcon) 
		    .placeholder(R.drawable.ic_mm)
		    .into(holder.thumbnail);
			// The icon opens the source screen only on the AllFile and PictureFiles pages.
			// Otherwise the listener is cleared, so a recycled holder does not keep the one from
			// an earlier bind.
			if (page == FileGroupAdapter.Page.AllFile || page == FileGroupAdapter.Page.PictureFiles) {
				holder.thumbnail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						FileSourceActivity.start(context, item.appName, item.packageName);
					}
				});
			} else {
				holder.thumbnail.setOnClickListener(null);
			}
			// The same listener serves both the rename button and the name text, so a tap on
			// either opens the dialog.
			View.OnClickListener renameListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ModifyGroupNameDialog dialog = new ModifyGroupNameDialog(context, item.groupId, item.groupName);
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface arg0) {
							// Refreshes the whole list on any dismissal, renamed or not, so the
							// edited name is redrawn.
							adapter.notifyDataSetChanged();
						}
					});
					dialog.show();
				}
			};
			holder.renameButton.setOnClickListener(renameListener);
			MiscUtils.highlightKeyword(holder.nameText, item.groupName, sourceName);
			holder.nameText.setOnClickListener(renameListener);
			
			holder.dateText.setText(TimeUtils.formatMillis(item.groupCreateTime, "yyyy.MM.dd"));
			// The count is the number of files in the group.
			int totalSize = item.fileItemList.size();
			holder.countText.setText(String.format("(%d张)", totalSize));
			
			// A null or empty summary hides the whole container.
			if (TextUtils.isEmpty(item.groupSummary)) {
				holder.summaryContainer.setVisibility(View.GONE);
			} else {
				// A full-width space is prepended before highlighting, so the summary text starts
				// indented.
				MiscUtils.highlightKeyword(holder.summaryText, "　" + item.groupSummary , sourceName);
				holder.summaryContainer.setVisibility(View.VISIBLE);
			}
			// The listener is attached even when the container is hidden, where it cannot be
			// tapped.
			holder.summaryContainer.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (context instanceof Activity) {
						// The FileSource page opens the crop screen with mode 1 and every other
						// page with mode 3. The same number goes to the statistics report, and the
						// first file's tag is passed along, so the group must hold at least one
						// file.
						if (page == FileGroupAdapter.Page.FileSource) {
							ImageCropActivity.start((Activity) context, item.summaryFilePath, item.groupName,
									item.appName, item.packageName, 1,item.fileItemList.get(0).getFileTag1());
							StatisticsUtil.reportShowOcrResult(item.summaryFilePath, item.groupName,
									MiscUtils.getFileSize(item.summaryFilePath), MiscUtils.getEditTypeName(1));
						} else {
							ImageCropActivity.start((Activity) context, item.summaryFilePath, item.groupName,
									item.appName, item.packageName, 3,item.fileItemList.get(0).getFileTag1());
							StatisticsUtil.reportShowOcrResult(item.summaryFilePath, item.groupName,
									MiscUtils.getFileSize(item.summaryFilePath), MiscUtils.getEditTypeName(3));
						}
					}
				}
			});
			
			// 缩略图宽度为屏幕宽度的三分之一，高度按屏幕宽高比计算
			final DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
			// Example: widthPixels 1080 and density 3 give (1080 − 36) / 3 = 348 px.
			int width = (int) ((dm.widthPixels - (dm.density * 12.0f)) / 3.0f);
			// Example: with width 348 and a ratio of 0.5, height is 696 px.
			int height = (int) (width / ShotsApplication.screenAspectRatio);
			RelativeLayout.LayoutParams imageViewParam = (RelativeLayout.LayoutParams) holder.pictureView.getLayoutParams();
			// Size is applied only when layout params already exist. The cast expects a
			// RelativeLayout parent.
			if (imageViewParam != null) {
				imageViewParam.width = width;
				imageViewParam.height = height;
				holder.pictureView.setLayoutParams(imageViewParam);
			}
			
			// Passes the first file's OCR coordinates and status to the view before its image
			// loads.
			holder.pictureView.setImageAttr(item.fileItemList.get(0).getOcrCoordinate(),item.fileItemList.get(0).getOcrStatus());
			
			// Loads the first file resized to the computed box and center-cropped, showing the
			// error drawable if loading fails.
			Picasso.with(context).load(new File(item.fileItemList.get(0).getFileAbsolutePath())).resize(width, height).centerCrop().error(R.drawable.ic_erroring).into(holder.pictureView);
			holder.pictureView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (context instanceof Activity) {
						Activity activity = (Activity) context;
						// Each page passes its own mode number along with the row position.
						// PictureFiles and FileSourceCategory share 5, and any other page does
						// nothing.
						if (page == FileGroupAdapter.Page.AllFile) {
							ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, 0, 3);
						} else if (page == FileGroupAdapter.Page.PictureFiles) {
							ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, 0, 5);
						} else if (page == FileGroupAdapter.Page.FileSource) {
							ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, 0, 1);
						} else if (page == FileGroupAdapter.Page.FileSourceCategory) {
							ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, 0, 5);
						}
					}
				}
			});
			
			holder.shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty(SettingManager.getSharePackageName("image/*"))) {
						ShareDialog.share(context, SettingManager.getSharePackageName("image/*"), SettingManager.getShareClassName("image/*") , item.fileItemList, "image/*", null, FileGroupAdapter.getPageKey(page));
					} else {
						new ShareDialog(context, "image/*", item.fileItemList, FileGroupAdapter.getPageKey(page)).show();
					}
				}
			});
			
			// Unlike the summary tap, this crops the first file's own path rather than
			// summaryFilePath. The FileSource page uses mode 1 and all other pages mode 3.
			holder.cropButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (context instanceof Activity) {
						if (page == FileGroupAdapter.Page.FileSource) {
							ImageCropActivity.start((Activity) context, item.fileItemList.get(0).getFileAbsolutePath(), item.groupName,
									item.appName, item.packageName, 1,item.fileItemList.get(0).getFileTag1());
						} else {
							ImageCropActivity.start((Activity) context, item.fileItemList.get(0).getFileAbsolutePath(), item.groupName,
									item.appName, item.packageName, 3,item.fileItemList.get(0).getFileTag1());
						}
					}
				}
			});
		
		}
	
	}
	
	/**
	 * Looks up every row view once, so each bind only sets content and listeners.
	 */
	public static class SinglePictureGroupViewholder extends RecyclerView.ViewHolder {
		
		ImageView thumbnail;
		TextView nameText;
		View renameButton;
		TextView countText;
		ImageView badgeIcon;
		View summaryContainer;
		TextView summaryText;
		FixedImageView pictureView;
		View cropButton;
		View shareButton;
		ImageView markIcon;
		ImageView typeIcon;
		TextView dateText;

		public SinglePictureGroupViewholder(View itemView) {
			super(itemView);
			thumbnail = (ImageView) itemView.findViewById(R.id.app_icon_iv);
		    nameText =(TextView) itemView.findViewById(R.id.app_name_tv);
		    renameButton = itemView.findViewById(R.id.rename_btn);
		    countText = (TextView) itemView.findViewById(R.id.screenshot_count_tv);
		    badgeIcon = (ImageView) itemView.findViewById(R.id.day_badge_iv);
		    summaryContainer = itemView.findViewById(R.id.ocr_summary_container);
		    summaryText = (TextView) itemView.findViewById(R.id.ocr_summary_tv);
		    pictureView = (FixedImageView) itemView.findViewById(R.id.fixedimageview);
		    cropButton = itemView.findViewById(R.id.crop_btn);
		    shareButton = itemView.findViewById(R.id.share_btn);
		    markIcon = (ImageView) itemView.findViewById(R.id.favorite_mark_iv);
		    typeIcon = (ImageView) itemView.findViewById(R.id.type_icon_iv);
		    dateText = (TextView) itemView.findViewById(R.id.screenshot_date_tv);
		}
		
	}

}
