/*
 * Builds a JDK dynamic proxy that passes each call to the target and logs the method name with its
 * elapsed wall-clock milliseconds. Only methods of interfaces that the target's own class lists
 * directly can be called through the proxy.
 */
package com.michael.corelib.aop;

import com.michael.corelib.config.CoreConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps an object in a proxy of all its interfaces that logs each call and its duration.
 */
public class ProxyFactory {

	public static Object createProxy(final Object target) {
		return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(),
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						long start = System.currentTimeMillis();
						try {
							return method.invoke(target, args);
						} catch (InvocationTargetException e) {
							// Unwraps the reflective wrapper so callers see the target's own
							// exception rather than InvocationTargetException.
							throw e.getCause();
						} finally {
							CoreConfig.log("[[" + method.getName() + "]] cost " + (System.currentTimeMillis() - start) + " ms");
						}
					}
				});
	}
}
