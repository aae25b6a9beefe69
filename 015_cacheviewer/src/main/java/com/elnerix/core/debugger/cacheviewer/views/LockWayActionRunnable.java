/*
 * Background job whose constructor picks the mode. A non-null config applies that way
 * configuration through the model and always reports allowed. A null config locks or unlocks the
 * way of the line selected in the viewer. With no selection it throws a CacheException, which the
 * base job turns into an error status before reloading the viewer.
 */
package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.CWMessages;
import com.elnerix.core.debugger.cacheviewer.model.CacheLine;

import java.text.MessageFormat;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Locks or unlocks the way of the selected line, or applies a way configuration of the cache.
 */
class LockWayActionRunnable extends CacheActionRunnable {
	private final Integer config;
	private final boolean lock;

	/** Applies the way configuration. */
	LockWayActionRunnable(CacheTableViewer viewer, int config) {
		// The same text is passed as both the not-allowed and the error message, so a refused
		// configuration and a failed one look alike.
		super(viewer, CWMessages.LockWayActionRunnable_Job, CWMessages.LockWayActionRunnable_Progress,
				CWMessages.LockWayActionRunnable_CommandNotAllowed, CWMessages.LockWayActionRunnable_CommandNotAllowed);
		// Boxed so that null can mark the lock/unlock mode.
		this.config = Integer.valueOf(config);
		// Not read in configuration mode.
		this.lock = false;
	}

	/** Locks or unlocks the way of the selected line. */
	LockWayActionRunnable(CacheTableViewer viewer, boolean lock) {
		super(viewer, CWMessages.LockWayActionRunnable_Job, lock ? CWMessages.LockWayActionRunnable_LockingProgress
				: CWMessages.LockWayActionRunnable_UnlockingProgress, CWMessages.LockWayActionRunnable_CommandNotAllowed,
				CWMessages.LockWayActionRunnable_ErrWayNotSelected);
		this.config = null;
		this.lock = lock;
	}

	protected boolean command(CacheDataModel model, IProgressMonitor monitor) throws CacheException {
		if (config != null) {
			model.doLockConfig(config.intValue());
			return true;
		}
		// A negative index means no row is selected.
		int selected = m_Viewer.getCurrentLine();
		if (selected < 0)
			throw new CacheException(CWMessages.LockWayActionRunnable_ErrWayNotSelected);
		CacheLine line = model.getCacheLine(selected);
		// The way number of the selected line fills the progress message's argument.
		monitor.subTask(MessageFormat.format(lock ? CWMessages.LockWayActionRunnable_LockingWayProgress
				: CWMessages.LockWayActionRunnable_UnlockingWayProgress, Integer.valueOf(model.getWay(line))));
		// A false result from the model makes the base job report the command as not allowed.
		return model.lockUnlockWayLine(line, lock, monitor);
	}
}
