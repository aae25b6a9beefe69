/*
 * Serves as the UI side of the debugger core. start registers it through CWCallback.setUICallback,
 * so core code can ask it for prompts, consoles, a connection-lost dialog, the current stack frame
 * or thread, and view refreshes. Every prompt goes through getPrompter, which picks a status
 * handler and builds the status that handler receives. notifyTargetDataFlushed loads the
 * refreshData contributions once, then runs a job that flushes target data off the UI thread and
 * refreshes matching views on the display thread. The constructor stores the instance in a static
 * field that getDefault returns.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.CWCallback;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.UICallback;
import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.ui.console.LoggingConsole;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ICustomPhysicalConnectionPrefsBlockProvider;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.IFlushable;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.IRefreshable;
import com.elnerix.cdt.debug.cw.core.ui.settings.TargetConnectionLostDialog;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.model.ICStackFrame;
import org.eclipse.cdt.debug.core.model.ICThread;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.IStatusHandler;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.rse.services.clientserver.messages.SystemMessageFile;
import org.eclipse.rse.ui.SystemBasePlugin;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class CWDebugUIPlugin extends AbstractUIPlugin implements UICallback {

	/**
	 * Must equal the bundle's symbolic name, or start throws; the prompt statuses and the
	 * physicalConnectionType lookup are keyed by this id.
	 */
	private static final String PLUGIN_ID = "com.elnerix.core.debugger.ui.cdt";
	/**
	 * Set by the constructor and read by getDefault; it stays null until the platform constructs
	 * the plugin.
	 */
	private static CWDebugUIPlugin plugin;
	
	/**
	 * Custom settings extension point.
	 */
	public static final String CUSTOM_SETTINGS_EXTENSION_POINT = "customSettings";
	
	/**
	 * Detail pane sections extension point.
	 */
	public static final String DETAIL_PANE_SECTIONS_EXTENSION_POINT = "detailPaneSections";
	
	/**
	 * Disassembly options extension point.
	 */
	public static final String DISASSEMBLY_OPTIONS_EXTENSION_POINT = "disassemblyOptions";
	
	public static final String CUSTOM_SETTINGS_SETTINGS_TAB = "settingsTab";
	
	/**
	 * Refresh data extension point.
	 */
	public static final String REFRESH_DATA_EXTENSION_POINT = "refreshData";
	
	
	/**
	 * Publishes the instance so static callers such as loadRefreshDataExtensions and
	 * targetConnectionLostDialog can reach it through getDefault.
	 */
	public CWDebugUIPlugin() {
		plugin = this;
	}
	
	/**
	 * Uses the calling thread's display when it has one, and otherwise the default display, so a
	 * caller off the UI thread can still post runnables, as okDialog does.
	 */
	public static Display getStandardDisplay() {
		Display display= Display.getCurrent();
		if (display == null) {
			display= Display.getDefault();
		}
		return display;
	}

 	

	/* (non-Javadoc)
 	* @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
 	*/
	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		final Bundle bundle = this.getBundle();
		final String bundleId = bundle.getSymbolicName();
		// Makes plugin start fail if the constant and the bundle's symbolic name differ, since
		// lookups by PLUGIN_ID would then find nothing.
		if (!bundleId.equals(PLUGIN_ID)) {
			throw new IllegalStateException("PLUGIN_ID constant is not correct");
		}
		
		// Registration comes after super.start, so core code reaching the plugin through the
		// callback finds it started.
		CWCallback.setUICallback(this);
		// Load the RSE messages file.
		rseMessageFile = SystemBasePlugin.loadMessageFile(bundle, "com/elnerix/cdt/debug/cw/core/ui/system/rse/rseMessages.xml");
	}

	/**
	 * Loaded in start and null before it.
	 */
	private SystemMessageFile rseMessageFile;
	
	public SystemMessageFile getRseMessageFile() {
		return rseMessageFile;
	}

 	/* (non-Javadoc)
 	* @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
 	*/
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

 	/**
 	* Returns the shared instance.
 	*/
	public static CWDebugUIPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * While true, getPrompter sends prompts to debuggerShellHandler instead of the handlers
	 * registered with DebugPlugin.
	 */
	private boolean executingScript = false;
	private IStatusHandler debuggerShellHandler;
	
	/**
	 * Base status codes for each prompt kind; the rl variants add ID_RL_OFFSET, so an OK prompt is
	 * looked up first as 11000 and then as 10000.
	 */
	public static final int ID_PROMPTOK = 10000;
	public static final int ID_PROMPTOKCANCEL = 10001;
	public static final int ID_PROMPTYESNOCANCEL = 10002;
	public static final int ID_PROMPTQUESTION = 10003;
	public static final int ID_PROMPTYESNO = 10004;
	public static final int ID_RL_OFFSET = 1000;
	
	public void setIsExecutingScript(boolean executing) {
		executingScript = executing;
	}
	
	public boolean getIsExecutingScript() {
		return executingScript;
	}

	public void setDebuggerShellStatusHandler(IStatusHandler handler) {
		debuggerShellHandler = handler;
	}
	
	/**
	 * Template statuses whose plugin id and code select the registered handler; the message is
	 * empty because getPrompter builds the real message.
	 */
	static final IStatus promptOk = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTOK, "", null);
	static final IStatus promptOkCancel = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTOKCANCEL, "", null);
	static final IStatus promptYesNoCancel = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTYESNOCANCEL, "", null);
	static final IStatus promptYesNo = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTYESNO, "", null);
	static final IStatus promptQuestion = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTQUESTION, "", null);
	
	/**
	 * Tried first when no script is running, so a handler registered for the offset code takes
	 * precedence over one for the base code.
	 */
	static final IStatus rlPromptOk = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTOK + ID_RL_OFFSET, "", null);
	static final IStatus rlPromptOkCancel = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTOKCANCEL + ID_RL_OFFSET, "", null);
	static final IStatus rlPromptYesNoCancel = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTYESNOCANCEL + ID_RL_OFFSET, "", null);
	static final IStatus rlPromptYesNo = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTYESNO + ID_RL_OFFSET, "", null);
	static final IStatus rlPromptQuestion = new Status(IStatus.ERROR, getPluginId(), ID_PROMPTQUESTION + ID_RL_OFFSET, "", null);
	
	private static class StatusHandlerData {
		IStatusHandler prompter;
		IStatus status;
	}
	
	/**
	 * With no script running and a handler registered for rlPromptOk, the code is 11000; without
	 * one, the handler for promptOk is used and the code is 10000. While a script runs, a null
	 * shell handler also falls back to the base-code handler. The message is msg, a blank line,
	 * then explanation, and the severity comes from the template. The returned object is never
	 * null, though its prompter may be.
	 */
	private StatusHandlerData getPrompter(final IStatus status, final IStatus interceptorStatus, final String msg, final String explanation) {
		StatusHandlerData data = new StatusHandlerData();
		int code = 0;
		if (executingScript) {
			data.prompter = debuggerShellHandler;
			code = status.getCode();
		} else {
			data.prompter = DebugPlugin.getDefault().getStatusHandler(interceptorStatus);
			code = interceptorStatus.getCode();
		}

		if (data.prompter == null) {
			data.prompter = DebugPlugin.getDefault().getStatusHandler(status);
			code = status.getCode();
		}
		
		String newmsg = msg;
		newmsg += "\n\n";
		newmsg += explanation;
		data.status = new Status (status.getSeverity(), getPluginId(), code, newmsg, null);
		
		return data;
	}
	
	/**
	 * When asynch is true, the prompt is posted to the display and the method returns at once;
	 * otherwise the handler runs on the calling thread. Exceptions from the handler are logged,
	 * not thrown, and the type argument is not used.
	 */
	public void okDialog(final int type, final String msg, final String explanation, boolean asynch) {
		final  StatusHandlerData data = getPrompter(promptOk, rlPromptOk, msg, explanation);
		assert data != null && data.prompter != null;
		if (data != null && data.prompter != null) {
			Runnable runnable = new Runnable() {
				public void run() {
					try {
						data.prompter.handleStatus(data.status, null);
					} catch (Exception exc) {
						CWExceptionLogger.log(exc);
					}
				}
			};
			
			if (asynch) {
				getStandardDisplay().asyncExec(runnable);
			} else {
				runnable.run();
			}
		}
	}
	
	/**
	 * Expects the handler to return a Boolean. Without a handler, or when the call or the cast
	 * throws, the result is false.
	 */
	public boolean okCancelDialog(int type, final String msg, final String explanation) {
		boolean result = false;
		final StatusHandlerData data = getPrompter(promptOkCancel, rlPromptOkCancel, msg, explanation);
		assert data != null && data.prompter != null;
		if (data != null && data.prompter != null) {
			try {
				result = ((Boolean)data.prompter.handleStatus(data.status, null)).booleanValue();
			} catch (Exception exc) {
				CWExceptionLogger.log(exc);
			}
		} else {
			assert false;
		}

		return result;
	}
	
	/**
	 * Returns the Integer the handler gives back; its meaning is set by that handler. It returns 0
	 * without a handler, or when the call or the cast throws.
	 */
	public int yesNoCancelDialog(int type, final String msg, final String explanation) {
		final StatusHandlerData data = getPrompter(promptYesNoCancel, rlPromptYesNoCancel, msg, explanation);
		assert data != null && data.prompter != null;
		if (data != null && data.prompter != null) {
			try {
				Integer result = (Integer)data.prompter.handleStatus(data.status, null);
				return result.intValue();
			} catch (Exception exc) {
				CWExceptionLogger.log(exc);
			}
		}
		
		return 0;
	}

	/**
	 * Same flow as yesNoCancelDialog but with the Yes/No statuses, and 0 as the fallback.
	 */
	public int yesNoDialog(int type, final String msg, final String explanation) {
		final StatusHandlerData data = getPrompter(promptYesNo, rlPromptYesNo, msg, explanation);
		assert data != null && data.prompter != null;
		if (data != null && data.prompter != null) {
			try {
				Integer result = (Integer)data.prompter.handleStatus(data.status, null);
				return result.intValue();
			} catch (Exception exc) {
				CWExceptionLogger.log(exc);
			}
		}
		
		return 0;
	}	
	
	/**
	 * What the question handler shows: the button labels in order and the default button's index.
	 */
	public static class QuestionParams {
		private String[] labels;
		private int defaultIndex;

		/**
		 * Package-private, so only this package creates instances; the labels array is kept by
		 * reference.
		 */
		QuestionParams(String[] labels, int defaultIndex) {
			this.labels = labels;
			this.defaultIndex = defaultIndex;
		}

		public String[] get_labels() {
			return labels;
		}

		public int get_default() {
			return defaultIndex;
		}
	}

	/**
	 * Returns the index of the pressed button; on failure, or without a handler, the default index.
	 */
	public int questionDialog(int type, final String msg, final String explanation, String labels[], int defaultIndex) {
		// Unlike the other prompts there is no assert here, because a missing handler is an
		// expected case that yields defaultIndex.
		final StatusHandlerData data = getPrompter(promptQuestion, rlPromptQuestion, msg, explanation);
		if (data.prompter != null) {
			try {
				// The QuestionParams object is passed as the source argument, so the handler can
				// read the labels and the default index from it.
				Integer result = (Integer)data.prompter.handleStatus(data.status, new QuestionParams(labels, defaultIndex));
				return result.intValue();
			} catch (Exception exc) {
				CWExceptionLogger.log(exc);
			}
		}

		return defaultIndex;
	}

	/**
	 * Shows every LoggingConsole whose title matches targetName exactly; if none matches, nothing
	 * happens.
	 */
	public void bringToFrontConsole(String targetName) {
		IConsoleManager conMgr = ConsolePlugin.getDefault().getConsoleManager();
		for (IConsole console : conMgr.getConsoles()) {
			if (console instanceof LoggingConsole && ((LoggingConsole)console).getTitle().equals(targetName)) {
				conMgr.showConsoleView(console);
			}
		}
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
	
	public void logToGlobalDebuggerConsole(final String message) {
		CWDebuggerConsole.logMessage(message);
	}
	
	/**
	 * Each call adds a new console even when one with the same title already exists, and brings it
	 * into view.
	 */
	public void createConsole(final String title) {
		MessageConsole console = new LoggingConsole(title);
		ConsolePlugin plugin = ConsolePlugin.getDefault();
		IConsoleManager conMgr = plugin.getConsoleManager();
		conMgr.addConsoles(new IConsole[] { console}); 
		conMgr.showConsoleView(console);
	}
	
	/**
	 * Scans this plugin's physicalConnectionType extension point and returns the block from the
	 * first element whose id equals connTypeID. It returns null when no element matches, when the
	 * provider class is of the wrong type, or when creating it fails.
	 */
	public byte[] getPrefsBlockForCustomPhysicalConnection(ILaunchConfiguration launchConfig, String connTypeID) {
		// Scan for the extension.
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = reg.getExtensionPoint(getPluginId(), "physicalConnectionType");
		IConfigurationElement[] elements = extPoint.getConfigurationElements();
		for (IConfigurationElement element : elements) {
			if (element.getName().equals("physicalConnectionType")) {
				String id = element.getAttribute("id");
				if (id.equals(connTypeID)) {
					// Get the instance of the prefs block provider.
					try {
						Object object = element.createExecutableExtension("prefsBlockProvider");
						if (!(object instanceof ICustomPhysicalConnectionPrefsBlockProvider)) {
							CWExceptionLogger.logAssert(false, "prefsBlockProvider class in extension point not of correct type.");
							return null;
						}
						ICustomPhysicalConnectionPrefsBlockProvider prefsProvider = (ICustomPhysicalConnectionPrefsBlockProvider)object;
						// Get the prefs.
						return prefsProvider.getPrefsDataBlock(launchConfig);
					} catch (CoreException exc) {
						CWExceptionLogger.log(exc);
						return null;
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Runs on the display thread. An empty views array refreshes every refreshable; otherwise only
	 * those whose viewID is listed are refreshed. For example, with views {"a"} and refreshables
	 * for "a" and "b", only "a" is refreshed. A refreshable with a view id is called once for each
	 * page in each window where that view has been created. Each refreshable advances the monitor
	 * by one unit.
	 */
	private IStatus refreshViews(final IDebugTarget platformTarget, IProgressMonitor monitor, final String[] views)
	{
		monitor.setTaskName(DebuggerUIMessages.DebugViewRefreshProgress);
		for (RefreshableDelegate refreshable : m_refreshables)
		{
			// Cancellation is checked before each refreshable, so views already refreshed keep
			// their new state.
			if (monitor.isCanceled()) return Status.CANCEL_STATUS;
			boolean refresh = (views.length == 0);
			for (String viewID : views)
			{
				if (viewID.equals(refreshable.viewID))
				{
					refresh = true;
					break;
				}
			}
			if (refresh)
			{
				if (refreshable.viewID != null && refreshable.viewID.length() != 0)
				{
					IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
					for (IWorkbenchWindow window : windows)
					{
		 				IWorkbenchPage [] pages = window.getPages();
		 				for (IWorkbenchPage page : pages)
		 				{
		 					IViewReference ref = page.findViewReference(refreshable.viewID);
		 					if (ref != null)
		 					{
		 						// getView(false) does not restore a view, so a view whose part has
		 						// not been created yet is skipped rather than created just to be
		 						// refreshed.
		 						IViewPart part = ref.getView(false);
		 						if (part != null)
		 							refreshable.delegate.refresh(part, platformTarget);
		 					}
		 				}
					}
				}
				else
				{
					// not a view so it can't be targeted
					refreshable.delegate.refresh(null, platformTarget);
				}
			}
			monitor.worked(1);
		}
		monitor.done();
		return Status.OK_STATUS;
	}
	
	/**
	 * Does nothing when no flushable or refreshable was contributed. Otherwise a job flushes data
	 * on its own thread, then hands the same monitor to a display runnable that refreshes the
	 * views.
	 */
	public void notifyTargetDataFlushed(final Target target, final String[] views)
	{
		if (!loadRefreshDataExtensions()) return;
		final IDebugTarget platformTarget = target.getPlatformModelTarget();
		Job flushJob = new Job(DebuggerUIMessages.DebugViewRefreshProgress)
		{
			protected IStatus run(final IProgressMonitor monitor)
			{	
				// Total work is one unit for each flushable and each refreshable, so 2 flushables
				// and 3 refreshables give 5 units.
				monitor.beginTask(DebuggerUIMessages.FlushingDataProgress, m_flushables.size() + m_refreshables.size());
				for (IFlushable flush : m_flushables)
				{
					if (monitor.isCanceled()) return Status.CANCEL_STATUS;
					flush.flushData(platformTarget);
					monitor.worked(1);
				}
		 		// View refreshing touches widgets, so it is posted to the display thread rather
		 		// than run in the job thread.
		 		Display.getDefault().asyncExec(new Runnable() 
				{	
					public void run() 
					{
						// setThread tells the job manager that the job now continues on the
						// display thread, and done(status) in this runnable ends the job.
						setThread(Thread.currentThread());
						IStatus status = refreshViews(platformTarget, monitor, views);
						done(status);
					}
				});
		 		// ASYNC_FINISH keeps the job running until the runnable calls done, so the job's
		 		// progress covers the refresh as well.
		 		return ASYNC_FINISH;
			} // run
		}; // job
		flushJob.setPriority(Job.SHORT);
		flushJob.schedule();
	}

	/**
	 * Pairs a refreshable with its partID attribute, which may be null or empty; refreshViews then
	 * calls it with a null part.
	 */
	static class RefreshableDelegate
	{
		RefreshableDelegate(IRefreshable delegate, String viewID)
		{
			this.delegate = delegate;
			this.viewID = viewID;
		}
		IRefreshable delegate;
		String viewID;
	}
	
	private static final String FLUSHABLE_ELMNT = "flushable";
	private static final String REFRESHABLE_ELMNT = "refreshable";
	private static final String PARTID_ATTR = "partID";
	
	/**
	 * Filled by loadRefreshDataExtensions and read by the flush job and the refresh runnable.
	 */
	List<IFlushable> m_flushables = new LinkedList<IFlushable>();
	List<RefreshableDelegate> m_refreshables = new LinkedList<RefreshableDelegate>();
	
	/*
	 * Loads, once, the IFlushable objects that know how to flush target
	 * data and the IRefreshable objects that know how to refresh a view,
	 * as contributed to the refreshData extension point.
	 * @return true if any flushable or refreshable is available
	 */
	synchronized boolean loadRefreshDataExtensions()
	{
		// Loads only while both lists are empty; if nothing is contributed, the registry is
		// scanned again on every call.
		if (m_flushables.isEmpty() && m_refreshables.isEmpty())
		{
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint =
			    registry.getExtensionPoint(getDefault().getBundle().getSymbolicName(),
					REFRESH_DATA_EXTENSION_POINT);
			if (extensionPoint != null) {
				IExtension[] extensions = extensionPoint.getExtensions();
				IConfigurationElement[] configElements = null;
				for (IExtension extImpl : extensions)
				{
					configElements = extImpl.getConfigurationElements();
					for (IConfigurationElement configElement : configElements)
					{
						if (FLUSHABLE_ELMNT.equals(configElement.getName()))
						{
							Object exe = null;
							try
							{
								exe = configElement.createExecutableExtension("class");
							} catch (CoreException e)
							{
								CWExceptionLogger.log(e);
							}
							// When creation fails, exe stays null and fails the instanceof test,
							// so the element is skipped after the error is logged.
							if (exe instanceof IFlushable)
								m_flushables.add((IFlushable)exe);
						} else if (REFRESHABLE_ELMNT.equals(configElement.getName()))
						{
							Object exe = null;
							try
							{
								exe = configElement.createExecutableExtension("class");
								if (exe instanceof IRefreshable)
								{
									String viewId = configElement.getAttribute(PARTID_ATTR);
									m_refreshables.add(new RefreshableDelegate((IRefreshable)exe, viewId));
								}
							} catch (CoreException e)
							{
								CWExceptionLogger.log(e);
							}
						}
					}
				}
			}
		}
		if (m_flushables.isEmpty() && m_refreshables.isEmpty()) return false;
		return true;
	}
	
	
	/**
	 * Determines and returns the CDT CDI interface to the current stack frame.
 	 */
	public ICDIStackFrame getCurrentStackFrame() {
		// Adapts the CDT stack frame to its CDI interface; the result is null when there is no
		// current frame or the adapter gives none.
		ICStackFrame stackFrame = CDebugUIUtils.getCurrentStackFrame();
		if (stackFrame != null) {
			return stackFrame.getAdapter(ICDIStackFrame.class);
		}
		
		return null;
	}
	
	/**
	 * Determines and returns the current CDT CDI thread. If there isn't a CDT CDI
	 * stack frame, then the current CDT CDI thread will be obtained from the current
	 * debug context.
	 */
	public ICDIThread getCurrentThread() {
		// Prefers the thread of the current stack frame, and uses the debug context only when
		// there is no frame.
		ICDIStackFrame stackFrame = getCurrentStackFrame();
		if (stackFrame != null) {
			return stackFrame.getThread();
		}
		
		// We don't have a stack frame, so get the current thread from the debug
		// context. This will be a CDT thread, so we need to get the thread
		// from that.
		IAdaptable context = DebugUITools.getDebugContext();
		if (context != null) {
			ICThread thread = context.getAdapter(ICThread.class);
			// The context must adapt to ICThread before its CDI thread is returned; even then the
			// CDI adapter itself may be null.
			if (thread != null) {
				return context.getAdapter(ICDIThread.class);
			}
		}
		
		return null;
	}
	
	/**
	 * Parents the dialog on the active workbench window's shell.
	 */
	public void targetConnectionLostDialog(TargetConnectionLostHandler.TargetConnectionLostSettings settings) {
		// Determine the shell to use.
		Shell shell = getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		TargetConnectionLostDialog dlg = new TargetConnectionLostDialog(shell, settings);
		dlg.open();
	}
}
