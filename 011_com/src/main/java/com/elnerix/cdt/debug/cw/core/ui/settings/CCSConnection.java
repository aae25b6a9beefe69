/*
 * Adds the CCS protocol to the base panel, with a logging checkbox and an Advanced button in the
 * protocol area. It also builds one built-in subpanel for each Generic, USB, TCP/IP or GigabitTap
 * wire. Logging is read from the attribute of the selected connection but written to the attribute
 * of every connection, so all connections share one value. The Advanced button opens a
 * CCSAdvancedSettingsDialog loaded from the last seen configuration, and saveSettings forwards to
 * that dialog once it exists.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.IBuiltinPhysicalConnectionInfo;
import com.elnerix.cdt.debug.cw.core.settings.IPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.swt.CWSwtUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class CCSConnection extends BaseConnection {
    private Button m_ccsAdvancedButton;
    private Button m_enableLogging;

    /**
     * Assigned from createSubpanels, which runs inside the superclass constructor. These fields
     * must keep no initializers, or Java would reset them after super() returns and discard the
     * panels.
     */
    private CCSGenericConnection m_GenericSubPanel;
    private CCSUsbTapConnection m_USBTAPSubPanel;
    private CCSEthernetTapConnection m_EnetTAPSubPanel;
    private CCSGigabitTapConnection m_GTAPJtagOverJtagSubPanel;
    private CCSGigabitTapConnection m_GigabitTapSubPanel;
    private CCSGigabitAuroraTapConnection m_GAuroraTAPSubPanel;

    /**
     * The most recently opened dialog. It is kept after closing so that saveSettings can forward
     * to it.
     */
    private CCSAdvancedSettingsDialog m_dialogChild;

    @SuppressWarnings("unused")
    public enum Opts {
        OptMemReadWriteDelay,
        OptTapMemBuf,
        OptForceShellDownload,
        OptAsyncMulticoreControl,
        OptDisableFastDownload,
        Opt32BitDataBus,
        OptBdmInterface,
        OptSingleCore,
        OptJtagInterface,
        OptAuroraInterface,
        OptJtagTests;
    }

    public CCSConnection(ISettingsListener listener, Composite parent, String protocolPlugin, 
                         EConnectionWire[] wires, int swtstyle, 
                         AbstractDebuggerOptions.CustomizationFlag[] opts) {
        super(listener, parent, protocolPlugin, wires, swtstyle, opts);

        // Replaces the base's one-column layout so that the checkbox and the button sit side by
        // side on one row.
        m_protocolArea.setLayout( CWSwtUtils.makeTight(new GridLayout(2, false)));

        m_enableLogging = new Button(m_protocolArea, SWT.CHECK);
        m_enableLogging.setLayoutData(new GridData());
        m_enableLogging.setText(DebuggerUIMessages.enable_logging);
        // Toggling the checkbox notifies the settings listener.
        m_enableLogging.addSelectionListener(listener.getSelectionListener());
        m_enableLogging.setToolTipText(DebuggerUIMessages.enable_logging_tooltip);

        GridData gridData = new GridData();
        // Pushes the button 40 pixels away from the checkbox.
        gridData.horizontalIndent = 40;
        m_ccsAdvancedButton = new Button(m_protocolArea, SWT.PUSH);
        m_ccsAdvancedButton.setLayoutData(gridData);
        m_ccsAdvancedButton.setText(DebuggerUIMessages.advanced);
        m_ccsAdvancedButton.setToolTipText(DebuggerUIMessages.advanced_tooltip);
        
        //this is the best way to close around the listener
        // without using a seperate declaration.
        final ISettingsListener listener_final = listener;
        m_ccsAdvancedButton.addSelectionListener(new SelectionAdapter(){
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Each click builds a new dialog and replaces the previous reference.
                // m_configuration is null until loadSettings or saveSettings has run.
                m_dialogChild = new CCSAdvancedSettingsDialog( getShell(),
                                                               CCSConnection.this,
                                                               listener_final, 
                                                               opts);
                m_dialogChild.loadSettings(m_configuration);
                m_dialogChild.open();
            }
             
        });
    }

    @Override
    public void loadSettings(ILaunchConfiguration configuration) {
        // The superclass selects the stored connection first, so the lookup below reads the
        // logging flag of that connection.
        super.loadSettings(configuration);

        PhysicalConnection physConn = this.getSelectedPhysicalConnection();
        try {
            // The attribute name is built by SPN from the connection's attribute name base plus
            // "loggingOn", and it defaults to false.
            m_enableLogging.setSelection(configuration
                    .getAttribute(CCSCommonConnectionData.SPN(physConn.info.getAttributeNameBase(),
                            "loggingOn"), false));
        } catch (CoreException e) {
            CWExceptionLogger.log(e);
        }
    }

    @Override
    public void saveSettings(ILaunchConfigurationWorkingCopy configuration) {
        super.saveSettings(configuration);

        // set all the logging settings at once.
        for (int i = 0; i < m_physicalConnections.length; i++) {
            PhysicalConnection physConn = m_physicalConnections[i];
            configuration.setAttribute(CCSCommonConnectionData.SPN(physConn.info.getAttributeNameBase(),
                                                                   "loggingOn"), m_enableLogging.getSelection());
        }

        // Forwards only if Advanced has been opened at least once since construction.
        if (m_dialogChild != null) {
            m_dialogChild.saveSettings(configuration);
        }
    }

    @Override
    public String getProtocolName() {
        return DebuggerUIMessages.CCSConnection_ProtocolName;
    }

    @Override
    public void createSubpanels(ISettingsListener listener, Composite parent) {
        // Creates one panel per wire. An unknown wire trips the assertion when assertions are
        // enabled and otherwise gets no panel; a repeated wire replaces the field's earlier panel.
        for (int i = 0; i < m_wires.length; i++) {
            if (m_wires[i] == EConnectionWire.Generic) { 
                m_GenericSubPanel = new CCSGenericConnection(listener, parent, SWT.NONE);
            } else if (m_wires[i] == EConnectionWire.USB) { 
                m_USBTAPSubPanel = new CCSUsbTapConnection(listener, parent, SWT.NONE);
            } else if (m_wires[i] == EConnectionWire.TcpIp) {
                m_EnetTAPSubPanel = new CCSEthernetTapConnection(listener, parent, SWT.NONE);
            } else if (m_wires[i] == EConnectionWire.GigabitTap) {
                m_GigabitTapSubPanel = new CCSGigabitTapConnection(listener, parent, SWT.NONE);
            } else {
                assert(false);
            }
        }
    }

    @Override
    public Composite getSubpanelForPhysicalConnection(IPhysicalConnectionType physConn) {
        // for built-in panels only
        EConnectionWire wire = ((IBuiltinPhysicalConnectionInfo) physConn).getWire();
        if (wire.equals(EConnectionWire.Generic)) {
            return m_GenericSubPanel;
        } 
        if (wire.equals(EConnectionWire.USB)) { 
            return m_USBTAPSubPanel;
        }
        if (wire.equals(EConnectionWire.TcpIp)) {
            return m_EnetTAPSubPanel;
        }
        if (wire.equals(EConnectionWire.GigabitTap)) {
            return m_GigabitTapSubPanel;
        }
        return null;
    }

    @Override
    public EConnectionProtocol getConnectionProtocol() {
        return EConnectionProtocol.CCS;
    }

    @Override
    public String getPanelId() {
        // A fixed id for this panel.
        return "CCS Connection";
    }

    @Override
    public void dispose() {
        // Each panel is disposed once and then nulled, so a repeated dispose call skips it;
        // super.dispose then releases the rest.
        if (m_GenericSubPanel != null && !m_GenericSubPanel.isDisposed()) {
            m_GenericSubPanel.dispose();
            m_GenericSubPanel = null;
        }
        if (m_USBTAPSubPanel != null && !m_USBTAPSubPanel.isDisposed()) {
            m_USBTAPSubPanel.dispose();
            m_USBTAPSubPanel = null;
        }
        if (m_EnetTAPSubPanel != null && !m_EnetTAPSubPanel.isDisposed()) {
            m_EnetTAPSubPanel.dispose();
            m_EnetTAPSubPanel = null;
        }
        if (m_GTAPJtagOverJtagSubPanel != null && !m_GTAPJtagOverJtagSubPanel.isDisposed()) {
            m_GTAPJtagOverJtagSubPanel.dispose();
            m_GTAPJtagOverJtagSubPanel = null;
        }
        if (m_GAuroraTAPSubPanel != null && !m_GAuroraTAPSubPanel.isDisposed()) {
            m_GAuroraTAPSubPanel.dispose();
            m_GAuroraTAPSubPanel = null;
        }
        super.dispose();
    }
}
