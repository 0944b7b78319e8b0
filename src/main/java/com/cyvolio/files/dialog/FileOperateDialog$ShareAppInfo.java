package com.cyvolio.files.dialog;

import android.graphics.drawable.Drawable;

/**
 * One activity that can open the file, identified by package and class name.
 */
class FileOperateDialog$ShareAppInfo {
    public String packageName;
    public String className;
    public String label;
    public Drawable icon;
}
