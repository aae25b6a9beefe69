package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * Property definitions for Gigabit TAP (Aurora).
 * 
 */
public interface IConnectionTypeGigabitTapAurora extends IConnectionTypeGigabitTap
{
	/** Old connection type property set name */
	public static final String PROPERTY_SET_NAME_GTAP_AURORA = "cw.dbg.ct.gtap.aurora"; //$NON-NLS-1$

	/** Hostname of Gigabit TAP (Aurora) */
	public static final RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP, PROPERTY_SET_NAME_GTAP_AURORA, "hostname", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/** Aurora rates (in GHz) */
	static final String[] AURORA_CLOCK_SPEEDS_GHZ = { "3.125", //$NON-NLS-1$
		"2.5" //$NON-NLS-1$
	};

	/** Aurora clock speed property */
	public static final RsePropertyDefinition<String> DATA_RATE = new RsePropertyDefinition<String>(RseResources.CCS_GTAP_AURORA_DATA_RATE_LABEL, RseResources.CCS_GTAP_AURORA_DATA_RATE_TIP, PROPERTY_SET_NAME_GTAP_AURORA, "auroraDataRate", AURORA_CLOCK_SPEEDS_GHZ[1]); //$NON-NLS-1$

	/** Number of lanes available for receiving data property */
	public static final RsePropertyDefinition<String> RECEIVE_LANES = new RsePropertyDefinition<String>(RseResources.CCS_GTAP_AURORA_RXLANES_LABEL, RseResources.CCS_GTAP_AURORA_RXLANES_TIP, PROPERTY_SET_NAME_GTAP_AURORA, "auroraReceiveLanes", "2"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Number of lanes available for transmitting data property */
	public static final RsePropertyDefinition<String> TRANSMIT_LANES = new RsePropertyDefinition<String>(RseResources.CCS_GTAP_AURORA_TXLANES_LABEL, RseResources.CCS_GTAP_AURORA_TXLANES_TIP, PROPERTY_SET_NAME_GTAP_AURORA, "auroraTransmitLanes", "2"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Aurora mode (simplex/duplex) property (default is Simplex) */
	public static final RsePropertyDefinition<String> TYPE = new RsePropertyDefinition<String>(RseResources.CCS_GTAP_AURORA_TYPE_LABEL, RseResources.CCS_GTAP_AURORA_TYPE_TIP, PROPERTY_SET_NAME_GTAP_AURORA, "auroraType", "Simplex"); //$NON-NLS-1$ //$NON-NLS-2$

	/** Old connection type ID */
	public static final Object OLD_ID = "com.elnerix.cdt.debug.cw.core.connectiontype.tap.gigabit.aurora"; //$NON-NLS-1$
}
