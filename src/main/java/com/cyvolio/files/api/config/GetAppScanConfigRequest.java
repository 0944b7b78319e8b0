/*
 * Builds the request for the server path "config/scan". Its only parameter is opVer as a decimal
 * string, so an unset opVer goes out as "0".
 */
package com.cyvolio.files.api.config;

import com.cyvolio.files.api.ShotsRequestBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks for the scan config newer than opVer, the version the app has.
 */
public class GetAppScanConfigRequest extends ShotsRequestBase<AppScanConfigResponse> {

    /**
     * Read only when getParams runs, so it must be set before the request is sent.
     */
    public long opVer;

    @Override
    protected String getMethodName() {
        return "config/scan";
    }

    @Override
    public List<NameValuePair> getParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("opVer", String.valueOf(opVer)));
        return params;
    }
}
