/*
 * Background job that asks the model to flush the cache. The base job turns a false result into a
 * not-allowed error, turns a CacheException into an error status, and reloads the viewer either
 * way.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.CWMessages;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Flushes the cache: dirty lines are written to memory and emptied.
 */
class FlushActionRunnable extends CacheActionRunnable {

	FlushActionRunnable(CacheTableViewer viewer) {
		super(viewer, CWMessages.FlushActionRunnable_JobTitle, CWMessages.FlushActionRunnable_ProgressTitle,
				CWMessages.FlushActionRunnable_ErrNotAllowed, CWMessages.FlushActionRunnable_ErrFlushing);
	}

	protected boolean command(CacheDataModel model, IProgressMonitor monitor) throws CacheException {
		return model.flushCache();
	}
}
