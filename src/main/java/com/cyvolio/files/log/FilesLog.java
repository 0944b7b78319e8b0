/*
 * Thin wrappers that write messages to the Android log at info and debug level.
 */
package com.cyvolio.files.log;

import android.util.Log;

public class FilesLog {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
