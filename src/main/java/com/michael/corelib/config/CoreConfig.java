/*
 * Sends library log messages to debug logging under one fixed tag.
 */
package com.michael.corelib.config;

import com.michael.corelib.log.DebugLog;

public class CoreConfig {

	public static void log(String msg) {
		DebugLog.d("corelib", msg);
	}
}
