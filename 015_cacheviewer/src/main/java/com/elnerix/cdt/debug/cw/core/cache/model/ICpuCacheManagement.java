package com.elnerix.cdt.debug.cw.core.cache.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/**
 * A debug target that shows its CPU caches.
 */
public interface ICpuCacheManagement {

	ICpuCache[] getCpuCaches() throws CDIException;

	void addCpuCacheListener(ICpuCacheListener listener);

	void removeCpuCacheListener(ICpuCacheListener listener);
}
