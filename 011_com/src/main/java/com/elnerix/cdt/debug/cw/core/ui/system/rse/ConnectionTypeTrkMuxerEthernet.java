/*
 * Ethernet variant of the muxer connection type. The constructor hands the muxer superclass its
 * label, tooltip and the "TCP/IP" string, and the single physical control is an EthernetControl on
 * the muxer property set, which the serial muxer type uses too.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CWTRKMuxerTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

public class ConnectionTypeTrkMuxerEthernet extends ConnectionTypeTrkMuxer {

    public ConnectionTypeTrkMuxerEthernet() {
        super(RseResources.ETHERNET_TRK_MUXER_SETTINGS_LABEL, RseResources.ETHERNET_TRK_MUXER_SETTINGS_TIP, "TCP/IP"); //$NON-NLS-1$
    }

    @Override
    protected PhysicalConnectionControl createConnectionSettings() {
        return new EthernetControl("cw.dbg.ct.muxer",
            "com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKMuxerTcpIpConnection.CodeWarriorTRK TCPIP", "Muxer_Remote_Communications",
            CWTRKMuxerTcpIpConnectionData.Ip, "", null, false, getParentForm()); //$NON-NLS-1$
    }

}
