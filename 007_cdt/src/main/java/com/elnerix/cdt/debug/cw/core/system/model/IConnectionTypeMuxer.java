package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.Platform;

/**
 * Property definitions for Muxer.
 * 
 */
public interface IConnectionTypeMuxer extends IConnectionTypeBareboard
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_MUXER = "cw.dbg.ct.muxer"; //$NON-NLS-1$

	/* Connection Dialog properties */
	/** Determines whether an existing host muxer should be used */
	public static final RsePropertyDefinition<Boolean> EXISTING_HOST_MUXER_ENABLED = new RsePropertyDefinition<Boolean>(RseResources.MUXER_USE_EXISTING_HOST_LABEL, RseResources.MUXER_USE_EXISTING_HOST_TIP, PROPERTY_SET_NAME_MUXER, "existingHostMuxerEnabled", true); //$NON-NLS-1$

	/** Hostname of an existing host muxer */
	public static final RsePropertyDefinition<String> EXISTING_HOST_MUXER_HOSTNAME = new RsePropertyDefinition<String>(RseResources.MUXER_EXISTING_HOSTNAME_LABEL, RseResources.MUXER_EXISTING_HOSTNAME_TIP, PROPERTY_SET_NAME_MUXER, "existingHostMuxerHostname", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Determines whether a muxer needs to be launched locally before connecting */
	public static final RsePropertyDefinition<Boolean> LAUNCH_HOST_MUXER_ENABLED = new RsePropertyDefinition<Boolean>(RseResources.MUXER_LAUNCH_HOST_MUXER_LABEL, RseResources.MUXER_LAUNCH_HOST_MUXER_TIP, PROPERTY_SET_NAME_MUXER, "launchHostMuxerEnabled", false); //$NON-NLS-1$

	/** Defines whether the Host muxer information should be used to launch the exe */
	public static final RsePropertyDefinition<Boolean> LAUNCH_HOST_MUXER_EXE_ENABLED = new RsePropertyDefinition<Boolean>(RseResources.MUXER_LAUNCH_EXECUTABLE_LABEL, RseResources.MUXER_LAUNCH_EXECUTABLE_TIP, PROPERTY_SET_NAME_MUXER, "launchHostMuxerExeEnabled", false); //$NON-NLS-1$

	/** Location of the host muxer executable */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_EXE = new RsePropertyDefinition<String>(RseResources.MUXER_LAUNCH_EXECUTABLE_LABEL, RseResources.MUXER_LAUNCH_EXECUTABLE_TIP, PROPERTY_SET_NAME_MUXER, "launchHostMuxerExe", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Host muxer type to use */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_TARGET_MUXER_TYPE = new RsePropertyDefinition<String>(RseResources.MUXER_TARGET_MUXER_LABEL, RseResources.MUXER_TARGET_MUXER_TIP, PROPERTY_SET_NAME_MUXER, "launchHostMuxerTargetMuxerType", "None"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial port to use (if necessary) */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_PORT = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_PORT_LABEL, RseResources.DEBUGAGENT_SERIAL_PORT_TOOLTIP, PROPERTY_SET_NAME_MUXER, "Port", Platform.getOS().equals(Platform.OS_WIN32) ? "COM1" : "/dev/ttyS0"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial parity (if necessary) */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_PARITY = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_PARITY_LABEL, RseResources.DEBUGAGENT_SERIAL_PARITY_TOOLTIP, PROPERTY_SET_NAME_MUXER, "Parity", "None"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial rate (if necessary) */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_RATE = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_RATE_LABEL, RseResources.DEBUGAGENT_SERIAL_RATE_TOOLTIP, PROPERTY_SET_NAME_MUXER, "Rate", "115200"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial stop bits (if necessary) */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_STOP_BITS = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_STOPBITS_LABEL, RseResources.DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP, PROPERTY_SET_NAME_MUXER, "Stop Bits", "1"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial data bits (if necessary) */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_DATA_BITS = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_DATABITS_LABEL, RseResources.DEBUGAGENT_SERIAL_DATABITS_TOOLTIP, PROPERTY_SET_NAME_MUXER, "Data Bits", "8"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Serial flow control (if necessary) */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_SERIAL_FLOW_CONTROL = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_LABEL, RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP, PROPERTY_SET_NAME_MUXER, "Flow Control", "None"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Hostname of the target muxer */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_HOSTNAME = new RsePropertyDefinition<String>(RseResources.MUXER_TARGET_MUXER_HOSTNAME_LABEL, RseResources.MUXER_TARGET_MUXER_HOSTNAME_TIP, PROPERTY_SET_NAME_MUXER, "launchHostMuxerHostname", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Muxer port (if necessary) */
	public static final RsePropertyDefinition<String> LAUNCH_HOST_MUXER_PORT = new RsePropertyDefinition<String>(RseResources.DEBUGAGENT_PORT_LABEL, RseResources.DEBUGAGENT_PORT_TOOLTIP, PROPERTY_SET_NAME_MUXER, "launchHostMuxerPort", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/* Definitions for Muxer Ports and Channels to be displayed */
	/** Name of the muxer port */
	public static final RsePropertyDefinition<String> MUXER_PORT = new RsePropertyDefinition<String>(RseResources.CONNECTION_TAB_MUXER_PORT_HEADER_LABEL, RseResources.CONNECTION_TAB_MUXER_PORT_HEADER_TIP, PROPERTY_SET_NAME_MUXER, "MuxerPorts", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Name of the muxer port's channel */
	public static final RsePropertyDefinition<String> MUXER_CHANNEL = new RsePropertyDefinition<String>(RseResources.CONNECTION_TAB_CHANNEL_HEADER_LABEL, RseResources.CONNECTION_TAB_CHANNEL_HEADER_TIP, PROPERTY_SET_NAME_MUXER, "MuxerChannels", ""); //$NON-NLS-1$ //$NON-NLS-2$
}
