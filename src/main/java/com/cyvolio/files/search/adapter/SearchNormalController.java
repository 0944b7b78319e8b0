/*
 * Renders one search-result group for files: a header with the group icon, its name with the
 * keyword highlighted, a date and a summary, followed by one NormalCategoryView per file in the
 * group. bindView reuses a recycled row through its ViewHolder, grows or trims the child views to
 * match the file count, then for each file calls bindCategoryIcon and wires the icon, share and
 * more buttons. Icons come from fixed drawables, from the APK file's own icon, or from a private
 * Picasso instance whose VideoRequestHandler turns "video" and "audio" URIs into frame thumbnails
 * or embedded cover art. The handler and that Picasso instance are created once per controller and
 * shared by every row it binds.
 */
package com.cyvolio.files.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.michael.corelib.fileutils.FileUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MimeUtils;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.Utils.TimeUtils;
import com.cyvolio.files.activity.SearchDetailActivity;
import com.cyvolio.files.activity.SearchResultActivity.SearchFileGroupItem;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.FileOperateDialog;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.FileConstant;
import com.cyvolio.files.scanner.FileConstant.FileCategory;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.scanner.FileUtils;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.view.NormalCategoryView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;

/**
 * Binds rows for the Other group type; the page given to the constructor is later turned into a
 * page key for sharing.
 */
public class SearchNormalController extends SearchGroupController<SearchFileGroupItem> {

    /**
     * Private Picasso instance with requestHandler registered, so only loads made through it
     * understand the video and audio schemes; group icons in bindView go through the default
     * Picasso.with instance instead.
     */
    private Picasso picasso;
    /**
     * The field initializer runs before the constructor body, so the handler already exists when
     * the builder registers it.
     */
    private VideoRequestHandler requestHandler = new VideoRequestHandler(this);

    public SearchNormalController(Context context, SearchAdapter.Page page) {
        super(context, GroupType.Other, page);

        picasso = new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(requestHandler).build();
    }

    /**
     * Reads the icon of an APK file that need not be installed: getPackageArchiveInfo parses the
     * archive, and pointing sourceDir and publicSourceDir at the file lets loadIcon resolve the
     * icon resource from it. Any exception, including the one raised when the archive cannot be
     * parsed and no package info comes back, yields null, which the caller replaces with
     * default_apk.
     */
    private Drawable loadApkIcon(String filePath) {
        Drawable drawable = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageArchiveInfo(filePath, 0);
            pkgInfo.applicationInfo.sourceDir = filePath;
            pkgInfo.applicationInfo.publicSourceDir = filePath;
            drawable = pkgInfo.applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            // unreadable package: no icon
        }
        return drawable;
    }

    /**
     * Picks the action for a tapped file in priority order: an APK sub-category goes straight to
     * install, then a saved default app for the MIME type opens the file directly, and only when
     * neither applies is the full FileOperateDialog shown. Both the icon and the more button call
     * this.
     */
    private void showOperateDialog(FileItem fileItem, String mimeType) {
        if (FileConstant.apkExtSet.contains(fileItem.getSubFileCategoryType())) {
                FileOperateDialog.installApk(context, fileItem.getFileAbsolutePath());
        } else if (!TextUtils.isEmpty(SettingManager.getFileDefaultPackageName(mimeType))) {
            FileOperateDialog.openWithDefaultApp(context, fileItem, mimeType);
        } else {
            new FileOperateDialog(context, fileItem).show();
        }
    }

    /**
     * Sets the icon and overlay mask of one file view by category. A null item or missing category
     * returns before anything is touched, so the view keeps what it last showed. The document, APK
     * and archive branches pass mask 0 while music and video pass their own masks, so each branch
     * sets the mask a reused view needs.
     */
    private void bindCategoryIcon(NormalCategoryView categoryView,
                                  FileItem fileItem) {
        if (fileItem == null || fileItem.getFileCategoryType() == null)
            return;

        int fileCategoryType = fileItem.getFileCategoryType();
        String name = fileItem.getFileName();
        // a reused row may still wait for another file's thumbnail
        picasso.cancelRequest(categoryView.getIconView());

        if (fileCategoryType == FileCategory.Doc.ordinal()) {
            categoryView.setIconMask(0);
            // The extension is the text after the last dot, lowercased: "Report.DOCX" gives "docx"
            // and the Word icon. matches needs the whole extension to match, so "docx2" picks
            // none; no dot, or an extension outside these lists, sets no icon here.
            int dotIndex = name.lastIndexOf('.');
            if (dotIndex != -1) {
                String fileExtension = name.substring(dotIndex + 1,
                        name.length()).toLowerCase();
                if (fileExtension.matches("doc|docx|wps|rtf")) {
                    categoryView.setCategoryIcon(R.drawable.ic_category_doc);
                } else if (fileExtension.matches("ppt|pptx|pps|ppsx|dps")) {
                    categoryView.setCategoryIcon(R.drawable.ic_category_ppt);
                } else if (fileExtension.matches("xls|xlsx|et")) {
                    categoryView.setCategoryIcon(R.drawable.ic_category_xls);
                } else if ("pdf".equalsIgnoreCase(fileExtension)) {
                    categoryView.setCategoryIcon(R.drawable.ic_category_pdf);
                }
            }
        } else if (fileCategoryType == FileCategory.Apk.ordinal()) {
            categoryView.setIconMask(0);
            // Parses the archive synchronously on every bind of this view; a null result falls
            // back to default_apk.
            Drawable apkIcon = loadApkIcon(fileItem.getFileAbsolutePath());
            if (apkIcon == null)
                categoryView.setCategoryIcon(R.drawable.default_apk);
            else
                categoryView.setCategoryIcon(apkIcon);
        } else if (fileCategoryType == FileCategory.Music.ordinal()) {

            // Cover art arrives asynchronously from the handler's audio branch; the placeholder
            // color shows until it does.
            categoryView.setIconMask(R.drawable.audio_mask);
            // The path follows the scheme, e.g. "audio:/sdcard/a.mp3", encoded, so the URI path that
            // load reads back is the absolute file path, even with '#' or '%' in it.
            picasso.load(new Uri.Builder().scheme(requestHandler.audioScheme).path(fileItem.getFileAbsolutePath()).build())
                    .placeholder(R.color.bg_audio_icon)
                    .into(categoryView.getIconView());

            try {
                File audioFile = new File(fileItem.getFileAbsolutePath());
                AudioFile f = AudioFileIO.read(audioFile);
                Tag tag = f.getTag();
                String artist = tag.getFirst(FieldKey.ARTIST);
                String album = tag.getFirst(FieldKey.ALBUM);
                String title = tag.getFirst(FieldKey.TITLE);
                String comment = tag.getFirst(FieldKey.COMMENT);
                String year = tag.getFirst(FieldKey.YEAR);
                String track = tag.getFirst(FieldKey.TRACK);
                String discno = tag.getFirst(FieldKey.DISC_NO);
                String composer = tag.getFirst(FieldKey.COMPOSER);
                String orchestra = tag.getFirst(FieldKey.ARTIST_SORT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fileCategoryType == FileCategory.Video.ordinal()) {
            categoryView.setIconMask(R.drawable.video_mask);

            // Same scheme-plus-path form as for audio; the handler's video branch makes a
            // MINI_KIND frame thumbnail from the path read back from the URI.
            picasso.load(new Uri.Builder().scheme(requestHandler.videoScheme).path(fileItem.getFileAbsolutePath()).build())
                    .placeholder(R.color.bg_video_icon)
                    .into(categoryView.getIconView());
        } else if (fileCategoryType == FileCategory.Zip.ordinal()) {
            categoryView.setIconMask(0);
            categoryView.setCategoryIcon(R.drawable.ic_category_zip);
        }
    }

    /**
     * convertView is either null or a row inflated here before; in the first case the layout is
     * inflated once and its looked-up views are cached in a ViewHolder stored as the tag.
     */
    @Override
    public View bindView(int position, View convertView, SearchFileGroupItem item) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.xl_item_group_normal_search, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setOnClickListener(null);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final FileGroupItem group = item.fileGroup;
        Picasso.with(context)
                .load(group.appIcon)
                .placeholder(R.drawable.app_icon_default)
                .into(viewHolder.iconView);
        // Joined from fixed strings, the keyword and the type, ending with hint6 formatted with
        // totalCount; the same text is passed unchanged to SearchDetailActivity by the expand
        // link.
        String categoryText = context.getString(R.string.search_result_hint3)
                + context.getString(R.string.search_result_hint4) + item.keyword
                + context.getString(R.string.search_result_hint5)
                + context.getString(R.string.search_result_hint1)
                + item.type
                + String.format(context.getString(R.string.search_result_hint6), item.totalCount);
        viewHolder.summaryView.setText(categoryText);
        viewHolder.arrowView.setVisibility(View.INVISIBLE);
        // sizeView here holds the group creation time as year.month.day, not a size.
        viewHolder.sizeView.setText(TimeUtils.formatMillis(group.groupCreateTime, "yyyy.MM.dd"));
        MiscUtils.highlightKeyword(viewHolder.titleView, group.groupName, item.keyword);

        // 查看更多
        if (item.totalCount == item.firstGroupSize) {
            // Equal counts mean this row already lists every match; INVISIBLE hides the link but
            // keeps its space in the layout.
            viewHolder.expandView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.expandView.setVisibility(View.VISIBLE);
            // The listener is set again on every bind so it captures this bind's keyword, position
            // and summary text.
            viewHolder.expandView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // SearchDetailActivity.start needs an Activity; with any other context the tap
                    // does nothing.
                    if (context instanceof Activity) {
                        SearchDetailActivity.start((Activity) context, item.keyword, position,
                                categoryText);
                    }
                }
            });
        }

        final List<FileItem> fileItemList = group.fileItemList;

        int size = fileItemList.size();
        // countView shows how many files this row lists, while the summary above uses totalCount.
        viewHolder.countView.setText(String.format(context.getString(R.string.search_result_hint6), size));
        int childCount = viewHolder.categoryContainer.getChildCount();

        // Child views are reused by index: a row that showed 5 files and now shows 3 removes the
        // last 2 views, and one that showed 2 and now needs 3 adds 1, so the container holds size
        // children before the loop below casts them.
        if (childCount > size) {
            viewHolder.categoryContainer.removeViews(size, childCount - size);
        } else {
            for (int i = 0; i < size - childCount; i++) {
                NormalCategoryView categoryView = new NormalCategoryView.Builder(
                        context).build();
                viewHolder.categoryContainer.addView(categoryView);
            }
        }

        for (int i = 0; i < size; ++i) {
            final FileItem fileItem = fileItemList.get(i);
            final NormalCategoryView categoryView = (NormalCategoryView) viewHolder.categoryContainer
                    .getChildAt(i);

            bindCategoryIcon(categoryView, fileItem);
            String name = fileItem.getFileName();
            categoryView.setTexts(name, fileItem.getFileSummary(), item.keyword);
            categoryView.setFileSize(FileUtil.formatFileSize(fileItem.getFileSize()));
            View shareView = categoryView.findViewById(R.id.share);
            View operateButton = categoryView.findViewById(R.id.more);

            // Worked out once per file from its extension; the three listeners below capture it
            // together with fileItem, so each tap acts on the file bound in this pass, not on one
            // from the view's earlier position.
            final String mimeType = MimeUtils.getMimeType(FileUtils.getFileExtension(fileItem.getFileAbsolutePath()));

            categoryView.getIconView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showOperateDialog(fileItem, mimeType);
                }
            });

            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The tapped file goes to the saved share target, or else to the dialog.
                    if (!TextUtils.isEmpty(SettingManager.getSharePackageName(mimeType))) {
                        // Settings are read at tap time, so a changed saved target takes effect
                        // without rebinding; the page key tells ShareDialog which search page the
                        // share came from.
                        ShareDialog.share(context,
                                SettingManager.getSharePackageName(mimeType),
                                SettingManager.getShareClassName(mimeType), Collections.singletonList(fileItem),
                                mimeType, null, SearchAdapter.getPageKey(page));
                    } else {
                        new ShareDialog(context, mimeType, fileItem,
                                SearchAdapter.getPageKey(page)).show();
                    }
                }
            });

            operateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showOperateDialog(fileItem, mimeType);
                }
            });
        }
        return convertView;
    }

    /**
     * Built once per inflated row and kept in the view tag, so rebinding a recycled row skips
     * every findViewById call.
     */
    static class ViewHolder {
        ImageView iconView;
        TextView titleView;
        View container;
        TextView countView;
        ImageView arrowView;
        LinearLayout categoryContainer;
        TextView sizeView;
        TextView summaryView;
        TextView timeView;
        TextView expandView;

        public ViewHolder(View convertView) {
            iconView = (ImageView) convertView.findViewById(R.id.file_icon);
            titleView = (TextView) convertView.findViewById(R.id.file_name);
            container = convertView.findViewById(R.id.category_group_head);
            countView = (TextView) convertView.findViewById(R.id.file_count);
            arrowView = (ImageView) convertView.findViewById(R.id.arrow_right);
            categoryContainer = (LinearLayout) convertView
                    .findViewById(R.id.members_container);
            sizeView = (TextView) convertView
                    .findViewById(R.id.category_group_size);
            summaryView = (TextView) convertView
                    .findViewById(R.id.category_group_summary);
            timeView = (TextView) convertView
                    .findViewById(R.id.category_group_time);
            expandView = (TextView) convertView
                    .findViewById(R.id.more_member_button);
        }
    }

    /**
     * Picasso request handler for the two custom schemes, registered only on the controller's
     * private Picasso instance.
     */
    public class VideoRequestHandler extends RequestHandler {

        final SearchNormalController controller;

        /**
         * Being final Strings set from constants, these two fields can serve as case labels in the
         * switch in load.
         */
        public final String videoScheme = "video";
        public final String audioScheme = "audio";


        public VideoRequestHandler(SearchNormalController controller) {
            this.controller = controller;
        }

        @Override
        public boolean canHandleRequest(Request data) {
            String scheme = data.uri.getScheme();
            return videoScheme.equals(scheme) || audioScheme.equals(scheme);
        }

        @Override
        public Result load(Request data, int arg1) {
            Bitmap bitmap = null;
            try {
                String scheme = data.uri.getScheme();
                switch (scheme) {
                    case videoScheme:
                        bitmap = ThumbnailUtils.createVideoThumbnail(data.uri.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                        break;
                    case audioScheme:
                        File audioFile = new File(data.uri.getPath());
                        AudioFile f = AudioFileIO.read(audioFile);
                        Tag tag = f.getTag();
                        Artwork artwork = tag.getFirstArtwork();
                        byte[] imgData = artwork.getBinaryData();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPurgeable = true;
                        bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length, options);
                        break;
                }
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "getEmbeddedPicture Error", e);
            }

            return new Result(bitmap, Picasso.LoadedFrom.DISK);
        }
    }
}
