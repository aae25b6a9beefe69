/*
 * Shared base for BDM connections over a TAP, defining the BDM chain clock speed property and
 * putting a BDM advanced control in the advanced tab ahead of the generic one.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

public abstract class ConnectionTypeBdmTap extends ConnectionTypeTap {

	public static final String PROPERTY_SET_NAME_BDM_TAP = "cw.dbg.ct.tap.bdm";

	/**
	 * Held as a String under key "chainSpeedTCK", default "1000"; both BDM TAP subclasses pass it
	 * to their interface controls.
	 */
	public static final RsePropertyDefinition<String> BDM_CHAIN_KHZ = new RsePropertyDefinition<String>(RseResources.CCS_TAP_BDM_CLOCK_SPEED_LABEL,
																										RseResources.CCS_TAP_BDM_CLOCK_SPEED_TIP,
																										PROPERTY_SET_NAME_BDM_TAP,
																										"chainSpeedTCK",
																										"1000");

	@Override
	protected void initAdvancedControl(ControlContainer tab) {
		CcsBaseControl control = new CcsAdvancedBdmTapControl(this);
		control.setShowInGroup(true);
		// The control is initialised before it joins the tab; super then appends the generic
		// advanced control after it.
		control.init();
		tab.add(control);
		super.initAdvancedControl(tab);
	}
}
