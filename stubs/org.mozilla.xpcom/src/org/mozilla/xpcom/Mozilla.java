/*
 * Stand-in for the XPCOM Java binding (org.mozilla.xpcom.Mozilla): starts a plain Java runtime in place
 * of the native one. Its components are Java classes named in the component lists (*.components) of the
 * directories the location provider gives (ComsD and ComsDL).
 */
package org.mozilla.xpcom;

import java.io.File;

import org.mozilla.interfaces.nsIComponentRegistrar;
import org.mozilla.interfaces.nsIServiceManager;
import org.mozilla.xpcom.standin.ComponentManager;

public class Mozilla {

	private static final Mozilla INSTANCE = new Mozilla();

	private File mGreDir;
	private ComponentManager mManager;

	public static Mozilla getInstance() {
		return INSTANCE;
	}

	/** Picks the runtime directory (the GRE); it must exist. */
	public synchronized void initialize(File greDir) {
		if (greDir == null || !greDir.isDirectory())
			throw new XPCOMException(XPCOMException.NS_ERROR_FAILURE, "No XPCOM runtime in " + greDir);
		mGreDir = greDir;
	}

	public synchronized nsIServiceManager initXPCOM(File binDir, IAppFileLocProvider provider) {
		if (mGreDir == null)
			throw new XPCOMException(XPCOMException.NS_ERROR_FAILURE, "initialize was not called");
		if (mManager != null)
			throw new XPCOMException(XPCOMException.NS_ERROR_FAILURE, "XPCOM is already running");
		ComponentManager manager = new ComponentManager(binDir, provider);
		manager.autoRegister(null);
		mManager = manager;
		return manager;
	}

	public synchronized void shutdownXPCOM(nsIServiceManager serviceManager) {
		if (mManager == null)
			throw new XPCOMException(XPCOMException.NS_ERROR_FAILURE, "XPCOM is not running");
		mManager.shutdown();
		mManager = null;
	}

	public nsIServiceManager getServiceManager() {
		return running();
	}

	public nsIComponentRegistrar getComponentRegistrar() {
		return running();
	}

	private synchronized ComponentManager running() {
		if (mManager == null)
			throw new XPCOMException(XPCOMException.NS_ERROR_FAILURE, "XPCOM is not running");
		return mManager;
	}
}
