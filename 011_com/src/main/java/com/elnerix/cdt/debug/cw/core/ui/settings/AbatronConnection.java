/*
 * Builds the Abatron BDI protocol panel: on top of the base connection panel it adds a logging
 * checkbox in the protocol area. It also supplies TCP/IP and serial subpanels and returns the one
 * that matches a physical connection's wire type. loadSettings and saveSettings first delegate to
 * the base class, then read or write the logging flag under a key built from a physical
 * connection's attribute name base plus "logdata". The flag is read from the selected connection
 * only but written to every connection, so after a save all of them carry the same value.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.AbatronCommonConnectionData;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class AbatronConnection extends BaseConnection
{
	private AbatronTcpIpConnection m_tcpSubPanel;
	private AbatronSerialConnection m_serialSubPanel;
	private Button m_enableLogging;
	
	public AbatronConnection(ISettingsListener listener, Composite parent, String protocolPlugin, EConnectionWire[] wires, int swtstyle, AbstractDebuggerOptions.CustomizationFlag[] opts)
	{
		super(listener, parent, protocolPlugin, wires, swtstyle, opts);
		m_protocolArea.setLayout(CWSwtUtils.makeTight(new GridLayout()));
		m_enableLogging = new Button(m_protocolArea, SWT.CHECK);
		m_enableLogging.setLayoutData(new GridData());
		m_enableLogging.setText(DebuggerUIMessages.enable_logging);
		// Toggling the checkbox reports through the listener's shared selection listener, the same
		// one the subpanel combos use.
		m_enableLogging.addSelectionListener(listener.getSelectionListener());
	}
	
	public void loadSettings(ILaunchConfiguration configuration)
	{
		super.loadSettings(configuration);
		// Only the selected physical connection's key is read; if the attribute is missing, the
		// default false leaves the box unchecked.
		PhysicalConnection physConn = getSelectedPhysicalConnection();
		try		
		{
			m_enableLogging.setSelection(configuration.getAttribute(AbatronCommonConnectionData.SPN(physConn.info.getAttributeNameBase(), "logdata"), false));		
		}
		catch (CoreException e)
		{
			CWExceptionLogger.log(e);
		}
	}
	
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		super.saveSettings(configuration);
		// The one checkbox value is written under each connection's own key, so whichever
		// connection is selected on the next load finds the same flag.
		for (int i = 0; i < m_physicalConnections.length; i++)
		{
			PhysicalConnection physConn = m_physicalConnections[i];
			configuration.setAttribute(AbatronCommonConnectionData.SPN(physConn.info.getAttributeNameBase(), "logdata"), m_enableLogging.getSelection());
		}
	}
	
	@Override
	public void createSubpanels(ISettingsListener listener,
			Composite parent) {
		// Both subpanels are created up front with style 0 under the given parent, and
		// getSubpanelForPhysicalConnection only ever hands back one of these two instances.
		m_tcpSubPanel = new AbatronTcpIpConnection(listener, parent, 0);
		m_serialSubPanel = new AbatronSerialConnection(listener, parent, 0);
	}
	
	@Override
	public Composite getSubpanelForPhysicalConnection(
			IPhysicalConnectionType phys) {
		// The connection type is cast to its built-in form to get the wire; any wire other than
		// TcpIp or Serial returns null, meaning no subpanel.
		EConnectionWire wire = ((IBuiltinPhysicalConnectionInfo)phys).getWire();
		if (wire.equals(EConnectionWire.TcpIp)) return m_tcpSubPanel;
		if (wire.equals(EConnectionWire.Serial)) return m_serialSubPanel;

		return null;
	}
	
	public String getProtocolName()
	{
		return DebuggerUIMessages.AbatronConnection_AbatronName;
	}
	public EConnectionProtocol getConnectionProtocol()	{ return EConnectionProtocol.ABATRON; }
	public String getPanelId()	{ return "Abatron BDI Connection"; }
	
	
}
