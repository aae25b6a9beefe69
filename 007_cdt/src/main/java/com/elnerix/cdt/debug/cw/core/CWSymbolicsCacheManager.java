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

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.omg.CORBA.SystemException;

/**
 * Singleton cache of debugger engine targets, keyed by executable path. It is used only when the
 * launch configuration enables caching between runs, and it is emptied when the CORBA connection
 * goes away.
 */
public class CWSymbolicsCacheManager
{
	private static CWSymbolicsCacheManager theOne = new CWSymbolicsCacheManager();
	public static CWSymbolicsCacheManager getInstance()
	{
		return theOne;
	}
	
	/**
	 * This system property mirrors whether the cache holds unused entries, as "true" or "false".
	 */
	private static String g_systemPurgeSymbolicsPropertyName = CWPlugin.getPluginId() + ".purgeSymbolicsCache.active";
	
	/**
	 * A cached debugger engine target for an executable, together with the
	 * file size/date it was created from and an optional file copy reference.
	 */
	public class CWCacheEntry
	{
		/**
		 * Number of users of this entry; an entry with a count of 0 is cached
		 * but unused and may be purged.
		 */
		private int    useCounter       = 1; 
		public  CWFileCopyManager.CWCopyEntry copyInfo;
		
		private cwdbg.Target cwTarget;
		private CWFileSizeDate modificationDate;

		private CWCacheEntry()
		{
		}
		
		/**
		 * Releases the previous target before taking a reference on the new one. Passing null only
		 * releases.
		 */
		private void setCwTarget(cwdbg.Target newCwTarget)
		{
			if (cwTarget!=null)
			{
				cwTarget.Release();
			}
			cwTarget = newCwTarget;
			if (cwTarget!=null)
			{
				cwTarget.AddRef();
			}
		}
		
		private void clearEntry()
		{
			// The finally block releases the copied file even if releasing the target throws.
			try
			{
				setCwTarget(null);
			}
			finally
			{
				if (copyInfo!=null)
				{
	                // Release the copied file only after the target has been released
					copyInfo.releaseRef();
					copyInfo = null;
				}
			}
			
		}

		/**
		 * Listeners are notified only when the count drops to 0, meaning the entry becomes
		 * purgeable. addRef notifies only on the 0-to-1 transition. A new entry starts at 1, and
		 * that reference is owned by its creator.
		 */
		public synchronized int releaseRef()
		{
			assert(useCounter>0);
			useCounter--;
			if (useCounter==0)
			{
				synchronized(CWSymbolicsCacheManager.this)
				{
					if (!m_cachedTargetEntries.containsValue(this))
					{
						try
						{
							clearEntry();
						}
						catch (SystemException e)
						{
							// The engine may be gone already; clearEntry still released the copy.
						}
					}
				}
				updateListeners();
			}
			return useCounter;
		}
		
		public synchronized void addRef()
		{
			assert(useCounter>=0);
			useCounter++;
			if (useCounter==1)
			{
				updateListeners();
			}
		}
		
		protected void finalize()
		{
			CWExceptionLogger.logAssert(useCounter==0, "reference count for cache entry was not 0");
		}		
	}
	
	public interface ISymbolicsCacheStateListener
	{
		void updateHasCachedEntries(boolean hasCachedEntries);
	}
	
	private Map<String, CWCacheEntry> m_cachedTargetEntries = new HashMap<String, CWCacheEntry>();	
	ListenerList m_listeners = new ListenerList(ListenerList.IDENTITY);
	boolean lastReportedHasCachedEntries = false;
	
	private CorbaListener m_CorbaListener = null;
	
	/**
	 * Only one listener is installed. Calls with another context are ignored until the listener
	 * removes itself on disconnect.
	 */
	private synchronized void installCorbaListener(ICorbaContext corbaContext)
	{
		if (m_CorbaListener!=null)
		{
			return;
		}
		
		assert(m_CorbaListener == null && corbaContext!=null);
		
		// Purge the cached entries when the CORBA connection goes away.
		m_CorbaListener = new CorbaListener()
		{
			// Unused entries are purged while the connection is still up, so their targets can be
			// released through it.
			public void disconnecting()
			{
				corbaDisconnecting();
				super.disconnecting();				
			}
			
			public void disconnected()
			{
				corbaDisconnected();
				uninstallCorbaListener();
				super.disconnected();				
			}
		};
		m_CorbaListener.attach(corbaContext);
	}
	
	private synchronized void uninstallCorbaListener()
	{
		if (m_CorbaListener!=null)
		{
			m_CorbaListener.detach();
			m_CorbaListener = null;
		}
	}

	private void corbaDisconnected()
	{
		// The map is dropped without releasing anything. Holders of in-use entries keep their own
		// references.
		m_cachedTargetEntries.clear();
		updateListeners();
	}
	
	private synchronized void corbaDisconnecting()
	{
		purgeCachedEntries();
	}
	
	/* 
	 * Returns whether the launch configuration asks to cache symbolics between runs.
	 */
	private static boolean doCacheBetweenRuns(ILaunchConfiguration lc)
	{
		try
		{
			return lc.getAttribute(SymbolicsData.CacheSymbolicsBetweenRuns, false);
		}
		catch(CoreException ce)
		{
            CWExceptionLogger.log(ce);
            return false;
		}
	}
	
	private void updateListeners()
	{
		boolean hasCachedEntries = hasUnusedCachedEntries();
		// Listeners and the system property are updated only when the state changes, not on every
		// call.
		if (hasCachedEntries!=lastReportedHasCachedEntries)
		{
			lastReportedHasCachedEntries = hasCachedEntries;
			System.setProperty(g_systemPurgeSymbolicsPropertyName, Boolean.toString(hasCachedEntries));
			for(Object listener : m_listeners.getListeners())
			{
				ISymbolicsCacheStateListener clistener = (ISymbolicsCacheStateListener)listener;
				clistener.updateHasCachedEntries(hasCachedEntries);
			}
		}
	}
	
	/**
	 * Returns true if the cache holds an entry that is no longer in use.
	 */
	public boolean hasUnusedCachedEntries()
	{
		Collection<CWCacheEntry> entries = m_cachedTargetEntries.values();
		for(CWCacheEntry entry : entries)
		{
			if (entry.useCounter==0)
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Clears all unused cached entries and empties the cache.
	 */
	public void purgeCachedEntries()
	{
		synchronized(this)
		{
			Collection<CWCacheEntry> entries = m_cachedTargetEntries.values();
			// Entries still in use are removed from the map without being cleared, so their users
			// keep target and copy until their last releaseRef clears them.
			for(CWCacheEntry entry : entries)
			{
				if (entry.useCounter==0)
				{
					entry.clearEntry();
				}
			}
			m_cachedTargetEntries.clear();
		}
		updateListeners();
	}
	
	//this is for listeners to cached status changes
	public void addListener(ISymbolicsCacheStateListener c)
	{
		m_listeners.add(c);
	}
	
	public void removeListener(ISymbolicsCacheStateListener listener)
	{
		m_listeners.remove(listener);
	}
	
	/**
	 * Removes the cache entry for the given executable and releases its
	 * target and copied file.
	 */
	public synchronized void forgetExecutableFile(String executableFilePath)
	{
		CWCacheEntry entry = m_cachedTargetEntries.get(executableFilePath);
		if (entry!=null)
		{
			// clear the entry
			m_cachedTargetEntries.remove(executableFilePath);
			entry.clearEntry();
			updateListeners();
		}
	}	
	
	/**
	 * If the executable is not validly cached, get rid of the old
	 * cached entry.
	 * @param lc
	 * @param executableFilePath
	 */
	public void checkExecutableFile(ILaunchConfiguration lc, String executableFilePath)
	{
		if (!(containsExecutableFile(lc, executableFilePath)))
		{
			this.forgetExecutableFile(executableFilePath);
		}
	}
	
	/**
	 * Returns true if caching between runs is enabled, the executable exists in the cache
	 * and the size and date on disk of executableFilePath match the cached ones.
	 * 
	 * @param lc
	 * @param executableFilePath
	 */
	public boolean containsExecutableFile(ILaunchConfiguration lc, String executableFilePath)
	{
		boolean result = false;
		// Returns false whenever caching is disabled, even if an entry exists. A size or date
		// change on disk also makes it false.
		if (doCacheBetweenRuns(lc))
		{
			CWCacheEntry entry = m_cachedTargetEntries.get(executableFilePath);
			if (entry!=null)
			{
				CWFileSizeDate date = new CWFileSizeDate(executableFilePath);
				result = date.sameFileSizeDate(entry.modificationDate);
			}
		}
		
		return result;
	}
	
	
	/**
	 * Gets a target for the executable from the debugger engine and stores it in result.
	 * If caching between runs is enabled, the target is also cached under origPath
	 * and the cache entry is set in result.
	 * @param corbaContext
	 * @param origPath
	 * @param executableFilePath
	 * @param targetOSAbstraction
	 * @param machine
	 * @param lc
	 * @param deConfig
	 * @param result
	 * @param monitor
	 */
	public DebugError getTargetForExecutable( ICorbaContext corbaContext,
			                                  String origPath,
	                                          String executableFilePath, 
	                                          SymWorld targetOSAbstraction, 
	                                          Machine machine, 
	                                          ILaunchConfiguration lc, 
	                                          LaunchConfiguration deConfig, 
	                                          Session.CWTargetFileInfo result,
	                                          IProgressMonitor monitor)
	{
		DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface(corbaContext);	
		
		TargetHolder target_REF = new TargetHolder();
		ProgressMonitor progressMonitor = null;

		progressMonitor = CWProgressMonitor.createProgressMonitorNotification(corbaContext, monitor);

		DebugError error = de.GetTargetForExecutable( executableFilePath, targetOSAbstraction, machine, deConfig, target_REF, progressMonitor);
		if (!DebugErrorUtils.containsError(error))
		{
			CWExceptionLogger.logAssert(result.cwTarget==null, "targetting an executable for with already have cwdb.Target object");
			CWExceptionLogger.logAssert(target_REF.value!=null, "NULL cwdb.Target object from DE");
			result.cwTarget = target_REF.value; // Save the cwtarget for our reference here
			result.executableName = result.cwTarget.GetExecutableName();

			// Cache the target if we are trying to cache between runs...
			if (doCacheBetweenRuns(lc))
			{
				// The listener is installed before the entry is added, so a later disconnect
				// purges it.
				installCorbaListener(corbaContext);
				
				synchronized(this)
				{
					// Make sure the entry does not exist
					forgetExecutableFile(origPath);

					CWCacheEntry newEntry = new CWCacheEntry();
					
					// the cache entry takes its own reference to the copied file
					if (result.copyInfo!=null)
					{
						newEntry.copyInfo = result.copyInfo;
						newEntry.copyInfo.addRef();
					}
					
					// get a reference to the target...
					newEntry.setCwTarget(target_REF.value);
					
					// Since we are caching this symbolics, use the original path
					newEntry.modificationDate = new CWFileSizeDate(origPath);
					
					// The entry is keyed by origPath, the same key checkExecutableFile and
					// forgetExecutableFile use.
					m_cachedTargetEntries.put(origPath, newEntry);
					
					// The entry's initial count of 1 belongs to the caller through result. It is
					// given back with releaseRef.
					result.cacheReference = newEntry;
				}
				updateListeners();
			}
		}
		
		return error;
	}
	
	public CWCacheEntry cacheOtherExecutable(Target target, cwdbg.Target executable)
	{
		if (doCacheBetweenRuns(target.getLaunchConfiguration()))
		{
			synchronized(this)
			{
				// No updateListeners call follows the put: a new entry starts in use, so the
				// unused-entry state cannot change. Returns null when caching is disabled.
				forgetExecutableFile(executable.GetExecutableName());

				// Cache the executable under its own name, without a copied file
				// or modification date.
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
}
