/*
 * Declares the USB Tap JTAG properties and a fixed list of clock speed choices, layered on the
 * inherited JTAG tap interface.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * RSE connection properties for USB Tap JTAG debug connections.
 * 
 */
public interface IConnectionTypeUsbTap extends IConnectionTypeJtagTap 
{
	static final String PROPERTY_SET_NAME_UTAP_JTAG = "cw.dbg.ct.utap.jtag"; //$NON-NLS-1$

	static final RsePropertyDefinition<String> SERIAL_NUMBER = new RsePropertyDefinition<String>(
			RseResources.CCS_USB_SERIAL_LABEL, RseResources.CCS_USB_SERIAL_TIP,
			PROPERTY_SET_NAME_UTAP_JTAG, "serialNo", ""); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Reuses the serial number label and tip, so the switch and the value show the same text.
	 */
	static final RsePropertyDefinition<Boolean> SERIAL_NUMBER_ENABLED = new RsePropertyDefinition<Boolean>(
			RseResources.CCS_USB_SERIAL_LABEL, RseResources.CCS_USB_SERIAL_TIP,
			PROPERTY_SET_NAME_UTAP_JTAG, "serialNumberEnabled", false); //$NON-NLS-1$

	/**
	 * Runs from fastest to slowest, 44444 down to 2, and holds the values as strings rather than
	 * numbers.
	 */
	static final String[] CLOCK_SPEEDS_KHZ = { "44444", "33333", "26666", "22222",
			"19047", "16666", "14814", "13333", "12121", "11111", "10256",
			"9523", "8333", "7017", "6060", "5128", "4040", "3030", "2020",
			"1002", "501", "250", "200", "100", "2" };

}
