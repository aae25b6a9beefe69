/*
 * Adds Debug Agent settings to the bareboard definitions in the PROPERTY_SET_NAME_DEBUGAGENT set:
 * a physical connection choice, serial line parameters, and a host name and port. Every value here
 * is a String, numeric ones included.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.Platform;

/**
 * The Debug Agent connection type.
 *
 */
public interface IConnectionTypeDebugAgent extends IConnectionTypeBareboard
{
	static final String PROPERTY_SET_NAME_DEBUGAGENT	= "cw.dbg.ct.debugagent"; //$NON-NLS-1$

	// Serial parameters	
	static final RsePropertyDefinition<String> PHYSICAL_CONNECTION		= new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_PHYSICAL_CONNECTION_LABEL,  RseResources.DEBUGAGENT_PHYSICAL_CONNECTION_TOOLTIP, PROPERTY_SET_NAME_DEBUGAGENT, "Connection", "None");//$NON-NLS-1$//$NON-NLS-2$
	/**
	 * The default port is chosen once, when the interface's constants are initialized:
	 * Platform.getOS() equal to Platform.OS_WIN32 gives "COM1", any other OS gives "/dev/ttyS0".
	 */
	static final RsePropertyDefinition<String> SERIAL_PORT				= new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_PORT_LABEL,  RseResources.DEBUGAGENT_SERIAL_PORT_TOOLTIP, PROPERTY_SET_NAME_DEBUGAGENT, "Port", Platform.getOS().equals(Platform.OS_WIN32) ? "COM1" : "/dev/ttyS0");//$NON-NLS-1$//$NON-NLS-2$
	/**
	 * Parity, flow control and PHYSICAL_CONNECTION all default to the string "None".
	 */
	static final RsePropertyDefinition<String> SERIAL_PARITY			= new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_PARITY_LABEL,  RseResources.DEBUGAGENT_SERIAL_PARITY_TOOLTIP,  PROPERTY_SET_NAME_DEBUGAGENT, "Parity", "None");//$NON-NLS-1$//$NON-NLS-2$
	/**
	 * Numeric serial settings are kept as strings: rate "115200", stop bits "1" and data bits "8".
	 */
	static final RsePropertyDefinition<String> SERIAL_RATE				= new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_RATE_LABEL,  RseResources.DEBUGAGENT_SERIAL_RATE_TOOLTIP, PROPERTY_SET_NAME_DEBUGAGENT, "Rate", "115200");//$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The keys "Stop Bits", "Data Bits" and "Flow Control" contain spaces and capitals, unlike
	 * "hostname" and "port" below.
	 */
	static final RsePropertyDefinition<String> STOP_BITS 				= new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_STOPBITS_LABEL,  RseResources.DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP,  PROPERTY_SET_NAME_DEBUGAGENT, "Stop Bits", "1");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<String> DATA_BITS 				= new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_DATABITS_LABEL,  RseResources.DEBUGAGENT_SERIAL_DATABITS_TOOLTIP,  PROPERTY_SET_NAME_DEBUGAGENT, "Data Bits", "8");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<String> FLOW_CONTROL				= new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_LABEL,  RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP,  PROPERTY_SET_NAME_DEBUGAGENT, "Flow Control", "None");//$NON-NLS-1$//$NON-NLS-2$

	// UPORT parameters
	static final RsePropertyDefinition<String> HOSTNAME					= new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_DEBUGAGENT, "hostname", "");//$NON-NLS-1$//$NON-NLS-2$
	/**
	 * The port is a String defaulting to "12345", while HOSTNAME above starts empty.
	 */
	static final RsePropertyDefinition<String> PORT						= new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_PORT_LABEL, RseResources.DEBUGAGENT_PORT_TOOLTIP, PROPERTY_SET_NAME_DEBUGAGENT, "port", "12345");//$NON-NLS-1$ //$NON-NLS-2$
}
