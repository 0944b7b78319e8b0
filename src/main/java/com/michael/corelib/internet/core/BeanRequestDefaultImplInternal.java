/*
 * Executes a RequestBase through the HTTP client and turns a null result into a NetWorkException,
 * so callers get either a parsed bean or an exception.
 */
package com.michael.corelib.internet.core;

import android.content.Context;

/**
 * Sends a request through the http client and hands back the parsed answer.
 */
public class BeanRequestDefaultImplInternal implements BeanRequestInterface {

	private static BeanRequestDefaultImplInternal instance;

	private Context context;

	private BeanRequestDefaultImplInternal(Context context) {
		this.context = context;
	}

	/**
	 * Creates one shared instance on first use; the first call's context is kept, and later
	 * contexts are ignored.
	 */
	static synchronized BeanRequestDefaultImplInternal getInstance(Context context) {
		if (instance == null) {
			instance = new BeanRequestDefaultImplInternal(context);
		}
		return instance;
	}

	@Override
	public <T> T execute(RequestBase<T> requestBase) throws NetWorkException {
		T response = HttpClientFactory.getInstance(context).requestAs(requestBase.getResponseClass(), requestBase.getUrl(),
				requestBase.getHttpMethod(), requestBase.getBody(), requestBase.getParams());
		// Null covers every failure of the client, whether network, status or parse.
		if (response == null) {
			throw new NetWorkException("no answer from " + requestBase.getUrl());
		}
		return response;
	}
}
