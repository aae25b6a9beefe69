package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.PICData;
import com.elnerix.cdt.debug.cw.core.ui.CWVerifyListeners;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;
import com.elnerix.swt.widgets.CheckboxGroup;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * UI element for PIC settings.
 */
public class PIC extends Composite implements ISettingsPersistence
{
	private CheckboxGroup m_specifyAltLoadAddr;
	private Text m_altLoadAddr;
	
	// reference to parent debugger page
	private AbstractDebuggerPage m_debuggerPage; 
	
	/**
	 * Get the display name for this component
	 * 
	 * @return the display name for this component
	 */
	public static String getDisplayName()
	{
		return DebuggerUIMessages.PIC_pic;	
	}

	/**
	 * Construct this component with the given parent and layout style.
	 * 
	 * @param parent parent for this composite
	 * @param style layout style for this composite 
	 */
	public PIC(ISettingsListener listener, Composite parent, int style) 
	{
		super(parent, style);
		
		// The listener must be an AbstractDebuggerPage; any other implementation throws
		// ClassCastException here.
		m_debuggerPage = (AbstractDebuggerPage) listener;
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		setLayout(layout);		

		// Create the 'Specify Alternative Load Address' checkbox
		m_specifyAltLoadAddr = new CheckboxGroup(this, SWT.NONE);
		m_specifyAltLoadAddr.setText(DebuggerUIMessages.PIC_alternative_load_addr);
		layout = new GridLayout();
		layout.numColumns = 4;
		m_specifyAltLoadAddr.setLayout(layout);
		GridData gridData = new GridData();
		gridData.widthHint = 200;
		m_specifyAltLoadAddr.setLayoutData(gridData);
		m_specifyAltLoadAddr.addSelectionListener(listener.getSelectionListener());		

		// Create an alt address bar
		m_altLoadAddr = new Text(m_specifyAltLoadAddr.getGroup(),SWT.BORDER);
		
		// NOTE: we can't use setTextLimit because of the "0x" prefix.
		
		/*
		 * Retrieve the default font of the JFace dialog and temporarily set this
		 * font in a new GC instance in order to calculate the size of the given
		 * number of characters in pixels.
		 */
		GC gc = new GC(m_altLoadAddr);
		gc.setFont(JFaceResources.getDialogFont());
		FontMetrics fontMetrics = gc.getFontMetrics();
		gc.dispose();
		
		// Make the size of the alt. address bar with given number of characters 
		gridData = new GridData();
		// Width for about 12 average characters, for example "0x" plus 10 hex digits.
		gridData.widthHint = Dialog.convertWidthInCharsToPixels(fontMetrics, 12);
		gridData.horizontalSpan = 4;
		m_altLoadAddr.setLayoutData(gridData);
		m_altLoadAddr.addModifyListener(listener.getModifyListener());
		// The hex verify listener filters typed characters; the value is still parsed on save.
		m_altLoadAddr.addVerifyListener(CWVerifyListeners.s_hex);
	}
	/**
	 * Dispose override to dispose of any UI resources.
	 */
	public void dispose() 
	{
		super.dispose();		
	}
	
	/**
	 * Load the settings of the specified launch configuration. 
	 * 
	 * @param config ILaunchConfiguration 
	 */
	public void loadSettings(ILaunchConfiguration config)
	{
		try 
		{
			m_specifyAltLoadAddr.setSelection(config.getAttribute(PICData.SPECIFY_ALT_LOAD_ADDR, false));
			// The attribute holds a decimal string written by saveSettings; Long.decode also
			// accepts "0x" hex. For example, "4096" is shown as "0x1000", and "-1" as
			// "0xffffffffffffffff".
			String altAddr = config.getAttribute(PICData.ALT_LOAD_ADDR, Long.toString(0));
			m_altLoadAddr.setText("0x" + Long.toHexString(Long.decode(altAddr))); //$NON-NLS-1$
		} 
		catch (CoreException e) 
		{
			// If the attribute cannot be read, the field shows address 0.
			m_altLoadAddr.setText("0x0");	//$NON-NLS-1$
			CWExceptionLogger.log(e);
		}
		catch (NumberFormatException e)
		{
			m_altLoadAddr.setText("0x0");	//$NON-NLS-1$
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Save the settings panel contents to the specified launch configuration.
	 * 
	 * @param config ILaunchConfigurationWorkingCopy
	 */
	public void saveSettings(ILaunchConfigurationWorkingCopy config) throws PrefException 
	{
		// The checkbox state is written even when the address fails to parse below.
		config.setAttribute(PICData.SPECIFY_ALT_LOAD_ADDR, m_specifyAltLoadAddr.getSelection());
		String addrstr = m_altLoadAddr.getText().trim();
		try
		{
			// Must be "0x" or empty, assume address of 0 here...
			if (addrstr.equals("0x") || addrstr.length() == 0)					//$NON-NLS-1$
			{
				config.setAttribute(PICData.ALT_LOAD_ADDR, Long.toString(0));
			}
			else if (addrstr.startsWith("0x"))	//$NON-NLS-1$
				config.setAttribute(PICData.ALT_LOAD_ADDR, Long.toString(Long.parseLong(addrstr.substring(2),16)));
			else
				config.setAttribute(PICData.ALT_LOAD_ADDR, Long.toString(Long.parseLong(addrstr)));			
		}
		catch (NumberFormatException e)
		{
			// On a parse failure the address attribute is left unchanged in the working copy, and
			// the page shows the error.
			m_debuggerPage.setPanelErrorMsg(DebuggerUIMessages.PIC_Err_InvalidInput);
		}					
	}
		
    /**
     * Get a unique identifier for the panel
     * 
     * @return the panel ID
     */
	public String getPanelId() {
		return "Debugger PIC Settings Panel";	//$NON-NLS-1$
	}
}
