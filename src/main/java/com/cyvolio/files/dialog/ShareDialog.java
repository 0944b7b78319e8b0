/*
 * Builds a bottom-anchored dialog that lists the apps accepting an ACTION_SEND of a given MIME
 * type, then launches the chosen app with either text or up to 20 file URIs. A constructor stores
 * the payload and MIME type, then initView inflates the layout, binds the views, loads the app
 * list and attaches the adapter. A row click calls sendToApp, saves or clears the default app for
 * that MIME type according to the checkbox, and dismisses the dialog. The static share and
 * sendToApp let callers send to a stored app without showing the dialog.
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
import android.util.Log;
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
import com.cyvolio.files.Utils.ToastManager;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.StatisticsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDialog extends Dialog {

    ListView listView;
    ImageView checkBox;
    View toggleView;

    /**
     * Passed through unchanged to the statistics report made after a file share.
     */
    String statSource;

    String mimeType;
    List<FileItem> fileItems = new ArrayList<FileItem>();
    String text;

    /**
     * Filled once by initView; the adapter reads its size and entries directly, and show() refuses
     * to open when it is empty.
     */
    List<ShareAppInfo> shareApps;

    /**
     * Toggled by the default-app row; the adapter keeps its own copy, which setChecked updates on
     * every toggle.
     */
    boolean checked;

    /**
     * One share target: the package and activity used to build an explicit intent, plus the label
     * and icon shown in its row.
     */
    static class ShareAppInfo {
        public String packageName;
        public String activityName;
        public String label;
        public Drawable icon;
    }

    /**
     * Holds no list of its own: the count, the items and the row data all come from the owning
     * dialog's shareApps.
     */
    static class ShareAppAdapater extends BaseAdapter {

        private LayoutInflater inflater;
        private Context context;

        boolean checked;

        final ShareDialog dialog;

        /**
         * Cached on the row view's tag so that a recycled row skips the findViewById lookups.
         */
        static class ViewHolder {
            final ShareAppAdapater adapter;
            ImageView icon;
            TextView label;
            ViewHolder(ShareAppAdapater adapter) {
                this.adapter = adapter;
            }
        }

        ShareAppAdapater(ShareDialog dialog, Context context) {
            this.dialog = dialog;
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The flag is read when a row is clicked, not when it is bound, so a toggle made after the
         * rows are drawn still takes effect.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int getCount() {
            return dialog.shareApps.size();
        }

        @Override
        public Object getItem(int position) {
            return dialog.shareApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and caches a new row only when ListView has no recycled row to pass in.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.share_item, null);
                holder = new ViewHolder(this);
                holder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
                holder.label = (TextView) convertView.findViewById(R.id.label);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ShareAppInfo info = dialog.shareApps.get(position);

            holder.icon.setImageDrawable(info.icon);
            holder.label.setText(info.label);

            // Set on every bind, since a recycled row may now show a different app and must launch
            // that one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendToApp(dialog.getContext(), info.packageName, info.activityName, dialog.fileItems, dialog.mimeType, dialog.text, dialog.statSource);
                    // With the box ticked, this app becomes the remembered target for the MIME
                    // type; with it unticked, the stored package and class are cleared to empty
                    // strings.
                    if (checked) {
                        SettingManager.setSharePackageName(dialog.mimeType, info.packageName);
                        SettingManager.setShareClassName(dialog.mimeType, info.activityName);
                    }
                    else {
                        SettingManager.setSharePackageName(dialog.mimeType, "");
                        SettingManager.setShareClassName(dialog.mimeType, "");
                    }
                    dialog.dismiss();
                }
            });

            return convertView;
        }
    };

    public ShareDialog(Context context, String type, FileItem item, String statSource) {
        super(context, R.style.MyDialogTheme);
        fileItems.add(item);
        this.statSource = statSource;

        this.mimeType = type.substring(0, type.indexOf("/")) + "/*";

        initView();
    }

    /**
     * Text share. The type is kept unchanged, so text/plain here takes the text branch of
     * sendToApp.
     */
    public ShareDialog(Context context, String type, String text, String statSource) {
        super(context, R.style.MyDialogTheme);
        this.text = text;
        this.statSource = statSource;
        this.mimeType = type;
        initView();
    }

    public ShareDialog(Context context, String type, List<FileItem> list, String statSource) {
        super(context, R.style.MyDialogTheme);
        fileItems.addAll(list);
        this.statSource = statSource;
        this.mimeType = type.substring(0, type.indexOf("/")) + "/*";
        initView();
    }

    /**
     * Asks PackageManager for default-category ACTION_SEND activities of the type and orders them:
     * listed entries first in list order, then all the rest.
     */
    private List<ShareAppInfo> loadShareApps(String type) {
        PackageManager pm = getContext().getPackageManager();
        List<ShareAppInfo> appList = new ArrayList<ShareAppInfo>();

        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(type);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        if (infos != null) {
            // Keyed by package name plus label, so two activities of one package with the same
            // label collapse to whichever was put last.
            Map<String, ShareAppInfo> appLabels = new HashMap<String, ShareAppInfo>();

            // Each key is a package name directly followed by an activity label, matching the keys
            // built in the loop below.
            List<String> priority_apps = new ArrayList<String>();
            priority_apps.add("com.tencent.mm" + "发送给朋友");
            priority_apps.add("com.tencent.mm" + "发送到朋友圈");
            priority_apps.add("com.tencent.mobileqq" + "发送给好友");
            priority_apps.add("com.qzone" + "分享到QQ空间");
            priority_apps.add("com.tencent.mobileqq" + "发送到我的电脑");
            priority_apps.add("com.tencent.qqlite" + "发送给好友");
            priority_apps.add("com.tencent.qqlite" + "发送到我的电脑");
            priority_apps.add("com.sina.weibo" + "微博");
            priority_apps.add("com.tencent.mm" + "添加到微信收藏");
            priority_apps.add("com.tencent.mobileqq" + "保存到QQ收藏");
            priority_apps.add("com.android.bluetooth" + "蓝牙");
            priority_apps.add("com.mediatek.bluetooth" + "蓝牙");
            priority_apps.add("com.android.mms" + "信息");
            priority_apps.add("com.android.mms" + "短信");
            priority_apps.add("com.android.mms" + "新信息");
            priority_apps.add("com.lenovo.ideafriend" + "信息");
            priority_apps.add("com.android.email" + "电子邮件");
            priority_apps.add("com.lenovo.email" + "电子邮件");

            for (ResolveInfo info : infos) {
                ShareAppInfo app = new ShareAppInfo();
                app.packageName = info.activityInfo.packageName;
                app.activityName = info.activityInfo.name;
                app.label = info.loadLabel(pm).toString();
                app.icon = info.loadIcon(pm);

                appLabels.put(app.packageName + app.label, app);

                FilesLog.log("sharedialog", "packagename : " + app.packageName + "   " + "appname" + app.label);
            }

            boolean hasMobileQQ = false;
            // Walks the priority list in order and moves each entry it finds from the map to
            // appList, so no entry is added twice.
            for (String priority_app : priority_apps) {
                ShareAppInfo info = appLabels.get(priority_app);
                if (info != null) {
                    // In the list, these two keys come before the two entries checked next, so the
                    // flag is already set by the time those are reached.
                    if (("com.tencent.mobileqq" + "发送给好友").equals(priority_app)
                            || ("com.tencent.mobileqq" + "发送到我的电脑").equals(priority_app)) {
                        hasMobileQQ = true;
                    }
                    // QQ lite entries are not moved to the front when full QQ is present
                    if (hasMobileQQ && (("com.tencent.qqlite" + "发送到我的电脑").equals(priority_app)
                            || ("com.tencent.qqlite" + "发送给好友").equals(priority_app))) {
                        // Skipped entries stay in the map and still appear among the trailing
                        // apps.
                        continue;
                    }
                    appList.add(info);
                    appLabels.remove(priority_app);
                }
            }

            // The remaining apps follow in HashMap iteration order, which is neither sorted nor
            // insertion order.
            for (Map.Entry<String, ShareAppInfo> entry : appLabels.entrySet()) {
                appList.add(entry.getValue());
            }
        }

        return appList;
    }

    /**
     * Order matters: the content view must be set before ButterKnife.inject looks up views, and
     * shareApps must be loaded before the adapter is attached, because its getCount reads it.
     */
    private void initView() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.BottomFilePickerDialog);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.share_dialog_layout);
        ButterKnife.inject(this);

        shareApps = loadShareApps(mimeType);
        final ShareAppAdapater adapter = new ShareAppAdapater(this, getContext());
        listView.setAdapter(adapter);

        // Flips the dialog flag, swaps the checkbox image and pushes the new value into the
        // adapter.
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checked = !checked;
                checkBox.setImageResource(checked ? R.drawable.btn_checkbox_on : R.drawable.btn_checkbox_off);
                adapter.setChecked(checked);
            }
        });
    }

    /**
     * Checks the stored default package for mimeType. If that package is not installed, it shows a
     * toast and clears both stored names instead of sending.
     */
    public static void share(Context context, String packageName, String className, List<FileItem> fileItems, String mimeType, String text, String statSource) {
        if (!isPackageInstalled(context, SettingManager.getSharePackageName(mimeType))) {
            ToastManager.show(context, R.string.toast_share_app_not_installed);
            SettingManager.setSharePackageName(mimeType, "");
            SettingManager.setShareClassName(mimeType, "");
        }
        else {
            sendToApp(context, packageName, className, fileItems, mimeType, text, statSource);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which is logged and
     * reported as false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(packagename, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("sharedialog", packagename);
            return false;
        }
    }

    /**
     * For text/plain, only the text is sent, as EXTRA_TEXT; any other type sends files.
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context.
     */
    static void sendToApp(Context context, String packageName, String className, List<FileItem> fileItems, String mimeType, String text, String statSource) {
        if ("text/plain".equals(mimeType)) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setComponent(new ComponentName(packageName, className));
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }
        else {
            // A null list sends nothing and reports nothing.
            if (fileItems != null) {
                ArrayList<Uri> fileUris = new ArrayList<Uri>();
                List<String> filePaths = new ArrayList<String>();
                for (int i = 0; i < fileItems.size(); i++) {
                    // At index 20 the loop shows a limit toast and stops, so at most 20 files are
                    // sent; e.g. 25 items yield only indices 0 to 19.
                    FileItem fileItem = fileItems.get(i);

                    // 处理分享文件数量限制
                    if (i >= 20) {
                        ToastManager.show(context, R.string.toast_share_files_limit20);
                        break;
                    }

                    File file = new File(fileItem.getFileAbsolutePath());
                    // Missing files are skipped without notice, so fewer URIs than items may be
                    // sent.
                    if (file.exists()) {
                        fileUris.add(Uri.fromFile(file));
                        filePaths.add(file.getAbsolutePath());
                    }
                }

                Intent intent;
                // Exactly one existing file uses ACTION_SEND with a single stream; zero or several
                // use ACTION_SEND_MULTIPLE with a list. Example: 3 items with 2 missing give one
                // URI and ACTION_SEND.
                if (fileUris.size() == 1) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setComponent(new ComponentName(packageName, className));
                    intent.setType(mimeType);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUris.get(0));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                else {
                    intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setComponent(new ComponentName(packageName, className));
                    intent.setType(mimeType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
                }

                context.startActivity(intent);

                // Reports only the paths that existed, under the first item's group name.
                if (fileItems.size() > 0) {
                    StatisticsUtil.reportShareFile(filePaths, fileItems.get(0).getGroupName(), statSource);
                }
            }
        }
    }

    /**
     * With no apps found, a toast is shown and the dialog is dismissed instead of opened.
     */
    public void show() {
        if (this.shareApps.size() == 0) {
            ToastManager.show(getContext(), getContext().getString(R.string.toast_no_share_app));
            dismiss();
        } else {
            super.show();
        }
    }
}
