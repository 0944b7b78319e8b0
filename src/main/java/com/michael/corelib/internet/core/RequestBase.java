package com.michael.corelib.internet.core;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

/**
 * A request to a server: where it goes and what it sends. T is the bean that the JSON answer is
 * parsed into; a request class names it in its superclass, e.g. extends ShotsRequestBase<Bean>.
 */
public abstract class RequestBase<T> {

	public abstract String getUrl();

	/**
	 * The defaults are a GET with no query parameters and no body.
	 */
	public String getHttpMethod() {
		return "GET";
	}

	public List<NameValuePair> getParams() {
		return null;
	}

	public HttpEntity getBody() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public Class<T> getResponseClass() {
		// T is read from the direct superclass's type argument, e.g. extends
		// ShotsRequestBase<Bean> gives Bean. A raw or further-nested subclass fails this cast.
		return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}
}
