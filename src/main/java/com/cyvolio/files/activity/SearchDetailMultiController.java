/*
 * Binds a picture group holding several images into a row with the app icon, highlighted group
 * name, image count, date, optional summary and a grid of thumbnails. bindView reuses the row's
 * view holder and rewires every listener on each bind. It then calls renderThumbnails, which
 * empties and refills the grid, capping it at six images until the group is expanded. Expansion is
 * stored on the FileGroupItem itself, so a row rebound later still shows every image. Thumbnail
 * taps open ViewLargeActivity with the row position, the image index and the activity's extras.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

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
import com.cyvolio.files.view.FixedImageView;

import java.io.File;

class SearchDetailMultiController extends SearchGroupController<FileGroupItem> {
    final SearchDetailActivity activity;

    public SearchDetailMultiController(final SearchDetailActivity activity, Context context,
                                       Page page, final String keyword) {
        super(context, GroupType.MultiPicture, page, keyword);
        this.activity = activity;
    }

    /**
     * Rebuilds the grid from nothing on every call, because a recycled row still holds the
     * previous group's thumbnails.
     */
    private void renderThumbnails(final FileGroupItem item,
                                  final GridLayout gridLayout, final int position) {
        // Must agree with the itemCount > 6 test in bindView that shows the expand control.
        int numChild = 6;

        gridLayout.removeAllViews();

        final int itemCount = item.fileItemList.size();
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        float density = metrics.density;
        // Screen width less 88 dp, split into three columns; the height follows the screen aspect
        // ratio. Example: 1080 px wide at density 3 gives (1080 - 264) / 3 = 272 px, and a ratio
        // of 0.5 gives 544 px high.
        int imageWidth = (int) ((metrics.widthPixels - (11 * 8) * density) / 3);
        final int imageHeight = (int) (imageWidth / ShotsApplication.screenAspectRatio);

        for (int i = 0; i < itemCount; i++) {
            final int itemPosition = i;
            View view = LayoutInflater.from(context).inflate(R.layout.layout_image_view, null);
            FrameLayout layout = (FrameLayout) view.findViewById(R.id.frame_image);
            // 8 dp: 12px at density 1.5
            layout.setPadding((int) (density * 8), (int) (density * 8), 0, 0);
            FixedImageView imageView = (FixedImageView) view.findViewById(R.id.image_view);
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) imageView.getLayoutParams();

            // Sizes apply only when the inflated image view carries layout params from its
            // FrameLayout.
            if (layoutParams != null) {
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                imageView.setLayoutParams(layoutParams);
            }

            FileItem fileItem = item.fileItemList.get(i);
            // Hands the file's OCR coordinate and status to the FixedImageView before the bitmap
            // loads.
            imageView.setImageAttr(fileItem.getOcrCoordinate(), fileItem.getOcrStatus());

            Picasso.with(context).load(new File(fileItem.getFileAbsolutePath()))
                    .resize(imageWidth, imageHeight).centerCrop().into(imageView);

            // itemPosition is a per-iteration copy, so each listener opens its own image.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;

                        // All three page branches make the same call, with 6 as a fixed argument.
                        if (page == Page.AllFile) {
                            ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, itemPosition, 6, SearchDetailMultiController.this.activity.extras);
                        } else if (page == Page.PictureFiles) {
                            ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, itemPosition, 6, SearchDetailMultiController.this.activity.extras);
                        } else {
                            ViewLargeActivity.start(activity, null, item.appName, item.packageName, position, itemPosition, 6, SearchDetailMultiController.this.activity.extras);
                        }
                    }
                }
            });

            // Views are added in order. When the group is not expanded, the loop stops at the
            // seventh image, so a 10-image group shows images 0 to 5.
            if (item.isExpanded || i < numChild) {
                gridLayout.addView(view);
            } else {
                break;
            }
        }
    }

    @Override
    public View bindView(final int position, View v, final FileGroupItem item) {
        SearchDetailMultiControllerViewHolder viewHolder;

        // A recycled row already carries its view holder as tag.
        if (v == null) {
            v = inflater.inflate(R.layout.layout_search_result_detail_multi_item, null);
            viewHolder = new SearchDetailMultiControllerViewHolder(SearchDetailMultiController.this, v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (SearchDetailMultiControllerViewHolder) v.getTag();
        }

        Picasso.with(context).load(item.appIcon).placeholder(R.drawable.file_icon_folder).into(viewHolder.appIcon);
        viewHolder.arrowView.setVisibility(View.INVISIBLE);
        MiscUtils.highlightKeyword(viewHolder.titleView, item.groupName, keyword);

        final int itemCount = item.fileItemList.size();
        // The count covers every image, not only those in the grid.
        viewHolder.countView.setText(String.format("(%d张)", itemCount));

        viewHolder.dateView.setText(TimeUtils.formatMillis(item.groupCreateTime, "yyyy.MM.dd"));

        if (TextUtils.isEmpty(item.groupSummary)) {
            viewHolder.summaryContainer.setVisibility(View.GONE);
        } else {
            // A leading U+3000 ideographic space indents the summary by one full-width character
            // before keyword highlighting.
            MiscUtils.highlightKeyword(viewHolder.summaryView, "\u3000" + item.groupSummary, keyword);
            viewHolder.summaryContainer.setVisibility(View.VISIBLE);
        }

        // Opens the crop screen on the group's summary file with the first file's tag: mode 1 on
        // the FileSource page, 3 elsewhere.
        viewHolder.summaryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {

                    if (page == Page.FileSource) {
                        ImageCropActivity.start((Activity) context, item.summaryFilePath, item.groupName, item.appName, item.packageName, 1, item.fileItemList.get(0).getFileTag1());
                    } else {
                        ImageCropActivity.start((Activity) context, item.summaryFilePath, item.groupName, item.appName, item.packageName, 3, item.fileItemList.get(0).getFileTag1());
                    }
                }
            }
        });

        // Shown only for groups of more than six images that are not yet expanded, matching the
        // cap in renderThumbnails.
        viewHolder.expandView.setVisibility(itemCount > 6 && !item.isExpanded
                ? View.VISIBLE : View.GONE);

        renderThumbnails(item, viewHolder.thumbnailGrid, position);

        viewHolder.expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set on the item, so the choice outlives this row view, and renderThumbnails now
                // adds all images.
                item.isExpanded = true;
                renderThumbnails(item, viewHolder.thumbnailGrid, position);
                viewHolder.expandView.setVisibility(View.GONE);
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
                // OCR always opens the group's first image, with the same page-based mode as the
                // summary.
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
