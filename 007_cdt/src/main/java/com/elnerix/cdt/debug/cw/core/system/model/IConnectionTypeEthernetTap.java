/*
 * Adds an Ethernet TAP host name over JTAG in the PROPERTY_SET_NAME_ETAP_JTAG set, plus a list of
 * clock speed choices.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * The ethernet TAP connection type over JTAG.
 *
 */
public interface IConnectionTypeEthernetTap extends IConnectionTypeJtagTap
{
	static final String PROPERTY_SET_NAME_ETAP_JTAG	= "cw.dbg.ct.etap.jtag"; //$NON-NLS-1$
	
	/**
	 * Eighteen speed strings in descending order, from "64000" down to "2".
	 */
	static final String[] CLOCK_SPEEDS_KHZ = {"64000", "50000", "32000", "25000", "16000", "12500", "8000", "6250", "4000", "3125", "2000", "1563", "1000", "500", "250", "196", "98", "2"};

	static final RsePropertyDefinition<String> HOSTNAME	= new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_ETAP_JTAG, "hostname", "");//$NON-NLS-1$//$NON-NLS-2$
}
