package com.elnerix.sa.ui.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One lock per launch configuration (or per result of it), held while its trace is read or written.
 */
public class LaunchConfigTraceLock {

	private static final Map<String, ReentrantLock> LOCKS = new HashMap<String, ReentrantLock>();

	/**
	 * @return the lock of the key, the same lock for the same key
	 */
	public static synchronized ReentrantLock getInstanceByLaunchConfig(String key) {
		ReentrantLock lock = LOCKS.get(key);
		if (lock == null) {
			lock = new ReentrantLock();
			LOCKS.put(key, lock);
		}
		return lock;
	}
}
