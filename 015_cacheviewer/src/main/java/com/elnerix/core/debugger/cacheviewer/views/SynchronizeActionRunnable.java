/*
 * Runs the cache synchronization as a cache action: the constructor hands the superclass its job,
 * progress, not-allowed and error texts, and command returns the model's synchronizeCache result
 * unchanged.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.CWMessages;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Makes the cache and memory agree.
 */
class SynchronizeActionRunnable extends CacheActionRunnable {

	SynchronizeActionRunnable(CacheTableViewer viewer) {
		super(viewer, CWMessages.SynchronizeActionRunnable_Job, CWMessages.SynchronizeActionRunnable_Progress,
				CWMessages.SynchronizeActionRunnable_CommandNotAllowed, CWMessages.SynchronizeActionRunnable_CommandErr);
	}

	protected boolean command(CacheDataModel model, IProgressMonitor monitor) throws CacheException {
		return model.synchronizeCache();
	}
}
