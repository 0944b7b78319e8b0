/*
 * Binds groups of non-picture files as a header followed by one NormalCategoryView per file.
 * bindView grows or trims the row's child container to the file count, then gives each child its
 * icon, name, summary, size and click handlers. bindCategoryIcon picks the icon by category: fixed
 * drawables for documents and archives, and the APK's own icon for APKs. Music and video get
 * thumbnails through a private Picasso whose SearchDetailVideoRequestHandler turns "audio" and
 * "video" URIs into bitmaps. Opening a file installs an APK, uses a saved default app for the MIME
 * type, or falls back to FileOperateDialog.
 */
package com.cyvolio.files.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.michael.corelib.fileutils.FileUtil;
import com.squareup.picasso.Picasso;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MimeUtils;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.Utils.TimeUtils;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.FileOperateDialog;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FileConstant;
import com.cyvolio.files.scanner.FileConstant.FileCategory;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.scanner.FileUtils;
import com.cyvolio.files.search.adapter.SearchAdapter;
import com.cyvolio.files.search.adapter.SearchGroupController;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.view.NormalCategoryView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

class SearchDetailNormalController extends SearchGroupController<FileGroupItem> {
    final SearchDetailActivity activity;
    /**
     * Field initializers run before the constructor body, so the handler exists when the Picasso
     * builder takes it.
     */
    private SearchDetailVideoRequestHandler videoRequestHandler =
            new SearchDetailVideoRequestHandler(SearchDetailNormalController.this);
    /**
     * Package-private so SearchDetailActivity can shut it down in onDestroy.
     */
    Picasso picasso;

    public SearchDetailNormalController(final SearchDetailActivity activity, Context context,
                                        SearchAdapter.Page page, final String keyword) {
        super(context, GroupType.Other, page, keyword);
        this.activity = activity;
        // A dedicated Picasso is built so that the "audio:" and "video:" URIs reach
        // SearchDetailVideoRequestHandler; the screen shuts it down when destroyed.
        this.picasso = new Picasso.Builder(context.getApplicationContext())
                .addRequestHandler(videoRequestHandler).build();
    }

    /**
     * getPackageArchiveInfo parses the APK file, and pointing sourceDir and publicSourceDir at it
     * lets loadIcon read the icon from that archive. Any exception, including one from a null info
     * for an unparsable file, returns null, and the caller then shows a default icon.
     */
    private Drawable loadApkIcon(String apkPath) {
        try {
            Drawable icon;
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
            icon = info.applicationInfo.loadIcon(pm);
            return icon;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * APKs, recognised by their sub-category in apkExtSet, go to installation. Other files open
     * with the saved default app for the MIME type, or else in the dialog.
     */
    private void openFileItem(FileItem fileItem, String mimeType) {
        if (FileConstant.apkExtSet.contains(fileItem.getSubFileCategoryType())) {
            FileOperateDialog.installApk(context, fileItem.getFileAbsolutePath());
        } else {
            String packageName = SettingManager.getFileDefaultPackageName(mimeType);

            if (!TextUtils.isEmpty(packageName)) {
                FileOperateDialog.openWithDefaultApp(context, fileItem, mimeType);
            } else {
                new FileOperateDialog(context, fileItem).show();
            }
        }
    }

    /**
     * Nothing changes for a null item or one without a category.
     */
    private void bindCategoryIcon(NormalCategoryView categoryView, FileItem fileItem) {
        if (fileItem != null && fileItem.getFileCategoryType() != null) {
            final int fileType = fileItem.getFileCategoryType();
            final String fileName = fileItem.getFileName();
            // a reused row may still wait for another file's thumbnail
            picasso.cancelRequest(categoryView.getIconView());

            if (fileType == FileCategory.Doc.ordinal()) {
                categoryView.setIconMask(0);

                // 46 is the char code of '.', so the extension is the text after the last dot,
                // lowercased. Example: "Report.DOCX" gives "docx" and the Word icon. A name
                // without a dot, or with an unlisted extension, sets no icon here.
                int index = fileName.lastIndexOf(46);

                if (index != -1) {
                    String ext = fileName.substring(index + 1, fileName.length()).toLowerCase();

                    // String.matches needs the whole extension to fit, so "doc" and "docx" match
                    // but "docm" does not.
                    if (ext.matches("doc|docx|wps|rtf")) {
                        categoryView.setCategoryIcon(R.drawable.file_icon_word);
                    } else if (ext.matches("ppt|pptx|pps|ppsx|dps")) {
                        categoryView.setCategoryIcon(R.drawable.file_icon_ppt);
                    } else if (ext.matches("xls|xlsx|et")) {
                        categoryView.setCategoryIcon(R.drawable.file_icon_excel);
                    } else if ("pdf".equalsIgnoreCase(ext)) {
                        categoryView.setCategoryIcon(R.drawable.file_icon_pdf);
                    }
                }
            } else if (fileType == FileCategory.Apk.ordinal()) {
                categoryView.setIconMask(0);
                Drawable apkIcon = loadApkIcon(fileItem.getFileAbsolutePath());

                // Falls back to the document icon when loadApkIcon returns null.
                if (apkIcon == null) {
                    categoryView.setCategoryIcon(R.drawable.file_icon_doc);
                } else {
                    categoryView.setCategoryIcon(apkIcon);
                }
            } else if (fileType == FileCategory.Music.ordinal()) {
                categoryView.setIconMask(R.drawable.file_mask_common);

                // The "audio" scheme routes this load to SearchDetailVideoRequestHandler, which
                // returns the embedded artwork.
                picasso.load(new Uri.Builder().scheme("audio").path(fileItem.getFileAbsolutePath()).build())
                        .placeholder(R.color.bg_audio_icon)
                        .into(categoryView.getIconView());

                // A file whose tags cannot be read is only logged, and binding goes on.
                try {
                    AudioFile audioFile = AudioFileIO.read(new File(fileItem.getFileAbsolutePath()));
                    Tag tag = audioFile.getTag();

                    String artist = tag.getFirst(FieldKey.ARTIST);
                    String album = tag.getFirst(FieldKey.ALBUM);
                    String title = tag.getFirst(FieldKey.TITLE);
                    String comment = tag.getFirst(FieldKey.COMMENT);
                    String year = tag.getFirst(FieldKey.YEAR);
                    String track = tag.getFirst(FieldKey.TRACK);
                    String disc = tag.getFirst(FieldKey.DISC_NO);
                    String composer = tag.getFirst(FieldKey.COMPOSER);
                    String artistSort = tag.getFirst(FieldKey.ARTIST_SORT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (fileType == FileCategory.Video.ordinal()) {
                categoryView.setIconMask(R.drawable.file_small_video_icon_mask);

                // The "video" scheme gets a frame thumbnail from the same handler.
                picasso.load(new Uri.Builder().scheme("video").path(fileItem.getFileAbsolutePath()).build())
                        .placeholder(R.color.bg_video_icon)
                        .into(categoryView.getIconView());
            } else if (fileType == FileCategory.Zip.ordinal()) {
                categoryView.setIconMask(0);
                categoryView.setCategoryIcon(R.drawable.file_icon_pack);
            }
        }
    }

    @Override
    public View bindView(int position, View v, FileGroupItem item) {
        SearchDetailNormalControllerViewHolder viewHolder;

        if (v == null) {
            v = inflater.inflate(R.layout.layout_search_result_detail_normal_item, null);
            viewHolder = new SearchDetailNormalControllerViewHolder(SearchDetailNormalController.this, v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (SearchDetailNormalControllerViewHolder) v.getTag();
        }

        Picasso.with(context).load(item.appIcon).placeholder(R.drawable.file_icon_folder).into(viewHolder.appIcon);

        // Month and day only, e.g. "03月15日".
        viewHolder.dateView.setText(TimeUtils.formatMillis(item.groupCreateTime, "MM月dd日"));

        viewHolder.arrowView.setVisibility(View.INVISIBLE);
        MiscUtils.highlightKeyword(viewHolder.titleView, item.groupName, keyword);

        final List<FileItem> fileItemList = item.fileItemList;
        final int itemCount = fileItemList.size();
        viewHolder.countView.setText(String.format("(%d项)", itemCount));

        // Reuses existing children and only adds or removes the difference. Example: a recycled
        // row with 5 children bound to 3 files removes the 2 starting at index 3; a row with 1
        // child bound to 4 files adds 3.
        final int childCount = viewHolder.childContainer.getChildCount();

        if (childCount > itemCount) {
            viewHolder.childContainer.removeViews(itemCount, childCount - itemCount);
        } else {
            for (int i = 0; i < itemCount - childCount; i++) {
                NormalCategoryView categoryView = new NormalCategoryView.Builder(context).build();
                viewHolder.childContainer.addView(categoryView);
            }
        }

        // Every child is rebound, since recycled ones still show the previous group's files.
        for (int i = 0; i < itemCount; i++) {
            final FileItem fileItem = fileItemList.get(i);
            NormalCategoryView categoryView =
                    (NormalCategoryView) viewHolder.childContainer.getChildAt(i);
            bindCategoryIcon(categoryView, fileItem);
            //如果是短视频，文件名修改为月份日期+短视频
            String title = AppScanConfigManager.getInstance(context).isUnderMappedDir(fileItem.getFileAbsolutePath())
                    ? TimeUtils.formatMillis(item.groupCreateTime, "MM月dd日") + "短视频" : fileItem.getFileName();
            categoryView.setTexts(title,
                    fileItem.getFileSummary(), keyword);
            categoryView.setFileSize(FileUtil.formatFileSize(fileItem.getFileSize()));

            View shareButton = categoryView.findViewById(R.id.share);
            View openButton = categoryView.findViewById(R.id.more);

            // MIME type taken from the file extension, shared by the open and share actions for
            // this file.
            final String mimeType = MimeUtils.getMimeType(FileUtils.getFileExtension(fileItem.getFileAbsolutePath()));

            View clickView = categoryView.findViewById(R.id.item_content);

            // Tapping the content area does the same as the more button.
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFileItem(fileItem, mimeType);
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String s = SettingManager.getSharePackageName(mimeType);

                    if (!TextUtils.isEmpty(s)) {
                        // This file alone goes to the default share target, or else to the dialog.
                        ShareDialog.share(context, SettingManager.getSharePackageName(mimeType),
                                SettingManager.getShareClassName(mimeType), Collections.singletonList(fileItem), mimeType,
                                null, SearchAdapter.getPageKey(page));
                    } else {
                        // The dialog gets only this one file.
                        new ShareDialog(context, mimeType, fileItem,
                                SearchAdapter.getPageKey(page)).show();
                    }
                }
            });

            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFileItem(fileItem, mimeType);
                }
            });
        }

        return v;
    }
}
