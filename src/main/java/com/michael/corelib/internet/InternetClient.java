/*
 * Process-wide entry point that fetches a URL's response stream with a GET, passing its stored
 * context to InternetUtilInternal.
 */
package com.michael.corelib.internet;

import android.content.Context;

import java.io.InputStream;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 用于取得网络流的工具类
 * 
 */
public class InternetClient {
	
	private static volatile InternetClient instance;
	
	private Context context;
	
	private InternetClient(Context context){
		this.context = context;
	}
	
	/**
	 * Double-checked locking on the volatile field; only the first caller's context is kept, and
	 * later ones are ignored.
	 */
	static public InternetClient getInstance(Context context) {
		if (instance == null) {
			synchronized (InternetClient.class) {
				if (instance == null) 
					instance = new InternetClient(context);
			}
		}
		return instance;
	}
	
	public InputStream fetchStream(String urlString,
			List<NameValuePair> nameValuePairs) {
		/**
		 * 访问参数使用InternetUtilInternal.
		 */
		return InternetUtilInternal.getStream(context, urlString, nameValuePairs);
	}
	
}
