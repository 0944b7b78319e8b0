/*
 * A checked exception that carries only a message describing the failure.
 */
package com.michael.corelib.internet.core;

public class NetWorkException extends Exception {

	public NetWorkException(String message) {
		super(message);
	}
}
