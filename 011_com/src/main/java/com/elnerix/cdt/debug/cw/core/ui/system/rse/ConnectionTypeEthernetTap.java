/*
 * Ethernet TAP variant of the JTAG TAP connection type. It supplies the JTAG clock speed list and
 * an Ethernet TAP control bound to the HOSTNAME property, and treats two connections as the same
 * device when that control's TCP/IP comparison says so. Its id and panel name getters identify it
 * in launch configurations.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CCSEthernetTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.rse.core.model.IPropertySetContainer;

public class ConnectionTypeEthernetTap extends ConnectionTypeJtagTap
{
    /**
     * Property set that holds the Ethernet TAP hostname setting.
     */
    public static final String      PROPERTY_SET_NAME_ETAP_JTAG   = "cw.dbg.ct.etap.jtag";
    
    /** property name for the Hostname/IP address */
    public static final RsePropertyDefinition<String> HOSTNAME = new RsePropertyDefinition<String>(
            RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP,
            PROPERTY_SET_NAME_ETAP_JTAG, "hostname", "", false);
    
    /**
     * Clock speed choices in kHz, fastest first, shown by the interface control; the trailing
     * comments give the matching clock period, for example 25000 kHz is 1/25 MHz, or 40 ns.
     */
    static final String CLOCK_SPEEDS_KHZ[] = new String[] {
        "64000",
        "50000", // 20ns
        "32000", // 31ns
        "25000", // 40ns
        "16000", // 62ns
        "12500", // 80ns
        "8000",  // 125ns
        "6250",  // 160ns
        "4000",  // 250ns
        "3125",  // 320ns
        "2000",  // 500ns
        "1563",  // 640ns
        "1000",  // 1us
        "500",   // 2us
        "250",   // 4us
        "196",   // 5.1us
        "98",    // 10.2us
        "2",     // 500us
    };
    
    @Override
    protected CcsDebugInterfaceControl createCcsInterfaceControl()
    {
        return new CcsDebugInterfaceControl(RseResources.JTAG_SETTINGS_LABEL,
                RseResources.JTAG_SETTINGS_TIP, this, JTAG_CHAIN_KHZ, CLOCK_SPEEDS_KHZ);
    }
    
    @Override
    protected CcsTapControl createCcsTapControl()
    {
        return new CcsEthernetTapControl(RseResources.ETHERNET_TAP_LABEL, 
            RseResources.ETHERNET_TAP_TIP,
            this,
            HOSTNAME,
            CCSEthernetTapConnectionData.Hostname,
            "");
    }
    @Override
    protected boolean disallowConnection0(IPropertySetContainer c1, IPropertySetContainer c2) 
    {
        // The cast requires the TAP control to be the CcsEthernetTapControl that
        // createCcsTapControl builds.
        return ((CcsEthernetTapControl) getTapControl()).compareTcpIpSettings(c1, c2);
    }
    @Override
    protected String getTapConnectionTypeId() { return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Ethernet TAP"; }
    @Override
    protected String getTapPrefPanelName() { return ConnectionTypeInfos.ccs_ethernet_conTypeInfo.getCwPanelName(); }

}
