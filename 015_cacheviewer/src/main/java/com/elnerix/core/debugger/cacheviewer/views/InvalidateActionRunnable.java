/*
 * Background job that asks the model to invalidate the cache. The base job turns a false result
 * into a not-allowed error, turns a CacheException into an error status, and reloads the viewer
 * either way.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.CWMessages;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Invalidates every line of the cache.
 */
class InvalidateActionRunnable extends CacheActionRunnable {

	InvalidateActionRunnable(CacheTableViewer viewer) {
		super(viewer, CWMessages.InvalidateActionRunnable_JobTitle, CWMessages.InvalidateActionRunnable_Progress,
				CWMessages.InvalidateActionRunnable_ErrNotAllowed, CWMessages.InvalidateActionRunnable_ErrInvalidating);
	}

	protected boolean command(CacheDataModel model, IProgressMonitor monitor) throws CacheException {
		return model.invalidateCache();
	}
}
