/*
 * Adds gigabit TAP settings in the PROPERTY_SET_NAME_GTAP set: a host name, a debug connection
 * string and a list of JTAG clock speeds.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Parent class for all gigabit TAP devices.
 *
 */
public interface IConnectionTypeGigabitTap extends IConnectionTypeJtagTap
{
	static final String PROPERTY_SET_NAME_GTAP	= "cw.dbg.ct.gtap"; //$NON-NLS-1$

	/**
	 * HOSTNAME uses the key "hostname" like the other TAP interfaces but a different set name, so
	 * each is a separate definition.
	 */
	static final RsePropertyDefinition<String> HOSTNAME	= new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_GTAP, "hostname", "");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<String> DEBUG_CONNECTION	= new RsePropertyDefinition<String>(RseResources.CCS_GTAP_DEBUG_CONNECTION_LABEL, RseResources.CCS_GTAP_DEBUG_CONNECTION_TIP, PROPERTY_SET_NAME_GTAP, "debugConnection", "");//$NON-NLS-1$//$NON-NLS-2$
		
	/**
	 * Nineteen speed strings in descending order, from "100000" down to "2"; this list differs
	 * from CLOCK_SPEEDS_KHZ in IConnectionTypeEthernetTap.
	 */
	static final String[] JTAG_CLOCK_SPEEDS_KHZ = {"100000", "75000", "50000", "37500", "25000", "18750", "12500", "9375", "6250", "4687", "3125", "2343", "1562", "1171", "585", "195", "97", "9", "2"};
}
