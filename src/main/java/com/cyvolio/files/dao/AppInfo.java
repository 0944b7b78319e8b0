/*
 * Holds one row of APP_INFO: a row id plus an app's id, name, package and icon, the same values
 * AppInfoConfig carries. Every field is boxed or a String, so a NULL column reads back as null,
 * and id stays null until AppInfoDao stores the new row id through setId.
 */
package com.cyvolio.files.dao;

/**
 * Entity mapped to the APP_INFO table by AppInfoDao.
 */
public class AppInfo {

    private Long id;
    private Long appId;
    private String appName;
    private String packageName;
    private String appIcon;

    public AppInfo() {
    }

    /**
     * The argument order is the column order AppInfoDao.readEntity reads, so the two must change
     * together.
     */
    public AppInfo(Long id, Long appId, String appName, String packageName, String appIcon) {
        this.id = id;
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }
}
