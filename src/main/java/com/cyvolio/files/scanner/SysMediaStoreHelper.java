package com.cyvolio.files.scanner;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Access to the system media store, through the context's content resolver.
 */
public class SysMediaStoreHelper {

    private ContentResolver contentResolver;

    public SysMediaStoreHelper(Context context) {
        // The resolver is taken once here; the context itself is not kept.
        this.contentResolver = context.getContentResolver();
    }
}
