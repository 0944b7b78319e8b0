/*
 * Holds one row of APP_TAG: an app's package, name and icon with a fileCount, under a row id that
 * stays null until AppTagDao inserts the row. Unlike AppInfo it has no appId, and fileCount is an
 * Integer, so a NULL column reads back as null instead of 0.
 */
package com.cyvolio.files.dao;

/**
 * Entity mapped to the APP_TAG table by AppTagDao.
 */
public class AppTag {

    private Long id;
    private String packageName;
    private String appName;
    private String appIcon;
    private Integer fileCount;

    public AppTag() {
    }

    /**
     * The arguments follow AppTagDao's column order, with packageName before appName.
     */
    public AppTag(Long id, String packageName, String appName, String appIcon, Integer fileCount) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.appIcon = appIcon;
        this.fileCount = fileCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public Integer getFileCount() {
        return fileCount;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }
}
