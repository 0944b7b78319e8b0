/*
 * Contract for the shared HTTP client; the factory calls init once after creating it, and requests
 * return either a typed result or a raw stream.
 */
package com.michael.corelib.internet.core;

import android.content.Context;

import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public interface HttpClientInterface {
	public void init(Context context);
	// T对象，GET,BODY,HEADER
	public <T> T requestAs(Class<T> classTypeClass, String urlString, String httpTextMethod,
			HttpEntity bodyEntity, List<NameValuePair> nameValuePairs);
	public <T> T requestAsEntity(Class<T> classTypeClass, String urlString, String httpTextMethod,
			HttpEntity bodyEntity, List<NameValuePair> nameValuePairs);
	/**
	 * The method is given as text, such as "GET"; InternetUtilInternal passes a null body for its
	 * GET requests.
	 */
	public InputStream requestStream(String urlString, String httpTextMethod,
			HttpEntity bodyEntity, List<NameValuePair> nameValuePairs);
	public boolean isReady();
}
