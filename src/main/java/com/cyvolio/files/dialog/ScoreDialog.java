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
import butterknife.InjectView;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.ToastManager;
import com.cyvolio.files.Utils.UtilsRuntime;
import com.cyvolio.files.activity.MainActivity;
import com.cyvolio.files.setting.SettingManager;

import java.util.ArrayList;
import java.util.List;

public class ScoreDialog extends Dialog {
    /**
     * One intent is shared by the query and every launch; launchApp overwrites its component each
     * time.
     */
    private Intent launchIntent;

    private MainActivity activity;

    public ScoreDialog(MainActivity context) {
        super(context, R.style.score_dialog_theme);
        activity = context;
        setUpViews();
    }

    private void setUpViews() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.layout_dialog_score);
        ButterKnife.inject(this);
        final Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        launchIntent = new Intent(Intent.ACTION_VIEW)
                .setData(uri).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK);
        // Must come after launchIntent is built, because queryShareApps resolves handlers for that
        // intent.
        appInfos = queryShareApps();
        ShareAppAdapter shareAppAdapter = new ShareAppAdapter(getContext(), appInfos);
        listView.setAdapter(shareAppAdapter);
    }

    @InjectView(R.id.listView)
    ListView listView;

    private List<ScoreAppInfo> appInfos;

    final void launchApp(final ScoreAppInfo appInfo) {
        // The rated flag is set before startActivity, so it is recorded even if the launch then
        // fails.
        SettingManager.setAppRated(true);
        // Setting the component sends the intent to the chosen handler instead of letting the
        // system ask again.
        launchIntent.setComponent(new ComponentName(appInfo.packageName, appInfo.activityName));
        getContext().startActivity(launchIntent);
    }

    /**
     * Returns true only when getPackageInfo finds the package; an unknown name is caught and gives
     * false. The uri argument is a package name.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            PackageInfo info = pm.getPackageInfo(uri, 0);
            if (info != null)
                installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    private List<ScoreAppInfo> queryShareApps() {
        Context context = getContext().getApplicationContext();
        final PackageManager pm = context.getPackageManager();

        final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(launchIntent, 0);

        List<ScoreAppInfo> appInfos = new ArrayList<>();
        // This is the channel value from the manifest meta-data; when it is absent, every handler
        // is listed.
        String channelString = UtilsRuntime.getMetaData(getContext(), "UMENG_CHANNEL");
        for (ResolveInfo ri : resolveInfos) {

                final ScoreAppInfo appInfo = new ScoreAppInfo();
                appInfo.packageName = ri.activityInfo.packageName;
                appInfo.activityName = ri.activityInfo.name;
                appInfo.label = ri.loadLabel(pm).toString();
                appInfo.icon = ri.loadIcon(pm);

            // a market matching the install channel is the only one offered
            if (channelString != null && appInfo.packageName.contains(channelString.toLowerCase())) {
                // Only the channel value is lowercased. A package name containing it, for example
                // "store" in "com.example.store" for channel "Store", replaces earlier entries,
                // and the break skips any later handlers.
                appInfos.clear();
                appInfos.add(appInfo);
                break;
            } else
                appInfos.add(appInfo);

        }
        return appInfos;
    }

    @Override
    public void show() {
        // Runs before super.show(), so with zero or one handler the dialog window is never
        // displayed.
        if (appInfos.size() == 0) {
            ToastManager.show(getContext(), getContext().getString(R.string.no_app_installed));
            dismiss();
        } else if (appInfos.size() == 1) {
            launchApp(appInfos.get(0));
        } else
            super.show();
    }

    /**
     * Binds each ScoreAppInfo to a row showing its icon and label, and launches that app when the
     * row is tapped.
     */
    class ShareAppAdapter extends BaseAdapter {
        private List<ScoreAppInfo> items = new ArrayList<>();
        private LayoutInflater inflater;
        Context context;

        ShareAppAdapter(Context context, List<ScoreAppInfo> items) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items != null ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when there is no recycled view; its holder is stored in the
            // tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_layout_share_app, null);
                holder = new ViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                holder.labelView = (TextView) convertView.findViewById(R.id.label);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ScoreAppInfo info = items.get(position);
            holder.iconView.setImageDrawable(info.icon);
            holder.labelView.setText(info.label);
            // The listener is set again on every bind, so a recycled row launches the info for its
            // current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs again at tap time because the list was built when the dialog
                    // was constructed.
                    if (!ScoreDialog.isAppInstalled(context, info.packageName)) {
                        ToastManager.show(context, R.string.app_not_installed);
                    } else {
                        // The list closes before the store activity starts.
                        ScoreDialog.this.dismiss();
                        launchApp(info);
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView iconView;
            TextView labelView;
        }
    }

    /**
     * Holds the values copied from one ResolveInfo in queryShareApps, used both to draw a row and
     * to aim launchIntent.
     */
    static class ScoreAppInfo {

        /**
         * The name of the application package.
         */
        public String packageName;

        /**
         * The name of the activity class.
         */
        public String activityName;

        /**
         * The application name.
         */
        public String label;

        /**
         * The icon of package
         */
        public Drawable icon;

    }
}
