package com.elnerix.cdt.debug.cw.core.cache.model;

/**
 * Hears that caches are gone (their debug session ended).
 */
public interface ICpuCacheListener {
	void cachesDestroyed(ICpuCache[] caches);
}
