/*
 * Answers questions about installed packages and about the app itself through PackageManager,
 * UsageStatsManager and ActivityManager. Lookups that throw NameNotFoundException fall back to "",
 * to the package name or to null instead of propagating. The top-package question has two forms:
 * usage statistics from API 21 onward, and the running task list before that.
 */
package com.cyvolio.files.Utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public class UtilsRuntime {

    /**
     * The app used last in the past minute (needs the usage access that the user grants), or null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String getTopPackageName(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The window is the last 60,000 ms. Without usage access the list may be null or empty,
        // and then the result is null.
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 60 * 1000, now);
        UsageStats latest = null;
        if (stats != null) {
            for (UsageStats usage : stats) {
                // The comparison is strict, so on a tie in last-used time the entry that comes
                // first in the list is kept.
                if (latest == null || usage.getLastTimeUsed() > latest.getLastTimeUsed()) {
                    latest = usage;
                }
            }
        }
        return latest == null ? null : latest.getPackageName();
    }

    /**
     * The package of the task on top, before API 21.
     */
    public static String getTopPackageNameLegacy(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only one task is requested; the first entry is the task on top.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity.getPackageName();
    }

    /**
     * The label of an installed app; the package name when it is not installed, "" for none.
     */
    public static String getAppName(Context context, String packageName) {
        if (packageName == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        try {
            // getApplicationLabel returns a CharSequence, which is turned into a plain String
            // here.
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public static String getAppVersion(Context context) {
        try {
            // The integer versionCode is returned as decimal text, so versionCode 12 gives "12".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A meta-data value of the application in the manifest, or null.
     */
    public static String getMetaData(Context context, String key) {
        try {
            android.os.Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the application declares no meta-data, and the method then
            // returns null.
            Object value = metaData == null ? null : metaData.get(key);
            // Non-string values are converted with String.valueOf, so an integer meta-data value
            // of 5 becomes "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
