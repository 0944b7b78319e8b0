/*
 * Parses JSON text into an instance of the given class with one shared Gson.
 */
package com.michael.corelib.internet.core.util;

import com.google.gson.Gson;

public class JsonUtils {

	private static final Gson gson = new Gson();

	public static <T> T parse(String json, Class<T> classType) {
		return gson.fromJson(json, classType);
	}
}
