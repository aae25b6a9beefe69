/*
 * Bootstraps XPCOM through a process-wide singleton, then gives callers the registrar,
 * interface-class lookup and XPCOM event pumping. getInstance calls initialize, which runs
 * morphoInit in one of two ways: directly on a thread named "main" or when no display belongs to
 * another thread, or else queued on the SWT display thread while the caller waits. morphoInit
 * resolves the XPCOM bin directory and builds a LocationProvider from the static and
 * extension-point component directories. It then starts XPCOM, starts a cleanup thread that
 * periodically drains pending XPCOM events, and notifies plugin activators. shutdown undoes these
 * steps and, if initialization had completed, replaces the singleton with a fresh uninitialized
 * one.
 */
package com.elnerix.morpho.core;

import com.elnerix.morpho.core.eclipse.MorphoComponentsPlugin;
import com.elnerix.morpho.core.eclipse.XPCOMUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Display;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.nsIComponentRegistrar;
import org.mozilla.interfaces.nsIServiceManager;
import org.mozilla.interfaces.nsIThread;
import org.mozilla.interfaces.nsIThreadManager;
import org.mozilla.xpcom.Mozilla;
import org.mozilla.xpcom.XPCOMException;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;

/**
 * Java XUL initialization and support utilities.
 */
public class Morpho {

	private static Logger LOGGER = Logger.getLogger(Morpho.class);

	/**
	 * Set by morphoInit and cleared by shutdown; getRegistrar throws while it is null, so it also
	 * marks whether XPCOM is running.
	 */
	private Mozilla mMozilla;

	/**
	 * createMorphoInstance replaces this after an initialized instance shuts down, so a caller
	 * holding an older reference keeps the shut-down object while getInstance returns the new one.
	 */
	private static Morpho s_instance = new Morpho();

	/**
	 * Set only at the end of morphoInit, even when XPCOM startup threw, so it means initialization
	 * was attempted rather than succeeded. It is set inside the fInitRunners lock, so each waiting
	 * runner is canceled either there or in initialize.
	 */
	private volatile boolean bInitialized = false;
	/**
	 * Set at the start of morphoInit and not cleared on this instance, so a second initialize call
	 * returns at once instead of waiting.
	 */
	private volatile boolean bInitializeOngoing = false;
	/**
	 * Runners that initialize queued to the display thread; morphoInit cancels each of them when
	 * it finishes, alongside their waiting callers.
	 */
	Set<CancelableRunner> fInitRunners = new HashSet<CancelableRunner>();
	/**
	 * Static, so directories added before a shutdown carry over to the next instance; only
	 * getLocationProvider reads them.
	 */
	private static List<String> mComponentDirs = new LinkedList<String>();
	/**
	 * Null before init, when the cleanup thread is disabled by property, and after shutdown.
	 */
	private CleanupThread mXPCOMProcessThread = null;
	
	public static boolean isInitialized() {
		return s_instance.bInitialized;
	}

	/**
	 * Returns at once when initialized; otherwise it attempts initialization on every call.
	 * Failures are swallowed: inside Eclipse they are logged and shown in a dialog, outside
	 * Eclipse nothing is reported. The instance is returned either way, so callers must check
	 * isInitialized or handle getRegistrar throwing.
	 */
	public static Morpho getInstance() {
		if (s_instance.bInitialized)
			return s_instance;
		
		CWException.register();

		LOGGER.debug("Starting to initialize Morpho component..");

		try {
			Morpho m = s_instance;
			m.initialize();
		} catch (Exception e) {
			if (isEclipseEnviron()) {
				LOGGER.error("Error initializing morpho.", e);
			
				String msg = "Set the following in your environment\n" + "to help debug:\n"
						+ "  NSPR_LOG_FILE=c:/temp/nspr.log\n" + "  NSPR_LOG_MODULES=all:5\n";
				LOGGER.debug(msg);
				JOptionPane.showMessageDialog(null, "There was an error initializing XPCOM.");
				MorphoComponentsPlugin.logError(MorphoComponentsPlugin.class, "Error getting xpcom/bin dir.", e);
			}
		}

		return s_instance;

	}

	private Morpho() {
	}

	public static void addComponentDir(String dir) {
		mComponentDirs.add(dir);
	}

	/**
	 * The thread name is the only test, so any thread named "main" counts.
	 */
	boolean isMainThread(Thread t) {
		return t.getName().equals("main");
	}

	/**
	 * Ensures the initialization of xpcom.
	 * @throws Exception 
	 */
	protected void initialize() throws Exception {

		// The lock only guards this read; if two callers pass it together, morphoInit's own
		// synchronized check of the same flag skips the second.
		synchronized (this) {
			if (bInitializeOngoing) {
				return;
			}
		}

		Runnable init = new Runnable() {
			@Override
			public void run() {
				morphoInit();
			}
		};

		if (isMainThread(Thread.currentThread())) {
			LOGGER.debug("Initializing on main thread.");
			
			init.run();
			LOGGER.debug("Done with init from main thread");
			return;

		}

		// Off the main thread, the work is handed to another thread's SWT display when one exists,
		// so XPCOM starts on that display thread.
		Display d = getMainDisplay();

		if (d == null) {
			LOGGER.debug("Calling init runner on called thread.");
			init.run();
			
			LOGGER.debug("Done with init runner");
			return;
		}
		LOGGER.debug("Sending init runner call to main thread from thread " + Thread.currentThread().getName());
		CancelableRunner fRunner = new CancelableRunner(init);
		// asyncExec returns at once; registering the runner under the lock that morphoInit uses to
		// set bInitialized means that an initialization already finished cancels it here, and
		// otherwise morphoInit cancels it later.
		d.asyncExec(fRunner);
		synchronized (fInitRunners) {
			if (this.bInitialized)
				fRunner.cancel();
			else
				fInitRunners.add(fRunner);
		}
		fRunner.waitForFinish();
		LOGGER.debug("Done with syncExec of init runner.");
		return;
	}

	/**
	 * Returns the display of the current thread, or the default display
	 * if that one belongs to another thread. Otherwise null is returned.
	 * 
	 * @return display or null if none could be found
	 */
	private Display getMainDisplay() {
		Display disp = Display.findDisplay(Thread.currentThread());
		if (disp == null) {
			// Display.getDefault creates a display on the calling thread if none exists. That case
			// is detected by comparing threads and the new display is disposed, so only a display
			// owned by another thread is returned.
			disp = Display.getDefault();
			if (disp != null && 
					Thread.currentThread().equals(disp.getThread())) {
				// The default display was just created on this thread;
				// discard it
				disp.dispose();
				disp = null;
			}
		}
		return disp;
	}

	private synchronized void initializeCleanupThread() {
		// Together with synchronized, this makes repeat calls no-ops once a thread exists.
		if (mXPCOMProcessThread != null)
			return;
		
		Thread mainThread = Thread.currentThread();
		
		// Diagnostic only: the thread still starts without a display and then drains events on its
		// own thread.
		if (LOGGER.isDebugEnabled()) {
			Display disp = Display.findDisplay(mainThread);
			if (disp == null) {
				LOGGER.warn("No display to start the cleanup thread");
			}
		}
		
		// Any value other than exactly "true" disables the thread.
		String enableCleanup = System.getProperty("xpcom.java.cleanup.thread.enabled", "true");
		if (enableCleanup != null && enableCleanup.equals("true")) {
			LOGGER.debug("Initializing cleanup thread from thread " + mainThread.getName());
			mXPCOMProcessThread = new CleanupThread(mainThread);
			mXPCOMProcessThread.start();
		} else {
			LOGGER.debug("XPCOM cleanup thread not created by request.");
		}
	}
	
	/**
	 * Background loop that every mSleepTime milliseconds queues doProcessXPCOMMainThreadEvents on
	 * the main thread's display and waits for it, or runs it itself when that display is missing
	 * or disposed.
	 */
	class CleanupThread extends Thread {
		
		private volatile boolean mbKeepGoing = true;
		private volatile CancelableRunner fRunner;
		/**
		 * Replaced by the system property when it parses to 0 through 600000 ms; for example "-5"
		 * or "abc" both fall back to 25.
		 */
		private long mSleepTime = 25L;
		
		private Thread mMainThread;
		
		public CleanupThread(Thread mainThread) {
			super("Morpho_xpcom_processNextEvent");
			mMainThread = mainThread;
			String count = System.getProperty("xpcom.java.cleanup.thread.sleep.time", "25");
			try {
				mSleepTime = Long.parseLong(count);
				if (mSleepTime < 0 || mSleepTime > 10 * 60 * 1000)
					mSleepTime = 25L;
			} catch (Throwable e) {
				mSleepTime = 25L;
			}
			LOGGER.debug("Cleanup thread sleep time is " + mSleepTime);
		}
		
		/**
		 * Stop sequence: clear the loop flag, cancel any queued runner so run's wait can end, pump
		 * the main display while the thread lives, join, then drain remaining events on the
		 * calling thread.
		 */
		void cleanup() throws InterruptedException {
			LOGGER.debug("Ending the xpcom cleanup thread.");
			mbKeepGoing = false;
			if (fRunner != null)
				fRunner.cancel();
			
			if (mMainThread == Thread.currentThread()) {
				// Promote cleaning up of the cleanup thread if disp exists on
				// current thread.
				Display disp = Display.findDisplay(mMainThread);
				if (disp != null) {
					// readAndDispatch returns false once the queue is empty, ending this loop even
					// if the thread is still alive; join then waits for it.
					while (isAlive() && disp.readAndDispatch()) {
					}
				}
			}
			
			join();
			LOGGER.debug("The cleanup thread is done.");
			try {
				doProcessXPCOMMainThreadEvents();
			} catch (Throwable ex) {
				MorphoComponentsPlugin.logError(Morpho.class, "Failed to process XPCOM thread events during shutdown", ex);
			}
		}
		
		@Override
		public void run() {
			LOGGER.debug("CleanupThread has started...");
			// The flag is read once per cycle, so stopping can take one sleep plus one event pass.
			while (mbKeepGoing) {
				try {
					Thread.sleep(mSleepTime);
					processXPCOMThreadEvents();
				} catch (InterruptedException e) {
					LOGGER.info("Cleanup thread interrupted.");
					break;
				} 
			}
			
			LOGGER.debug("CleanupThread exiting...");
		}
		
		void processXPCOMThreadEvents() {
			Display mainThreadDisplay = Display.findDisplay(mMainThread);
			if (mainThreadDisplay != null && !mainThreadDisplay.isDisposed()) {
				try {
					// Stored in the field so that cleanup on another thread can cancel the runner
					// currently being waited on.
					fRunner = new CancelableRunner(new Runnable() {

						@Override
						public void run() {
							doProcessXPCOMMainThreadEvents();
						}
					});
					mainThreadDisplay.asyncExec(fRunner);
					// Covers cleanup clearing the flag between creating the runner and waiting,
					// when cleanup's own cancel would have seen the previous runner.
					if (!mbKeepGoing)
						fRunner.cancel();
					fRunner.waitForFinish();
				} catch (SWTException ex) {
					LOGGER.warn("Failed to queue async runnable", ex);
				} 
			} else {
				// Without a usable main display, getCurrentThread inside the call resolves to this
				// cleanup thread's XPCOM queue rather than the main thread's.
				doProcessXPCOMMainThreadEvents();
			}
		}
	};
	
	protected synchronized void morphoInit() {
		LOGGER.debug("morphoInit on thread: " + Thread.currentThread().getName());
		// One run per instance; later callers on any thread log and return without waiting for a
		// result.
		if (bInitializeOngoing) {
			LOGGER.debug("morphoInit skipped on thread: " + Thread.currentThread().getName());
			return;
		}

		bInitializeOngoing = true;

		try {
			File xpcomBinDir = null;
		
			// A thrown exception here or in any later step outside the inner try blocks skips the
			// remaining steps, but bInitialized is still set below.
			xpcomBinDir = new File(getXPCOMBinDir());
			LOGGER.debug("xpcombindir: " + xpcomBinDir.getAbsolutePath());
			mMozilla = Mozilla.getInstance();
			
			LOGGER.debug("mMozilla.initialize start");
			// Mozilla.initialize is given the bin directory before initXPCOM starts XPCOM with the
			// location provider.
			mMozilla.initialize(xpcomBinDir);
			LOGGER.debug("mMozilla.initialize done");
			
			// Null if the provider's setup threw IOException; it is passed to initXPCOM
			// regardless.
			LocationProvider locProvider = getLocationProvider(xpcomBinDir);
			
			// Point PYTHONHOME at the bundled python before starting XPCOM.
			LOGGER.debug("mMozilla.initXPCOM start");
			try {
				setPythonHome(xpcomBinDir.toString() + "/python");
			} catch (Throwable ex) {
				LOGGER.error("Failed to set python envinronment variable", ex);
				MorphoComponentsPlugin.logError(MorphoComponentsPlugin.class, "Failed to set python envinronment variable", ex);
			}
			mMozilla.initXPCOM(xpcomBinDir, locProvider);
			LOGGER.debug("mMozilla.initXPCOM done");

			LOGGER.debug("initializeCleanupThread start");
			// Started after initXPCOM, because its loop calls into XPCOM services.
			initializeCleanupThread();
			LOGGER.debug("initializeCleanupThread done");
			
			try {
				LOGGER.debug("forcePythonLoad start");
				// A failure here is logged but does not stop the extension notification that
				// follows.
				forcePythonLoad();
				LOGGER.debug("forcePythonLoad done");
			} catch (Throwable ex) {
				LOGGER.error("Failed to force python to load", ex);
				MorphoComponentsPlugin.logError(MorphoComponentsPlugin.class, "Failed to force python to load", ex);
			}
			
			initExtensions();
		} catch (Throwable ex) {
			LOGGER.error("Failed to initialize XPCOM", ex);
			MorphoComponentsPlugin.logError(MorphoComponentsPlugin.class, "Failed to initialize XPCOM", ex);
		}
		
		LOGGER.debug("Done with morphoInit on thread " + Thread.currentThread().getName());
		
		// Cancel all runners prematurely and set completed state.
		synchronized (fInitRunners) {
			// Set even after a failure, so getInstance does not retry on this instance.
			bInitialized = true;
			for (CancelableRunner runner : fInitRunners) {
				runner.cancel();
			}
		}
	}

	private static void setPythonHome(String value) {
		LOGGER.debug("Setting PYTHONHOME to " + value);
		FSLCoreJni.setEnvironment("PYTHONHOME", value);
	}
	
	/**
	 * For each contributor to the MorphoXPCOMProvider extension point, starts its bundle if it is
	 * only RESOLVED, then calls onXPCOMStarted on its activator when that implements IXPCOMPlugin.
	 * A failure for one plugin is logged and the loop continues.
	 */
	private void initExtensions() {
		LOGGER.info("Calling onXPCOMStarted on plugins...");
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("com.elnerix.morpho.core", "MorphoXPCOMProvider");
		IExtension[] extensions = ep.getExtensions();
		if (extensions == null)
			return;
		for (IExtension ext : extensions) {
			IContributor contributor = ext.getContributor();
			String name = contributor.getName();
			Bundle bundle;
			try {
				bundle = ensureBundleStarted(name);
				if (bundle == null)
					continue;
				try {
					IXPCOMPlugin xpPlugin = getXPCOMPluginInstance(bundle);
					if (xpPlugin != null) {
						LOGGER.debug("Calling onXPCOMStarted on " + name);
						xpPlugin.onXPCOMStarted();
						LOGGER.debug("Done calling onXPCOMStarted on " + name);
					}
				} catch (Throwable e) {
					LOGGER.error("Error calling onXPCOMStarted for plugin " + name);
				}
			} catch (BundleException e) {
				LOGGER.error("Error getting bundle.", e);
			}
		}
	}
	
	/**
	 * Counterpart of initExtensions that does not start bundles; contributors whose bundle is not
	 * found are skipped.
	 */
	private void stopExtensions() {
		LOGGER.info("Calling onXPCOMStopped on plugins...");
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("com.elnerix.morpho.core", "MorphoXPCOMProvider");
		IExtension[] extensions = ep.getExtensions();
		if (extensions == null)
			return;
		for (IExtension ext : extensions) {
			IContributor contributor = ext.getContributor();
			String name = contributor.getName();
			Bundle bundle = Platform.getBundle(name);
			if (bundle != null) {
				try {
					IXPCOMPlugin xpPlugin = getXPCOMPluginInstance(bundle);
					if (xpPlugin != null) {
						LOGGER.debug("Calling onXPCOMStopping on " + name);
						xpPlugin.onXPCOMStopping();
						LOGGER.debug("Done calling onXPCOMStopping on " + name);
					}
				} catch (Throwable e) {
					LOGGER.error("Error calling onXPCOMStarted for plugin " + name);
				}
			}
		}
	}

	/**
	 * Reads the Bundle-Activator header, loads that class through the bundle, calls a public
	 * no-argument getDefault or else getInstance, and returns the result only if it is an
	 * IXPCOMPlugin. Every failure path returns null.
	 */
	private IXPCOMPlugin getXPCOMPluginInstance(Bundle bundle) {
		if (bundle == null) {
			LOGGER.warn("Bundle is null for getXPCOMPluginInstance.");
			return null;
		}

		try {
			String activator = bundle.getHeaders().get(Constants.BUNDLE_ACTIVATOR);
			if (activator == null) {
				LOGGER.debug("No activator found for bundle " + bundle.getSymbolicName());
				return null;
			}
			
			Class<?> activatorClass;
			try {
				activatorClass = bundle.loadClass(activator);
			} catch (Throwable e1) {
				LOGGER.warn("Activator " + activator + " not found in bundle " + bundle.getSymbolicName(), e1);
				return null;
			}
			if (activatorClass == null) {
				LOGGER.warn("Activator class is null");
				return null;
			}
			Method method = null;
			try {
				method = activatorClass.getMethod("getDefault");
			} catch (NoSuchMethodException e) {
				try {
					method = activatorClass.getMethod("getInstance");
				} catch (NoSuchMethodException e1) {
					LOGGER.debug("No instance method for activator " + activator + " in bundle " + bundle.getSymbolicName(), e1);
					return null;
				}
			} catch (Throwable e) {
				LOGGER.error("Error getting instance method for activator " + activator + " in bundle " + bundle.getSymbolicName(), e);
				return null;
			}
			if (method == null)
				return null;
			
			// A null receiver works only for a static method; otherwise invoke throws and the
			// outer catch returns null.
			Object activatorInstance = method.invoke(null);
			if (!(activatorInstance instanceof IXPCOMPlugin))
				return null;
			return (IXPCOMPlugin)activatorInstance;
		} catch (Throwable e) {
			LOGGER.error("Error getting xpcom interface from plugin activator.", e);
		}
		return null;
	}

	/**
	 * Only RESOLVED bundles are started, with START_TRANSIENT so the start is not persisted;
	 * bundles in other states are returned as they are, and a missing bundle returns null, which
	 * the caller skips.
	 */
	private Bundle ensureBundleStarted(String symbolicName) throws BundleException {
		Bundle bundle = Platform.getBundle(symbolicName);
		if (bundle != null) {
			if (bundle.getState() == Bundle.RESOLVED) {
				bundle.start(Bundle.START_TRANSIENT);
			}
		} else {
			LOGGER.error("Could not find bundle to load: " + symbolicName);
		}
		return bundle;
	}

	private void forcePythonLoad() {
		// getRegistrar throws when mMozilla is null; that exception escapes this method to
		// morphoInit's catch.
		IcwRegistrar registrar = getRegistrar();
		try {
			// Creating an instance by the python module-loader contract ID makes XPCOM load that
			// loader now; the created object is discarded.
			registrar.createInstanceByContractID("@mozilla.org/module-loader/python;1", null,
					"{00000000-0000-0000-c000-000000000046}"); // IID is same as nsISupports
		} catch (XPCOMException ex) {
			LOGGER.error("Failed to force python to load", ex);
		}

	}

	/**
	 * Static component directories are added first, then, inside Eclipse, each extension-point
	 * directory, which is also appended to java.library.path. Returns null if the provider cannot
	 * be set up.
	 */
	private LocationProvider getLocationProvider(File xpcomBinDir) {
		try {
			LocationProvider locProvider = new LocationProvider(xpcomBinDir);

			// Register the explicitly added component directories.
			locProvider.addComponentDirectories(mComponentDirs);

			if (isEclipseEnviron()) {
				Map<String, File> bundleToMorphoDirMap = XPCOMUtils.getMorphoExtensionPointDirs();
				StringBuilder additionalLibraryPaths = new StringBuilder();
				String logData = "Adding the following dirs as xpcom component dirs:\n";
				String pathSep = System.getProperty("path.separator");
				for (File dir : bundleToMorphoDirMap.values()) {
					String pluginDir = dir.getAbsolutePath();
					logData += pluginDir + pathSep;
					locProvider.addComponentDirectory(dir);
					
					additionalLibraryPaths.append(pathSep);
					additionalLibraryPaths.append(pluginDir);
				}
				LOGGER.debug(logData);
				// The property changes only when at least one extension directory was found.
				if (additionalLibraryPaths.length() > 0) {
					String libPath = System.getProperty("java.library.path");
					libPath += pathSep + additionalLibraryPaths.toString();
					System.setProperty("java.library.path", libPath);
				}
			}

			return locProvider;
		} catch (IOException e) {
			MorphoComponentsPlugin.logError(Morpho.class, "Failed to setup location provider: ", e);
		}

		return null;
	}

	/**
	 * A null class yields null through the caught NullPointerException.
	 */
	public String getClassName(Class clazz) {
		String name;
		try {
			name = clazz.getName();
		} catch (Exception e) {
			return null;
		}
		return name;
	}

	/**
	 * The short name is prefixed; for example "nsIThread" becomes
	 * org.mozilla.interfaces.nsIThread, tried first through Class.forName and then through each
	 * provider bundle.
	 */
	public Class getInterfaceClass(String iface) {
		String fullName = "org.mozilla.interfaces." + iface;
		Class clazz;
		try {
			clazz = Class.forName(fullName);
		} catch (Exception e) {
			return getClassFromExtensionBundle(fullName);
		}
		return clazz;
	}

	/**
	 * The first contributor bundle that can load the class wins, in registry order; null if none
	 * can.
	 */
	private Class getClassFromExtensionBundle(String iface) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("com.elnerix.morpho.core", "MorphoXPCOMProvider");

		IExtension[] extensions = ep.getExtensions();
		if (extensions == null)
			return null;
		for (IExtension ext : extensions) {
			IContributor contributor = ext.getContributor();
			String name = contributor.getName();
			Bundle bundle = Platform.getBundle(name);
			if (bundle != null) {
				try {
					Class clazz = bundle.loadClass(iface);
					if (clazz == null)
						continue;
					return clazz;
				} catch (ClassNotFoundException e) {
					// try the next bundle
				}
			}
		}

		return null;
	}

	@Override
	protected void finalize() throws Throwable {
		shutdown();
		super.finalize();		
	}

	/**
	 * Order: notify plugins, shut down the Java factories, then stop the cleanup thread (which
	 * drains pending events) or drain them directly, drop the cached thread manager, and shut
	 * XPCOM down. A failure in any of these steps is logged and the next still runs.
	 */
	public synchronized void shutdown() {
		// Outside Eclipse (the sample programs) there is no extension registry and no plug-in to tell.
		if (isEclipseEnviron())
			stopExtensions();

		LOGGER.debug("Shutting down morpho java instance.");

		if (mMozilla != null) {
			try {
				LOGGER.debug("Shutting down java xpcom factory...");
				JavaNSIFactoryFactory.shutdown();
			} catch (Throwable ex) {
				MorphoComponentsPlugin.logError(Morpho.class, "Failed to shutdown java nsi factories.", ex);
			}
			
			try {
				if (mXPCOMProcessThread != null) {
					LOGGER.debug("Killing xpcom cleanup thread...");
					
					try {
						mXPCOMProcessThread.cleanup();
					} catch (InterruptedException e) {
					}
					mXPCOMProcessThread = null;
				} else {
					doProcessXPCOMMainThreadEvents();
				}
			} catch (Throwable ex) {
				MorphoComponentsPlugin.logError(Morpho.class, "Failed to process XPCOM thread events during shutdown", ex);
			}
			
			// The cached service belongs to the XPCOM instance being shut down; clearing it makes
			// the next doProcessXPCOMMainThreadEvents look it up again.
			fThreadManager = null;
			
			try {
				LOGGER.debug("Shutting down mozilla xpcom");
				mMozilla.shutdownXPCOM(null);
				LOGGER.debug("XPCOM shutdown ok");				
			} catch (Throwable e) {
				MorphoComponentsPlugin.logError(Morpho.class, "Failed to shutdown xpcom.", e);
			}
			mMozilla = null;
		}

		if (bInitialized)
			// Only recreate the instance if it was initialized.
			createMorphoInstance();

	}
	
	/**
	 * Fetched lazily by doProcessXPCOMMainThreadEvents and cleared by shutdown.
	 */
	private nsIThreadManager fThreadManager;
	
	/**
	 * Drains the XPCOM queue of whichever thread calls it; processNextEvent(false) does not block,
	 * so the loop ends once the queue is empty. Errors are logged, not thrown.
	 */
	public void doProcessXPCOMMainThreadEvents() {
		
		// Processes all pending XPCOM events of the current thread.
		
		try {
			
			if (fThreadManager == null) {
				// Goes through getInstance, which attempts initialization first if the singleton
				// is not initialized.
				IcwRegistrar registrar = getInstance().getRegistrar();
				fThreadManager = (nsIThreadManager) registrar.getServiceByContractID(
						"@mozilla.org/thread-manager;1",
						"{056216f5-8803-46b4-9199-d95bc1f0446f}");
			}
			nsIThread thread = fThreadManager.getCurrentThread();
			if (thread == null) {
				LOGGER.error("Failed to get the xpcom current thread for event processing.");
				return;
			}
			while (thread.hasPendingEvents()) {
				thread.processNextEvent(false);
			}
		} catch (Throwable th) {
			LOGGER.error("Exception while executing pending events",th);
		}
	}
	

	private static void createMorphoInstance() {
		s_instance = new Morpho();
	}

	/**
	 * Looks the registrar service up through the service manager on every call, with no caching.
	 */
	public IcwRegistrar getRegistrar() {
		Mozilla mozilla = mMozilla;
		if (mozilla == null) {
			LOGGER.error("Failed to get the Registrar, XPCOM is shutdown (or was not initialized yet).");
			throw new XPCOMException("Failed to get Registrar, XPCOM is shutdown (or was not initialized yet).");
		}
		
		nsIServiceManager serviceManager = mozilla.getServiceManager();

		IcwRegistrar registrar = (IcwRegistrar) serviceManager.getServiceByContractID(
				"@coremorpho.elnerix.com/fsl.components.core.Registrar;1", "{69cb6ca4-c0e2-4ce0-acc2-70ab6376e082}");
		return registrar;
	}

	/**
	 * Forces a re-registration of components.
	 */
	public void reregister() {
		LOGGER.debug("Forcing registration of xpcom");
		// Call only while XPCOM is running, since mMozilla is used here without a null check.
		nsIComponentRegistrar reg = mMozilla.getComponentRegistrar();
		reg.autoRegister(null);
	}

	/**
	 * Checks if we're running in eclipse environment.
	 * @return true if yes
	 */
	public static boolean isEclipseEnviron() {
		// True whenever the core plugin's activator has a default instance, which outside an OSGi
		// runtime it does not.
		if (MorphoComponentsPlugin.getDefault() != null)
			return true;
		return false;
	}
	
	/**
	 * Inside Eclipse, locates xpcom/bin in the core bundle and converts it to a local file URL
	 * path; outside Eclipse, reads the dir_xul system property. Both branches throw when nothing
	 * is found, which makes morphoInit skip XPCOM startup.
	 */
	protected String getXPCOMBinDir() throws Exception {
		String xpcomBinDir = null;
		if (isEclipseEnviron()) {
			Bundle bundle = Platform.getBundle("com.elnerix.morpho.core");
			if (bundle == null) {
				LOGGER.error("Failed to get com.elnerix.morpho.core bundle.");
				throw new Exception("Failed to get morpho core plugin.");
			}
			URL platFormUrl = FileLocator.find(bundle, new Path("xpcom/bin"), null);
			if (platFormUrl != null) {
				try {
					URL localURL = FileLocator.toFileURL(FileLocator.resolve(platFormUrl));
					xpcomBinDir = localURL.getPath();
					return xpcomBinDir;
				} catch (IOException e) {
					MorphoComponentsPlugin.logError(Morpho.class, "Failed to get xpcom bin dir.", e);
				}
			}
			LOGGER.error("Could not find xpcom/bin dir from core plugin.");
			throw new Exception("Could not find xpcom/bin dir from core plugin.");
		} else {
			// The empty default sends a missing property and an empty one down the same error
			// path.
			String dir = System.getProperty("dir_xul", "");
			if (dir.length() == 0) {
				LOGGER.error("Could not find xpcom/bin dir from core plugin.");
				throw new Exception("Not in eclipse environment and dir_xul is not set.");
			}
			return dir;
		}
	}

}
