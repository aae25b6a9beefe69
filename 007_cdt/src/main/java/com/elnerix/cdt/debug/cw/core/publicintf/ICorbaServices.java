package com.elnerix.cdt.debug.cw.core.publicintf;

/**
 * The CORBA services of the debugger that other plug-ins use, got by adapting a debug element to
 * this type.
 */
public interface ICorbaServices {

	/**
	 * Returns the IOR registered for the interface, or null; the listener is told when one is
	 * registered later.
	 */
	String checkRegistry(String interfaceName, IIorRegistryListener listener);
}
