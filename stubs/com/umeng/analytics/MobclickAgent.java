/*
 * Stand-in for Umeng analytics (an ad/analytics service, not rebuilt): accepts its calls and
 * sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void updateOnlineConfig(Context context) {
    }
}
