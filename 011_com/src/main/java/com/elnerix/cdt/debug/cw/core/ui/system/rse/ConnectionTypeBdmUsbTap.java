/*
 * Connection type for a BDM debug interface reached through a USB TAP. The TAP control works on a
 * serial number together with a flag that says whether the serial number is used. The BDM
 * interface control uses the shared chain-speed property with the USB TAP's clock speed list. Two
 * connections clash according to a comparison of their USB settings.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.rse.core.model.IPropertySetContainer;

public class ConnectionTypeBdmUsbTap extends ConnectionTypeBdmTap {

	public static final String PROPERTY_SET_NAME_UTAP_BDM = "cw.dbg.ct.utap.bdm";

	/**
	 * Serial number text under key "serialNo", default empty.
	 */
	public static final RsePropertyDefinition<String> SERIAL_NUMBER = new RsePropertyDefinition<String>(RseResources.CCS_USB_SERIAL_LABEL,
																										RseResources.CCS_USB_SERIAL_TIP,
																										PROPERTY_SET_NAME_UTAP_BDM,
																										"serialNo",
																										"");
	
	/**
	 * Shares label, tip and property set with SERIAL_NUMBER but is a separate Boolean under
	 * "serialNumberEnabled", default false, so a stored serial can be kept while switched off.
	 */
	public static final RsePropertyDefinition<Boolean> SERIAL_NUMBER_ENABLED = new RsePropertyDefinition<Boolean>(RseResources.CCS_USB_SERIAL_LABEL,
																												  RseResources.CCS_USB_SERIAL_TIP,
																												  PROPERTY_SET_NAME_UTAP_BDM,
																												  "serialNumberEnabled",
																												  false);

	@Override
	protected CcsDebugInterfaceControl createCcsInterfaceControl() {
		CcsDebugInterfaceControl control =
		  new CcsDebugInterfaceControl(RseResources.BDM_SETTINGS_LABEL, RseResources.BDM_SETTINGS_TIP,
				  this,
				  BDM_CHAIN_KHZ,
				  ConnectionTypeUsbTap.CLOCK_SPEEDS_KHZ);
		return control;
	}

	@Override
	protected CcsTapControl createCcsTapControl() {
		// The flag is passed before the serial number it governs.
		return new CcsUsbTapControl(RseResources.USB_TAP_LABEL, RseResources.USB_TAP_TIP,
									SERIAL_NUMBER_ENABLED, SERIAL_NUMBER,
									this);
	}
	
	/**
	 * The cast relies on createCcsTapControl returning a CcsUsbTapControl; the answer is
	 * usbSettingsEquals applied to the two connections.
	 */
	protected boolean disallowConnection0(	IPropertySetContainer existingConnection,
											IPropertySetContainer proposedConnection) {
		return ((CcsUsbTapControl)getTapControl()).usbSettingsEquals(existingConnection, proposedConnection);
	}

	protected String getTapConnectionTypeId() {
		return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.USB TAP";
	}
	
	protected String getTapPrefPanelName() {
		return ConnectionTypeInfos.ccs_usb_conTypeInfo.getCwPanelName();
	}		
}
