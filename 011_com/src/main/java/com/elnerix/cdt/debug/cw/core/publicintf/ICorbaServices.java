package com.elnerix.cdt.debug.cw.core.publicintf;

/**
 * The debugger's CORBA services for other plug-ins.
 */
public interface ICorbaServices {

	/**
	 * @return the IOR the debugger engine registered under the interface name, or null; the
	 *         listener is told of later registrations
	 */
	public String checkRegistry(String interfaceName, IIorRegistryListener listener);
}
