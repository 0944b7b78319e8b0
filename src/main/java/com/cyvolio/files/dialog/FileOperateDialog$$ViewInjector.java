/*
 * Binds FileOperateDialog's checkbox image, toggle row and app list from the dialog's layout by
 * resource id, and reset clears them again. findRequiredView fails with an exception that names
 * the field when an id is missing, so after ButterKnife.inject the dialog's init can use the
 * fields directly.
 */
package com.cyvolio.files.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;

public class FileOperateDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.cyvolio.files.dialog.FileOperateDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        target.checkBox = (ImageView) view;
        view = finder.findRequiredView(source, R.id.toggle_view, "field 'view'");
        target.toggleView = view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = (ListView) view;
    }

    public static void reset(com.cyvolio.files.dialog.FileOperateDialog target) {
        target.checkBox = null;
        target.toggleView = null;
        target.listView = null;
    }
}
