package com.elnerix.cdt.debug.cw.core.settings;

/**
 * The CCS connection with no particular wire (for simulators); its settings are the common CCS
 * ones.
 */
public class CCSGenericConnectionData {
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.CCS, EConnectionWire.Generic);
}
