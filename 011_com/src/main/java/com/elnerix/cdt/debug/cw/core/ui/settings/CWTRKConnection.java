/*
 * Adds the CW TRK protocol's own controls, a logging checkbox and an Advanced button, to the
 * protocol area built by BaseConnection, and supplies one sub-panel for TCP/IP and one for serial
 * physical connections. createSubpanels builds both sub-panels, and
 * getSubpanelForPhysicalConnection picks one by the connection's wire and records it as current.
 * saveSettings remembers the working copy it wrote, and the Advanced button passes that copy to
 * the current sub-panel's showAdvance.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKCommonConnectionData;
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

/**
 * 	This is the class for CW TRK connection. CW TRK has own sub-panels for each
 * 	physical connection (TCP/IP and serial). It senses the change of selection of
 * 	physical connection and returns the corresponding sub-panel.
 */
public class CWTRKConnection extends BaseConnection
{
	private CWTRKBaseConnection	m_tcpSubPanel;
	private CWTRKBaseConnection	m_serialSubPanel;
	private CWTRKBaseConnection m_currentSubPanel=null; 
	
	// Enable logging
	private Button m_enableLogging;
	
	// Advanced
	private Button m_advanceButton; 
	
	/**
	 * Last working copy passed to saveSettings, which stays null until the first save.
	 */
	private ILaunchConfiguration m_savedConfiguration=null;
	
	public CWTRKConnection(ISettingsListener listener, Composite parent, String protocolPlugin, 
							EConnectionWire[] wires, int swtstyle,
							AbstractDebuggerOptions.CustomizationFlag[] opts)
	{
		super(listener,parent, protocolPlugin, 
				wires, swtstyle, opts);
		
		// Two columns let the logging checkbox and the Advanced button share one row.
		m_protocolArea.setLayout(CWSwtUtils.makeTight(new GridLayout(
				2, /* whether the gridlayout cells are of the same size - false */
				false)));
		
		// [ ] Enable logging
		m_enableLogging = new Button(m_protocolArea, SWT.CHECK);
		m_enableLogging.setLayoutData(new GridData());
		m_enableLogging.setText(DebuggerUIMessages.enable_logging);
		m_enableLogging.addSelectionListener(listener.getSelectionListener());
		
		// Advanced button.
		GridData g=new GridData();
		g.horizontalIndent = 40;
		m_advanceButton = new Button(m_protocolArea,SWT.PUSH);
		m_advanceButton.setLayoutData(g);
		m_advanceButton.setText(DebuggerUIMessages.advanced);
		// The button stays hidden until getSubpanelForPhysicalConnection finds a sub-panel whose
		// isAdvanceVisible returns true.
		m_advanceButton.setVisible(false);
		m_advanceButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				m_currentSubPanel.showAdvance(m_savedConfiguration);
			}
		});
	}

	/**
	 * 	Load settings from given config.
	 */
	@Override
	public void loadSettings(ILaunchConfiguration config)
	{
		super.loadSettings(config);
		
		PhysicalConnection phys = getSelectedPhysicalConnection();
		
		try{
	
			// The logging key is built by SPN from the selected physical connection's attribute
			// name base plus logdata, and if it is absent logging starts unchecked.
			m_enableLogging.setSelection(config.getAttribute(
					CWTRKCommonConnectionData.SPN(phys.info.getAttributeNameBase(), "logdata"), //$NON-NLS-1$
					false));
		
		}catch(CoreException e){
			CWExceptionLogger.log(e);
		}
	}
	
	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy config)
	{
		super.saveSettings(config);
		
		// One checkbox drives every physical connection: its state is written under each
		// connection's logdata key, so switching connection after saving shows the same value.
		for (int i=0; i<m_physicalConnections.length; i++)
		{
			PhysicalConnection phys = m_physicalConnections[i];
			config.setAttribute(CWTRKCommonConnectionData.SPN(phys.info.getAttributeNameBase(), 
					"logdata"), //$NON-NLS-1$
					m_enableLogging.getSelection());
		}
		
		// for advanced
		m_savedConfiguration = config;
	}
	
	@Override
	public void createSubpanels(ISettingsListener listener, Composite parent)
	{
		m_tcpSubPanel = new CWTRKTcpIpConnection(listener, parent, SWT.NONE);
		m_serialSubPanel = new CWTRKSerialConnection(listener, parent, SWT.NONE);		
	}
	
	@Override
	public Composite getSubpanelForPhysicalConnection(IPhysicalConnectionType phys)
	{	
		// need to clear this each time to properly
		// show/hide the advanced button since
		// showing the advanced button depends on
		// the physical connection
		m_currentSubPanel=null;
		
		// The argument must be an IBuiltinPhysicalConnectionInfo or this cast throws
		// ClassCastException. A wire other than TcpIp or Serial leaves no current sub-panel, so
		// null is returned and the button is hidden.
		EConnectionWire wire = ((IBuiltinPhysicalConnectionInfo)phys).getWire();		
		if (wire.equals(EConnectionWire.TcpIp))
		{
			m_currentSubPanel = m_tcpSubPanel;
		}
		if (wire.equals(EConnectionWire.Serial))
		{
			m_currentSubPanel = m_serialSubPanel;
		}
	
		// m_advanceButton is assigned only in this class's constructor after super(...) returns,
		// so this check skips the visibility update if the method runs before then.
		if(m_advanceButton != null) {
			boolean bShowAdvance = false;
			if (m_currentSubPanel != null)
				bShowAdvance = m_currentSubPanel.isAdvanceVisible();
			m_advanceButton.setVisible(bShowAdvance);
		}
		
		return m_currentSubPanel;
	}

	@Override
	public String getProtocolName()
	{
		return DebuggerUIMessages.CWTRKConnection_ProtocolName;
	}

	@Override
	public EConnectionProtocol getConnectionProtocol()
	{
		return EConnectionProtocol.CWTRK;
	}

	@Override
	public String getPanelId() {
		// Unlike getProtocolName, this id is a fixed string rather than a localized message.
		return "CW TRK Connection"; //$NON-NLS-1$
	}
}
