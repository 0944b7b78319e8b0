/*
 * Stand-in for the statistics SDK's CommonStruct (the SDK is not served anywhere): the init struct
 * with the fields that the app sets.
 */
package com.cyvolio.XLStat;

public class CommonStruct {

    public static class XLStatInitStruct {
        public String appId;
        public String appKey;
        public String appVersion;
        public String productName;
        public String productVersion;
        public String guid;
        public Object callback;
        public String deviceId;
        public long userId;
        public String channelId;
        public String peerId;
        public String configPath;
        public int logLevel;
        public String secretKey;
    }
}
