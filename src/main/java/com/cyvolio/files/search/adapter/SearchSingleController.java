/*
 * Shows one search-result group as a list row with a single picture preview, inside the search
 * list adapter. `bindView` reuses a recycled row through the `ViewHolder` kept in its tag, or
 * inflates a new one. It then fills the texts with the keyword highlighted and sizes the preview
 * to a third of the screen width. Last, it wires taps that open the crop, large-view, share and
 * detail screens. The `page` given to the constructor picks the crop mode number and the share
 * page key. Only the first entry of `fileItemList` feeds the preview and crop, so each group must
 * hold at least one file.
 */
package com.cyvolio.files.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.cyvolio.files.activity.ImageCropActivity;
import com.cyvolio.files.activity.SearchDetailActivity;
import com.cyvolio.files.activity.SearchResultActivity.SearchFileGroupItem;
import com.cyvolio.files.activity.ViewLargeActivity;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.search.adapter.SearchAdapter.Page;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.view.FixedImageView;

import java.io.File;
import java.util.List;

public class SearchSingleController extends SearchGroupController<SearchFileGroupItem> {

    /**
     * Passes `GroupType.SinglePicture` and the page to the superclass; the `context`, `inflater`
     * and `page` fields used below are inherited from it.
     */
    public SearchSingleController(Context context, Page page) {
        super(context, GroupType.SinglePicture, page);
    }

    @Override
    public View bindView(final int position, View convertView, final SearchFileGroupItem item) {
        // Standard holder pattern: a row is inflated only when the list offers no recycled view,
        // and the holder stored as the tag spares later binds the `findViewById` calls.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.stream_result_single_picture, null);

            holder = new ViewHolder(convertView);

            // The row itself gets no click action; taps are handled only by the child views wired
            // below.
            convertView.setOnClickListener(null);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // `item` wraps the scanned group together with the search data used below: the keyword,
        // `totalCount`, `type` and `firstGroupSize`.
        final FileGroupItem groupItem = item.fileGroup;

        // Picasso loads the app icon asynchronously, showing the default app icon until it
        // arrives.
        Picasso.with(context).load(groupItem.appIcon).placeholder(R.drawable.ic_app_default).into(holder.iconView);
        // `number` is built from `totalCount`, the overall hit count, while the count line further
        // down uses the size of this group's file list.
        final String number = String.format(context.getString(R.string.search_published), item.totalCount);

        // The heading is a plain concatenation of the resource strings, the keyword, the item type
        // and `number`. It is kept final because the detail button hands the same text on to
        // `SearchDetailActivity`.
        final String publishText = context.getString(R.string.search_text_found_prefix1) + context
                .getString(R.string.search_text_found_prefix2) + item.keyword + context
                .getString(R.string.search_text_found_prefix3) + context
                .getString(R.string.search_text_published_safe) + item.type + number;

        holder.nameView.setText(publishText);
        // `INVISIBLE`, not `GONE`, so the check mark still keeps its space in the layout.
        holder.checkView.setVisibility(View.INVISIBLE);

        MiscUtils.highlightKeyword(holder.titleView, groupItem.groupName, item.keyword);
        // The creation time is shown as year, month and day separated by dots.
        holder.timeView.setText(TimeUtils.formatMillis(groupItem.groupCreateTime, "yyyy.MM.dd"));

        final List<FileItem> fileItemList = groupItem.fileItemList;
        final int count = fileItemList.size();
        holder.countView.setText(String.format(context.getString(R.string.search_picture_total_count), count));

        // An empty or null summary hides the whole summary block with `GONE`, so it takes no room.
        if (TextUtils.isEmpty(groupItem.groupSummary)) {
            holder.summaryLayout.setVisibility(View.GONE);
        } else {
            // The summary is prefixed with one ideographic space before the keyword is
            // highlighted.
            MiscUtils.highlightKeyword(holder.summaryView, "　" + groupItem.groupSummary,
                    item.keyword);
            holder.summaryLayout.setVisibility(View.VISIBLE);
        }

        // Tapping the summary opens the same crop screen as the crop button, for the first file of
        // the group.
        holder.summaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screens are started only when the context is an `Activity`; otherwise the
                // tap does nothing.
                if (context instanceof Activity) {
                    // The crop screen gets mode 1 on the `FileSource` page and 3 on every other
                    // page, along with the first file's path and tag.
                    if (page == Page.FileSource) {
                        //裁剪图片
                        ImageCropActivity.start((Activity) context,
                                fileItemList.get(0).getFileAbsolutePath(),
                                groupItem.groupName, groupItem.appName, groupItem.packageName,
                                1, groupItem.fileItemList.get(0).getFileTag1());
                    } else {
                        //裁剪图片
                        ImageCropActivity.start((Activity) context,
                                fileItemList.get(0).getFileAbsolutePath(),
                                groupItem.groupName, groupItem.appName, groupItem.packageName,
                                3, groupItem.fileItemList.get(0).getFileTag1());
                    }
                }
            }
        });

        // Three previews fit across the screen after 12 dp of margin. For example, 1080 px at
        // density 3 gives (1080 − 36) / 3 = 348 px wide; with a `screenAspectRatio` of 0.5 the
        // height is 696 px.
        final DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        final float density = displayMetrics.density;
        final int width = (int) ((displayMetrics.widthPixels - density * 12.0f) / 3.0f);
        final int height = (int) (width / ShotsApplication.screenAspectRatio);

        // The cast assumes the preview sits in a `RelativeLayout`; the size is applied only when
        // params are already present.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.previewImage.getLayoutParams();
        if (null != layoutParams) {
            layoutParams.width = width;
            layoutParams.height = height;
            holder.previewImage.setLayoutParams(layoutParams);
        }

        // The OCR coordinates and status of the first file are handed to `FixedImageView` before
        // the bitmap is loaded.
        holder.previewImage.setImageAttr(groupItem.fileItemList.get(0).getOcrCoordinate(),
                groupItem.fileItemList.get(0).getOcrStatus());

        // Picasso decodes the first file from disk, scales it to exactly the computed size with a
        // centre crop, and shows an error drawable if loading fails.
        Picasso.with(context).load(new File(groupItem.fileItemList.get(0).getFileAbsolutePath())).resize(width, height).centerCrop().error(R.drawable.ic_image_error).into(holder.previewImage);

        // Tapping the preview opens `ViewLargeActivity`, with the item type passed in a `Bundle`
        // under the key "type".
        holder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    Bundle param = new Bundle();
                    param.putString("type", item.type);
                    Activity activity = (Activity) context;
                    if (page == Page.AllFile) {
                        ViewLargeActivity.start(activity, null, groupItem.appName, groupItem.packageName, 0, 0, 6, param);
                    } else if (page == Page.PictureFiles) {
                        ViewLargeActivity.start(activity, null, groupItem.appName, groupItem.packageName, 0, 0, 6, param);
                    } else {
                        ViewLargeActivity.start(activity, null, groupItem.appName, groupItem.packageName, 0, 0, 6, param);
                    }
                }
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SettingManager.getSharePackageName("image/*"))) {
                    ShareDialog.share(context, SettingManager.getSharePackageName("image/*"), SettingManager.getShareClassName("image/*"), groupItem.fileItemList, "image/*", null, SearchAdapter.getPageKey(page));
                } else {
                    new ShareDialog(context, "image/*", groupItem.fileItemList, SearchAdapter.getPageKey(page)).show();
                }
            }
        });

        // Same crop start as the summary tap: mode 1 on `FileSource`, 3 elsewhere.
        holder.cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    if (page == Page.FileSource) {

                        //裁剪图片
                        ImageCropActivity.start((Activity) context,
                                groupItem.fileItemList.get(0).getFileAbsolutePath(),
                                groupItem.groupName, groupItem.appName, groupItem.packageName,
                                1, groupItem.fileItemList.get(0).getFileTag1());
                    } else {

                        //裁剪图片
                        ImageCropActivity.start((Activity) context,
                                groupItem.fileItemList.get(0).getFileAbsolutePath(),
                                groupItem.groupName, groupItem.appName, groupItem.packageName,
                                3, groupItem.fileItemList.get(0).getFileTag1());
                    }
                }
            }
        });

        // The detail button is hidden when `totalCount` equals `firstGroupSize`. Otherwise it
        // opens `SearchDetailActivity` with the keyword, this row's position and the heading text.
        if (item.totalCount == item.firstGroupSize) {
            holder.detailButton.setVisibility(View.INVISIBLE);
        } else {
            holder.detailButton.setVisibility(View.VISIBLE);

            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        SearchDetailActivity.start((Activity) context, item.keyword, position, publishText);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the child views of one row so a recycled row can be rebound without looking them up
     * again.
     */
    static class ViewHolder {
        ImageView iconView;
        TextView titleView;
        View contentView;
        TextView countView;
        ImageView checkView;
        View summaryLayout;
        TextView summaryView;
        FixedImageView previewImage;
        View cropButton;
        View shareButton;
        ImageView badgeView;
        ImageView overlayView;
        TextView timeView;
        TextView nameView;
        TextView sizeView;
        TextView detailButton;

        /**
         * Each child is looked up once, at inflation; the casts require the layout to use these
         * view types for these ids.
         */
        public ViewHolder(View convertView) {
            iconView = (ImageView) convertView.findViewById(R.id.s_listitem_app_icon);
            titleView = (TextView) convertView.findViewById(R.id.s_listitem_app_name);
            contentView = convertView.findViewById(R.id.ll_listitem_power_content);
            countView = (TextView) convertView.findViewById(R.id.s_listitem_content_text);
            checkView = (ImageView) convertView.findViewById(R.id.s_listitem_check);
            summaryLayout = convertView.findViewById(R.id.content_layout);
            summaryView = (TextView) convertView.findViewById(R.id.file_content_text);
            previewImage = (FixedImageView) convertView.findViewById(R.id.s_listitem_center_image);
            cropButton = convertView.findViewById(R.id.crop);
            shareButton = convertView.findViewById(R.id.s_listitem_share_button);
            badgeView = (ImageView) convertView.findViewById(R.id.s_listitem_image_mark);
            overlayView = (ImageView) convertView.findViewById(R.id.s_listitem_center_overlay);
            timeView = (TextView) convertView.findViewById(R.id.s_listitem_create_time);
            nameView = (TextView) convertView.findViewById(R.id.s_listitem_creator_name);
            sizeView = (TextView) convertView.findViewById(R.id.s_listitem_file_size);
            detailButton = (TextView) convertView.findViewById(R.id.s_listitem_load_detail);
        }
    }
}
