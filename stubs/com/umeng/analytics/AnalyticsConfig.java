/*
 * Stand-in for Umeng analytics' config (not rebuilt): accepts its calls.
 */
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void enableEncrypt(boolean enable) {
    }
}
