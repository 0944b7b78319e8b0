/*
 * Binds a picture group shown through its first image; SearchDetailAdapter uses this row for
 * picture groups with at most one file. Each bind rewires the header, count, date, an optional
 * highlighted summary and a thumbnail sized to a third of the screen width. It also sets listeners
 * that open ViewLargeActivity, share the group's images, or open ImageCropActivity on the first
 * image.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.Utils.TimeUtils;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.search.adapter.SearchAdapter;
import com.cyvolio.files.search.adapter.SearchAdapter.Page;
import com.cyvolio.files.search.adapter.SearchGroupController;
import com.cyvolio.files.setting.SettingManager;

import java.io.File;
import java.util.List;

class SearchDetailSingleController extends SearchGroupController<FileGroupItem> {
    final SearchDetailActivity activity;

    public SearchDetailSingleController(final SearchDetailActivity activity, Context context,
                                        SearchAdapter.Page page, final String keyword) {
        super(context, GroupType.SinglePicture, page, keyword);
        this.activity = activity;
    }

    @Override
    public View bindView(final int position, View v, final FileGroupItem item) {
        SearchDetailSingleControllerViewHolder viewHolder;

        if (v == null) {
            v = inflater.inflate(R.layout.layout_search_result_detail_single_item, null);
            viewHolder = new SearchDetailSingleControllerViewHolder(SearchDetailSingleController.this, v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (SearchDetailSingleControllerViewHolder) v.getTag();
        }

        Picasso.with(context).load(item.appIcon).placeholder(R.drawable.file_icon_folder).into(viewHolder.appIcon);
        viewHolder.arrowView.setVisibility(View.INVISIBLE);
        MiscUtils.highlightKeyword(viewHolder.titleView, item.groupName, keyword);

        viewHolder.dateView.setText(TimeUtils.formatMillis(item.groupCreateTime, "yyyy.MM.dd"));

        // Every get(0) below assumes the group holds at least one file.
        final List<FileItem> fileItemList = item.fileItemList;
        final int itemCount = fileItemList.size();
        viewHolder.countView.setText(String.format("(%d张)", itemCount));

        // An empty or null summary hides the whole summary block.
        if (TextUtils.isEmpty(item.groupSummary)) {
            viewHolder.summaryContainer.setVisibility(View.GONE);
        } else {
            MiscUtils.highlightKeyword(viewHolder.summaryView, "\u3000" + item.groupSummary, keyword);
            viewHolder.summaryContainer.setVisibility(View.VISIBLE);
        }

        // Unlike the multi row, this opens the crop screen on the first image's own path: mode 1
        // on FileSource, 3 elsewhere.
        viewHolder.summaryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {

                    if (page == Page.FileSource) {
                        ImageCropActivity.start((Activity) context, fileItemList.get(0).getFileAbsolutePath(), item.groupName, item.appName, item.packageName, 1, item.fileItemList.get(0).getFileTag1());
                    } else {
                        ImageCropActivity.start((Activity) context, fileItemList.get(0).getFileAbsolutePath(), item.groupName, item.appName, item.packageName, 3, item.fileItemList.get(0).getFileTag1());
                    }
                }
            }
        });

        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        float density = metrics.density;
        // A third of the screen width after 12 dp; the height follows the screen aspect ratio.
        // Example: 1080 px at density 3 gives (1080 - 36) / 3 = 348 px, and a ratio of 0.5 gives
        // 696 px.
        int imageWidth = (int) ((metrics.widthPixels - density * 4 * 3) / 3);
        int imageHeight = (int) (imageWidth / ShotsApplication.screenAspectRatio);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) viewHolder.imageView.getLayoutParams();

        // Sizes apply only when the image view carries RelativeLayout params.
        if (layoutParams != null) {
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            viewHolder.imageView.setLayoutParams(layoutParams);
        }

        // The OCR coordinate and status of the first file drive the FixedImageView's extra
        // drawing.
        viewHolder.imageView.setImageAttr(item.fileItemList.get(0).getOcrCoordinate(),
                item.fileItemList.get(0).getOcrStatus());
        // resize plus centerCrop fills exactly the computed box, cropping the overflow.
        Picasso.with(context).load(new File(item.fileItemList.get(0).getFileAbsolutePath())).resize(imageWidth, imageHeight).centerCrop().into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;

                    // Always image index 0; all three page branches make the same call.
                    if (page == Page.AllFile) {
                        ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, 0, 6, SearchDetailSingleController.this.activity.extras);
                    } else if (page == Page.PictureFiles) {
                        ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, 0, 6, SearchDetailSingleController.this.activity.extras);
                    } else {
                        ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, 0, 6, SearchDetailSingleController.this.activity.extras);
                    }
                }
            }
        });

        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = SettingManager.getSharePackageName("image/*");

                if(!TextUtils.isEmpty(s)){
                    ShareDialog.share(context,SettingManager.getSharePackageName("image/*"),
                            SettingManager.getShareClassName("image/*"),item.fileItemList,"image/*",
                            null, SearchAdapter.getPageKey(page));
                }else{
                    new ShareDialog(context, "image/*", item.fileItemList,
                            SearchAdapter.getPageKey(page)).show();
                }
            }
        });

        viewHolder.ocrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OCR opens the first image, with mode 1 on FileSource and 3 elsewhere.
                if (context instanceof Activity) {

                    if (page == Page.FileSource) {
                        ImageCropActivity.start((Activity) context, item.fileItemList.get(0).getFileAbsolutePath(), item.groupName, item.appName, item.packageName, 1, item.fileItemList.get(0).getFileTag1());
                    } else {
                        ImageCropActivity.start((Activity) context, item.fileItemList.get(0).getFileAbsolutePath(), item.groupName, item.appName, item.packageName, 3, item.fileItemList.get(0).getFileTag1());
                    }
                }
            }
        });

        return v;
    }
}
