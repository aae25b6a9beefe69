/*
 * Adds a USB serial-number setting to the BDM TAP connection type. init registers a
 * checkbox-plus-text property control, and createTapControl builds it ahead of the inherited TAP
 * controls and re-verifies the form on every edit. The apply pair copies the enabled flag and the
 * number between the host's properties and the launch configuration. Connections are treated as
 * colliding when usbSettingsEquals finds matching serial settings, and the clock-speed list is the
 * one declared for the USB TAP type.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSUsbTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeBdmUsbTap;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeUsbTap;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

/**
 * BDM USBTap connection type
 */
public class ConnectionTypeBdmUsbTap extends ConnectionTypeBdmTap implements IConnectionTypeBdmUsbTap {

	private PropertyControl serialNumber;

	/**
	 * Called by the base disallowConnection only after the connection type ids and CCS server
	 * settings already match, so equal serial-number settings are the last condition for reporting
	 * the device as in use.
	 */
	protected boolean disallowConnection0(IPropertySetContainer existingConnection, IPropertySetContainer proposedConnection) {
		return usbSettingsEquals(existingConnection, proposedConnection, SERIAL_NUMBER_ENABLED, SERIAL_NUMBER);
	}

	protected String getTapConnectionTypeId() {
		return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.USB TAP";
	}

	protected String getTapPrefPanelName() {
		return ConnectionTypeInfos.ccs_usb_conTypeInfo.getCwPanelName();
	}

	public void init(SystemConnectionForm form, ConnectionTypeConfigurationExtension config) {
		super.init(form, config);
		// The control is keyed by the enabled flag and pairs a checkbox (the flag) with a text
		// field (the number itself).
		serialNumber = new PropertyControl(form, SERIAL_NUMBER_ENABLED);
		serialNumber.enableButtonControl(SERIAL_NUMBER_ENABLED);
		serialNumber.enableTextControl(SERIAL_NUMBER);
		add(serialNumber);
	}

	protected void createTapControl(Composite parent, int style) {
		// serialNumber is created in init, so init must have run before controls are built or this
		// dereference fails.
		serialNumber.createControl(parent);
		serialNumber.getTextControl().addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				// Any edit to the number re-runs form verification so errors update while typing.
				getForm().verify(false);
			}
		});
		super.createTapControl(parent, style);
	}

	protected void enableConnectionSettings(boolean enabled) {
		serialNumber.setEnabled(enabled);
	}

	protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy wc) throws CoreException {
		super.ccsPerformApply(c, host, wc);

		boolean serialNumberEnabled = RsePropertyDefinition.getPropertyValue(host, SERIAL_NUMBER_ENABLED);
		String serialNumber = RsePropertyDefinition.getPropertyValue(host, SERIAL_NUMBER);
		// Use_Default_Serial_No is the inverse of the flag, Previous_Serial_Number keeps the typed
		// number even when disabled, and Serial_Number is blanked when disabled; for example flag
		// false with "123" stores true, "123" and "".
		wc.setAttribute(CCSUsbTapConnectionData.Use_Default_Serial_No, !serialNumberEnabled);
		wc.setAttribute(CCSUsbTapConnectionData.Previous_Serial_Number, serialNumber);
		wc.setAttribute(CCSUsbTapConnectionData.Serial_Number, serialNumberEnabled ? serialNumber : "");

	}

	protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
		super.ccsReverseApply(c, lc, host);

		// A missing Use_Default_Serial_No reads as true, so the flag comes back false; the number
		// is taken from Serial_Number, so a number stored while disabled returns as "".
		RsePropertyDefinition.setPropertyValue(host, SERIAL_NUMBER_ENABLED, !lc.getAttribute(CCSUsbTapConnectionData.Use_Default_Serial_No, true));
		RsePropertyDefinition.setPropertyValue(host, SERIAL_NUMBER, lc.getAttribute(CCSUsbTapConnectionData.Serial_Number, ""));
	}

	protected String[] getBdmClockSpeeds() {
		return IConnectionTypeUsbTap.CLOCK_SPEEDS_KHZ;
	}
}
