/*
 * Commits the user's edits in the cache table through the data model, run as a cache action with
 * sorting turned on.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.CWMessages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Writes the lines the user edited to the cache.
 */
class WriteActionRunnable extends CacheActionRunnable {

	WriteActionRunnable(CacheTableViewer viewer) {
		super(viewer, CWMessages.WriteActionRunnable_Job, CWMessages.CacheData_WriteCacheDataProgress,
				CWMessages.WriteActionRunnable_Job, CWMessages.WriteActionRunnable_Job);
		setSorting(true);
	}

	protected boolean command(CacheDataModel model, IProgressMonitor monitor) throws CacheException {
		// Warning, info and OK statuses all count as success; only ERROR severity makes the
		// command return false.
		return model.commitModelChanges(monitor).getSeverity() != IStatus.ERROR;
	}
}
