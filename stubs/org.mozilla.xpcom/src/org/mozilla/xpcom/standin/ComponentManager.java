/*
 * Stand-in for the native XPCOM component and service managers: keeps which Java class or factory
 * serves each contract ID, creates instances and keeps one instance of each service. The classes come
 * from the component lists (*.components: lines "contract-ID class-name") in the component directories
 * that the location provider gives; Java factories are added with registerFactory.
 */
package org.mozilla.xpcom.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.interfaces.nsIComponentRegistrar;
import org.mozilla.interfaces.nsIFactory;
import org.mozilla.interfaces.nsIFile;
import org.mozilla.interfaces.nsIServiceManager;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.IAppFileLocProvider;
import org.mozilla.xpcom.XPCOMException;

public class ComponentManager extends Component implements nsIServiceManager, nsIComponentRegistrar {

	private final File mBinDir;
	private final IAppFileLocProvider mProvider;
	private final Map<String, Object> mFactories = new HashMap<String, Object>(); // contract ID or CID -> Class or nsIFactory
	private final Map<String, nsISupports> mServices = new HashMap<String, nsISupports>();

	public ComponentManager(File binDir, IAppFileLocProvider provider) {
		mBinDir = binDir;
		mProvider = provider;
	}

	public IAppFileLocProvider getProvider() {
		return mProvider;
	}

	/** The component directories: ComsD and ComsDL of the location provider. */
	public List<File> componentDirs() {
		List<File> dirs = new ArrayList<File>();
		if (mProvider != null) {
			dirs.add(mProvider.getFile("ComsD", new boolean[1]));
			File[] more = mProvider.getFiles("ComsDL");
			if (more != null) {
				for (File f : more)
					dirs.add(f);
			}
		} else {
			dirs.add(new File(mBinDir, "components"));
		}
		return dirs;
	}

	public void autoRegister(nsIFile spec) {
		List<File> dirs = spec != null ? Arrays.asList(new File(spec.getPath())) : componentDirs();
		int found = 0;
		for (File dir : dirs) {
			File[] lists = dir == null ? null : dir.listFiles();
			if (lists == null)
				continue;
			for (File list : lists) {
				if (list.getName().endsWith(".components")) {
					read(list);
					found++;
				}
			}
		}
		if (found == 0 && spec == null)
			throw XPCOMErrors.failure("No component lists in " + dirs, this);
	}

	private void read(File list) {
		try (BufferedReader r = new BufferedReader(new FileReader(list))) {
			for (String line; (line = r.readLine()) != null;) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				String[] f = line.split("\\s+");
				try {
					synchronized (this) {
						mFactories.put(f[0], Class.forName(f[1]));
					}
				} catch (ClassNotFoundException e) {
					throw XPCOMErrors.failure(list + ": no class " + f[1], this);
				}
			}
		} catch (IOException e) {
			throw XPCOMErrors.failure("Cannot read " + list + ": " + e.getMessage(), this);
		}
	}

	public synchronized void registerFactory(String cid, String className, String contractID, nsIFactory factory) {
		mFactories.put(cid, factory);
		if (contractID != null)
			mFactories.put(contractID, factory);
	}

	public synchronized void unregisterFactory(String cid, nsIFactory factory) {
		// Every contract ID and CID that maps to this factory object is dropped, whatever cid
		// names, and a factory that was never registered is no error. Native XPCOM instead fails
		// with NS_ERROR_FACTORY_NOT_REGISTERED unless cid is registered to this very factory.
		mFactories.values().removeIf(f -> f == factory);
		mServices.remove(cid);
	}

	public synchronized boolean isRegistered(String id) {
		return mFactories.containsKey(id);
	}

	/** A new instance of the component registered under the contract ID or CID, as the interface iid. */
	public nsISupports createInstance(String id, nsISupports outer, String iid) {
		Object f;
		synchronized (this) {
			f = mFactories.get(id);
		}
		if (f == null)
			throw XPCOMErrors.exception(XPCOMException.NS_ERROR_FACTORY_NOT_REGISTERED, "No component " + id, null);
		nsISupports o;
		if (f instanceof nsIFactory) {
			o = ((nsIFactory) f).createInstance(outer, iid);
			if (o == null)
				throw XPCOMErrors.failure("The factory of " + id + " made no instance", f);
		} else {
			// A class from a component list never sees outer: this stub drops it, while native
			// XPCOM always passes it on to the component's factory.
			Class<?> c = (Class<?>) f;
			try {
				try {
					o = (nsISupports) c.getConstructor(ComponentManager.class).newInstance(this);
				} catch (NoSuchMethodException e) {
					o = (nsISupports) c.getConstructor().newInstance();
				}
			} catch (Exception e) {
				Throwable t = e.getCause() != null ? e.getCause() : e;
				if (t instanceof XPCOMException)
					throw (XPCOMException) t;
				throw XPCOMErrors.failure("Cannot create " + id + ": " + t, null);
			}
		}
		return o.queryInterface(iid);
	}

	public nsISupports getServiceByContractID(String contractID, String iid) {
		nsISupports s;
		synchronized (this) {
			s = mServices.get(contractID);
		}
		if (s == null) {
			s = createInstance(contractID, null, nsISupports.NS_ISUPPORTS_IID);
			synchronized (this) {
				nsISupports other = mServices.putIfAbsent(contractID, s);
				if (other != null)
					s = other;
			}
		}
		return s.queryInterface(iid);
	}

	public synchronized boolean isServiceInstantiated(String contractID) {
		return mServices.containsKey(contractID);
	}

	public synchronized void shutdown() {
		mServices.clear();
		mFactories.clear();
	}
}
