package com.cyvolio.files.api.config;

import java.util.List;

/**
 * The scan config: the apps, the folders to scan, and its version (-1: no newer one).
 */
public class AppScanConfigResponse {

    /**
     * Starts at -1, so it stays -1 unless the answer sets it.
     */
    public long maxOpver = -1;

    public ScanConfig scanConfig;

    public static class ScanConfig {
        public List<AppInfoConfig> applist;
        public List<AppPathConfig> dataList;
    }
}
