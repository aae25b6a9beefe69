/*
 * Declares the JTAG clock-speed property and a set of customization key strings shared by
 * JTAG-based tap connection types, and extends the advanced settings tab with JTAG controls.
 * Subclasses inherit the property definition; the Aurora GigabitTAP type, for one, passes
 * JTAG_CHAIN_KHZ to its JTAG settings control.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

public abstract class ConnectionTypeJtagTap extends ConnectionTypeTap {
	public static final String PROPERTY_SET_NAME_TAP_JTAG = "cw.dbg.ct.tap.jtag"; //$NON-NLS-N$

	/**
	 * Typed as String, so the default of 1000 is held as text rather than as a number.
	 */
	public final static RsePropertyDefinition<String> JTAG_CHAIN_KHZ = new RsePropertyDefinition<String>(
			RseResources.CCS_TAP_JTAG_CLOCK_SPEED_LABEL,
			RseResources.CCS_TAP_JTAG_CLOCK_SPEED_TIP,
			PROPERTY_SET_NAME_TAP_JTAG,
			"chainSpeedTCK", //$NON-NLS-S$
			"1000"); //$NON-NLS-S$

	public final static String CUSTOMIZATION_DEFAULT_JTAG_CHAIN_KHZ = "provideJtagClockDefault"; //$NON-NLS-N$$

	public final static String CUSTOMIZATION_JTAG_CHAIN_KHZ_MAX_VALUE = "JtagClockMaxValue"; //$NON-NLS-N$$

	public final static String CUSTOMIZATION_JTAG_CHAIN_KHZ_PALLADIUM_MAX_VALUE =
			"JtagClockPalladiumMaxValue"; //$NON-NLS-N$$

	public final static String CUSTOMIZATION_ENABLE_ASYNC_MULTICORE =
			"customEnableAsyncMulticore"; //$NON-NLS-N$$

	public final static String CUSTOMIZATION_ENABLE_JTAG_DIAGS =
			"customEnableJtagDiags"; //$NON-NLS-N$$

	public final static String CUSTOMIZATION_ENABLE_TAP_BUFFER =
			"customEnableTapBuffer"; //$NON-NLS-N$$

	public final static String CUSTOMIZATION_ENABLE_SECURE_DBG_KEY =
			"customEnableSecureDbgKey"; //$NON-NLS-N$$

	public final static String CUSTOMIZATION_ENABLE_MEM_DELAY =
			"customEnableMemDelay"; //$NON-NLS-N$$

	@Override
	protected void initAdvancedControl(ControlContainer tab) {
		// The superclass's advanced controls are added first, so the JTAG config-file and JTAG TAP
		// groups follow them on the tab.
		super.initAdvancedControl(tab);

		CcsBaseControl control;

		control = new CcsAdvancedJtagConfigFileControl(this);
		control.init();
		control.setShowInGroup(true);
		tab.add(control);

		control = new CcsAdvancedJtagTapControl(this); 
		control.init();
		control.setShowInGroup(true);
		tab.add(control);
	}
}
