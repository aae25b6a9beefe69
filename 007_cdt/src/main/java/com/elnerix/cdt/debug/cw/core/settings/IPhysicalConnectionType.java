package com.elnerix.cdt.debug.cw.core.settings;

/**
 * A physical connection (wire) of a connection protocol that a launch can choose.
 */
public interface IPhysicalConnectionType {

	/** The id stored in the launch configuration. */
	String getId();

	String getDisplayName();

	/** The panel name that the keys of the connection's settings are formed with. */
	String getAttributeNameBase();
}
