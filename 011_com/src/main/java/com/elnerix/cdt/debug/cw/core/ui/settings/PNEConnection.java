package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.IBuiltinPhysicalConnectionInfo;
import com.elnerix.cdt.debug.cw.core.settings.IPhysicalConnectionType;
import com.elnerix.cdt.debug.cw.core.settings.PnECommonConnectionData;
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

/**
 * Connection panel for the PnE Multilink protocol (Lightning, Parallel and USB wires).
 */
public class PNEConnection extends BaseConnection {
	/**
	 * Constructor of the composite
	 * 
	 * @param listener listener for SPC event which will be doing calling View's handlers
	 * @param parent parent of this composite
	 * @param protocolPlugin protocol name
	 * @param wires supported physical connection wires
	 * @param swtstyle style of this composite
	 * @param opts customization flags
	 */
	public PNEConnection(ISettingsListener listener, Composite parent,
			String protocolPlugin, EConnectionWire[] wires, int swtstyle,
			AbstractDebuggerOptions.CustomizationFlag[] opts) {
		super(listener, parent, protocolPlugin, wires, swtstyle,opts);

		// Three columns hold the logging checkbox, the speed label and the speed field in a single
		// row.
		m_protocolArea.setLayout(new GridLayout(3, false));

		m_enableLogging = new Button(m_protocolArea, SWT.CHECK);
		GridData gridData = new GridData();
		m_enableLogging.setLayoutData(gridData);
		m_enableLogging.setText(DebuggerUIMessages.enable_logging);
		m_enableLogging.addSelectionListener(listener.getSelectionListener());
		
		Label labelSpeed = new Label(m_protocolArea, SWT.NONE);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridData.horizontalIndent = 20;
		labelSpeed.setLayoutData(gridData);
		labelSpeed.setText(DebuggerUIMessages.PnELightConnection_speed);
		m_speed = new Text(m_protocolArea, SWT.BORDER);
		m_speed.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		// "0" matches the speed default in loadSettings. saveSettings parses this text with
		// Integer.parseInt; text that is not a decimal int is logged and the stored speed kept.
		m_speed.setText("0");
		m_speed.addModifyListener(listener.getModifyListener());
		m_speed.setData(labelSpeed.getText());
		GridData textGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// This layout data replaces the one set above and sizes the field for about 10 characters.
		textGrid.widthHint = Utils.getTextSizeInPixels(m_speed, 10);
		m_speed.setLayoutData(textGrid);

	}

	/** Loads the protocol settings, including logging and "speed". */
	@Override
	public void loadSettings(ILaunchConfiguration configuration)
	{
		// Runs first; the values below are then read for whichever connection
		// getSelectedPhysicalConnection returns.
		super.loadSettings(configuration);

		PhysicalConnection physConn = getSelectedPhysicalConnection();
		String attrName;
		try
		{
			// Attribute names are built per physical connection from its base with SPN, and only
			// the selected connection's values are read here.
			String attrBase = physConn.info.getAttributeNameBase();
			attrName = PnECommonConnectionData.SPN(attrBase, "logData");
			// A missing attribute gives logging off and speed 0.
			m_enableLogging.setSelection(configuration.getAttribute(attrName, false));
			
			
			attrName = PnECommonConnectionData.SPN(attrBase, "speed");
			m_speed.setText(Integer.toString(configuration.getAttribute(attrName, 0)));
		} catch (CoreException e)
		{
			// If the logData read fails, the speed field keeps its previous text.
			CWExceptionLogger.log(e);
		}
	}
	
	
	/** Saves the protocol settings, including logging and "speed", for every physical connection. */
	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		super.saveSettings(configuration);

		// The same logging and speed values are written under every physical connection's base.
		// Whichever wire is selected at load time then finds the same values.
		for (int i = 0; i < m_physicalConnections.length; i++)
		{
			PhysicalConnection physConn = m_physicalConnections[i];
			String attrBase = physConn.info.getAttributeNameBase();
			String attrName = PnECommonConnectionData.SPN(attrBase, "logData");
			configuration.setAttribute(attrName, m_enableLogging.getSelection());
			
			
			attrName = PnECommonConnectionData.SPN(attrBase, "speed");
			try
			{
				configuration.setAttribute(attrName, Integer.parseInt(m_speed.getText()));
			}
			catch (NumberFormatException e)
			{
				CWExceptionLogger.log(e);
			}
		}
	}
	
	
	
	
	/** Creates the subpanels for the Lightning, Parallel and USB connections */
	@Override
	public void createSubpanels(ISettingsListener listener, Composite parent)
	{
		// All three subpanels are built up front, and getSubpanelForPhysicalConnection only
		// chooses among them.
		m_pneLightningSubPanel = new PnELightningConnection(listener, parent, SWT.NONE);
		m_pneParallelSubPanel = new PnEParallelConnection(listener, parent, SWT.NONE);
		m_pneUsbSubPanel = new PnEUsbConnection(listener, parent, SWT.NONE);
	}

	/** Generic method - returnes the panel associated with selected physical connection */
	@Override
	public Composite getSubpanelForPhysicalConnection(IPhysicalConnectionType phys)
	{
		// The cast requires built-in connection info; any other IPhysicalConnectionType throws
		// ClassCastException.
		EConnectionWire wire = ((IBuiltinPhysicalConnectionInfo)phys).getWire();
		if (wire.equals(EConnectionWire.Lightning))
			return m_pneLightningSubPanel;
		if (wire.equals(EConnectionWire.Parallel))
			return m_pneParallelSubPanel;
		if (wire.equals(EConnectionWire.USB))
			return m_pneUsbSubPanel;
		
		// Any wire other than these three has no subpanel.
		return null;

	}

	/** Get protocol name
	 * @return current protocol name */
	@Override
	public String getProtocolName()
	{
		return DebuggerUIMessages.PNEConnection_ProtocolName;
	}

	@Override
	public EConnectionProtocol getConnectionProtocol()
	{
		return EConnectionProtocol.PNE_MULTILINK;
	}

	@Override
	public String getPanelId()
	{
		return "PNE Connection";
	}
	
	// Controls:
	/** Selects if logging is enabled. */
	private Button m_enableLogging;

	/** PnE Lightning subpanel */
	private PnELightningConnection m_pneLightningSubPanel;
	/** PnE Parallel subpanel */
	private PnEParallelConnection m_pneParallelSubPanel;
	/** PnE Usb */
	private PnEUsbConnection m_pneUsbSubPanel;

	private Text m_speed;

}
