package com.cyvolio.files.api;

import com.michael.corelib.internet.core.RequestBase;
import com.cyvolio.files.Utils.UtilsRuntime;
import com.cyvolio.files.app.ShotsApplication;

/**
 * The base of the app's requests to its server. The server's address is the manifest's meta-data
 * SERVER_URL, and SERVER_RELEASE says whether it is the release server.
 */
public abstract class ShotsRequestBase<T> extends RequestBase<T> {

    /**
     * The path of the request on the server, e.g. "config/scan".
     */
    protected abstract String getMethodName();

    @Override
    public String getUrl() {
        // The meta-data value and the method name are joined with no separator, so SERVER_URL has
        // to end with "/": for example a base ending in "/api/" plus "config/scan" gives
        // ".../api/config/scan".
        return UtilsRuntime.getMetaData(ShotsApplication.getInstance(), "SERVER_URL") + getMethodName();
    }

    /**
     * True for the release server, whose bundled assets are the "online" ones.
     */
    public static boolean isReleaseServer() {
        // Boolean.parseBoolean returns true only for "true" in any letter case. Null or any other
        // text gives false.
        return Boolean.parseBoolean(UtilsRuntime.getMetaData(ShotsApplication.getInstance(), "SERVER_RELEASE"));
    }
}
