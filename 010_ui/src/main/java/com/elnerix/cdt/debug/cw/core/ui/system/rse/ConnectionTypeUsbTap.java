/*
 * Specialises the JTAG TAP connection type for a USB TAP that may be selected by serial number. It
 * adds one property control carrying both an enable checkbox and a serial-number text field, built
 * before the inherited TAP controls. ccsPerformApply maps that control to launch attributes and
 * ccsReverseApply maps them back. disallowConnection0 compares the serial settings of an existing
 * and a proposed connection.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSUsbTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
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
 * Implement the Elnerix "CCS USB TAP" Connection Type for RSE connections.
 */
public class ConnectionTypeUsbTap extends ConnectionTypeJtagTap implements IConnectionTypeUsbTap {

	@Override
	protected boolean disallowConnection0(IPropertySetContainer existing, IPropertySetContainer proposed) {

		// Whether the proposed connection is disallowed is decided solely by usbSettingsEquals
		// over the SERIAL_NUMBER_ENABLED and SERIAL_NUMBER properties.
		return usbSettingsEquals(existing, proposed, SERIAL_NUMBER_ENABLED, SERIAL_NUMBER);
	}

	@Override
	protected String getTapConnectionTypeId() {
		return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.USB TAP";
	}

	@Override
	protected String getTapPrefPanelName() {
		return ConnectionTypeInfos.ccs_usb_conTypeInfo.getCwPanelName();
	}

	@Override
	public void init(SystemConnectionForm container, ConnectionTypeConfigurationExtension cfg) {
		super.init(container, cfg);

	    // One PropertyControl, keyed by SERIAL_NUMBER_ENABLED, holds both the checkbox and the
	    // text field for SERIAL_NUMBER.
	    serialNumber = new PropertyControl(container, SERIAL_NUMBER_ENABLED);
	    serialNumber.enableButtonControl(SERIAL_NUMBER_ENABLED);
	    serialNumber.enableTextControl(SERIAL_NUMBER);

	    add(serialNumber);
	}

	@Override
	protected void createTapControl(Composite parent, int style) {
		serialNumber.createControl(parent);
		// Every edit of the serial text re-runs form validation.
		serialNumber.getTextControl().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				getForm().verify(false);
			}});

		// The serial control is created before calling super, so it comes ahead of the inherited
		// TAP controls in the parent.
		super.createTapControl(parent, style);
	}

	@Override
	protected void enableConnectionSettings(boolean enabled) {
		// Only the serial control is toggled here; super is not called.
		serialNumber.setEnabled(enabled);
	}

	@Override
	protected void ccsPerformApply(
			ConnectionTypeCcs.ApplyContext c,
			IPropertySetContainer host,
			ILaunchConfigurationWorkingCopy lc) throws CoreException {

		super.ccsPerformApply(c, host, lc);

		boolean serialNumberEnabled = RsePropertyDefinition.getPropertyValue(host, SERIAL_NUMBER_ENABLED);
		String serialNumber = RsePropertyDefinition.getPropertyValue(host, SERIAL_NUMBER);

		// The stored default flag is the inverse of the enable checkbox.
		lc.setAttribute(CCSUsbTapConnectionData.Use_Default_Serial_No, !serialNumberEnabled);
		lc.setAttribute(CCSUsbTapConnectionData.Previous_Serial_Number, serialNumber);
		// If the checkbox is off and the text holds ABC, Serial_Number becomes "" while
		// Previous_Serial_Number keeps ABC.
		lc.setAttribute(CCSUsbTapConnectionData.Serial_Number, serialNumberEnabled ? serialNumber : "");
	}

	@Override
	protected void ccsReverseApply(
			ConnectionTypeCcs.ApplyContext c,
			ILaunchConfiguration lc,
			IPropertySetContainer host) throws CoreException {

		super.ccsReverseApply(c, lc, host);

		// A missing Use_Default_Serial_No defaults to true, which leaves the serial disabled. The
		// text is read from Serial_Number, so a serial that was saved while disabled comes back as
		// "".
		RsePropertyDefinition.setPropertyValue(host, SERIAL_NUMBER_ENABLED,
				!lc.getAttribute(CCSUsbTapConnectionData.Use_Default_Serial_No, true));
		RsePropertyDefinition.setPropertyValue(host, SERIAL_NUMBER,
				lc.getAttribute(CCSUsbTapConnectionData.Serial_Number, ""));
	}

    @Override
    protected String[] getJtagClockSpeeds() {
        return CLOCK_SPEEDS_KHZ;
    }

	private PropertyControl serialNumber;
}
