package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Property definitions for Gigabit TAP (JTAG over JTAG).
 * 
 */
public interface IConnectionTypeGigabitTapJtagOverJtag extends IConnectionTypeGigabitTap
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_GTAP_JTAG_OVER_JTAG = "cw.dbg.ct.gtap.jtag.overjtag"; //$NON-NLS-1$

	/** Hostname of Gigabit TAP (JTAG over JTAG) */
	public static final RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_GTAP_JTAG_OVER_JTAG, "hostname", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Old connection type ID */
	public static final Object OLD_ID = "com.elnerix.cdt.debug.cw.core.connectiontype.tap.gigabit.jtagoverjtag"; //$NON-NLS-1$
}
