/*
 * Lays out six read-only combos for a Cyclone serial link: port, parity, baud rate, stop bits,
 * data bits and flow control, each with its own label. Each combo reports user changes through the
 * listener's selection listener. Settings are persisted as combo indices rather than the shown
 * texts, so the order of the add calls is part of the stored format. The port alone is stored
 * one-based. loadSettings and saveSettings mirror each other key for key, using the attribute
 * names of PnECycloneMaxSerialConnectionData directly rather than a per-connection base.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.PnECycloneMaxSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class PnECycloneMaxSerialConnection extends Composite implements ISettingsPersistence
{
	private Combo  m_port;
	private Combo  m_parity;
	private Combo  m_rate;
	private Combo  m_stopBits;
	private Combo  m_dataBits;
	private Combo  m_flowControl;

	/**
	 * Constructor of the composite
	 * 
	 * @param parent
	 *            parent of this composite
	 * @param style
	 *            style of this composite
	 */
	public PnECycloneMaxSerialConnection(ISettingsListener listener, Composite parent, int style)
	{
		super(parent, style);
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Four columns pair the labels and combos two per row: port with parity, rate with stop
		// bits, and data bits with flow control.
		setLayout(new GridLayout(4, false));
		
		Label labelPort = new Label(this, SWT.NONE);		
		GridData gridPort = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridPort.horizontalIndent = 20;
		labelPort.setLayoutData(gridPort);
		labelPort.setText(DebuggerUIMessages.PnECycloneSerialConnection_port);
		m_port = new Combo(this, SWT.READ_ONLY);	
		m_port.setData(labelPort.getText());		
		GridData portGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);

		m_port.setLayoutData(portGrid);
		// The port list depends on the running OS: four COM names on Windows, six /dev/ttyS names
		// on Linux, and none elsewhere. With an empty list, select(0) is out of range, SWT ignores
		// it, and no port is selected.
		if(Platform.getOS().equals(Platform.OS_WIN32))
		{
			m_port.add("COM1");
			m_port.add("COM2");
			m_port.add("COM3");
			m_port.add("COM4");			
		}
		else if(Platform.getOS().equals(Platform.OS_LINUX))
		{
			m_port.add("/dev/ttyS0");
			m_port.add("/dev/ttyS1");
			m_port.add("/dev/ttyS2");
			m_port.add("/dev/ttyS3");
			m_port.add("/dev/ttyS4");
			m_port.add("/dev/ttyS5");		
		}
		m_port.select(0);
		m_port.addSelectionListener(listener.getSelectionListener());
	
		Label labelParity = new Label(this, SWT.NONE);		
		GridData gridParity = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridParity.horizontalIndent = 20;
		labelParity.setLayoutData(gridParity);
		labelParity.setText(DebuggerUIMessages.PnECycloneSerialConnection_parity);
		m_parity = new Combo(this, SWT.READ_ONLY);	
		m_parity.setData(labelParity.getText());		
		GridData parityGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_parity.setLayoutData(parityGrid);
		m_parity.add(DebuggerUIMessages.PnECycloneSerialConnection_none);
		m_parity.add(DebuggerUIMessages.PnECycloneSerialConnection_odd);
		m_parity.add(DebuggerUIMessages.PnECycloneSerialConnection_even);
		m_parity.select(0);
		m_parity.addSelectionListener(listener.getSelectionListener());			
		
		Label labelRate = new Label(this, SWT.NONE);		
		GridData gridRate = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridRate.horizontalIndent = 20;
		labelRate.setLayoutData(gridRate);
		labelRate.setText(DebuggerUIMessages.PnECycloneSerialConnection_rate);
		m_rate = new Combo(this, SWT.READ_ONLY);	
		m_rate.setData(labelRate.getText());		
		GridData rateGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_rate.setLayoutData(rateGrid);
		m_rate.add("300");
		m_rate.add("1200");
		m_rate.add("2400");
		m_rate.add("4800");
		m_rate.add("9600");
		m_rate.add("19200");
		m_rate.add("34800");
		m_rate.add("57600");
		m_rate.add("115200");
		m_rate.add("230400");
		// Index 8 is "115200", the same index loadSettings uses as the Rate default.
		m_rate.select(8);
		m_rate.addSelectionListener(listener.getSelectionListener());
		
		Label labelStop = new Label(this, SWT.NONE);		
		GridData gridStop = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridStop.horizontalIndent = 20;
		labelStop.setLayoutData(gridStop);
		labelStop.setText(DebuggerUIMessages.PnECycloneSerialConnection_stop_bits);
		m_stopBits = new Combo(this, SWT.READ_ONLY);	
		m_stopBits.setData(labelStop.getText());		
		GridData stopGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_stopBits.setLayoutData(stopGrid);
		m_stopBits.add("1");
		m_stopBits.add("1.5");
		m_stopBits.add("2");
		// Index 0 is "1", matching the StopBits default in loadSettings.
		m_stopBits.select(0);
		m_stopBits.addSelectionListener(listener.getSelectionListener());			
		
		Label labelData = new Label(this, SWT.NONE);		
		GridData gridDataBits = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridDataBits.horizontalIndent = 20;
		labelData.setLayoutData(gridDataBits);
		labelData.setText(DebuggerUIMessages.PnECycloneSerialConnection_data_bits);
		m_dataBits = new Combo(this, SWT.READ_ONLY);	
		m_dataBits.setData(labelData.getText());		
		GridData dataGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_dataBits.setLayoutData(dataGrid);
		m_dataBits.add("4");
		m_dataBits.add("5");
		m_dataBits.add("6");
		m_dataBits.add("7");
		m_dataBits.add("8");
		// Index 4 is "8", matching the DataBits default in loadSettings.
		m_dataBits.select(4);
		m_dataBits.addSelectionListener(listener.getSelectionListener());	
		
		Label labelFlow = new Label(this, SWT.NONE);		
		GridData gridFlow = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridFlow.horizontalIndent = 20;
		labelFlow.setLayoutData(gridFlow);
		labelFlow.setText(DebuggerUIMessages.PnECycloneSerialConnection_flow_control);
		m_flowControl = new Combo(this, SWT.READ_ONLY);	
		m_flowControl.setData(labelFlow.getText());		
		GridData flowGrid = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_flowControl.setLayoutData(flowGrid);
		m_flowControl.add(DebuggerUIMessages.PnECycloneSerialConnection_none);
		m_flowControl.add(DebuggerUIMessages.PnECycloneSerialConnection_hardware_rts_cts);
		m_flowControl.add(DebuggerUIMessages.PnECycloneSerialConnection_software_xon_xoff);
		m_flowControl.select(0);
		m_flowControl.addSelectionListener(listener.getSelectionListener());		
	}

	/**
	 * @see org.eclipse.swt.widgets.Widget#dispose()
	 */
	@Override
	public void dispose()
	{
		super.dispose();
	}

	protected void checkSubclass()
	{
		// disable the check that prevents subclassing of SWT components
	}

	@Override
	public void loadSettings(ILaunchConfiguration configuration)
	{
		try {
			// Port is stored one-based: a stored 3 selects index 2 (COM3 on Windows), and the
			// default 1 selects the first entry. A stored value outside the list gives an index
			// SWT ignores, so the combo keeps its current selection.
			m_port.select(configuration.getAttribute(PnECycloneMaxSerialConnectionData.Port, 1) - 1);
			// The other five attributes are plain zero-based indices, and their defaults equal the
			// selections made in the constructor, so an unset configuration shows the same values
			// as a new panel.
			m_parity.select(configuration.getAttribute(PnECycloneMaxSerialConnectionData.Parity, 0));
			m_rate.select(configuration.getAttribute(PnECycloneMaxSerialConnectionData.Rate, 8));
			m_stopBits.select(configuration.getAttribute(PnECycloneMaxSerialConnectionData.StopBits, 0));
			m_dataBits.select(configuration.getAttribute(PnECycloneMaxSerialConnectionData.DataBits, 4));
			m_flowControl.select(configuration.getAttribute(PnECycloneMaxSerialConnectionData.FlowControl, 0));
		} catch (CoreException e) {
			// A CoreException leaves every combo after the failing read unchanged; the trace goes
			// to standard error rather than to CWExceptionLogger as elsewhere.
			e.printStackTrace();
		}
	}

	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		// getSelectionIndex returns -1 when nothing is selected, so an empty port list is saved as
		// 0. On load that becomes index -1, which selects nothing.
		configuration.setAttribute(PnECycloneMaxSerialConnectionData.Port, m_port.getSelectionIndex() + 1);
		configuration.setAttribute(PnECycloneMaxSerialConnectionData.Parity, m_parity.getSelectionIndex());
		// Rate stores the list index, not the baud value: 115200 is saved as 8, and inserting an
		// entry earlier in the list would shift the meaning of saved values.
		configuration.setAttribute(PnECycloneMaxSerialConnectionData.Rate, m_rate.getSelectionIndex());
		configuration.setAttribute(PnECycloneMaxSerialConnectionData.StopBits, m_stopBits.getSelectionIndex());
		configuration.setAttribute(PnECycloneMaxSerialConnectionData.DataBits, m_dataBits.getSelectionIndex());
		configuration.setAttribute(PnECycloneMaxSerialConnectionData.FlowControl, m_flowControl.getSelectionIndex());
	}

	@Override
	public String getPanelId()
	{
		// The id is read from the serial connection data's conTypeInfo rather than written as a
		// literal like the parent panels' ids.
		return PnECycloneMaxSerialConnectionData.conTypeInfo.getCwPanelName();
	}
	
}
