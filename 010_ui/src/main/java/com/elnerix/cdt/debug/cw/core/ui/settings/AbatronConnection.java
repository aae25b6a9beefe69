/*
 * Adds an enable-logging check box to the Abatron connection panel and stores it in the launch
 * configuration under a key per physical connection. The check box goes into m_protocolArea, which
 * the base class must have built by the time super returns. loadSettings reads the flag only for
 * the selected physical connection, while saveSettings writes the same value under every
 * connection's key. getSubpanelForPhysicalConnection maps the TCP/IP and serial wires to the
 * subpanels made in createSubpanels.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.AbatronCommonConnectionData;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class AbatronConnection extends BaseConnection
{

    public AbatronConnection( ISettingsListener listener, Composite parent, String none, EConnectionWire[] supportedWires, int
            swtstyle, AbstractDebuggerOptions.CustomizationFlag[] customizationFlags ) {
    	super(listener, parent, none, supportedWires, swtstyle, customizationFlags);
        
        m_protocolArea.setLayout(CWSwtUtils.makeTight(new GridLayout()));
    	m_enableLogging = new Button(m_protocolArea, SWT.CHECK);
    	m_enableLogging.setLayoutData(new GridData());
        m_enableLogging.setText(DebuggerUIMessages.enable_logging);
        // Toggling the box is reported through the same settings listener passed to the base
        // panel.
        m_enableLogging.addSelectionListener(listener.getSelectionListener());
    }

    @Override
    public void loadSettings(ILaunchConfiguration configuration)
    {
    	super.loadSettings(configuration);
    	// This runs after super.loadSettings, so the base panel has processed this configuration
    	// first; physConn must not be null, or the read below throws.
    	PhysicalConnection physConn = getSelectedPhysicalConnection();
    	
		try {
			// The key is built by SPN from the connection's attribute name base and "logdata"; a
			// missing attribute leaves the box unchecked.
			m_enableLogging.setSelection
			(configuration.getAttribute
					(AbatronCommonConnectionData.SPN(physConn.info.getAttributeNameBase(), "logdata"), false));
		} catch (CoreException e) {
			// If the read fails, the error is only logged and the box keeps its previous state.
			CWExceptionLogger.log(e);
		}
    }

    @Override
    public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
    {
    	super.saveSettings(configuration);
    	
    	// Each connection's key gets the current box state, so whichever connection is selected
    	// later loads the same value.
    	for (int i = 0; i < m_physicalConnections.length; i++)
    	{
    		PhysicalConnection physConn = m_physicalConnections[i];
    		
    		configuration.setAttribute
    				(AbatronCommonConnectionData.SPN
    						(physConn.info.getAttributeNameBase(), "logdata"), 
					m_enableLogging.getSelection());
    	}
    }
    
    public void createSubpanels(ISettingsListener listener, Composite parent)
    {
        m_tcpSubPanel = new AbatronTcpIpConnection(listener, parent, 0);
        m_serialSubPanel = new AbatronSerialConnection(listener, parent, 0);
    }

    public Composite getSubpanelForPhysicalConnection(IPhysicalConnectionType phys)
    {
        EConnectionWire wire = ((IBuiltinPhysicalConnectionInfo) phys).getWire();
        // Any other wire returns null, and a phys that is not an IBuiltinPhysicalConnectionInfo
        // fails the cast; before createSubpanels runs, both fields are still null.
        if (wire.equals(EConnectionWire.TcpIp))
            return m_tcpSubPanel;
        else if (wire.equals(EConnectionWire.Serial))
            return m_serialSubPanel;
        return null;
    }

    public String getProtocolName()
    {
    	return DebuggerUIMessages.AbatronConnection_AbatronName;
    }
    
    public EConnectionProtocol getConnectionProtocol()
    {
        return EConnectionProtocol.ABATRON;
    }
    
    public String getPanelId()
    {
        // This is a fixed, non-localized identifier, unlike the display name that getProtocolName
        // returns.
        return "Abatron BDI Connection";
    }

	private Button m_enableLogging;

    private AbatronTcpIpConnection m_tcpSubPanel;
    private AbatronSerialConnection m_serialSubPanel;
}
