/*
 * Executes a request whose type parameter fixes the type of the result returned.
 */
package com.michael.corelib.internet.core;

public interface BeanRequestInterface {
	public <T> T execute(RequestBase<T> requestBase) throws NetWorkException;
}
