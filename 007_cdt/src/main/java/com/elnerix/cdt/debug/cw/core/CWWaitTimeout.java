package com.elnerix.cdt.debug.cw.core;

/**
 * Runs work in a thread of its own and waits for it at most a given time.
 */
public class CWWaitTimeout {

	/**
	 * Returns true when the work finished within timeoutMillis. Otherwise the work goes on in its
	 * daemon thread and false is returned.
	 */
	public static boolean runWithTimeout(String name, long timeoutMillis, Runnable work) {
		Thread thread = new Thread(work, name);
		thread.setDaemon(true);
		thread.start();
		try {
			thread.join(Math.max(timeoutMillis, 1));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return !thread.isAlive();
	}
}
