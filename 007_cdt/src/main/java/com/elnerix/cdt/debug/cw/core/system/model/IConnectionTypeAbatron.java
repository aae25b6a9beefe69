/*
 * Declares the property definitions for one bare-board connection type: serial line settings, a
 * network host and port, and a logging switch. Each definition pairs a label and tooltip with a
 * property key and its default. The serial port default is fixed once, when the interface is
 * initialized: COM1 on Windows, /dev/ttyS0 elsewhere.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.Platform;

public interface IConnectionTypeAbatron extends IConnectionTypeBareboard
{
	/**
	 * Property set shared by every definition below, kept apart from the base connection type set.
	 */
	final static String PROPERTY_SET_NAME_ABATRON = "cw.dbg.ct.abatron";
	/**
	 * Physical link choice, defaulting to "Serial".
	 */
	final static RsePropertyDefinition<String> PHYSICAL_CONNECTION = new RsePropertyDefinition<String>(
			RseResources.DEBUGAGENT_PHYSICAL_CONNECTION_LABEL, RseResources.DEBUGAGENT_PHYSICAL_CONNECTION_TOOLTIP,
			PROPERTY_SET_NAME_ABATRON, "Connection", "Serial");

	/**
	 * Serial port
	 */
	final static RsePropertyDefinition<String> SERIAL_PORT = new RsePropertyDefinition<String>(
			RseResources.DEBUGAGENT_SERIAL_PORT_LABEL, RseResources.DEBUGAGENT_SERIAL_PORT_TOOLTIP,
			PROPERTY_SET_NAME_ABATRON, "Port", Platform.getOS().equals(Platform.OS_WIN32) ? "COM1" : "/dev/ttyS0");

	/**
	 * Serial port parity
	 */
	final static RsePropertyDefinition<String> SERIAL_PARITY = new RsePropertyDefinition<String>(
			RseResources.DEBUGAGENT_SERIAL_PARITY_LABEL, RseResources.DEBUGAGENT_SERIAL_PARITY_TOOLTIP,
			PROPERTY_SET_NAME_ABATRON, "Parity", "None");

	/**
	 * Serial port rate
	 */
	final static RsePropertyDefinition<String> SERIAL_RATE = new RsePropertyDefinition<String>(
			RseResources.DEBUGAGENT_SERIAL_RATE_LABEL, RseResources.DEBUGAGENT_SERIAL_RATE_TOOLTIP,
			PROPERTY_SET_NAME_ABATRON, "Rate", "115200");

	/**
	 * Serial port number of stop bits
	 */
	final static RsePropertyDefinition<String> STOP_BITS = new RsePropertyDefinition<String>(
			RseResources.DEBUGAGENT_SERIAL_STOPBITS_LABEL, RseResources.DEBUGAGENT_SERIAL_STOPBITS_TOOLTIP,
			PROPERTY_SET_NAME_ABATRON, "Stop Bits", "1");
	
	/**
	 * Serial port number of data bits
	 */
	final static RsePropertyDefinition<String> DATA_BITS = new RsePropertyDefinition<String>(
			RseResources.DEBUGAGENT_SERIAL_DATABITS_LABEL, RseResources.DEBUGAGENT_SERIAL_DATABITS_TOOLTIP,
			PROPERTY_SET_NAME_ABATRON, "Data Bits", "8");

	/**
	 * Serial port flow control
	 */
	final static RsePropertyDefinition<String> FLOW_CONTROL = new RsePropertyDefinition<String>(
			RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_LABEL, RseResources.DEBUGAGENT_SERIAL_FLOW_CONTROL_TOOLTIP,
			PROPERTY_SET_NAME_ABATRON, "Flow Control", "None");
	
	/**
	 * Network address paired with PORT, defaulting to the local loopback address.
	 */
	final static RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(
			RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_ABATRON, "hostname", "127.0.0.1");
	/**
	 * Empty default, so no port is assumed until one is set.
	 */
	final static RsePropertyDefinition<String> PORT = new RsePropertyDefinition<String>(
			RseResources.DEBUGAGENT_PORT_LABEL, RseResources.DEBUGAGENT_PORT_TOOLTIP, PROPERTY_SET_NAME_ABATRON, "port", "");
	/**
	 * Logging stays off unless it is enabled.
	 */
	final static RsePropertyDefinition<Boolean> LOGGING = new RsePropertyDefinition<Boolean>(
			RseResources.LOGGING_LABEL, RseResources.LOGGING_TIP, PROPERTY_SET_NAME_ABATRON, "logging", false);
	
}
