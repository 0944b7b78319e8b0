/*
 * Stores app settings in one private SharedPreferences file named "screenshots", which
 * getPreferences looks up again on every call through the application instance. Each setter writes
 * with commit(), which persists synchronously, and each getter supplies its own default when the
 * key is absent. Share and default-handler entries build their keys from a prefix plus the MIME
 * type or its top-level part, so one value is kept per type. The first-entry flag uses a key that
 * the static initializer suffixes with the installed version code, so each new version reads as
 * unvisited again.
 */
package com.cyvolio.files.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cyvolio.files.app.ShotsApplication;

public class SettingManager {

    /**
     * The static initializer adds the version code to this key once. If the application instance
     * is not yet set, or the package lookup fails, the bare key is shared by every version.
     */
    private static String firstEnterKey = "first_enter_current_version";

    static {
        // Runs when the class is first loaded, so the key is fixed for the life of the process;
        // for version code 12 it becomes first_enter_current_version12.
        Context context = ShotsApplication.getInstance();
        if (null != context) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                firstEnterKey += packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static long getAppConfigVersion(){

        // Returns -1 until setAppConfigVersion has stored a value.
        return getPreferences().getLong("app_config_version", -1);
    }

    public static void setAppConfigVersion(long version){

        getPreferences().edit().putLong("app_config_version", version).commit();
    }

    /**
     * fileType must contain '/': otherwise indexOf returns -1 and substring(0, -1) throws
     * StringIndexOutOfBoundsException. An empty string means nothing is saved for that type.
     */
    public static String getSharePackageName(String fileType){
        // keyed by the MIME type's part before '/', e.g. image/jpeg -> image
        String shareType = "share_default_packagename_"+
                fileType.substring(0,fileType.indexOf("/"));
        return getPreferences().getString(shareType, "");
    }

    public static void setSharePackageName(String fileType,String packageName){
        // Builds the same key that getSharePackageName reads, so a type without '/' throws here
        // too.
        String shareType = "share_default_packagename_"+
                fileType.substring(0,fileType.indexOf("/"));
        getPreferences().edit().putString(shareType, packageName).commit();
    }

    public static void setNotifySwitch(boolean on) {

        getPreferences().edit().putBoolean("notifycation_switch", on).commit();
    }

    public static String getShareClassName(String fileType){
        // keyed by the MIME type's part before '/', e.g. image/jpeg -> image
        String className = "share_default_classname"+
                fileType.substring(0,fileType.indexOf("/"));
        return getPreferences().getString(className, "");
    }

    public static void setStatisticsSessionId(long sessionId) {

        getPreferences().edit().putLong("statistics_session_id", sessionId).commit();
    }

    public static void setShareClassName(String fileType,String className){
        String shareType = "share_default_classname"+
                fileType.substring(0,fileType.indexOf("/"));
        getPreferences().edit().putString(shareType, className).commit();
    }

    public static void setFirstEnterCurrentVersion(boolean isFirst) {

        getPreferences().edit().putBoolean(firstEnterKey, isFirst).commit();
    }

    public static boolean isNotifySwitchOn() {

        // Defaults to true, so notifications count as on until setNotifySwitch(false) is stored.
        return getPreferences().getBoolean("notifycation_switch", true);
    }

    /**
     * The MIME type is used verbatim, so "image/jpeg" and "image/png" are stored as separate
     * entries.
     */
    public static String getFileDefaultPackageName(String mimeType){				
        return getPreferences().getString("file_default_packagename_"
                +mimeType, "");
    }

    public static void  setFileDefaultPackageName(String mimeType,String packageName){
        getPreferences().edit().putString("file_default_packagename_"+ mimeType, packageName).commit();
    }

    public static void setOcrUsageGuide(boolean ocrUsageGuide) {
        getPreferences().edit().putBoolean("ocr_usage_guide", ocrUsageGuide).commit();
    }

    /**
     * 如果对应的版本Code还没有值就是第一次进入
     */
    public static boolean isFirstEnterCurrentVersion() {
        // A version code with no stored flag reads as true until
        // setFirstEnterCurrentVersion(false) is committed under the same versioned key.
        return getPreferences().getBoolean(firstEnterKey, true);
    }

    public static String getFileDefaultClassName(String mimeType) {

        // Empty when nothing is stored for this exact MIME type; setFileDefaultClassName writes
        // the matching key.
        return getPreferences().getString("file_default_classname_" + mimeType, "");
    }

    public static void setFileDefaultClassName(String mimeType, String className) {

        getPreferences().edit().putString("file_default_classname_" + mimeType, className).commit();
    }

    public static void setAppRated(boolean rated) {
        getPreferences().edit().putBoolean("app_rated", rated).commit();
    }

    public static boolean isOcrUsageGuideShown() {

        return getPreferences().getBoolean("ocr_usage_guide", false);
    }

    public static void setFirstScanFinished(boolean firstScanFinished) {
        getPreferences().edit().putBoolean("first_scan_finished", firstScanFinished).commit();
    }

    public static boolean isFirstScanFinished() {
        return getPreferences().getBoolean("first_scan_finished", false);
    }

    /**
     * Returns 0 before any session id is stored; XLStatistics stores one at each init.
     */
    public static long getStatisticsSessionId() {
        return getPreferences().getLong("statistics_session_id", 0);
    }

    public static void setDrawerHasOpened(boolean opened) {
        getPreferences().edit().putBoolean("drawer_has_opened", opened).commit();
    }

    private static Context getAppContext() {
        return ShotsApplication.getInstance().getApplicationContext();
    }

    private static SharedPreferences getPreferences() {
        // getAppContext throws NullPointerException if the application instance is not yet set.
        return getAppContext().getSharedPreferences("screenshots", Context.MODE_PRIVATE);
    }
}
