/*
 * Builds a panel of six read-only combos for port, parity, rate, stop bits, data bits and flow
 * control, each preceded by a right-aligned, indented label, and persists them to a launch
 * configuration. Every combo is stored as its selection index rather than its text, so
 * loadSettings and saveSettings depend on the item order the constructor creates. The port list
 * depends on the running OS: four COM ports on Windows, six /dev/ttyS devices on Linux, and none
 * elsewhere. The defaults selected in the constructor are the same indices loadSettings falls back
 * to when an attribute is missing.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.settings.AbatronSerialConnectionData;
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

public class AbatronSerialConnection extends Composite implements
		ISettingsPersistence {

	private Combo m_port;
	private Combo m_parity;
	private Combo m_rate;
	private Combo m_stopBits;
	private Combo m_dataBits;
	private Combo m_flowControl;

	public AbatronSerialConnection(ISettingsListener listener,
			Composite parent, int style) {
		super(parent, style);
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Four columns hold two label/combo pairs per row, so the six settings lay out in three
		// rows.
		setLayout(new GridLayout(4, false));
		Label label = new Label(this, SWT.NONE);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END);

		// The 20-pixel indent on each label separates its pair from the combo to its left in the
		// same row.
		gd.horizontalIndent = 20;

		label.setLayoutData(gd);
		label.setText(DebuggerUIMessages.AbatronSerialConnection_port); 
		m_port = new Combo(this, SWT.READ_ONLY);
		m_port.setData(label.getText());
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_port.setLayoutData(gd);
		// Platform.getOS() yields constants such as "win32" and "linux"; on any other OS the combo
		// stays empty, the select(0) below is ignored by SWT as out of range, and saveSettings
		// would store -1.
		if (Platform.getOS().equals("win32")) { 
			m_port.add("COM1"); 
			m_port.add("COM2"); 
			m_port.add("COM3"); 
			m_port.add("COM4"); 
		}
		else if (Platform.getOS().equals("linux")) { 
			m_port.add("/dev/ttyS0"); 
			m_port.add("/dev/ttyS1"); 
			m_port.add("/dev/ttyS2"); 
			m_port.add("/dev/ttyS3"); 
			m_port.add("/dev/ttyS4"); 
			m_port.add("/dev/ttyS5"); 
		}
		m_port.select(0);
		m_port.addSelectionListener(listener.getSelectionListener());
		label = new Label(this, SWT.NONE);

		gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.horizontalIndent = 20;
		label.setLayoutData(gd);
		label.setText(DebuggerUIMessages.AbatronSerialConnection_parity); 
		m_parity = new Combo(this, SWT.READ_ONLY);
		m_parity.setData(label.getText());
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_parity.setLayoutData(gd);
		m_parity.add(DebuggerUIMessages.AbatronSerialConnection_none); 
		m_parity.add(DebuggerUIMessages.AbatronSerialConnection_odd); 
		m_parity.add(DebuggerUIMessages.AbatronSerialConnection_even); 
		m_parity.select(0);
		m_parity.addSelectionListener(listener.getSelectionListener());
		label = new Label(this, SWT.NONE);

		gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.horizontalIndent = 20;
		label.setLayoutData(gd);
		label.setText(DebuggerUIMessages.AbatronSerialConnection_rate); 
		m_rate = new Combo(this, SWT.READ_ONLY);
		m_rate.setData(label.getText());
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_rate.setLayoutData(gd);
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
		// Index 8 is "115200" counting from "300" at 0; loadSettings uses the same 8 as its
		// fallback, so the list, this index and that fallback must change together.
		m_rate.select(8);
		m_rate.addSelectionListener(listener.getSelectionListener());
		label = new Label(this, SWT.NONE);

		gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.horizontalIndent = 20;

		label.setLayoutData(gd);
		label.setText(DebuggerUIMessages.AbatronSerialConnection_stop_bits); 
		m_stopBits = new Combo(this, SWT.READ_ONLY);
		m_stopBits.setData(label.getText());
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_stopBits.setLayoutData(gd);
		m_stopBits.add("1"); 
		m_stopBits.add("1.5"); 
		m_stopBits.add("2"); 
		m_stopBits.select(0);
		m_stopBits.addSelectionListener(listener.getSelectionListener());
		label = new Label(this, SWT.NONE);

		gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.horizontalIndent = 20;
		label.setLayoutData(gd);
		label.setText(DebuggerUIMessages.AbatronSerialConnection_data_bits); 
		m_dataBits = new Combo(this, SWT.READ_ONLY);
		m_dataBits.setData(label.getText());
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_dataBits.setLayoutData(gd);
		m_dataBits.add("4"); 
		m_dataBits.add("5"); 
		m_dataBits.add("6"); 
		m_dataBits.add("7"); 
		m_dataBits.add("8"); 
		// Index 4 is "8" because the list starts at "4"; this matches the fallback of 4 in
		// loadSettings.
		m_dataBits.select(4);
		m_dataBits.addSelectionListener(listener.getSelectionListener());
		label = new Label(this, SWT.NONE);

		gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.horizontalIndent = 20;
		label.setLayoutData(gd);
		label.setText(DebuggerUIMessages.AbatronSerialConnection_flow_control); 
		m_flowControl = new Combo(this, SWT.READ_ONLY);
		m_flowControl.setData(label.getText());
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_flowControl.setLayoutData(gd);
		m_flowControl.add(DebuggerUIMessages.AbatronSerialConnection_none); 
		m_flowControl.add(DebuggerUIMessages.AbatronSerialConnection_hardware_rts_cts); 
		m_flowControl.add(DebuggerUIMessages.AbatronSerialConnection_software_xon_xoff); 
		m_flowControl.select(0);
		m_flowControl.addSelectionListener(listener.getSelectionListener());
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * The empty override keeps SWT's subclass check from raising an error for this Composite
	 * subclass.
	 */
	@Override
	protected void checkSubclass() {
	}

	/**
	 * Each combo is restored by index, with fallbacks 0, 0, 8, 0, 4, 0 repeating the constructor's
	 * defaults. Combo.select ignores an index outside the item range and keeps the current choice.
	 * If one read throws, the remaining combos keep their current selections and the exception is
	 * only printed.
	 */
	public void loadSettings(ILaunchConfiguration configuration) {
		try {
			m_port.select(configuration.getAttribute(
					AbatronSerialConnectionData.Port, 0));
			m_parity.select(configuration.getAttribute(
					AbatronSerialConnectionData.Parity, 0));
			m_rate.select(configuration.getAttribute(
					AbatronSerialConnectionData.Rate, 8));
			m_stopBits.select(configuration.getAttribute(
					AbatronSerialConnectionData.StopBits, 0));
			m_dataBits.select(configuration.getAttribute(
					AbatronSerialConnectionData.DataBits, 4));
			m_flowControl.select(configuration.getAttribute(
					AbatronSerialConnectionData.FlowControl, 0));
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * getSelectionIndex() returns -1 when nothing is selected, such as with an empty port list;
	 * because only indices are saved, reordering the items would map old configurations to
	 * different values.
	 */
	public void saveSettings(ILaunchConfigurationWorkingCopy configuration) {
		configuration.setAttribute(AbatronSerialConnectionData.Port,
				m_port.getSelectionIndex());
		configuration.setAttribute(AbatronSerialConnectionData.Parity,
				m_parity.getSelectionIndex());
		configuration.setAttribute(AbatronSerialConnectionData.Rate,
				m_rate.getSelectionIndex());
		configuration.setAttribute(AbatronSerialConnectionData.StopBits,
				m_stopBits.getSelectionIndex());
		configuration.setAttribute(AbatronSerialConnectionData.DataBits,
				m_dataBits.getSelectionIndex());
		configuration.setAttribute(AbatronSerialConnectionData.FlowControl,
				m_flowControl.getSelectionIndex());
	}

	/**
	 * The id comes from the serial connection data's type info, not a literal string like the one
	 * in AbatronConnection.
	 */
	public String getPanelId() {
		return AbatronSerialConnectionData.conTypeInfo.getCwPanelName();
	}
}
