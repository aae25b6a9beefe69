/*
 * Defines the USB flavour of the JTAG TAP connection type. It supplies a USB TAP control bound to
 * a serial-number setting, a JTAG interface control with a fixed list of clock speeds, and the USB
 * TAP id and panel name used in apply contexts.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.rse.core.model.IPropertySetContainer;

public class ConnectionTypeUsbTap extends ConnectionTypeJtagTap {

    public static final String PROPERTY_SET_NAME_UTAP_JTAG = "cw.dbg.ct.utap.jtag";

    /**
     * Both definitions live in the USB TAP JTAG property set under the keys serialNo and
     * serialNumberEnabled, with defaults of an empty string and false, and they share one label
     * and tooltip.
     */
    public static final RsePropertyDefinition<String> SERIAL_NUMBER = new RsePropertyDefinition<String>(RseResources.CCS_USB_SERIAL_LABEL,
        RseResources.CCS_USB_SERIAL_TIP, PROPERTY_SET_NAME_UTAP_JTAG, "serialNo", "");

    public static final RsePropertyDefinition<Boolean> SERIAL_NUMBER_ENABLED = new RsePropertyDefinition<Boolean>(
        RseResources.CCS_USB_SERIAL_LABEL, RseResources.CCS_USB_SERIAL_TIP, PROPERTY_SET_NAME_UTAP_JTAG,
        "serialNumberEnabled", false);

    /**
     * Listed from highest to lowest and passed, together with the inherited JTAG_CHAIN_KHZ
     * definition, to the interface control.
     */
    static final String[] CLOCK_SPEEDS_KHZ = {"44444", "33333", "26666", "22222", "19047", "16666", "14814", "13333", "12121",
        "11111", "10256", "9523", "8333", "7017", "6060", "5128", "4040", "3030", "2020", "1002", "501", "250", "200", "100", "2"};

    @Override
    protected CcsDebugInterfaceControl createCcsInterfaceControl() {
        return new CcsDebugInterfaceControl(RseResources.JTAG_SETTINGS_LABEL, RseResources.JTAG_SETTINGS_TIP, this, JTAG_CHAIN_KHZ,
            CLOCK_SPEEDS_KHZ);
    }

    @Override
    protected CcsTapControl createCcsTapControl() {
        return new CcsUsbTapControl(RseResources.USB_TAP_LABEL, RseResources.USB_TAP_TIP, SERIAL_NUMBER_ENABLED, SERIAL_NUMBER, this);
    }

    @Override
    protected boolean disallowConnection0(IPropertySetContainer connection1, IPropertySetContainer connection2) {
        // Reports whether the two connections' USB settings are equal, as the tap control judges
        // them. The cast relies on the tap control coming from createCcsTapControl, and
        // initConnectionControl must have run so it is not null.
        return ((CcsUsbTapControl) getTapControl()).usbSettingsEquals(connection1, connection2);
    }

    @Override
    protected String getTapConnectionTypeId() {
        return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.USB TAP";
    }

    @Override
    protected String getTapPrefPanelName() {
        return ConnectionTypeInfos.ccs_usb_conTypeInfo.getCwPanelName();
    }

}
