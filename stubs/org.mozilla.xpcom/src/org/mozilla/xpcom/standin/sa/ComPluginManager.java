/*
 * Stand-in for the native plug-in manager (@sa.elnerix.com/fsl.components.fsl.components.sa.compluginmanager;1):
 * keeps the live data producers by UUID until they are unregistered.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.interfaces.IsaComPluginManager;
import org.mozilla.xpcom.XPCOMException;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.XPCOMErrors;

public class ComPluginManager extends Component implements IsaComPluginManager {

	private final Map<String, DataProducer> mProducers = new HashMap<String, DataProducer>();

	synchronized void register(DataProducer producer) {
		mProducers.put(producer.getUUID(), producer);
	}

	public synchronized void unregisterPlugin(String uuid) {
		if (mProducers.remove(uuid) == null)
			throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, "No plug-in " + uuid, this);
	}
}
