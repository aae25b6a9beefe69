package com.elnerix.cdt.debug.cw.core.settings;

/**
 * A physical connection that the debugger knows itself.
 */
public interface IBuiltinPhysicalConnectionInfo extends IPhysicalConnectionType {

	EConnectionWire getWire();

	/** The name of the engine's settings panel of the connection. */
	String getCwPanelName();
}
