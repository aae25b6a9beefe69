package com.elnerix.cdt.debug.cw.core;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWProgressMonitor;
import com.elnerix.cdt.debug.cw.CorbaListener;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.SymbolicsData;

import cwdbg.DebugError;
import cwdbg.DebuggerEngine;
import cwdbg.LaunchConfiguration;
import cwdbg.Machine;
import cwdbg.ProgressMonitor;
import cwdbg.SymWorld;
import cwdbg.TargetHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.omg.CORBA.SystemException;

/**
 * Singleton that keeps cwdbg.Target objects per executable path between runs. Entries whose use
 * count drops to 0 are the ones a purge releases.
 */
public class CWSymbolicsCacheManager implements IResourceChangeListener {
	private static CWSymbolicsCacheManager theOne = new CWSymbolicsCacheManager();
	
	// get singleton instance of CacheManager. This class must listen to debugger
	// shutdown events (when called) and remove any cached targets it created
	// key is the name of the executable
	public static CWSymbolicsCacheManager getInstance() {
		return theOne;
	}

	/**
	 * This system property mirrors the last reported value of hasUnusedCachedEntries.
	 */
	private static String g_systemPurgeSymbolicsPropertyName = "com.elnerix.core.debugger.cdt.purgeSymbolicsCache.active";

	public class CWCacheEntry {
		private CWCacheEntry() {
		}

		/** cwtarget object, simply set/cleared **/
		private cwdbg.Target cwTarget;

		/**
		 * Starts at 1 because the creator holds the first reference, handed out as
		 * result.cacheReference.
		 */
		private int useCounter = 1;

		/**
		 * respect reference count if symbolics is being cached. Will work with null values
		 * @param newCwTarget 
		 */
		private void setCwTarget(cwdbg.Target newCwTarget) {
			if (cwTarget != null) {
				cwTarget.Release();
			}
			cwTarget = newCwTarget;
			if (cwTarget != null) {
				cwTarget.AddRef();
			}
		}

		/**
		 * The finally block makes sure the copy-info reference is dropped even if releasing the
		 * target throws.
		 */
		private void clearEntry() {
			try {
				setCwTarget(null);
			} finally {
				if (copyInfo != null) {
					copyInfo.releaseRef();
					copyInfo = null;
				}
			}
		}

		/**
		 * must only be called when the reference was previously aquired
		 * through addRef()
		 */
		public synchronized int releaseRef() {
			assert (useCounter > 0);
			useCounter--;
			if (useCounter == 0) {
				synchronized (CWSymbolicsCacheManager.this) {
					if (!m_cachedTargetEntries.containsValue(this)) {
						try {
							clearEntry();
						} catch (SystemException e) {
							// The engine may be gone already; clearEntry still released the copy.
						}
					}
				}
				updateListeners();
			}
			return useCounter;
		}

		/**
		 * Going from 0 to 1 takes the entry out of the purgeable set, so listeners are recomputed.
		 */
		public synchronized void addRef() {
			assert (useCounter >= 0);
			useCounter++;
			if (useCounter == 1) {
				updateListeners();
			}
		}

		public CWFileCopyManager.CWCopyEntry copyInfo;
		private CWFileSizeDate modificationDate;
		
		@Override
		protected void finalize() {
			CWExceptionLogger.logAssert(useCounter == 0, "reference count for cache entry was not 0");
		}
	}

	public interface ISymbolicsCacheStateListener {
		public void updateHasCachedEntries(boolean hasCachedEntries);
	}

	/* key is the name of the executable (could be local or remote path) */
	private Map<String, CWCacheEntry> m_cachedTargetEntries = new HashMap<String, CWSymbolicsCacheManager.CWCacheEntry>();

	ListenerList m_listeners = new ListenerList(ListenerList.IDENTITY);

	/**
	 * Listeners and the system property are updated only when this value changes.
	 */
	boolean lastReportedHasCachedEntries = false;

	private CWSymbolicsCacheManager() {
		/* register this as workspace resource change listener to monitor project close and delete */
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this,
				IResourceChangeEvent.PRE_CLOSE | IResourceChangeEvent.PRE_DELETE);
	}

	private CorbaListener m_CorbaListener = null;

	/**
	 * At most one listener is attached. Calls with another context are ignored until a disconnect
	 * uninstalls it.
	 */
	private synchronized void installCorbaListener(ICorbaContext corbaContext) {
		if (m_CorbaListener != null)
			return;

		assert (m_CorbaListener == null && corbaContext != null);
		m_CorbaListener = new CorbaListener() {
			@Override
			public void disconnecting() {
				// Unused entries are purged before the superclass disconnect handling runs.
				corbaDisconnecting();
				super.disconnecting();
			}

			@Override
			public void disconnected() {
				// Entries are dropped from the map without releasing them. The listener is then
				// removed so the next cached launch attaches a new one.
				corbaDisconnected();
				uninstallCorbaListener();
				super.disconnected();
			}
		};

		m_CorbaListener.attach(corbaContext);
	}

	private synchronized void uninstallCorbaListener() {
		if (m_CorbaListener != null) {
			m_CorbaListener.detach();
			m_CorbaListener = null;
		}
	}

	private void corbaDisconnected() {
		// clear all entries; may be restarting
		m_cachedTargetEntries.clear();
		updateListeners();
	}

	private synchronized void corbaDisconnecting() {
		purgeCachedEntries();
	}

	private static boolean doCacheBetweenRuns(ILaunchConfiguration lc) {
		try {
			return lc.getAttribute(SymbolicsData.CacheSymbolicsBetweenRuns, false);
		} catch (CoreException e) {
			CWExceptionLogger.log(e); // assume we were not cachable
		}
		return false;
	}

	private void updateListeners() {
		// The value is computed first and compared with the last report, so repeated calls do not
		// notify twice.
		boolean hasCachedEntries = hasUnusedCachedEntries();
		if (hasCachedEntries != lastReportedHasCachedEntries) {
			lastReportedHasCachedEntries = hasCachedEntries;
			System.setProperty(g_systemPurgeSymbolicsPropertyName, Boolean.toString(hasCachedEntries));
			Object[] snapshot = m_listeners.getListeners();
			for (Object listener : snapshot) {
				ISymbolicsCacheStateListener clistener = (ISymbolicsCacheStateListener) listener;
				clistener.updateHasCachedEntries(hasCachedEntries);
			}
		}
	}

	public boolean hasUnusedCachedEntries() {
		Collection<CWCacheEntry> v = m_cachedTargetEntries.values();
		for (CWCacheEntry t : v) {
			if (t.useCounter == 0)
				return true;
		}
		return false;
	}

	/**
	 * In-use entries are removed from the map without being cleared, so their holders keep their
	 * references until their last releaseRef clears them. Listeners are notified outside the lock.
	 */
	public void purgeCachedEntries() {
		synchronized (this) {
			// remove all unused cache entries
			Collection<CWCacheEntry> v = m_cachedTargetEntries.values();
			for (CWCacheEntry t : v) {
				if (t.useCounter == 0)
					t.clearEntry();
			}
			m_cachedTargetEntries.clear();
		}
		updateListeners();
	}

	public void addListener(ISymbolicsCacheStateListener c) {
		m_listeners.add(c);
	}

	public void removeListener(ISymbolicsCacheStateListener listener) {
		m_listeners.remove(listener);
	}

	/**
	 * Removes the entry whatever its use count and releases its target and copy info.
	 */
	public synchronized void forgetExecutableFile(String executableFilePath) {
		CWCacheEntry entry = m_cachedTargetEntries.get(executableFilePath);
		if (entry != null) {
			m_cachedTargetEntries.remove(executableFilePath);
			entry.clearEntry();
			updateListeners();
		}
	}

	/**
	 * remove a cache entry if the executable file is not where it was when
	 * cached [the file may have bene deleted]
	 */
	public void checkExecutableFile(ILaunchConfiguration lc, String executableFilePath) {
		if (!containsExecutableFile(lc, executableFilePath))
			forgetExecutableFile(executableFilePath);
	}

	/**
	 * True only when caching between runs is enabled for the configuration, an entry exists, and
	 * the file's size and date still match the cached ones.
	 */
	public boolean containsExecutableFile(ILaunchConfiguration lc, String executableFilePath) {
		boolean result = false;
		if (doCacheBetweenRuns(lc)) {
			CWCacheEntry entry = m_cachedTargetEntries.get(executableFilePath);
			if (entry != null) {
				CWFileSizeDate date = new CWFileSizeDate(executableFilePath);
				if (date.sameFileSizeDate(entry.modificationDate))
					result = true;
			}
		}
		return result;
	}

	/**
	 * On success, result.cwTarget is filled in. When caching is enabled, a new entry is keyed by
	 * origPath, not executableFilePath, and dated from origPath.
	 */
	public DebugError getTargetForExecutable(ICorbaContext corbaContext, String origPath, String executableFilePath,
			SymWorld symWorld, Machine machine, ILaunchConfiguration lc, LaunchConfiguration deConfig,
			Session.CWTargetFileInfo result, IProgressMonitor monitor) {

		// sigh; need to go CORBA and do calls
		DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface(corbaContext);
		TargetHolder target_REF = new TargetHolder();

		ProgressMonitor progressMonitor = null;
		progressMonitor = CWProgressMonitor.createProgressMonitorNotification(corbaContext, monitor);

		DebugError error = de.GetTargetForExecutable(executableFilePath, symWorld, machine, deConfig, target_REF,
				progressMonitor);
		if (!DebugErrorUtils.containsError(error)) {
			// assumes result was filled in with an entry for the halting file
			CWExceptionLogger.logAssert(result.cwTarget == null,
					"targetting an executable for with already have cwdb.Target object");
			CWExceptionLogger.logAssert(target_REF.value != null, "NULL cwdb.Target object from DE");
			result.cwTarget = target_REF.value;
			result.executableName = result.cwTarget.GetExecutableName();

			if (doCacheBetweenRuns(lc)) {
				installCorbaListener(corbaContext);
				synchronized (this) {
					// forgetExecutableFile also locks this. Java monitors are reentrant, so the
					// nested call does not block.
					forgetExecutableFile(origPath); // make sure we're in an initial state
					CWCacheEntry newEntry = new CWCacheEntry();
					if (result.copyInfo != null) {
						newEntry.copyInfo = result.copyInfo;
						// The entry takes its own copy-info reference, which clearEntry releases.
						newEntry.copyInfo.addRef();
					}
					newEntry.setCwTarget(target_REF.value);
					newEntry.modificationDate = new CWFileSizeDate(origPath);
					m_cachedTargetEntries.put(origPath, newEntry);
					result.cacheReference = newEntry;
				}
				updateListeners();
			}
		}
		return error;
	}

	/**
	 * Keyed by the name the target reports, with no modification date. Returns null when caching
	 * is disabled.
	 */
	public CWCacheEntry cacheOtherExecutable(Target target, cwdbg.Target executable) {
		if (doCacheBetweenRuns(target.getActiveLaunchConfiguration())) {
			synchronized (this) {
				forgetExecutableFile(executable.GetExecutableName()); // make sure we're in an initial state
				CWCacheEntry newEntry = new CWCacheEntry();
				newEntry.copyInfo = null;
				newEntry.modificationDate = null;
				newEntry.setCwTarget(executable);
				m_cachedTargetEntries.put(executable.GetExecutableName(), newEntry);
				return newEntry;
			}
		}
		return null;
	}

	/**
	 * On project close or delete, the entries for all of the project's binaries are forgotten.
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		IResource res = event.getResource();
		if (res != null && res instanceof IProject) {
			ICProject cProj = CCorePlugin.getDefault().getCoreModel().create((IProject) res);
			if (cProj != null && cProj.exists()) {
				try {
					for (IBinary binary : cProj.getBinaryContainer().getBinaries()) {
						forgetExecutableFile(binary.getResource().getLocation().toOSString());
					}
					updateListeners();
				} catch (CModelException e) {
					CWExceptionLogger.log(e);
				}
			}
		}
	}
}
