/*
 * Adds a USB TAP serial number and its Boolean flag over BDM, both in the
 * PROPERTY_SET_NAME_UTAP_BDM set.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * The USB TAP connection type over BDM.
 *
 */
public interface IConnectionTypeBdmUsbTap extends IConnectionTypeJtagTap
{
	static final String PROPERTY_SET_NAME_UTAP_BDM	= "cw.dbg.ct.utap.bdm"; //$NON-NLS-1$

	/**
	 * SERIAL_NUMBER starts empty and SERIAL_NUMBER_ENABLED starts false; both use the same label
	 * and tip resources.
	 */
	static final RsePropertyDefinition<String> SERIAL_NUMBER				= new RsePropertyDefinition<String>(RseResources.CCS_USB_SERIAL_LABEL, RseResources.CCS_USB_SERIAL_TIP, PROPERTY_SET_NAME_UTAP_BDM, "serialNo", "");//$NON-NLS-1$//$NON-NLS-2$
	static final RsePropertyDefinition<Boolean> SERIAL_NUMBER_ENABLED	= new RsePropertyDefinition<Boolean>(RseResources.CCS_USB_SERIAL_LABEL, RseResources.CCS_USB_SERIAL_TIP, PROPERTY_SET_NAME_UTAP_BDM, "serialNumberEnabled", false);//$NON-NLS-1$

}
