/*
 * Receives callbacks from the debugger engine over CORBA and routes them into the Eclipse CDI
 * model, the workbench UI and the error log. init must run first: it stores the context that later
 * target, session and engine lookups use, and it activates the notification sinks, the global
 * preferences bag and the multicore manager that the Get accessors hand back. The progress calls
 * share m_job: DisplayProgress creates it, SetPromptText and UpdateProgress act on it when it
 * exists, and FinishProgress, which also runs on a CORBA disconnect, marks it finished. Shutdown
 * is a handshake on m_shutdownCompleteSync between NotifyShutdownComplete and
 * waitForShutdownComplete.
 */
package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.CWSymbolicsCacheManager;
import com.elnerix.cdt.debug.cw.core.ProgressJob;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.cdi.EventManager;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.event.CreatedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.event.DestroyedEvent;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.cdi.model.TargetedExecutable;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;

import cwdbg.Address;
import cwdbg.BreakpointNotification;
import cwdbg.BreakpointNotificationHelper;
import cwdbg.DebugError;
import cwdbg.DebuggerCallbackPOA;
import cwdbg.DebuggerCallbackPackage.EAlertType;
import cwdbg.DebuggerEngine;
import cwdbg.LaunchConfiguration;
import cwdbg.LaunchContext;
import cwdbg.Machine;
import cwdbg.ProcessNotification;
import cwdbg.ProcessNotificationHelper;
import cwdbg.ReadOnlyPropertyBag;
import cwdbg.ReadOnlyPropertyBagHelper;
import cwdbg.Systems.Manager;
import cwdbg.Systems.ManagerHelper;
import cwdbg.ThreadNotification;
import cwdbg.ThreadNotificationHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.model.ITranslationUnit;
import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.sourcelookup.ICSourceLocator;
import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.cdt.debug.internal.core.sourcelookup.CSourceLookupDirector;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.ui.PlatformUI;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * Servant for the engine's DebuggerCallback interface; its capitalized public methods are the
 * operations the engine invokes.
 */
public class CWCallback extends DebuggerCallbackPOA {
	
	/**
	 * Does no setup; m_Context and the notifier fields stay null until init is called.
	 */
	public CWCallback() {
	}

    /**
     * Attaches a disconnect listener, then activates each sink in the context and narrows the
     * returned reference to its interface. A single try covers every activation, so after a
     * failure the remaining fields stay null and their accessors return null.
     */
    void init(final POA poa, ICorbaContext context) {
    	// Stored first because every activateObject call below reads m_Context.
    	m_Context = context;
    	// Finish any ongoing progress when the connection is lost
    	m_CorbaListenr = new CorbaListener() {
    		@Override
    		public void disconnected() {
    			// Keeps the base listener's disconnect handling before ending any ongoing progress
    			// job.
    			super.disconnected();
    			FinishProgress();
    		}
    	};
    	m_CorbaListenr.attach(context);
    	try {
	    	// Create and register the various notification sinks:
	        CWThreadNotification threadNotifier = CWCorbaMgr.createCorbaServant(CWThreadNotification.class);
	        threadNotifier.init(m_Context);
	        // Servants made through createCorbaServant get their context through init before
	        // activation, so the reference handed to the engine already has it.
	        m_threadNotifier = ThreadNotificationHelper.narrow(CWCorbaMgr.activateObject(m_Context, threadNotifier));
	        
	        CWProcessNotification processNotifier = CWCorbaMgr.createCorbaServant(CWProcessNotification.class);
	        processNotifier.init(m_Context);
	        m_processNotifier = ProcessNotificationHelper.narrow(CWCorbaMgr.activateObject(m_Context, processNotifier));
	        
	        // The breakpoint sink and the objects below take the context in their constructors
	        // instead of through an init call.
	        CWBreakpointNotification breakpointNotifier = new CWBreakpointNotification(m_Context);
	        m_breakpointNotifier = BreakpointNotificationHelper.narrow(CWCorbaMgr.activateObject(m_Context, breakpointNotifier));
	        
	        CWGlobalPrefsPropertyBag globalBag = new CWGlobalPrefsPropertyBag();
			m_globalPropertyBag = ReadOnlyPropertyBagHelper.narrow(CWCorbaMgr.activateObject(m_Context, globalBag));
			
			// Multicore manager:
			CWMulticoreManager cwMcmgr = new CWMulticoreManager(MulticoreManager.getDefault(), m_Context);
			// Wraps the shared default MulticoreManager so the engine can reach it as a Systems
			// Manager through GetSystemsManager.
			m_multicoreManager = ManagerHelper.narrow(CWCorbaMgr.activateObject(m_Context, cwMcmgr));
    	}
    	catch(Throwable exc)
    	{
    		// Throwable is caught so a failed activation never propagates out of init; it is only
    		// logged.
    		CWExceptionLogger.log(exc);
    	}
	}

    /**
     * Returns the reference narrowed in init, or null if init has not run or failed before this
     * sink was activated; the other accessors behave the same way.
     */
    public BreakpointNotification GetBreakpointNotifier() {
        return m_breakpointNotifier;
    }

    public ThreadNotification GetThreadNotifier() {
        return m_threadNotifier;
    }
    
    public ProcessNotification GetProcessNotifier() {
		return m_processNotifier;
	}
    
	/**
	 * Maps the engine process to its CDI Target and reports the load there, converting the engine
	 * address into a CDT IAddress for that target. An unknown process is skipped, and any error is
	 * logged rather than passed back to the engine.
	 */
	public void SharedLibraryLoaded(cwdbg.Process cwProcess, String file, Address baseAddr) {    	
    	// The ENTER and EXIT points bracket the work; EXIT is still recorded after a logged
    	// exception, because the catch does not return.
    	CWTimer cwTimer = new CWTimer("CWCallback.SharedLibraryLoaded");
    	cwTimer.timerPoint("ENTER");
		assert (cwProcess != null);
		assert(file != null && file.length() > 0);
    	try {
			Target target = Target.getTargetForcwProcess(m_Context, cwProcess);
			assert(target != null);
			if(target != null)
			{
				IAddress cdtAddr = AddressUtils.getAddress(baseAddr, target);
    			target.libraryLoaded(file, cdtAddr);
			}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
    	
    	cwTimer.timerPoint("EXIT");
	}

	/**
	 * Same lookup as SharedLibraryLoaded, but an unload carries no address to convert.
	 */
	public void SharedLibraryUnloaded(cwdbg.Process cwProcess, String file) {    	
    	CWTimer cwTimer = new CWTimer("CWCallback.SharedLibraryUnloaded");
    	cwTimer.timerPoint("ENTER");
		assert (cwProcess != null);
		assert(file != null && file.length() > 0);
    	try {
    		Target target = Target.getTargetForcwProcess(m_Context, cwProcess);
    		assert(target != null);
    		if(target != null)
    		{
    			target.libraryUnloaded(file);
    		}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
    	
    	cwTimer.timerPoint("EXIT");
	}

	/**
	 * Forwards to the static UI callback that setUICallback installs.
	 */
	public void LogConsoleText(String consoleTitle, String text) {
		CWUICallback.LogConsoleText(consoleTitle, text);
	}
	
	/**
	 * Synchronized on this, like FinishProgress, so readers see the job that DisplayProgress
	 * assigned.
	 */
	private synchronized ProgressJob getProgressJob()
	{
		return m_job;
	}
	
	private Object m_shutdownCompleteSync = new Object();
	/**
	 * Guarded by m_shutdownCompleteSync; it is set once by NotifyShutdownComplete and never reset,
	 * so any later wait returns at once.
	 */
	private boolean m_shutdownComplete;
	/**
	 * Replaced by each DisplayProgress call and never cleared, so after FinishProgress it still
	 * refers to the finished job.
	 */
	private ProgressJob m_job;
	private CorbaListener m_CorbaListenr;
	private ICorbaContext m_Context;
	private Manager m_multicoreManager;
	
	/**
	 * Starts a new progress job and shows it in a workbench dialog. If an earlier job exists, this
	 * polls its state every 100 ms for up to 2000 ms, which is 20 checks, until it reaches
	 * Job.NONE. If it never does, the overlap is logged and the old job is told to finish before
	 * it is replaced.
	 */
	public void DisplayProgress(String dialogTitle, String dialogBody, boolean indeterminate) {
		// Wait for a previous progress job to end:
		if(m_job != null)
		{
			boolean ready = false;
			int elapsed = 0;
			// Give it 2 seconds:
			final int msTimeout = 2000;
			while(elapsed < msTimeout)
			{
				if(m_job.getState() == Job.NONE)
				{
					ready = true;
					break;
				}
				
				// Wait another 100 ms and then retry:
				try {
					// An interrupted sleep is logged but still counts as 100 ms, so the wait stays
					// bounded at 2000 ms.
					Thread.sleep(100);
				} catch (Throwable exc) {
					CWExceptionLogger.log(exc);
				}
				elapsed += 100;
			}
			
			if(!ready)
			{
				CWExceptionLogger.logAssert(false, "Second progress dialog while one is already ongoing");
				
				// Clean up the orphaned one:
				FinishProgress();
				assert (m_job.getState() == Job.NONE);
			}
		}
		// Assigned before scheduling, so later prompt and progress updates reach the new job.
		m_job = new ProgressJob(dialogTitle, dialogBody);
		
		m_job.setPriority(Job.LONG);
		m_job.schedule();
		// The dialog is opened asynchronously on the UI thread so this callback does not wait for
		// the UI; the Runnable reads m_job when it runs, not when it is queued.
		PlatformUI.getWorkbench().getDisplay ().asyncExec (new Runnable() {
			 public void run () {
		 		 PlatformUI.getWorkbench().getProgressService().showInDialog(null, m_job);
			 }
		});
	}

	/**
	 * Does nothing when no job has ever been displayed.
	 */
	public void SetPromptText(String prompt) {
		ProgressJob job = getProgressJob();
		if(job == null)
			return;
		job.setTaskName(prompt);
	}
	
	/**
	 * Returns false when no job exists; otherwise it returns whatever the job reports for value
	 * within the range min to max.
	 */
	public boolean UpdateProgress(int value, int min, int max) {
		ProgressJob job = getProgressJob();
		if(job == null)
			return false;
		return job.updateProgress(value, min, max);
	}
	
	/**
	 * Only flags the current job as finished and leaves m_job in place; the disconnect listener
	 * set up in init also calls this.
	 */
	public synchronized void FinishProgress() {
		if(m_job == null)
			return;
		m_job.setFinished(true);
	}

	public cwdbg.Thread GetActiveThread() {
		// No active thread is provided.
		return null;
	}

	/**
	 * Stores the reference string under the interface name in CWIorRegistry.
	 */
	public void ObjectIorRegistered(String interfaceName, String ior) {
		CWIorRegistry.register(interfaceName, ior);
	}

	/**
	 * Resolves a compilation path through the source locator of the first CDebugTarget whose CDI
	 * Target uses the given executable. Targets whose locator type or found element type is not
	 * handled are skipped, and the search moves on to the next target. Returns true with the
	 * located path in actualPath, otherwise false.
	 */
	public boolean GetMappedPath(cwdbg.Target targt, String compilationPath, StringHolder actualPath) {
    	CWTimer cwTimer = new CWTimer("CWCallback.GetMappedPath");
    	cwTimer.timerPoint("ENTER");
		try {
			// Cleared first, so any false return after this point leaves an empty string, even
			// when an exception was logged.
			actualPath.value = "";
		    IDebugTarget[] targets = DebugPlugin.getDefault().getLaunchManager().getDebugTargets();
		    for (int i = 0; i < targets.length; i++) {
		    	// Both type checks precede the casts, so only CDT targets backed by this
		    	// debugger's Target are examined.
		    	if (targets[i] instanceof CDebugTarget)
		    	{
		    		if (((CDebugTarget)targets[i]).getCDITarget() instanceof Target)
		    		{
		    			CDebugTarget cdebug = (CDebugTarget)targets[i];
		    			if (((Target)cdebug.getCDITarget()).isUsingExecutable(targt))
		    			{
		    				/* process this debug target */
		    				ISourceLocator sl = cdebug.getLaunch().getSourceLocator();
		    				Object sourceElement = null;
		    				if (sl instanceof ICSourceLocator)
		    				{
		    					sourceElement = ((ICSourceLocator)sl).findSourceElement(compilationPath);
		    				}
		    				else if ((Object)sl instanceof CSourceLookupDirector)
		    				{
		    					sourceElement = ((CSourceLookupDirector)(Object)sl).getSourceElement(compilationPath);
		    				}
		    				else
		    				{
		    					/* not handled */
		    					continue;
		    				}
		    				// Handle result file path
		    				String locatedSourcePath = null;
		    				// Workspace files give their filesystem location, while other storages
		    				// and translation units give their path; each is converted to OS form.
		    				if (sourceElement instanceof IFile)
		    				{
		    					locatedSourcePath = ((IFile)sourceElement).getLocation().toOSString(); 
		    				}
		    				else if (sourceElement instanceof IStorage)
		    				{
		    					locatedSourcePath = ((IStorage)sourceElement).getFullPath().toOSString();
		    				}
		    				else if (sourceElement instanceof ITranslationUnit)
		    				{
		    					locatedSourcePath = ((ITranslationUnit)sourceElement).getPath().toOSString(); 
		    				}
		    				else
		    				{
		    					/* not handled */
		    					continue;
		    				}
		    				actualPath.value = locatedSourcePath;
		    				// This return skips the EXIT timer point, which is recorded only on
		    				// the false path.
		    				return true;
		    			}
		    		}
		    	}
		    }
		} 
		catch(SystemException ex)
		{
			// CORBA system exceptions go to SystemExceptionUtils together with the context instead
			// of to the general log.
			SystemExceptionUtils.dropException(ex, m_Context);
		}
		catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
    	cwTimer.timerPoint("EXIT");
		return false;
	}

	private static int s_testCount = 0;
	
	/**
	 * Returns 1, 2, 3 and so on across successive calls; the counter is static, so every instance
	 * shares it.
	 */
	public int Test() {
		return ++s_testCount;
	}
	
	/**
	 * Times 1000 round trips to the engine's Test call between two timer points; with no engine
	 * interface it logs the problem and returns without timing anything.
	 */
	public void Test2() {
		final DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface(m_Context);
		if(de == null)
		{
			CWExceptionLogger.logAssert(false, "unexpected: no debugger engine available in Test2");
			return;
		}
		CWTimer cwTimer = new CWTimer("CWCallback.Test2");
    	cwTimer.timerPoint("Starting performance test. Calling C++ Test() 1000 times.");
		for(int i=0; i<1000; i++)
			de.Test();
    	cwTimer.timerPoint("Performance test ended.");
	}

	/**
	 * Installs the static UI callback that the dialog, console and flush forwarding methods in
	 * this class use.
	 */
	public static void setUICallback(UICallback uiCallback) {
		assert uiCallback != null;
		CWUICallback.setUICallback(uiCallback);
	}

	private ReadOnlyPropertyBag m_globalPropertyBag;
	private ThreadNotification m_threadNotifier;
	private ProcessNotification m_processNotifier;
	private BreakpointNotification m_breakpointNotifier;
	
	public ReadOnlyPropertyBag GetGlobalPrefsMgr() {
		return m_globalPropertyBag;
	}

	/**
	 * The dialog methods pass straight through to CWUICallback and return its answer unchanged.
	 */
	public void OKDialog(EAlertType type, String msg, String explanation, boolean asynch) {
		CWUICallback.OKDialog(type, msg, explanation, asynch);
	}

	public boolean OKCancelDialog(EAlertType type, String msg, String explanation) {
		return CWUICallback.OKCancelDialog(type, msg, explanation);
	}

	public int YesNoCancelDialog(EAlertType type, String msg, String explanation) {
		return CWUICallback.YesNoCancelDialog(type, msg, explanation);
	}

	public void LogToGlobalDebuggerConsole(String msg) {
		CWUICallback.LogToGlobalDebuggerConsole(msg);
	}

	public Manager GetSystemsManager() {
		return m_multicoreManager;
	}

	/**
	 * Reads the JVM system property named by behaviorId; only the exact value "on" enables it, so
	 * a missing property or "ON" gives false.
	 */
	public boolean SimulatedBehaviorEnabled(String behaviorId) {
		String val = System.getProperty(behaviorId);
		if(val != null && val.equals("on"))
			return true;
		
		return false;
	}
	
	/**
	 * Converts the engine reference back into the local CWLaunchConfiguration servant through the
	 * current context rather than m_Context, then asks it for the connection's preference bytes.
	 * Any failure, including a failed cast, is logged and yields null.
	 */
	public byte[] GetPrefsBlockForCustomPhysicalConnection(LaunchConfiguration launchConfig, String connTypeID) {
		try {
			// Requisite cast:
			CWLaunchConfiguration cwLaunchConfig = (CWLaunchConfiguration)CWCorbaMgr.referenceToServant(CWCorbaMgr.getCurrentContext(), launchConfig);
			return cwLaunchConfig.getPrefsBlockForCustomPhysicalConnection(CWUICallback.getUICallback(), connTypeID);
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
			return null;
		}
	}

	/**
	 * Called when an additional executable has been targeted when a multi-executable support
	 * scenario is used. A CreatedEvent is fired on the Session's event manager.
	 * @param cwProcess the process the executable was targeted in
	 * @param executable the additionally targeted executable
	 */
	public void AdditionalExecutableTargeted(cwdbg.Process cwProcess, cwdbg.Target executable) {
    	CWTimer cwTimer = new CWTimer("CWCallback.AdditionalExecutableTargeted");
    	cwTimer.timerPoint("ENTER");

    	try
    	{
    		assert(cwProcess != null);
    		assert (executable != null);

	    	Target target = Target.getTargetForcwProcess(m_Context, cwProcess);
			assert(target != null);
	    	if(target != null)
	    	{
	    		// Set up the data:
	    		Target.OtherExecutable otherExecutable = target.addOtherExecutable(executable);
	    		// A null wrapper from addOtherExecutable skips the event and the caching.
	    		if(otherExecutable != null)
	    		{	    			
	    			// Create a TargetedExecutable to link Eclipse to the executable added above:
	    			TargetedExecutable targetedExecutable = new TargetedExecutable(target, executable.GetExecutableName());
					// The CreatedEvent fires before the cache entry is made and before the wrapper
					// is linked to the TargetedExecutable.
					ICDIEvent[] events = new CreatedEvent[1];
					events[0] = new CreatedEvent(targetedExecutable);
					((EventManager)target.getSession().getEventManager()).fireEvents(events);
					
					// Cache the additional executable:
					CWSymbolicsCacheManager.CWCacheEntry cacheEntry = CWSymbolicsCacheManager.getInstance().cacheOtherExecutable(target, executable);
					// Storing both on the wrapper lets AdditionalExecutableUntargeted fire the
					// matching DestroyedEvent and release the cache reference.
					otherExecutable.SetTargetExecutable(targetedExecutable);
					otherExecutable.SetCWCacheEntry(cacheEntry);
	    		}
	    	}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}

    	cwTimer.timerPoint("EXIT");
	}
	
	/**
	 * Called when an additional executable has been untargeted when a multi-executable support
	 * scenario is used. A DestroyedEvent is fired on the Session's event manager,
	 * and the Target.OtherExecutable wrapper object is removed.
	 * @param cwProcess the process the executable was untargeted in
	 * @param executable the untargeted executable
	 */
	public void AdditionalExecutableUntargeted(cwdbg.Process cwProcess, cwdbg.Target executable) {
    	CWTimer cwTimer = new CWTimer("CWCallback.AdditionalExecutableTargeted");
    	cwTimer.timerPoint("ENTER");
    	
    	try
    	{
    		assert(cwProcess != null);
    		assert (executable != null);

	    	Target target = Target.getTargetForcwProcess(m_Context, cwProcess);
			assert(target != null);
	    	if(target != null)
	    	{
	    		// Remove the data:
	    		Target.OtherExecutable otherExecutable = target.removeOtherExecutable(executable);		
	    		// Either stored part may be null if the targeting call stopped partway, so each
	    		// one is checked separately.
	    		if(otherExecutable != null)
	    		{    			
	    			// Release the TargetedExecutable linking Eclipse to the executable:
	    			TargetedExecutable targetedExecutable = otherExecutable.GetTargetExecutable();
	    			if(targetedExecutable != null)
	    			{
						ICDIEvent[] events = new DestroyedEvent[1];
						events[0] = new DestroyedEvent(targetedExecutable);
						((EventManager)target.getSession().getEventManager()).fireEvents(events);
	    			}
					
					// Lose our cache's ref count on the additional executable:
					CWSymbolicsCacheManager.CWCacheEntry cacheEntry = otherExecutable.GetCWCacheEntry();
					// Cleared before the release, so the wrapper no longer holds an entry whose
					// reference has been dropped.
					otherExecutable.SetCWCacheEntry(null);
					if(cacheEntry != null)
						cacheEntry.releaseRef();
					
	    		}
	    	}
		} catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}

    	cwTimer.timerPoint("EXIT");
	}
	
	/**
	 * Waits until this callback object received notification that the shutdown sequence has
	 * completed.
	 */
	public void waitForShutdownComplete()
	{
		synchronized(m_shutdownCompleteSync)
		{
			// The flag is rechecked after every wake-up and interrupts are swallowed, so this
			// returns only after NotifyShutdownComplete has run.
			while(!m_shutdownComplete)
			{
				try {
					m_shutdownCompleteSync.wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}
	
	/**
	 * Sets the flag under the same lock and wakes every waiter; a call made before anyone waits
	 * still works, because waiters check the flag first.
	 */
	public void NotifyShutdownComplete() {
		synchronized(m_shutdownCompleteSync)
		{
			m_shutdownComplete = true;
			m_shutdownCompleteSync.notifyAll();
		}
	}

	/**
	 * Drops cached data after the engine flushed it: global variables, each thread's registers and
	 * locals, and the disassembly, which is marked dirty. It then notifies the UI with an empty
	 * name list. An unknown process does nothing, and a CDIException is logged but the UI is still
	 * notified.
	 */
	public void NotifyTargetDataFlushed(cwdbg.Process proces) {
		Target target = Target.getTargetForcwProcess(m_Context, proces);
		if(target != null)
		{
			// Clear general cache data:			
			target.clearGlobalVariableCache();
			try {
				// Clear data held on the threads:
				for(ICDIThread thread : target.getThreads())
				{
					// Each CDI thread is cast to this debugger's Thread to reach its
					// cache-clearing methods.
					com.elnerix.cdt.debug.cw.core.cdi.model.Thread t = (com.elnerix.cdt.debug.cw.core.cdi.model.Thread)thread;
					t.clearRegisterCache();
					t.clearLocalVariableCache();
				}
				target.markDisassemblyCacheDirty();
			} catch (CDIException e) {
				CWExceptionLogger.log(e);
			}
			
			CWUICallback.notifyTargetDataFlushed(target, new String[0]);
		}
	}

	/**
	 * Hands the launch result, error included, to the Target tied to the launch context; a context
	 * with no Target is ignored.
	 */
	public void NotifyTargetLaunchComplete(LaunchContext launchContext, DebugError cwErr) {
		Target target = CWLaunchContext.getTarget(m_Context, launchContext);
		if (target!=null) {
			target.launchComplete(cwErr);
		}
	}
	
	/**
	 * Delegates to the static Session handler without any lookup through m_Context.
	 */
	public void NotifyResetComplete(LaunchContext launchContext, DebugError err) {
		Session.resetComplete(launchContext, err);
	}

	/**
	 * Marks every target of each affected machine's session as lost, then installs one shared
	 * TargetConnectionLostHandler on all those sessions and starts it. If any of them already has
	 * a handler, the new one is neither installed nor started, though the targets stay marked.
	 * With no affected sessions, the handler starts with an empty list.
	 */
	public void NotifyTargetConnectionLost(Machine[] affectedMachines)
	{
		List<Session> affectedSessions = new ArrayList<Session>();
		for (Machine cwMachine : affectedMachines)
		{
			Session session = Session.getSessionForMachine(m_Context, cwMachine);
			assert (session != null);
			if (session != null) {
				for (ICDITarget target : session.getTargets())
				{
					if (target != null)
					{
						((Target)target).setConnectionLost(true);
					}
				}
				affectedSessions.add(session);
			}
		}
		TargetConnectionLostHandler tgConnLostHandler = new TargetConnectionLostHandler(affectedSessions);
		for (Session session : affectedSessions) {
			if (session.getTargetConnectionLostHandler() != null) {
				return;
			}
		}
		for (Session session : affectedSessions) {
			session.setTargetConnectionLostHandler(tgConnLostHandler);
		}
		tgConnLostHandler.startAsyncAction();
	}
	
	/**
	 * Clears the lost flag on the targets of each affected machine's session, then asks each
	 * session's handler to remove that session. The loop returns at the first session without a
	 * handler, so the sessions after it are not removed.
	 */
	public void NotifyTargetConnectionEstablished(Machine[] affectedMachines)
	{
		List<Session> affectedSessions = new ArrayList<Session>();
		for (Machine cwMachine : affectedMachines)
		{
			Session session = Session.getSessionForMachine(m_Context, cwMachine);
			assert (session != null);
			if (session != null) {
				for (ICDITarget target : session.getTargets())
				{
					if (target != null)
					{
						((Target)target).setConnectionLost(false);
					}
				}
				affectedSessions.add(session);
			}
		}		
		if (affectedSessions.size() > 0)
		{
			for (Session sessionVal : affectedSessions) {
				TargetConnectionLostHandler tgConnLostHandler = sessionVal.getTargetConnectionLostHandler();					
				if (tgConnLostHandler == null) {
					return; 
				}
				tgConnLostHandler.asyncRemoveSession(sessionVal);
			}

		}
	}
}
