/*
 * Turns a URL and its query pairs into a GET response stream through the shared HttpClientFactory
 * client.
 */
package com.michael.corelib.internet;

import android.content.Context;

import com.michael.corelib.internet.core.HttpClientFactory;

import java.io.InputStream;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 用于取得网络流的工具类
 * 
 */
class InternetUtilInternal {

	public static InputStream getStream(Context context, String urlString,
			List<NameValuePair> nameValuePairs) {
		// Returns null when the context is missing or the factory yields no client; the
		// application context is what reaches init.
		if (context == null
				|| HttpClientFactory.getInstance(context.getApplicationContext()) == null)
			return null;

		return HttpClientFactory.getInstance(context.getApplicationContext()).requestStream(
				urlString, "GET", null, nameValuePairs);

	}

}
