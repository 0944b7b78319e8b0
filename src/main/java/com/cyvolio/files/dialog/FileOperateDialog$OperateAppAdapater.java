package com.cyvolio.files.dialog;

import android.content.Context;
import android.content.ComponentName;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.ToastManager;
import com.cyvolio.files.setting.SettingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the candidate apps; the list is shared with the dialog and is not copied.
 */
class FileOperateDialog$OperateAppAdapater extends BaseAdapter {
    final FileOperateDialog dialog;
    Context context;
    boolean checked;
    private LayoutInflater inflater;
    private List<FileOperateDialog$ShareAppInfo> appInfos = new ArrayList<FileOperateDialog$ShareAppInfo>();

    FileOperateDialog$OperateAppAdapater(FileOperateDialog dialog, Context context, List appInfos) {
        this.dialog = dialog;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.appInfos = appInfos;
    }

    /**
     * Reflects the dialog's toggle; it is read when a row is tapped, not when the row is drawn.
     */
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
        // Every row has id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FileOperateDialog$OperateAppAdapater$ViewHolder viewHolder;
        if (view == null) {
            // Inflated without a parent, so layout params from the root of item_share are not
            // applied.
            view = inflater.inflate(R.layout.item_share, null);
            viewHolder = new FileOperateDialog$OperateAppAdapater$ViewHolder(this);
            viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FileOperateDialog$OperateAppAdapater$ViewHolder) view.getTag();
        }
        final FileOperateDialog$ShareAppInfo info = appInfos.get(position);
        viewHolder.icon.setImageDrawable(info.icon);
        viewHolder.name.setText(info.label);

        // The listener is replaced on every bind, so a recycled row always opens the app it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again on tap because the app may have been removed after the list was
                // built.
                if (!FileOperateDialog.isPackageInstalled(context, info.packageName)) {
                    ToastManager.show(context, R.string.app_not_installed);
                } else {
                    // A tap with the toggle off also clears any earlier default for this MIME
                    // type.
                    if (checked) {
                        SettingManager.setFileDefaultPackageName(dialog.mimeType, info.packageName);
                        SettingManager.setFileDefaultClassName(dialog.mimeType, info.className);
                    } else {
                        SettingManager.setFileDefaultPackageName(dialog.mimeType, "");
                        SettingManager.setFileDefaultClassName(dialog.mimeType, "");
                    }
                    dialog.dismiss();
                    FileOperateDialog.startViewActivity(context, dialog.fileItem.getFileAbsolutePath(),
                            new ComponentName(info.packageName, info.className), dialog.mimeType);
                }
            }
        });

        return view;
    }
}
