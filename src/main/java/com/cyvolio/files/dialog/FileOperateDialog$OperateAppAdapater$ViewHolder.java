package com.cyvolio.files.dialog;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row's views so recycled rows skip findViewById.
 */
class FileOperateDialog$OperateAppAdapater$ViewHolder {
    ImageView icon;
    TextView name;
    final FileOperateDialog$OperateAppAdapater adapter;

    FileOperateDialog$OperateAppAdapater$ViewHolder(FileOperateDialog$OperateAppAdapater adapter) {
        this.adapter = adapter;
    }
}
