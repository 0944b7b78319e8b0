/*
 * Thin wrappers over Android's Log, at debug and info level.
 */
package com.michael.corelib.log;

import android.util.Log;

public class DebugLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}
}
