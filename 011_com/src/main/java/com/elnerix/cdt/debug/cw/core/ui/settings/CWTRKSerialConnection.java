/*
 * Builds a serial-line settings panel of six read-only combos, each after a label, and saves them
 * to a launch configuration. Every combo passes selection changes to the listener's selection
 * listener, so the owner hears of edits. loadSettings and saveSettings exchange item positions
 * rather than item text, so the item lists added in the constructor define what each stored number
 * means. The constructor's initial selections match the defaults loadSettings uses when an
 * attribute is absent.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;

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

public class CWTRKSerialConnection extends CWTRKBaseConnection {

	protected Combo m_port;
	protected Combo m_parity;
	protected Combo m_rate;
	protected Combo m_stopBits;
	protected Combo m_dataBits;
	protected Combo m_flowControl;

	public CWTRKSerialConnection(ISettingsListener listener, Composite parent, int style) {
		super(parent, style);
		
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Four columns hold two label-combo pairs per row, so the six pairs form three rows.
		setLayout(new GridLayout(4, false));

		Label label1 = new Label(this, SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		// Indents each label by 20 pixels, which separates it from the combo to its left in the
		// same row.
		gridData.horizontalIndent = 20;
		label1.setLayoutData(gridData);
		label1.setText(DebuggerUIMessages.CWTRKSerialConnection_port);
		
		m_port = new Combo(this, SWT.READ_ONLY);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_port.setLayoutData(gridData);
		// Port names depend on the operating system. On any system other than Windows and Linux
		// the list stays empty and select(0) has no item to pick; otherwise the first port is the
		// default, matching loadSettings' default of 0.
		if (Platform.getOS().equals(Platform.OS_WIN32))	{
			m_port.add("COM1");
			m_port.add("COM2");
			m_port.add("COM3");
			m_port.add("COM4");
		}	else if (Platform.getOS().equals(Platform.OS_LINUX))	{
			m_port.add("/dev/ttyS0");
			m_port.add("/dev/ttyS1");
			m_port.add("/dev/ttyS2");
			m_port.add("/dev/ttyS3");
			m_port.add("/dev/ttyS4");
			m_port.add("/dev/ttyS5");
		}
		m_port.select(0);
		m_port.addSelectionListener(listener.getSelectionListener());		

		Label label2 = new Label(this, SWT.NONE);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridData.horizontalIndent = 20;
		label2.setLayoutData(gridData);
		label2.setText(DebuggerUIMessages.CWTRKSerialConnection_parity);

		m_parity = new Combo(this, SWT.READ_ONLY);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_parity.setLayoutData(gridData);
		m_parity.add(DebuggerUIMessages.CWTRKSerialConnection_none);
		m_parity.add(DebuggerUIMessages.CWTRKSerialConnection_odd);
		m_parity.add(DebuggerUIMessages.CWTRKSerialConnection_even);
		m_parity.select(0);
		m_parity.addSelectionListener(listener.getSelectionListener());		
		
		Label label3 = new Label(this, SWT.NONE);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridData.horizontalIndent = 20;
		label3.setLayoutData(gridData);
		label3.setText(DebuggerUIMessages.CWTRKSerialConnection_rate);
		
		m_rate = new Combo(this, SWT.READ_ONLY);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_rate.setLayoutData(gridData);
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
		// Index 8 preselects "115200", and loadSettings uses the same 8 as its default.
		m_rate.select(8);
		m_rate.addSelectionListener(listener.getSelectionListener());		

		Label label4 = new Label(this, SWT.NONE);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridData.horizontalIndent = 20;
		label4.setLayoutData(gridData);
		label4.setText(DebuggerUIMessages.CWTRKSerialConnection_stop_bits);

		m_stopBits = new Combo(this, SWT.READ_ONLY);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_stopBits.setLayoutData(gridData);
		m_stopBits.add("1");
		m_stopBits.add("1.5");
		m_stopBits.add("2");
		m_stopBits.select(0);
		m_stopBits.addSelectionListener(listener.getSelectionListener());		
		
		Label label5 = new Label(this, SWT.NONE);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridData.horizontalIndent = 20;
		label5.setLayoutData(gridData);
		label5.setText(DebuggerUIMessages.CWTRKSerialConnection_data_bits);
		
		m_dataBits = new Combo(this, SWT.READ_ONLY);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_dataBits.setLayoutData(gridData);
		m_dataBits.add("4");
		m_dataBits.add("5");
		m_dataBits.add("6");
		m_dataBits.add("7");
		m_dataBits.add("8");
		// Index 4 preselects "8" data bits, matching the default of 4 in loadSettings.
		m_dataBits.select(4);
		m_dataBits.addSelectionListener(listener.getSelectionListener());		

		Label label6 = new Label(this, SWT.NONE);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gridData.horizontalIndent = 20;
		label6.setLayoutData(gridData);
		label6.setText(DebuggerUIMessages.CWTRKSerialConnection_flow_control);

		m_flowControl = new Combo(this, SWT.READ_ONLY);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_flowControl.setLayoutData(gridData);
		m_flowControl.add(DebuggerUIMessages.CWTRKSerialConnection_none);
		m_flowControl.add(DebuggerUIMessages.CWTRKSerialConnection_hardware_rts_cts);
		m_flowControl.add(DebuggerUIMessages.CWTRKSerialConnection_software_xon_xoff);
		m_flowControl.select(0);
		m_flowControl.addSelectionListener(listener.getSelectionListener());		
		
	}
	
	public void dispose()	{
		super.dispose();
	}	
	
	/**
	 * Overrides the SWT subclass check with an empty body, so it never rejects this class.
	 */
	protected void checkSubclass()	{
	}

	/**
	 * Each attribute holds an index into the matching combo; for example, a stored Rate of 5
	 * selects "19200". If reading one attribute throws, the combos handled before it are already
	 * updated and the rest keep their current selection.
	 */
	public void loadSettings(ILaunchConfiguration config) {
		try	{
			m_port.select(config.getAttribute(CWTRKSerialConnectionData.Port, 0));
			m_parity.select(config.getAttribute(CWTRKSerialConnectionData.Parity, 0));
			m_rate.select(config.getAttribute(CWTRKSerialConnectionData.Rate, 8));
			m_stopBits.select(config.getAttribute(CWTRKSerialConnectionData.StopBits, 0));
			m_dataBits.select(config.getAttribute(CWTRKSerialConnectionData.DataBits, 4));
			m_flowControl.select(config.getAttribute(CWTRKSerialConnectionData.FlowControl, 0));
		}	catch (CoreException e)	{
			CWExceptionLogger.log(e);
		}
	}
	
	public void saveSettings(ILaunchConfigurationWorkingCopy config)	{
		// Stores positions, so reordering or inserting items in the constructor changes how
		// existing configurations load. A combo with nothing selected, such as the empty port
		// list, yields -1 from getSelectionIndex, and that value is saved.
		config.setAttribute(CWTRKSerialConnectionData.Port, m_port.getSelectionIndex());
		config.setAttribute(CWTRKSerialConnectionData.Parity, m_parity.getSelectionIndex());
		config.setAttribute(CWTRKSerialConnectionData.Rate, m_rate.getSelectionIndex());
		config.setAttribute(CWTRKSerialConnectionData.StopBits, m_stopBits.getSelectionIndex());
		config.setAttribute(CWTRKSerialConnectionData.DataBits, m_dataBits.getSelectionIndex());
		config.setAttribute(CWTRKSerialConnectionData.FlowControl, m_flowControl.getSelectionIndex());
	}

	/**
	 * The id comes from the panel name held by CWTRKSerialConnectionData's connection type info.
	 */
	public String getPanelId()	{
		return CWTRKSerialConnectionData.conTypeInfo.getCwPanelName();
	}

}
