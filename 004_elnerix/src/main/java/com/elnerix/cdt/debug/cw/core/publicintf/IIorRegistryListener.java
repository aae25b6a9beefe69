package com.elnerix.cdt.debug.cw.core.publicintf;

/**
 * Told when the debugger engine registers the IOR of an object under an interface name.
 */
public interface IIorRegistryListener {

	public void iorAdded(String interfaceName, String ior);
}
