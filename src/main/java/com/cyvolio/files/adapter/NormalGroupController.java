/*
 * Builds the rows of the grouped file list for this controller, which passes GroupType.Other to
 * its base class. Each FileGroupItem row shows its source app's icon, name, date and count, and
 * holds one NormalCategoryView per file. bind fills a recycled NomalGroupViewHolder and resizes
 * the file container to the list size. Through bindCategoryIcon it then sets a fixed icon for
 * documents and archives, or asks a private Picasso instance for a thumbnail. That instance
 * carries VideoRequestHandler, which turns the custom "video", "audio" and "apk" URI schemes into
 * a video frame, embedded cover art or the package icon from getApkIcon.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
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
import com.cyvolio.files.activity.BaseActivity;
import com.cyvolio.files.activity.FileSourceActivity;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.dialog.FileOperateDialog;
import com.cyvolio.files.dialog.ModifyGroupNameDialog;
import com.cyvolio.files.dialog.ShareDialog;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FileConstant;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.scanner.FileUtils;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.view.NormalCategoryView;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;

public class NormalGroupController extends GroupController {


    /**
     * Private Picasso instance built with videoRequestHandler, so only loads started through it
     * understand the custom schemes used in bindCategoryIcon.
     */
    private Picasso picasso;
    /**
     * Field initializers run before the constructor body, so the handler already exists when the
     * Picasso builder below registers it.
     */
    private VideoRequestHandler videoRequestHandler = new VideoRequestHandler(this);

    public NormalGroupController(Context ctx, FileGroupAdapter.Page type, String path, FileGroupAdapter adapter) {
        super(ctx, GroupType.Other, type, path, adapter);

        picasso = new Picasso.Builder(ctx.getApplicationContext())
                .addRequestHandler(videoRequestHandler)
                .build();
    }

    /**
     * Reads the icon of an APK file that may not be installed. The archive info gets sourceDir and
     * publicSourceDir set to the file so that loadIcon can take resources from that file. Any
     * failure returns null, including a file that is not a package, where getPackageArchiveInfo
     * yields null.
     */
    final Drawable getApkIcon(String file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(file, 0);
            info.applicationInfo.sourceDir = file;
            info.applicationInfo.publicSourceDir = file;
            return info.applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Picasso request handler that accepts the three schemes below and builds the bitmap from the
     * local file named by the URI path.
     */
    public class VideoRequestHandler extends RequestHandler {

        final NormalGroupController controller;
        public final String VIDEO_SCHEME = "video";
        public final String AUDIO_SCHEME = "audio";
        public final String APK_SCHEME = "apk";

        public VideoRequestHandler(NormalGroupController controller) {
            this.controller = controller;
        }

        @Override
        public boolean canHandleRequest(Request request) {
            // For example "audio:/sdcard/song.mp3" has scheme "audio" and is accepted, while a
            // "file" or "http" URI is left to Picasso's other handlers.
            String scheme = request.uri.getScheme();
            return VIDEO_SCHEME.equals(scheme) || AUDIO_SCHEME.equals(scheme) || APK_SCHEME.equals(scheme);
        }

        @Override
        public Result load(Request request, int i) {
            Bitmap bitmap = null;
            try {
                switch (request.uri.getScheme()) {
                    case VIDEO_SCHEME:
                        // MINI_KIND asks the platform for a small frame thumbnail of the video.
                        bitmap = ThumbnailUtils.createVideoThumbnail(request.uri.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
                        break;
                    case AUDIO_SCHEME:
                        // Cover art is the first artwork in the file's tag, read with
                        // jaudiotagger; with no artwork the bitmap stays null.
                        AudioFile f = AudioFileIO.read(new File(request.uri.getPath()));
                        Tag tag = f.getTag();
                        Artwork artwork = tag.getFirstArtwork();
                        if (artwork != null) {
                            byte[] rawArtwork = artwork.getBinaryData();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPurgeable = true;
                            bitmap = BitmapFactory.decodeByteArray(rawArtwork, 0, rawArtwork.length, options);
                        }
                        break;
                    case APK_SCHEME:
                        // The cast expects the package icon to be a BitmapDrawable; a null icon or
                        // any other drawable type throws and lands in the catch.
                        bitmap = ((BitmapDrawable) controller.getApkIcon(request.uri.getPath())).getBitmap();
                        break;
                }
            } catch (Exception e) {

                Log.e(getClass().getSimpleName(), "getEmbeddedPicture Error", e);
            }
            // Reported as loaded from disk, since every source is a local file.
            return new Result(bitmap, Picasso.LoadedFrom.DISK);
        }
    }

    /**
     * Chooses how a tap opens a file. APK subtypes are installed, a file whose MIME type has a
     * saved default app opens there directly, and anything else shows FileOperateDialog to pick an
     * action. Because of this order, an APK never reaches the default-app lookup.
     */
    private void openFileItem(FileItem item, String mime) {
        if (FileConstant.apkExtSet.contains(item.getSubFileCategoryType())) {
            FileOperateDialog.installApk(context, item.getFileAbsolutePath());
        } else if (!TextUtils.isEmpty(SettingManager.getFileDefaultPackageName(mime))) {
            FileOperateDialog.openWithDefaultApp(context, item, mime);
        } else {
            FileOperateDialog dialog = new FileOperateDialog(context, item);
            dialog.show();
        }
    }

    private void bindCategoryIcon(NormalCategoryView categoryView, FileItem fileItem) {
        // Without an item or a category, the view is left as it is.
        if (fileItem == null || fileItem.getFileCategoryType() == null) {
            return;
        }
        int fileCategoryType = fileItem.getFileCategoryType();
        String fileName = fileItem.getFileName();
        // a reused row may still wait for another file's thumbnail
        picasso.cancelRequest(categoryView.getIconView());
        // Documents get a static icon by extension. The part after the last dot is lowercased and
        // must match one whole alternative: "Report.DOCX" gives "docx" and the Word icon, while
        // "notes.txt" or a name with no dot sets no icon here.
        if (fileCategoryType == FileConstant.FileCategory.Doc.ordinal()) {
            // Mask 0 is used for the plain icon types, whereas music and video below use an
            // overlay mask drawable.
            categoryView.setIconMask(0);
            int extPosition = fileName.lastIndexOf('.');
            if (extPosition != -1) {
                String ext = fileName.substring(extPosition + 1, fileName.length()).toLowerCase();
                if (ext.matches("doc|docx|wps|rtf")) {
                    categoryView.setCategoryIcon(R.drawable.ic_category_doc);
                } else if (ext.matches("ppt|pptx|pps|ppsx|dps")) {
                    categoryView.setCategoryIcon(R.drawable.ic_category_ppt);
                } else if (ext.matches("xls|xlsx|et")) {
                    categoryView.setCategoryIcon(R.drawable.ic_category_xls);
                } else if ("pdf".equalsIgnoreCase(ext)) {
                    categoryView.setCategoryIcon(R.drawable.ic_category_pdf);
                }
            }
        } else if (fileCategoryType == FileConstant.FileCategory.Apk.ordinal()) {
            categoryView.setIconMask(0);
            // The scheme is what sends the request to VideoRequestHandler. For example
            // "apk:/sdcard/a.apk" gives the path "/sdcard/a.apk"; the path is encoded, so '#' or
            // '%' in a name reach the handler unchanged.
            picasso.load(new Uri.Builder().scheme(videoRequestHandler.APK_SCHEME).path(fileItem.getFileAbsolutePath()).build())
                    .placeholder(R.drawable.ic_category_apk)
                    .into(categoryView.getIconView());
        } else if (fileCategoryType == FileConstant.FileCategory.Music.ordinal()) {
            // Audio and video rows show a colour placeholder under their mask until the handler
            // returns the cover art or frame.
            categoryView.setIconMask(R.drawable.audio_mask);
            picasso.load(new Uri.Builder().scheme(videoRequestHandler.AUDIO_SCHEME).path(fileItem.getFileAbsolutePath()).build())
                    .placeholder(R.color.bg_audio_icon)
                    .into(categoryView.getIconView());
        } else if (fileCategoryType == FileConstant.FileCategory.Video.ordinal()) {
            categoryView.setIconMask(R.drawable.video_mask);
            picasso.load(new Uri.Builder().scheme(videoRequestHandler.VIDEO_SCHEME).path(fileItem.getFileAbsolutePath()).build())
                    .placeholder(R.color.bg_video_icon)
                    .into(categoryView.getIconView());
        } else if (fileCategoryType == FileConstant.FileCategory.Zip.ordinal()) {
            categoryView.setIconMask(0);
            categoryView.setCategoryIcon(R.drawable.ic_category_zip);
        }
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, FileGroupItem item) {
        // Holders of other types are ignored. Rebinding a recycled holder overwrites every
        // listener and text, which is why the icon listener is cleared on other pages instead of
        // being left in place.
        if (holder instanceof NomalGroupViewHolder == false) {
            return;
        }

        NomalGroupViewHolder vh = (NomalGroupViewHolder) holder;
        Picasso.with(context).load(item.appIcon).placeholder(R.drawable.app_icon_default).into(vh.iconView);
        // Only the AllFile and PictureFiles pages let the app icon open FileSourceActivity for the
        // group's app, and only when the context is a BaseActivity.
        if (page == FileGroupAdapter.Page.AllFile || page == FileGroupAdapter.Page.PictureFiles) {
            vh.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof BaseActivity) {
                        FileSourceActivity.start(context, item.appName, item.packageName);
                    }
                }
            });
        } else {
            vh.iconView.setOnClickListener(null);
        }
        vh.dateView.setText(TimeUtils.formatMillis(item.groupCreateTime, "yyyy.MM.dd"));

        // One listener serves both the more icon and the group name; either one opens the rename
        // dialog for this group.
        View.OnClickListener onClickModifyGroupListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModifyGroupNameDialog dialog = new ModifyGroupNameDialog(context, item.groupId, item.groupName);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Refreshes every row when the dialog closes, whether or not the name
                        // changed, so a new name is shown.
                        adapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        };
        vh.moreView.setOnClickListener(onClickModifyGroupListener);

        // Highlights sourceName, taken from the base controller, inside the group name.
        MiscUtils.highlightKeyword(vh.nameView, item.groupName, sourceName);
        vh.nameView.setOnClickListener(onClickModifyGroupListener);

        List<FileItem> list = item.fileItemList;
        int size = list.size();
        // The count label uses the number of files in the group, so 3 files give "(3项)".
        vh.countView.setText(String.format("(%d项)", size));

        // Makes the container hold exactly one child per file, reusing existing children. With 5
        // children and 3 files, removeViews(3, 2) drops the last two; with 2 children and 4 files,
        // two new NormalCategoryViews are added. Every child is then rebound below, so the cast to
        // NormalCategoryView holds.
        int views = vh.categoryContainer.getChildCount();
        if (views > size) {
            vh.categoryContainer.removeViews(size, views - size);
        } else {
            for (int idx = 0; idx < size - views; idx++) {
                NormalCategoryView categoryView = new NormalCategoryView.Builder(context).build();
                vh.categoryContainer.addView(categoryView);
            }
        }

        for (int idx = 0; idx < size; idx++) {
            final FileItem fileItem = list.get(idx);
            final NormalCategoryView categoryView = (NormalCategoryView) vh.categoryContainer.getChildAt(idx);
            bindCategoryIcon(categoryView, fileItem);

            String title = fileItem.getFileName();
            // A video under a directory the scan config maps gets a title built from the group's
            // creation month and day instead of its file name.
            if (AppScanConfigManager.getInstance(context).isUnderMappedDir(fileItem.getFileAbsolutePath()) &&
                    fileItem.getFileCategoryType().intValue() == FileConstant.FileCategory.Video.ordinal()) {
                title = TimeUtils.formatMillis(item.groupCreateTime, "MM月dd日") + "短视频";
            }

            categoryView.setTexts(title, fileItem.getFileSummary(), sourceName);
            categoryView.setFileSize(FileUtil.formatFileSize(fileItem.getFileSize()));

            View share = categoryView.findViewById(R.id.share);
            View more = categoryView.findViewById(R.id.more);

            // The MIME type comes from the file extension and is captured by all three click
            // listeners of this child, so open and share use the same type.
            final String mime = MimeUtils.getMimeType(FileUtils.getFileExtension(fileItem.getFileAbsolutePath()));

            // Tapping the row content and tapping its more icon both open the file.
            categoryView.findViewById(R.id.item_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFileItem(fileItem, mime);
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This one file goes to the share target saved for its MIME type, or else to
                    // the dialog.
                    if (!TextUtils.isEmpty(SettingManager.getSharePackageName(mime))) {
                        ShareDialog.share(context, SettingManager.getSharePackageName(mime), SettingManager.getShareClassName(mime)
                                , Collections.singletonList(fileItem), mime, null, FileGroupAdapter.getPageKey(page));
                    } else {
                        ShareDialog shareDialog = new ShareDialog(context, mime, fileItem, FileGroupAdapter.getPageKey(page));
                        shareDialog.show();
                    }
                }
            });
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFileItem(fileItem, mime);
                }
            });
        }
    }

    /**
     * Holds the row's views, found once by ID, so that bind does not search the layout on each
     * rebind.
     */
    public static class NomalGroupViewHolder extends RecyclerView.ViewHolder {
        //应用图标
        ImageView iconView;
        //分组名称
        TextView nameView;
        //更多图标
        View moreView;
        //文件数量
        TextView countView;

        //点击展开或收起图标
        ImageView arrowView;

        //子项容器
        LinearLayout categoryContainer;

        TextView dateView;

        public NomalGroupViewHolder(View convertView) {
            super(convertView);
            iconView = (ImageView) convertView.findViewById(R.id.item_icon);
            nameView = (TextView) convertView.findViewById(R.id.item_title);
            moreView = convertView.findViewById(R.id.item_more);
            countView = (TextView) convertView.findViewById(R.id.item_count);
            arrowView = (ImageView) convertView.findViewById(R.id.collapse);
            categoryContainer = (LinearLayout) convertView.findViewById(R.id.category_container);
            dateView = (TextView) convertView.findViewById(R.id.date);
        }
    }

}
