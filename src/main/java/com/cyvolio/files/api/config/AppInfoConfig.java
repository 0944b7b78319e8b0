/*
 * Holds one entry of the scan config's applist: id, name, package, icon.
 */
package com.cyvolio.files.api.config;

public class AppInfoConfig {
    public long appId;
    public String appName;
    public String packageName;
    public String appIcon;
}
