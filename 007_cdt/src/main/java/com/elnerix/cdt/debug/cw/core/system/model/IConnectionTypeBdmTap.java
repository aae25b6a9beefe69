/*
 * Adds BDM TAP settings, a chain clock speed string and a synchronous clocking flag, under the
 * PROPERTY_SET_NAME_BDM_TAP set.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * The BDM TAP connection type.
 *
 */
public interface IConnectionTypeBdmTap extends IConnectionTypeTap
{
	static final String PROPERTY_SET_NAME_BDM_TAP = "cw.dbg.ct.tap.bdm";//$NON-NLS-1$

		// BDM TAP	
	static final RsePropertyDefinition<String> BDM_CHAIN_KHZ	 				= new RsePropertyDefinition<String>(RseResources.CCS_TAP_BDM_CLOCK_SPEED_LABEL,  RseResources.CCS_TAP_BDM_CLOCK_SPEED_TIP, PROPERTY_SET_NAME_BDM_TAP, "chainSpeedTCK", "1000");//$NON-NLS-1$//$NON-NLS-2$
	/**
	 * Stored under key "disableSyncClock" and false unless set; the clock speed above is a String
	 * defaulting to "1000", not a number.
	 */
	static final RsePropertyDefinition<Boolean> DISABLE_SYNCHRONOUS_CLOCKING 	= new RsePropertyDefinition<Boolean>(RseResources.CCS_TAP_BDM_DISABLE_SYNC_CLOCK_LABEL,  RseResources.CCS_TAP_BDM_DISABLE_SYNC_CLOCK_TIP, PROPERTY_SET_NAME_BDM_TAP, "disableSyncClock", false);//$NON-NLS-1$

}
