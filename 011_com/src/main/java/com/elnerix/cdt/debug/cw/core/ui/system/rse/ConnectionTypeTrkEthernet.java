/*
 * Connection type for the debug agent over Ethernet, whose one physical control is an
 * EthernetControl bound to the property set it shares with the serial debug-agent type.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;

public class ConnectionTypeTrkEthernet extends ConnectionTypeSimple {

    public static final String PROPERTY_SET_NAME_DEBUGAGENT = "cw.dbg.ct.debugagent";

    @Override
    protected PhysicalConnectionControl createConnectionSettings() {
        return new EthernetControl(PROPERTY_SET_NAME_DEBUGAGENT,
            "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP", "TCPIP_Remote_Communications",
            CWTRKTcpIpConnectionData.Ip, "", null, false, getParentForm()); //$NON-NLS-1$
    }

}
