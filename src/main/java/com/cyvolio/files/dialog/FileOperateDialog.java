/*
 * Offers a bottom sheet that lists the installed activities able to view a given file, and opens
 * the file with the one the user taps. On construction it works out the file's MIME type from its
 * extension, queries ACTION_VIEW handlers, puts preferred packages first, and hands the list to an
 * adapter that owns the click handling. A toggle lets the user remember the choice; the adapter
 * then stores the package and class per MIME type in SettingManager, which openWithDefaultApp
 * reads later. show skips the sheet when zero or one handler exists. Static helpers also launch
 * viewers and install or open APK files.
 */
package com.cyvolio.files.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MimeUtils;
import com.cyvolio.files.Utils.ToastManager;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.scanner.FileUtils;
import com.cyvolio.files.setting.SettingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileOperateDialog extends Dialog {
    ListView listView;
    View toggleView;
    ImageView checkBox;
    /**
     * The remember-choice flag is flipped by the toggle set up in init and copied into the
     * adapter, which reads its own copy on click.
     */
    boolean checked;
    FileItem fileItem;
    /**
     * Set in init from the file extension. Both the handler query and the saved defaults are keyed
     * by this value.
     */
    String mimeType;
    private List<ShareAppInfo> shareAppInfos;
    /**
     * getPreferredPackages returns this package, and queryShareAppInfos moves it to the top of the
     * list when it can handle the file.
     */
    private final String wpsPackageName = "cn.wps.moffice_eng";

    /**
     * One row of the list. The package and class name build the launch ComponentName; the label
     * and icon are what the row displays.
     */
    static class ShareAppInfo {
        public String packageName;
        public String className;
        public String label;
        public Drawable icon;
    }

    static class OperateAppAdapater extends BaseAdapter {
        final FileOperateDialog dialog;
        Context context;
        boolean checked;
        private LayoutInflater inflater;
        private List<ShareAppInfo> appInfos = new ArrayList<ShareAppInfo>();

        static class ViewHolder {
            ImageView icon;
            TextView name;
            final OperateAppAdapater adapter;

            ViewHolder(OperateAppAdapater adapter) {
                this.adapter = adapter;
            }
        }

        /**
         * Keeps the given list itself, so the rows follow exactly the order produced by
         * queryShareAppInfos.
         */
        OperateAppAdapater(FileOperateDialog dialog, Context context, List appInfos) {
            this.dialog = dialog;
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.appInfos = appInfos;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int getCount() {
            return appInfos.size();
        }

        @Override
        public Object getItem(int i) {
            return null == appInfos ? null : appInfos.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Rows are reused through the ViewHolder stored as the view tag. A fresh click listener is
         * attached on each bind because the captured info changes with position.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_share, null);
                viewHolder = new ViewHolder(this);
                viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
                viewHolder.name = (TextView) view.findViewById(R.id.name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final ShareAppInfo info = appInfos.get(position);
            viewHolder.icon.setImageDrawable(info.icon);
            viewHolder.name.setText(info.label);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The app may have been removed since the query. In that case only a toast is
                    // shown and the dialog stays open.
                    if (!FileOperateDialog.isPackageInstalled(context, info.packageName)) {
                        ToastManager.show(context, R.string.app_not_installed);
                    } else {
                        // When remember is on, the tapped activity becomes the default for this
                        // MIME type. When it is off, any earlier default for the type is cleared
                        // to empty strings.
                        if (checked) {
                            SettingManager.setFileDefaultPackageName(dialog.mimeType, info.packageName);
                            SettingManager.setFileDefaultClassName(dialog.mimeType, info.className);
                        } else {
                            SettingManager.setFileDefaultPackageName(dialog.mimeType, "");
                            SettingManager.setFileDefaultClassName(dialog.mimeType, "");
                        }
                        // Dismissed before launching, so the sheet is already gone when the viewer
                        // starts.
                        dialog.dismiss();
                        FileOperateDialog.startViewActivity(context, dialog.fileItem.getFileAbsolutePath(),
                                new ComponentName(info.packageName, info.className), dialog.mimeType);
                    }
                }
            });

            return view;
        }
    }

    public FileOperateDialog(Context context, FileItem fileItem) {
        super(context, R.style.BaseDialog);
        this.fileItem = fileItem;
        init();
    }

    /**
     * Each resolved activity is keyed by package name, so if one package has several viewer
     * activities, only the last one returned is kept. Preferred packages are then taken out of the
     * map in list order and put first, and the rest follow in HashMap order, which is unspecified.
     * Example: results A, the preferred package and B give the preferred package first, then A and
     * B in either order. A null query result gives an empty list.
     */
    private List<ShareAppInfo> queryShareAppInfos(List<String> preferredPackages) {
        PackageManager pm = getContext().getPackageManager();
        List<ShareAppInfo> shareAppInfos = new ArrayList<ShareAppInfo>();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Uses the same action, category, data and type that the launched viewer will receive, so
        // only activities able to open this file type are listed.
        intent.setDataAndType(Uri.fromFile(new File(fileItem.getFileAbsolutePath())), mimeType);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (null != resolveInfos) {
            Map<String, ShareAppInfo> map = new HashMap<String, ShareAppInfo>();
            for (ResolveInfo resolveInfo : resolveInfos) {
                ShareAppInfo shareAppInfo = new ShareAppInfo();
                shareAppInfo.packageName = resolveInfo.activityInfo.packageName;
                shareAppInfo.className = resolveInfo.activityInfo.name;
                // a label can be styled text rather than a String
                shareAppInfo.label = resolveInfo.loadLabel(pm).toString();
                shareAppInfo.icon = resolveInfo.loadIcon(pm);
                map.put(shareAppInfo.packageName, shareAppInfo);
                FilesLog.log("fileoperatedialog", "packagename : " + shareAppInfo.packageName + "   appname" + shareAppInfo.label);
            }
            for (String packageName : preferredPackages) {
                ShareAppInfo appInfo = map.get(packageName);
                if (appInfo != null) {
                    shareAppInfos.add(appInfo);
                    map.remove(packageName);
                }
            }
            Set<Map.Entry<String, ShareAppInfo>> entrySet = map.entrySet();
            for (Map.Entry<String, ShareAppInfo> entry : entrySet) {
                shareAppInfos.add(entry.getValue());
            }
        }
        return shareAppInfos;
    }

    /**
     * Order matters here. The content view must be set before ButterKnife.inject fills the view
     * fields, and mimeType must be known before queryShareAppInfos builds its intent.
     */
    private void init() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.PopupAnimation);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_fileoperate);
        ButterKnife.inject(this);

        mimeType = MimeUtils.getMimeType(FileUtils.getFileExtension(fileItem.getFileAbsolutePath()));
        shareAppInfos = queryShareAppInfos(getPreferredPackages());

        final OperateAppAdapater adapter = new OperateAppAdapater(this, getContext(), shareAppInfos);
        listView.setAdapter(adapter);
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and keeps the checkbox image and the adapter's copy in step.
                checked = !checked;
                checkBox.setImageResource(checked ? R.drawable.btn_checked : R.drawable.btn_unchecked);
                adapter.setChecked(checked);
            }
        });
    }

    /**
     * Uses the package and class saved for this MIME type. If the saved package is no longer
     * installed, the user is told and both saved values are cleared; otherwise the file opens
     * directly in the saved activity.
     */
    public static void openWithDefaultApp(Context context, FileItem fileItem, String mimeType) {
        if (!isPackageInstalled(context, SettingManager.getFileDefaultPackageName(mimeType))) {
            ToastManager.show(context, R.string.app_not_installed);
            SettingManager.setFileDefaultPackageName(mimeType, "");
            SettingManager.setFileDefaultClassName(mimeType, "");
        } else {
            startViewActivity(context, fileItem.getFileAbsolutePath(),
                    new ComponentName(SettingManager.getFileDefaultPackageName(mimeType),
                            SettingManager.getFileDefaultClassName(mimeType)), mimeType);
        }
    }

    /**
     * Targets one explicit activity. FLAG_ACTIVITY_NEW_TASK lets the start work from a context
     * that is not an activity.
     */
    public static void startViewActivity(Context context, String path, ComponentName componentName, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), mimeType);
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package; the exception is caught
     * and printed, and the method returns false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        try {
            if (pm.getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    private List<String> getPreferredPackages() {
        List<String> preferredPackages = new ArrayList<String>();
        preferredPackages.add(wpsPackageName);
        return preferredPackages;
    }

    /**
     * 已安装且版本不低于安装包时直接启动应用，否则打开安装界面
     */
    public static void installApk(Context context, String path) {
        if (TextUtils.isEmpty(path) || context == null) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        // Reads the archive's package name and versionCode and compares them with installed
        // packages, including those returned because of GET_UNINSTALLED_PACKAGES. Example: an
        // archive with version 5 against an installed version 7 launches the installed app, while
        // against an installed version 3 the loop breaks and the install screen opens. If the
        // installed copy has no launch intent, the loop goes on and the install screen opens as
        // well. If the archive can't be parsed, packageInfo is null and nothing happens.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (null != packageInfo) {
            String packageName = packageInfo.packageName;
            int versionCode = packageInfo.versionCode;
            List<PackageInfo> applications = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (PackageInfo pi : applications) {
                String packageName_ = pi.packageName;
                int versionCode_ = pi.versionCode;
                if (packageName.equals(packageName_)) {
                    if (versionCode > versionCode_) {
                        break;
                    } else {
                        Intent intent = pm.getLaunchIntentForPackage(packageName_);
                        if (intent != null) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return;
                        }
                    }
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * With no handlers, a toast is shown and the sheet never appears. With exactly one, that
     * activity opens at once, without showing the sheet or saving a default. With two or more, the
     * sheet is shown.
     */
    @Override
    public void show() {
        if (shareAppInfos.size() == 0) {
            ToastManager.show(getContext(), getContext().getString(R.string.file_open_app_not_found));
            dismiss();
        } else if (shareAppInfos.size() == 1) {
            ShareAppInfo info = shareAppInfos.get(0);
            startViewActivity(getContext(), fileItem.getFileAbsolutePath(),
                    new ComponentName(info.packageName, info.className), mimeType);
        } else {
            super.show();
        }
    }
}
