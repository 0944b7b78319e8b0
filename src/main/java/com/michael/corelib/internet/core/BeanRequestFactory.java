/*
 * Lazily caches the default BeanRequestInterface implementation; the context matters only while
 * nothing is cached yet.
 */
package com.michael.corelib.internet.core;

import android.content.Context;

public class BeanRequestFactory {
	
	private static BeanRequestInterface instance;

	static public synchronized BeanRequestInterface getInstance(
			Context context) {
		if (instance == null) {
			instance = BeanRequestDefaultImplInternal.getInstance(context);
		}
		return instance;
	}
}
