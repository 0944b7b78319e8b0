package com.cyvolio.files.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Plain holder filled by the Builder; any field left unset stays null and is passed through to the
 * dialog as is.
 */
class CommonDialog$CommonParam {
    public CommonDialog$DialogCategory category;
    public Context context;
    public CharSequence title;
    public Drawable icon;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public CommonDialog$OnClickListener positiveListener;
    public CommonDialog$OnClickListener negativeListener;
    public CommonDialog$OnClickListener neutralListener;

    public CommonDialog$CommonParam(Context context) {
        super();
        this.context = context;
    }
}
