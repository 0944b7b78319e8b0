package com.cyvolio.files.Utils;

import android.webkit.MimeTypeMap;

public class MimeUtils {

    /**
     * The MIME type of a file extension; an unknown one is any type, so the result always holds a "/".
     */
    public static String getMimeType(String extension) {
        // The extension is lowered so that "JPG" and "jpg" look up the same entry. A null
        // extension throws here.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return mimeType == null ? "*/*" : mimeType;
    }
}
