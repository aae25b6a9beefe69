/*
 * Hands out one shared Hashtable and swaps in a fresh empty one once its CACHE_LAPSE of 10 seconds
 * has passed.
 */
package com.elnerix.core.ide.projectsview.engine;

import java.util.Hashtable;

public class FileExistsTimeCache
{
	static Hashtable	sCache = null;
	static long			sLastTime = 0;

	static long			CACHE_LAPSE = 10 * 1000;

	static public Hashtable getCache() {
		long now = System.currentTimeMillis();

		if (sCache == null || now > sLastTime) {
			sCache = new Hashtable();
			sLastTime = now + CACHE_LAPSE;
		}

		return sCache;
	}

}
