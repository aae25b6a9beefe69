package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.core.debugger.cacheviewer.ICacheViewerConst;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * A cache command run in the background; the viewer reads the cache again afterwards, keeping
 * its sorting if asked to.
 */
abstract class CacheActionRunnable extends Job {
	protected final CacheTableViewer m_Viewer;
	private final String m_Progress;
	private final String m_NotAllowed;
	private final String m_Error;
	private boolean m_Sorting;

	CacheActionRunnable(CacheTableViewer viewer, String name, String progress, String notAllowed, String error) {
		super(name);
		m_Viewer = viewer;
		m_Progress = progress;
		m_NotAllowed = notAllowed;
		m_Error = error;
		setUser(true);
	}

	/** @param sorting whether the viewer keeps its sorting when it reads the cache again */
	public void setSorting(boolean sorting) {
		m_Sorting = sorting;
	}

	/** @return false if the cache does not allow the command */
	protected abstract boolean command(CacheDataModel model, IProgressMonitor monitor) throws CacheException;

	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(m_Progress, IProgressMonitor.UNKNOWN);
		try {
			CacheDataModel model = m_Viewer.getDataModel();
			if (model == null)
				return Status.CANCEL_STATUS;
			if (!command(model, monitor))
				return new Status(IStatus.ERROR, ICacheViewerConst.CACHE_VIEWER_PLUGIN_ID, m_NotAllowed);
			return Status.OK_STATUS;
		}
		catch (CacheException e) {
			return new Status(IStatus.ERROR, ICacheViewerConst.CACHE_VIEWER_PLUGIN_ID, m_Error, e);
		}
		finally {
			monitor.done();
			m_Viewer.reloadData(m_Sorting);
		}
	}
}
