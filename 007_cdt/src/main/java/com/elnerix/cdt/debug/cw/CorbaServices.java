package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices;
import com.elnerix.cdt.debug.cw.core.publicintf.IIorRegistryListener;

/**
 * The CORBA services of the debugger offered to other plug-ins (the adapter for ICorbaServices).
 */
public class CorbaServices implements ICorbaServices {

	private static final CorbaServices s_instance = new CorbaServices();

	public static CorbaServices getInstance() {
		return s_instance;
	}

	public String checkRegistry(String interfaceName, IIorRegistryListener listener) {
		return CWIorRegistry.checkRegistry(interfaceName, listener);
	}
}
