/*
 * Binds one list row for a group of several pictures: the app icon, group name, picture count,
 * date, an optional summary and a grid of thumbnails. It also wires taps on those views to other
 * screens. bind checks the holder type, fills the cached views and installs the listeners.
 * fillPictureGrid rebuilds the thumbnail grid from the group's file list. The group's isExpanded
 * flag is state shared by the expand button and the grid. It lives on the item, so every later
 * bind of that group keeps the expanded layout.
 */
package com.cyvolio.files.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import androidx.recyclerview.widget.RecyclerView;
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
import com.cyvolio.files.activity.FileSourceActivity;
import com.cyvolio.files.activity.ImageCropActivity;
import com.cyvolio.files.activity.ViewLargeActivity;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.ModifyGroupNameDialog;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.view.FixedImageView;

import java.io.File;

/**
 * 多图片组策略
 */
public class MultiPictureGroupController extends GroupController {

    public MultiPictureGroupController(Context context, FileGroupAdapter.Page page, String sourceName, FileGroupAdapter adapter) {
        // Tags this controller with GroupType.MultiPicture; everything else goes unchanged to the
        // base controller.
        super(context, GroupType.MultiPicture, page, sourceName, adapter);
    }

    /**
     * Looks up each child view once per inflated row so bind can reuse them. Every id must exist
     * in the row layout, or the field stays null and bind fails when it uses it.
     */
    static class MultiPictureGroupViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText;
        TextView countText;
        View nameArea;
        ImageView moreIcon;
        View summaryView;
        TextView summaryText;
        GridLayout pictureGrid;
        View expandView;
        ImageView thumbIcon;
        ImageView arrowIcon;
        View shareView;
        View cropView;
        TextView dateText;

        public MultiPictureGroupViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            nameArea = itemView.findViewById(R.id.name_area);
            nameText = (TextView) itemView.findViewById(R.id.name_text);
            countText = (TextView) itemView.findViewById(R.id.count_text);
            moreIcon = (ImageView) itemView.findViewById(R.id.more_icon);
            summaryView = itemView.findViewById(R.id.summary_view);
            summaryText = (TextView) itemView.findViewById(R.id.summary_text);
            pictureGrid = (GridLayout) itemView.findViewById(R.id.picture_grid);
            expandView = itemView.findViewById(R.id.expand_view);
            thumbIcon = (ImageView) itemView.findViewById(R.id.thumb_icon);
            arrowIcon = (ImageView) itemView.findViewById(R.id.arrow_icon);
            cropView = itemView.findViewById(R.id.crop_view);
            shareView = itemView.findViewById(R.id.share_view);
            dateText = (TextView) itemView.findViewById(R.id.date_text);
        }
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, final int groupPosition, final FileGroupItem item) {
        // A holder of any other type is ignored, so that row is left unbound rather than throwing.
        if (!(holder instanceof MultiPictureGroupViewHolder)) {
            return;
        }
        final MultiPictureGroupViewHolder viewHolder = (MultiPictureGroupViewHolder) holder;
        // Picasso shows the default app image while the group's app icon loads.
        Picasso.with(context).load(item.appIcon).placeholder(R.mipmap.img_defaultapp).into(viewHolder.icon);
        // Only the AllFile and PictureFiles pages open the source screen from the icon. Elsewhere
        // the listener is cleared because recycled holders would still carry the one from an
        // earlier bind.
        if (page == FileGroupAdapter.Page.AllFile || page == FileGroupAdapter.Page.PictureFiles) {
            viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileSourceActivity.start(context, item.appName, item.packageName);
                }
            });
        } else {
            viewHolder.icon.setOnClickListener(null);
        }
        MiscUtils.highlightKeyword(viewHolder.nameText, item.groupName, sourceName);
        View.OnClickListener nameClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the group id and current name. Dismissing it refreshes the whole
                // adapter, whether or not the name changed.
                ModifyGroupNameDialog dialog = new ModifyGroupNameDialog(context, item.groupId, item.groupName);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        };
        // The area and the text share one listener, so a tap on either opens the rename dialog.
        viewHolder.nameArea.setOnClickListener(nameClick);
        viewHolder.nameText.setOnClickListener(nameClick);
        int fileCount = item.fileItemList.size();
        // A group of 8 files shows "(8张)".
        viewHolder.countText.setText(String.format("(%d张)", fileCount));
        viewHolder.dateText.setText(TimeUtils.formatMillis(item.groupCreateTime, "yyyy.MM.dd"));
        // A null or empty summary hides the whole summary view.
        if (TextUtils.isEmpty(item.groupSummary)) {
            viewHolder.summaryView.setVisibility(View.GONE);
        } else {
            // A leading full-width space is prepended before highlighting, which indents the first
            // line of the summary.
            MiscUtils.highlightKeyword(viewHolder.summaryText, "　" + item.groupSummary, sourceName);
            viewHolder.summaryView.setVisibility(View.VISIBLE);
        }
        // The crop screen opens with the summary file path, using 1 on the FileSource page and 3
        // on any other page. The tag comes from the first file, so an empty file list throws here.
        // The listener is set even when the summary view is hidden.
        viewHolder.summaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    if (page == FileGroupAdapter.Page.FileSource) {
                        ImageCropActivity.start((Activity) context, item.summaryFilePath, item.groupName, item.appName, item.packageName, 1, item.fileItemList.get(0).getFileTag1());
                    } else {
                        ImageCropActivity.start((Activity) context, item.summaryFilePath, item.groupName, item.appName, item.packageName, 3, item.fileItemList.get(0).getFileTag1());
                    }
                }
            }
        });

        // The expand button appears only when the group has more than six files and is collapsed.
        // For example, 9 collapsed files show the button and 6 thumbnails, while 6 files never
        // show it.
        viewHolder.expandView.setVisibility(fileCount > 6 && !item.isExpanded ? View.VISIBLE : View.GONE);
        fillPictureGrid(item, viewHolder.pictureGrid, groupPosition);
        viewHolder.expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the item itself so later rebinds stay expanded. The grid is
                // rebuilt in place without notifying the adapter.
                item.isExpanded = true;
                fillPictureGrid(item, viewHolder.pictureGrid, groupPosition);
                viewHolder.expandView.setVisibility(View.GONE);
            }
        });

        viewHolder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SettingManager.getSharePackageName("image/*"))) {
                    ShareDialog.share(context, SettingManager.getSharePackageName("image/*"), SettingManager.getShareClassName("image/*"),
                            item.fileItemList, "image/*", null, FileGroupAdapter.getPageKey(page));
                } else {
                    new ShareDialog(context, "image/*", item.fileItemList, FileGroupAdapter.getPageKey(page)).show();
                }
            }
        });

        viewHolder.cropView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    if (page == FileGroupAdapter.Page.FileSource) {
                        // Unlike the summary tap, cropping starts from the first picture's own
                        // file, again with 1 for FileSource and 3 for any other page.
                        ImageCropActivity.start((Activity) context, item.fileItemList.get(0).getFileAbsolutePath(), item.groupName, item.appName, item.packageName, 1, item.fileItemList.get(0).getFileTag1());
                    } else {
                        ImageCropActivity.start((Activity) context, item.fileItemList.get(0).getFileAbsolutePath(), item.groupName, item.appName, item.packageName, 3, item.fileItemList.get(0).getFileTag1());
                    }
                }
            }
        });
    }

    private void fillPictureGrid(final FileGroupItem item, final GridLayout pictureGrid, final int groupPosition) {
        // The grid is cleared first because this runs on recycled holders and again after
        // expanding, so old children would otherwise pile up.
        pictureGrid.removeAllViews();
        // A collapsed group draws at most six cells, and an expanded one draws every file.
        int maxCount = item.isExpanded ? item.fileItemList.size() : Math.min(item.fileItemList.size(), 6);
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        final float density = dm.density;
        // The screen width minus 88dp is split into three columns. For example, 1080px at density
        // 3 gives 1080 - 264 = 816, so cells are 272px wide. The height divides that width by
        // ShotsApplication.screenAspectRatio, so a ratio of 0.5625 would give 483px.
        float totalWidth = dm.widthPixels - 88 * density;
        final int gridWidth = (int) (totalWidth / 3);
        final int gridHeight = (int) (gridWidth / ShotsApplication.screenAspectRatio);

        for (int i = 0; i < maxCount; i ++) {
            // The index is copied into a final local so each click listener keeps its own
            // position.
            final int itemPosition = i;
            // The child is inflated without a parent, so its root layout params from the XML are
            // not applied. The image size is set explicitly below instead.
            View childItem = LayoutInflater.from(context).inflate(R.layout.file_photo_group_item_child, null);
            FrameLayout childContainer = (FrameLayout) childItem.findViewById(R.id.child_container);
            // An 8dp top and left padding forms the gaps between cells.
            childContainer.setPadding((int) (density * 8), (int) (density * 8), 0, 0);
            FixedImageView imageView = (FixedImageView) childItem.findViewById(R.id.image_view);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The size is applied only when the image view has layout params. Otherwise it keeps
            // whatever size the layout gives it.
            if (lp != null) {
                lp.width = gridWidth;
                lp.height = gridHeight;
                imageView.setLayoutParams(lp);
            }

            FileItem fileItem = item.fileItemList.get(i);
            // The file's OCR coordinates and status go to the image view before the bitmap is
            // loaded.
            imageView.setImageAttr(fileItem.getOcrCoordinate(), fileItem.getOcrStatus());
            // The picture is decoded at exactly the cell size and center-cropped, so every cell is
            // filled whatever the source proportions.
            Picasso.with(context).load(new File(fileItem.getFileAbsolutePath())).resize(gridWidth, gridHeight).centerCrop().into(imageView);
            childItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each page opens the large viewer with its own mode number: 3 for AllFile, 5
                    // for PictureFiles and FileSourceCategory, and 1 for FileSource. Any other
                    // page does nothing. The group and item positions pick the picture, and the
                    // first argument is null.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (page == FileGroupAdapter.Page.AllFile) {
                            ViewLargeActivity.start(activity, null, item.appName, item.packageName, groupPosition, itemPosition, 3);
                        } else if (page == FileGroupAdapter.Page.PictureFiles) {
                            ViewLargeActivity.start(activity, null, item.appName, item.packageName, groupPosition, itemPosition, 5);
                        } else if (page == FileGroupAdapter.Page.FileSource) {
                            ViewLargeActivity.start(activity, null, item.appName, item.packageName, groupPosition, itemPosition, 1);
                        } else if (page == FileGroupAdapter.Page.FileSourceCategory) {
                            ViewLargeActivity.start(activity, null, item.appName, item.packageName, groupPosition, itemPosition, 5);
                        }
                    }
                }
            });
            // collapsed groups show at most six pictures
            if (item.isExpanded || i < 6) {
                pictureGrid.addView(childItem);
            } else {
                break;
            }
        }
    }
}
