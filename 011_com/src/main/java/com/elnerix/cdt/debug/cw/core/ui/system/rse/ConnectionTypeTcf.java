/*
 * Defines the TCF over TCP/IP connection type. It puts a TCF connection control and a TCF agent
 * control on the tab, and for reverse apply it accepts only launch configurations whose
 * connection-type attribute names TCF over TCP/IP.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.BuiltInPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.Utils;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;

public class ConnectionTypeTcf extends ConnectionTypeBareboard {

    public static final String PROPERTY_SET_NAME_TCF = "cw.dbg.ct.tcf";

    public static String SPN_TCF_TCPIP(String cwPrefName) {
        return Utils.formShadowedPrefName(TCF_TCPIP_CONNECTION_PREF_PANEL_NAME, cwPrefName);
    }

    /**
     * Must stay declared before TCF_TCPIP_CONNECTION_PREF_PANEL_NAME, because static fields
     * initialise in text order and the panel name is read from this object.
     */
    private static final BuiltInPhysicalConnectionType conTypeInfo = ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.TCF,
        EConnectionWire.TcpIp);
    static final String TCF_TCPIP_CONNECTION_PREF_PANEL_NAME = conTypeInfo.getCwPanelName();

    public ConnectionTypeTcf() {
    }

    @Override
    protected void initConnectionControl(ControlContainer tab) {
        // The superclass's initConnectionControl is not called here, so only these two controls
        // are added.
        TcfConnectionControl tcfConnectionControl = new TcfConnectionControl(getParentForm());
        tcfConnectionControl.init();
        tab.add(tcfConnectionControl);

        TcfAgentControl tcfAgentControl = new TcfAgentControl(getParentForm());
        tcfAgentControl.init();
        tab.add(tcfAgentControl);
    }

    @Override
    public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext) throws CoreException {
        if (!super.canDoReverseApply(config, cfgext)) {
            return false;
        }
        // A configuration without this attribute reads as the empty string and is refused, as is
        // any other type id.
        String connType = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
        if (!"com.elnerix.cdt.debug.cw.core.settings.TCF.TCPIP".equals(connType)) {
            return false;
        }
        return true;
    }

}
