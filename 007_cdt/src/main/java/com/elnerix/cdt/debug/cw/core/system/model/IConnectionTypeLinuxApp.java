package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.Platform;

/**
 * Property definitions for Linux App.
 * 
 */
public interface IConnectionTypeLinuxApp extends IConnectionType
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_LINUXAPP = "cw.dbg.ct.linuxapp"; //$NON-NLS-1$

	/** Physical connection being used */
	public static final RsePropertyDefinition<String> PHYSICAL_CONNECTION = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_PHYSICAL_CONNECTION_LABEL, RseResources.DEBUGAGENT_PHYSICAL_CONNECTION_TOOLTIP, PROPERTY_SET_NAME_LINUXAPP, "Connection", "None"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial port being used */
	public static final RsePropertyDefinition<String> SERIAL_PORT = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_PORT_LABEL, RseResources.DEBUGAGENT_SERIAL_PORT_TOOLTIP, PROPERTY_SET_NAME_LINUXAPP, "Port", Platform.getOS().equals(Platform.OS_WIN32) ? "COM1" : "/dev/ttyS0"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial parity */
	public static final RsePropertyDefinition<String> SERIAL_PARITY = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_PARITY_LABEL, RseResources.DEBUGAGENT_SERIAL_PARITY_TOOLTIP, PROPERTY_SET_NAME_LINUXAPP, "Parity", "None"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial rate */
	public static final RsePropertyDefinition<String> SERIAL_RATE = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_RATE_LABEL, RseResources.DEBUGAGENT_SERIAL_RATE_TOOLTIP, PROPERTY_SET_NAME_LINUXAPP, "Rate", "115200"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial stop bits */
	public static final RsePropertyDefinition<String> STOP_BITS = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_STOPBITS_LABEL, RseResources.DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP, PROPERTY_SET_NAME_LINUXAPP, "Stop Bits", "1"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial data bits */
	public static final RsePropertyDefinition<String> DATA_BITS = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_DATABITS_LABEL, RseResources.DEBUGAGENT_SERIAL_DATABITS_TOOLTIP, PROPERTY_SET_NAME_LINUXAPP, "Data Bits", "8"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial flow control */
	public static final RsePropertyDefinition<String> FLOW_CONTROL = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_LABEL, RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP, PROPERTY_SET_NAME_LINUXAPP, "Flow Control", "None"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Host name */
	public static final RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_LINUXAPP, "hostname", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Port used by the debug agent */
	public static final RsePropertyDefinition<String> PORT = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_PORT_LABEL, RseResources.DEBUGAGENT_PORT_TOOLTIP, PROPERTY_SET_NAME_LINUXAPP, "port", "12345"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Logging enabled property */
	public static final RsePropertyDefinition<Boolean> LOGGING = new RsePropertyDefinition<Boolean>(RseResources.LOGGING_LABEL, RseResources.LOGGING_TIP, PROPERTY_SET_NAME_LINUXAPP, "logging", false); //$NON-NLS-1$
}
