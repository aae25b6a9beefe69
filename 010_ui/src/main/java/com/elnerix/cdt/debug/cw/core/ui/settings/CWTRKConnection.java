/*
 * Builds the CWTRK protocol's settings panel on top of the base connection panel. It adds a
 * logging checkbox and an Advanced button to the protocol area, and builds one TCP/IP and one
 * Serial subpanel. getSubpanelForPhysicalConnection picks a subpanel by the connection's wire and
 * shows the Advanced button only when that subpanel reports advanced options. A click on the
 * button hands the configuration last written by saveSettings to the picked subpanel. The logging
 * flag is read from the selected physical connection's attributes but written under every physical
 * connection's attribute name.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKCommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.IBuiltinPhysicalConnectionInfo;
import com.elnerix.cdt.debug.cw.core.settings.IPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;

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

/**
 * Extends the base connection panel by adding enable logging checkbox and subpanels for:
 *<ul>
 *<li> TCP/IP connection.
 *<li> Serial connection.
 *</ul>
 */
public class CWTRKConnection extends BaseConnection
{
    private CWTRKBaseConnection  m_tcpSubPanel; 
    private CWTRKBaseConnection m_serialSubPanel;
    
    /**
     * Subpanel picked by the last getSubpanelForPhysicalConnection call; null when the wire is
     * neither TcpIp nor Serial.
     */
    private CWTRKBaseConnection m_currentSubPanel = null;
    private Button m_enableLogging;
    private Button m_trkAdvancedButton;
    /**
     * Assigned only in saveSettings, so until the first save it is null, and that null is what the
     * Advanced button passes on.
     */
    private ILaunchConfiguration m_savedConfiguration = null;
    
    public CWTRKConnection(ISettingsListener listener,
            Composite parent,
            String protocolPlugin,
            EConnectionWire[] wires,
            int swtstyle, AbstractDebuggerOptions.CustomizationFlag[] opts)
    {
        super(listener, parent, protocolPlugin, wires, swtstyle, opts);

        // Two columns so the logging checkbox and the Advanced button sit side by side in one row.
        m_protocolArea.setLayout(CWSwtUtils.makeTight(new GridLayout(2, false)));
        
        m_enableLogging = new Button(m_protocolArea, SWT.CHECK);
        m_enableLogging.setLayoutData(new GridData());
        m_enableLogging.setText(DebuggerUIMessages.enable_logging);
        m_enableLogging.addSelectionListener(listener.getSelectionListener());

        GridData gridData = new GridData();
        gridData.horizontalIndent = 40;
        
        m_trkAdvancedButton = new Button(m_protocolArea, SWT.PUSH);
        m_trkAdvancedButton.setLayoutData(gridData);      
        m_trkAdvancedButton.setText(DebuggerUIMessages.advanced);
        // Hidden until getSubpanelForPhysicalConnection picks a subpanel that reports advanced
        // options.
        m_trkAdvancedButton.setVisible(false);

        m_trkAdvancedButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                 // The button becomes visible only after a non-null subpanel was picked, and every
                 // new pick resets its visibility, so a visible button always has a subpanel to
                 // call.
                 m_currentSubPanel.showAdvance(m_savedConfiguration);
            }
        });
        
    }

    public void loadSettings(ILaunchConfiguration configuration)
    {
        super.loadSettings(configuration);
        // The checkbox shows only the selected connection's flag: the key is SPN of that
        // connection's attribute-name base plus "logdata", and it reads as unchecked when absent.
        PhysicalConnection physConn = getSelectedPhysicalConnection();
        try
        {
            String attBase = physConn.info.getAttributeNameBase();
            m_enableLogging.setSelection(configuration.getAttribute(CWTRKCommonConnectionData.SPN(attBase, "logdata"), false)); //$NON-NLS-1$
        }
        catch (CoreException e)
        {
            CWExceptionLogger.log(e);
        }
    }

    public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
    {
        super.saveSettings(configuration);

        // The one checkbox value is written under every physical connection's key, so whichever
        // connection is selected at the next load reads back the same flag.
        for (int i = 0; i < m_physicalConnections.length; i++)
        {
            {
                PhysicalConnection physConn = m_physicalConnections[i];
                configuration.setAttribute(CWTRKCommonConnectionData.SPN(physConn.info.getAttributeNameBase(),
                        "logdata"), m_enableLogging.getSelection()); //$NON-NLS-1$
            }
        }
        // Kept so a later Advanced click can hand this configuration to the current subpanel.
        m_savedConfiguration = configuration;
    }

    public /*override*/void createSubpanels(ISettingsListener listener, Composite parent)
    {
        // Both subpanels are built at once under the same parent with style 0;
        // getSubpanelForPhysicalConnection only chooses which one to return.
        m_tcpSubPanel = new CWTRKTcpIpConnection(listener, parent, 0);
        m_serialSubPanel = new CWTRKSerialConnection(listener, parent, 0);
    }

    public /*override*/Composite getSubpanelForPhysicalConnection(IPhysicalConnectionType phys)
    {
        // Cleared first so a wire other than TcpIp or Serial yields null, not the previously
        // picked panel.
        m_currentSubPanel = null; 

        // The cast assumes the descriptor implements IBuiltinPhysicalConnectionInfo; any other
        // type throws ClassCastException here.
        EConnectionWire wire = ((IBuiltinPhysicalConnectionInfo) phys).getWire();

        if (wire.equals(EConnectionWire.TcpIp))
        {
            m_currentSubPanel = m_tcpSubPanel;
        }
        if (wire.equals(EConnectionWire.Serial))
        {
            m_currentSubPanel = m_serialSubPanel;
        }

        // The field is assigned only after super(...) returns in the constructor, so a call made
        // before then finds it null and skips the visibility update.
        if ( m_trkAdvancedButton != null ) 
        {
            boolean bShowAdvance = false;
            
            if ( m_currentSubPanel != null ) 
            {
                bShowAdvance =  m_currentSubPanel.isAdvanceVisible();
            }
            
            m_trkAdvancedButton.setVisible(bShowAdvance);
        }

       return m_currentSubPanel;
    }

    public String getProtocolName()
    {
        return DebuggerUIMessages.CWTRKConnection_ProtocolName;
    }

    public EConnectionProtocol getConnectionProtocol() { return EConnectionProtocol.CWTRK; }

    public String getPanelId()
    {
        return "CW TRK Connection"; //$NON-NLS-1$
    }
}
