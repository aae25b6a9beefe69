/*
 * Builds the connection panel for the Cyclone protocol: a logging checkbox and a speed field in
 * the protocol area, plus one subpanel for each of the TCP/IP, USB and Serial wires, which
 * getSubpanelForPhysicalConnection hands back by wire. loadSettings reads logging and speed under
 * the attribute-name base of the currently selected physical connection. saveSettings writes those
 * same two values under the base of every physical connection, so after a save all connections
 * hold one shared logging flag and one shared speed. Both methods run the base class version
 * first.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.IBuiltinPhysicalConnectionInfo;
import com.elnerix.cdt.debug.cw.core.settings.IPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.settings.PnECycloneMaxCommonConnectionData;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class PNECycloneConnection extends BaseConnection 
{
	public PNECycloneConnection(ISettingsListener listener,
			Composite parent, String protocolPlugin,
			EConnectionWire[] wires, int swtstyle,
			AbstractDebuggerOptions.CustomizationFlag[] opts) 
	{
		super(listener, parent, protocolPlugin, wires, swtstyle, opts);
		
		// Three columns put the checkbox, the speed label (right-aligned, indented 20 pixels) and
		// the speed text on one row.
		m_protocolArea.setLayout(new GridLayout(3, false));

		m_enableLogging = new Button(m_protocolArea, SWT.CHECK);
		GridData gridData = new GridData();
		m_enableLogging.setLayoutData(gridData);
		m_enableLogging.setText(DebuggerUIMessages.enable_logging);
		// Toggling the checkbox is reported through the listener's selection listener, as changes
		// in the subpanels' combos are.
		m_enableLogging.addSelectionListener(listener.getSelectionListener());
		
		Label labelSpeed = new Label(m_protocolArea, SWT.NONE);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridData.horizontalIndent = 20;
		labelSpeed.setLayoutData(gridData);
		labelSpeed.setText(DebuggerUIMessages.PnELightConnection_speed);
		m_speed = new Text(m_protocolArea, SWT.BORDER);
		m_speed.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		// "0" matches the load default. Text that does not parse as a decimal int when
		// saveSettings runs is logged and the stored speed kept.
		m_speed.setText("0");
		// Each edit of the speed text fires the listener's modify listener, including the setText
		// calls made by loadSettings.
		m_speed.addModifyListener(listener.getModifyListener());
		m_speed.setData(labelSpeed.getText());
		GridData textGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// The width hint comes from Utils.getTextSizeInPixels with a count of 10, and this layout
		// data replaces the one set right after the Text was created.
		textGrid.widthHint = Utils.getTextSizeInPixels(m_speed, 10);
		m_speed.setLayoutData(textGrid);
	}
	
	
	@Override
	public void loadSettings(ILaunchConfiguration configuration)
	{
		super.loadSettings(configuration);

		// Only the selected connection's attribute base is read; since saveSettings writes the
		// same values under every base, any connection loads identical values after a save.
		PhysicalConnection physConn = getSelectedPhysicalConnection();
		String attrName;
		try
		{
			String attrBase = physConn.info.getAttributeNameBase();
			// Missing attributes fall back to the defaults passed here: logging off and speed 0.
			attrName = PnECycloneMaxCommonConnectionData.SPN(attrBase, "logData");
			m_enableLogging.setSelection(configuration.getAttribute(attrName, false));
			
			
			attrName = PnECycloneMaxCommonConnectionData.SPN(attrBase, "speed");
			m_speed.setText(Integer.toString(configuration.getAttribute(attrName, 0)));
		} catch (CoreException e)
		{
			// A CoreException stops the reads where it happened, so if the logging read fails the
			// speed field keeps its previous text.
			CWExceptionLogger.log(e);
		}
	}

	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		super.saveSettings(configuration);

		// One checkbox and one speed field feed every physical connection; with three connections,
		// each value is written three times under three attribute bases.
		for (int i = 0; i < m_physicalConnections.length; i++)
		{
			PhysicalConnection physConn = m_physicalConnections[i];
			String attrBase = physConn.info.getAttributeNameBase();
			String attrName = PnECycloneMaxCommonConnectionData.SPN(attrBase, "logData");
			configuration.setAttribute(attrName, m_enableLogging.getSelection());
			
			
			attrName = PnECycloneMaxCommonConnectionData.SPN(attrBase, "speed");
			try
			{
				// Integer.parseInt accepts only an optionally signed decimal int, so empty text or
				// "1k" throws; the working copy then keeps its old speed attribute, and the error
				// is logged once per physical connection.
				configuration.setAttribute(attrName, Integer.parseInt(m_speed.getText()));
			}
			catch (NumberFormatException e)
			{
				CWExceptionLogger.log(e);
			}
		}
	}	
	
	/** Creates the subpanels for the TCP/IP, USB and Serial connections */
	@Override
	public void createSubpanels(ISettingsListener listener, Composite parent)
	{
		// All three subpanels are created at once on the given parent rather than on the protocol
		// area, and getSubpanelForPhysicalConnection picks one by wire.
		m_pneCycloneTcpIpSubPanel = new PnECycloneMaxTcpIpConnection(listener, parent, SWT.NONE);
		m_pneCycloneUsbSubPanel = new PnECycloneMaxUsbConnection(listener, parent, SWT.NONE);
		m_pneCycloneSerialSubPanel = new PnECycloneMaxSerialConnection(listener, parent, SWT.NONE);
	}

	/** Generic method - returnes the panel associated with selected physical connection */
	@Override
	public Composite getSubpanelForPhysicalConnection(IPhysicalConnectionType phys)
	{
		// The cast throws ClassCastException if phys is not an IBuiltinPhysicalConnectionInfo; any
		// wire other than TcpIp, USB or Serial yields null.
		EConnectionWire wire = ((IBuiltinPhysicalConnectionInfo)phys).getWire();
		if (wire.equals(EConnectionWire.TcpIp))
			return m_pneCycloneTcpIpSubPanel;
		if (wire.equals(EConnectionWire.USB))
			return m_pneCycloneUsbSubPanel;
		if (wire.equals(EConnectionWire.Serial))
			return m_pneCycloneSerialSubPanel;
		
		return null;
	}

	/** Get protocol name
	 * @return current protocol name */
	@Override
	public String getProtocolName()
	{
		return DebuggerUIMessages.PNECycloneConnection_ProtocolName;
	}

	@Override
	public EConnectionProtocol getConnectionProtocol()
	{
		return EConnectionProtocol.PNE_CYCLONE;
	}

	@Override
	public String getPanelId()
	{
		return "PNE Cyclone Connection";
	}
	
	// Controls:
	/** Selects if logging is enabled. */
	private Button m_enableLogging;
	
	/**
	 * Holds the speed as text; loadSettings fills it from the stored int with Integer.toString.
	 */
	private Text m_speed;
	
	/** PnE Cyclone Serial subpanel */
	private PnECycloneMaxSerialConnection m_pneCycloneSerialSubPanel;
	/** PnE Cyclone USB subpanel */
	private PnECycloneMaxUsbConnection m_pneCycloneUsbSubPanel;
	/** PnE Cyclone TCP/IP subpanel */
	private PnECycloneMaxTcpIpConnection m_pneCycloneTcpIpSubPanel;
}
