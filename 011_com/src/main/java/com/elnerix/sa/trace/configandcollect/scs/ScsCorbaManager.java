package com.elnerix.sa.trace.configandcollect.scs;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWIorRegistry;
import com.elnerix.cdt.debug.cw.CorbaListener;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener;

import cwdbg.ClientCallbackScs;
import cwdbg.ClientCallbackScsHelper;
import cwdbg.DebuggerEngineScs;
import cwdbg.DebuggerEngineScsHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.omg.CORBA.SystemException;

/**
 * The ScsCorbaManager is intended to manage the CORBA connectivity to the SCS
 * Debugger Engine (debugger engine). A debugger engine IOR is provided by the
 * debugger plugin when it is first launched - this class needs to track the new
 * IOR being available and reconnected as necessary.
 * 
 * This class implements the IIorRegistryListener interface so that it can
 * detect the addition of new IOR definitions.
 * 
 * 
 */
public class ScsCorbaManager implements IIorRegistryListener {

	private static final String SCS_INTERFACE_NAME = "DebuggerEngineScs";

	private boolean mIorAdded;

	private boolean mDisconnected;

	private String mIor = "";

	/**
	 * Launch registrants and anonymous ones in mClients are counted apart. The callback is torn
	 * down only when both are gone.
	 */
	private List<ILaunch> mActiveLaunches = new ArrayList<ILaunch>();

	private int mClients;

	/**
	 * CORBA connection data
	 */
	// Interface we use to talk back directly to the debugger engine
	protected DebuggerEngineScs fDebuggerEngineScs;

	// Callback from the debugger engine
	protected ScsCallback fCallback;

	// CORBA specific context for this plugin.
	protected ICorbaContext fContext;

	// DebuggerEngineScs version;
	protected int fDebuggerEngineScsVersion;

	/**
	 * The singleton instance of this class.
	 */
	private static ScsCorbaManager s_manager = null;

	/**
	 * Returns the singleton instance, creating it on first use.
	 */
	public synchronized static ScsCorbaManager getDefault() {
		if (s_manager == null)
			s_manager = new ScsCorbaManager();

		return s_manager;
	}

	/**
	 * The constructor.
	 * 
	 * Checks the registry for info on this process, and if we can't find any,
	 * registers ourselves as a listener so we can wait around for some.
	 */
	protected ScsCorbaManager() {
		String ior = CWIorRegistry.checkRegistry(SCS_INTERFACE_NAME, this);
		if (ior != null) {
			mIor = ior;

			synchronized (this) {
				// The flag is set under the monitor so that a thread in waitForIor sees it and
				// wakes.
				mIorAdded = true;
				this.notifyAll();
			}
		}
	}

	/**
	 * Check if the ORB is initialized.
	 * 
	 * @return true if the ORB is initialized
	 */
	public boolean isORBInitialized() {
		return CWCorbaMgr.initialized();
	}

	/**
	 * Update current ior when a new one is added
	 * 
	 * @param ifaceName
	 *            - the interface name associated with this IOR
	 * @param newIor
	 *            - the new IOR, a stringified reference to a corba interface
	 *            that was just registered
	 */
	public void iorAdded(String ifaceName, String newIor) {
		assert ifaceName != null && ifaceName.length() > 0;
		assert newIor != null && newIor.length() > 0;
		// The incoming interface name is used as the regular expression, so an exact name matches
		// itself.
		if (SCS_INTERFACE_NAME.matches(ifaceName)) {
			this.mIor = newIor;
			synchronized (this) {
				mIorAdded = true;
				// A new IOR means a different engine, so the old callback and all registrations
				// are dropped. The next registerCallback call then reconnects from scratch.
				fCallback = null;
				mClients = 0;
				mActiveLaunches.clear();
				this.notifyAll();
			}
		}
	}

	/**
	 * This method waits for new IOR to be registered.
	 */
	public synchronized void waitForIor() {
		// Cleared on each call so that an earlier disconnect does not end this wait.
		mDisconnected = false;
		// register corba context listener so we stop waiting if the
		// connection is lost
		CorbaListener l = new CorbaListener() {
			public void disconnected() {
				super.disconnected();
				synchronized (ScsCorbaManager.this) {
					mDisconnected = true;
					ScsCorbaManager.this.notifyAll();
				}
			}
		};
		ICorbaContext context = CWCorbaMgr.getCurrentContext();
		if (context != null) {
			context.addListener(l);
			final long waitChunk = 1000;
			// Waits in 1000 ms steps for at most 10 steps, about 10 s in total. Without a current
			// context it returns at once.
			long timeout = (10 * waitChunk);

			// Ends early when an IOR arrives or the connection is lost; an interrupt only costs
			// one step.
			while (!mIorAdded && !mDisconnected && timeout != 0) {
				try {
					timeout = timeout - waitChunk;
					this.wait(waitChunk);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	private void connectToComPlugin() throws SystemException {
		// An empty IOR means none has been registered yet. After a timed-out wait it may still be
		// empty.
		if (mIor.length() == 0) {
			waitForIor();
		}
		// Initialize the corba binding.
		ICorbaContext currentContext;
		try {
			currentContext = CWCorbaMgr.init(new NullProgressMonitor());
		} catch (CoreException e1) {
			CWExceptionLogger.log(e1);
			// On init failure fCallback stays null, so registerCallback does not count this
			// registrant.
			return;
		}

		// Get the reference to the debugger engine.
		org.omg.CORBA.Object obj = CWCorbaMgr.iorToObject(currentContext, mIor);

		this.fContext = currentContext;

		// create the CORBA link
		fDebuggerEngineScs = DebuggerEngineScsHelper.narrow(obj);
		// A SystemException from GetVersion is not caught here and reaches the caller.
		fDebuggerEngineScsVersion = fDebuggerEngineScs.GetVersion();
		try {
			// create callback
			if (fContext != null) {
				fCallback = new ScsCallback(fContext);
				ClientCallbackScs cbref = ClientCallbackScsHelper
						.narrow(CWCorbaMgr.activateObject(fContext, fCallback));

				//register callback
				fDebuggerEngineScs.RegisterSecondaryClient("TraceConfig",
						cbref);
			}
		} catch (SystemException se) {
			// A failure to create or register the callback is logged rather than thrown.
			CWExceptionLogger.log(se);
		}
	}

	/**
	 * Returns the instance of the debugger engine, or null if no connection
	 * has been made.
	 */
	public DebuggerEngineScs getDebuggerEngineScs() {
		return fDebuggerEngineScs;
	}

	/**
	 * Register the callback to the DE.
	 */
	public synchronized void registerCallback(ILaunch launch) {
		if (this.fCallback == null) {
			if (launch != null) {
				// A launch is recorded only if connecting actually produced a callback.
				connectToComPlugin();
				if (this.fCallback != null) {
					if (mActiveLaunches.isEmpty()
							|| !mActiveLaunches.contains(launch))
						mActiveLaunches.add(launch);
				}
			}
		} else {
			// The same launch is never recorded twice.
			if (mActiveLaunches.isEmpty() || !mActiveLaunches.contains(launch))
				mActiveLaunches.add(launch);
		}
	}

	/**
	 * Register the callback to the DE.
	 */
	public synchronized void registerCallback() {
		if (this.fCallback == null) {
			connectToComPlugin();
			if (this.fCallback != null) {
				mClients++;
			}
		} else
			mClients++;
	}

	/**
	 * Unregister the callback to the DE.
	 */
	public synchronized void unregisterCallback(ILaunch launch) {
		if (this.fCallback == null) {
			return;
		}

		if (launch == null)
			return;

		if (this.mActiveLaunches.contains(launch)) {
			mActiveLaunches.remove(launch);
		}

		// The engine is unregistered only when no launch and no anonymous client still needs the
		// callback.
		if (this.mActiveLaunches.isEmpty() && mClients == 0) {
			fDebuggerEngineScs.UnregisterSecondaryClient("TraceConfig");
			CWCorbaMgr.deactivateObject(fCallback);
			fCallback = null;
		}
	}

	/**
	 * Unregister the callback to the DE.
	 */
	public synchronized void unregisterCallback() {
		if (this.fCallback != null) {
			// The anonymous count never goes below zero, so extra unregister calls are harmless.
			if (mClients > 0)
				mClients--;

			if (this.mActiveLaunches.isEmpty() && mClients == 0) {
				fDebuggerEngineScs.UnregisterSecondaryClient("TraceConfig");
				CWCorbaMgr.deactivateObject(fCallback);
				fCallback = null;
			}
		}

	}
}
