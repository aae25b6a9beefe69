package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The IORs of the objects the debugger engine announces with DebuggerCallback.ObjectIorRegistered,
 * by interface name. A listener that asked for a name is told of each later registration of it, on
 * a thread of its own: the engine's call returns at once, and a listener may connect (CWCorbaMgr.init)
 * while the engine is still being connected.
 */
public class CWIorRegistry {

	private static final Map<String, String> s_iors = new HashMap<String, String>();
	private static final Map<String, Set<IIorRegistryListener>> s_listeners = new HashMap<String, Set<IIorRegistryListener>>();

	/**
	 * Stores the IOR of an interface, replacing an earlier one, and tells the listeners of that name.
	 */
	public static void register(final String interfaceName, final String ior) {
		final IIorRegistryListener[] listeners;
		synchronized (s_iors) {
			s_iors.put(interfaceName, ior);
			Set<IIorRegistryListener> set = s_listeners.get(interfaceName);
			listeners = set == null ? new IIorRegistryListener[0] : set.toArray(new IIorRegistryListener[set.size()]);
		}
		if (listeners.length == 0)
			return;
		Thread t = new Thread("IOR registered: " + interfaceName) { //$NON-NLS-1$
			@Override
			public void run() {
				for (IIorRegistryListener l : listeners) {
					try {
						l.iorAdded(interfaceName, ior);
					}
					catch (RuntimeException e) {
						CWExceptionLogger.log(e);
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	/**
	 * @return the IOR registered for the interface, or null; the listener (kept once) is told of
	 *         later registrations of it
	 */
	public static String checkRegistry(String interfaceName, IIorRegistryListener listener) {
		synchronized (s_iors) {
			if (listener != null) {
				Set<IIorRegistryListener> set = s_listeners.get(interfaceName);
				if (set == null)
					s_listeners.put(interfaceName, set = new LinkedHashSet<IIorRegistryListener>());
				set.add(listener);
			}
			return s_iors.get(interfaceName);
		}
	}
}
