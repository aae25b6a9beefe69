/*
 * Builds a panel where a checkbox group decides whether a custom USB-Tap serial number is used,
 * with the serial number field placed inside that group. loadSettings and saveSettings store the
 * checkbox as the inverse Use_Default_Serial_No flag. They route the field's text to Serial_Number
 * or to Previous_Serial_Number depending on that flag, so a number typed earlier is kept while the
 * default is in use.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSUsbTapConnectionData;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.swt.widgets.CheckboxGroup;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Creates the USB-Tap CCS connection panel.
 */
public class CCSUsbTapConnection extends Composite implements ISettingsPersistence
{
	private CheckboxGroup m_CustomSerialNumber;
	private Text m_SerialNumber;
	
	public CCSUsbTapConnection(ISettingsListener listener, Composite parentComp, int swtStyle) 
	{
		super(parentComp, swtStyle);
		setLayoutData(new GridData());
		setLayout(new GridLayout());
		
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		composite.setLayout(new GridLayout());
		
		// Custom Serial Number
		m_CustomSerialNumber = new CheckboxGroup(composite, SWT.NONE);
		m_CustomSerialNumber.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_CustomSerialNumber.setText(DebuggerUIMessages.CCSUSBTAP_USBTAP_serial_number_hex);
		m_CustomSerialNumber.getGroup().setLayout(new GridLayout());
		m_CustomSerialNumber.addSelectionListener(listener.getSelectionListener());
		m_CustomSerialNumber.setToolTipText(DebuggerUIMessages.CCSUSBTAP_specify_serial_number_tooltip);
		
		// Serial Number
		m_SerialNumber = new Text(m_CustomSerialNumber.getGroup(), SWT.BORDER);
		m_SerialNumber.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		m_SerialNumber.addModifyListener(listener.getModifyListener());
		// The field's SWT data object is set to the group's caption, so code holding only the
		// field can name it.
		m_SerialNumber.setData(m_CustomSerialNumber.getText());
		m_SerialNumber.setToolTipText(DebuggerUIMessages.CCSUSBTAP_serial_number_tooltip);
	}

	@Override
	public void loadSettings(ILaunchConfiguration config) 
	{		
		try 
		{
			// With no stored flag the default serial number is assumed, which leaves the checkbox
			// clear.
			boolean use_default_serial_no = config.getAttribute(CCSUsbTapConnectionData.Use_Default_Serial_No, true);
			m_CustomSerialNumber.setSelection(!use_default_serial_no);
			
			if (use_default_serial_no)
				m_SerialNumber.setText(config.getAttribute(CCSUsbTapConnectionData.Previous_Serial_Number,	"")); //$NON-NLS-1$
			else
				m_SerialNumber.setText(config.getAttribute(CCSUsbTapConnectionData.Serial_Number,"")); //$NON-NLS-1$
			
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
	}

	@Override
	public void saveSettings(ILaunchConfigurationWorkingCopy config)
	{	
		// Round trip: type 1A2B, clear the checkbox and save, and 1A2B goes to
		// Previous_Serial_Number while Serial_Number is emptied. Reloading shows 1A2B again, and
		// checking the box before the next save moves it into Serial_Number.
		boolean use_default_serial_no =  !m_CustomSerialNumber.getSelection();
		config.setAttribute(CCSUsbTapConnectionData.Use_Default_Serial_No, use_default_serial_no);
		
		if (use_default_serial_no)
		{
			config.setAttribute(CCSUsbTapConnectionData.Previous_Serial_Number, m_SerialNumber.getText());
			config.setAttribute(CCSUsbTapConnectionData.Serial_Number, ""); //$NON-NLS-1$
		}
		else
		{
			// Previous_Serial_Number is not touched here, so it keeps the number from the last
			// save made with the default.
			config.setAttribute(CCSUsbTapConnectionData.Serial_Number, m_SerialNumber.getText());
		}		
	}	
	
	@Override
	public String getPanelId() 
	{
		return CCSUsbTapConnectionData.conTypeInfo.getCwPanelName();
	}
}
