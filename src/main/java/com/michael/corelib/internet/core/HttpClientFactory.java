/*
 * Builds the shared HttpClientInterface once by proxying the default implementation, logs the
 * proxy class, and initializes it with the first caller's context.
 */
package com.michael.corelib.internet.core;

import android.content.Context;

import com.michael.corelib.aop.ProxyFactory;
import com.michael.corelib.config.CoreConfig;
import com.michael.corelib.extend.defaultNetworkImpl.HttpClientInternalImpl;

/**
 * 创建接口的实例
 *
 */
public class HttpClientFactory {
	
	static private HttpClientInterface instance;
	
	synchronized static public HttpClientInterface getInstance(Context context) {
		if (instance == null) {
			// wrap the default implementation in a proxy
			Object proxy = ProxyFactory.createProxy(new HttpClientInternalImpl());
			
			CoreConfig.log("[[createHttpClientInterface]] proxy type = " + proxy.getClass().getName());
			
			// The cast throws ClassCastException unless the proxy implements HttpClientInterface.
			instance = (HttpClientInterface) proxy;

			instance.init(context);
		}
		return instance;
	}

}
