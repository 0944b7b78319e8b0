package com.michael.corelib.coreutils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared worker pool for background work.
 */
public class CustomThreadPool {

	/**
	 * At most four tasks run at once; further tasks wait in an unbounded queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(4);

	public static void asyncWork(Runnable runnable) {
		executor.execute(runnable);
	}
}
