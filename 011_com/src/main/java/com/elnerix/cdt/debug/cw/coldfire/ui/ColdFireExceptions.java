/*
 * Builds a settings panel with sixteen checkboxes, one per automatic ColdFire exception, plus one
 * checkbox for user console I/O. It copies their states to and from a launch configuration. Each
 * checkbox is paired by position with an attribute key from ColdFireExceptionsData, so
 * loadSettings and saveSettings walk the two parallel arrays together. Changes are reported
 * through the listener passed to the constructor.
 */
package com.elnerix.cdt.debug.cw.coldfire.ui;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.coldfire.ColdFireExceptionsData;
import com.elnerix.cdt.debug.cw.coldfire.ColdFireMessages;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsPersistence;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * This composite controls on which exceptions execution will be suspended
 * 
 */
public class ColdFireExceptions extends Composite implements ISettingsPersistence
{

	/**
	 * Fixed at sixteen entries; the constructor must add exactly this many checkboxes, since later
	 * loops touch every slot.
	 */
	private Button m_buttons[] = new Button[16];


	private Button m_UserConsoleUI;

	/**
	 * Holds the attribute key for the checkbox at the same index in m_buttons.
	 */
	private String [] m_buttonIdxToSettingIdx = new String[16];
	
	/**
	 * The next free slot; addCheckBox advances it by one on each call.
	 */
	private int m_buttAddIndex =0;

	private Group m_exceptionGroup;
	
	/**
	 * Must run after m_exceptionGroup exists, because that group is the parent of each new
	 * checkbox.
	 */
	private void addCheckBox(String label, String settingIndex)
	{
		m_buttons[ m_buttAddIndex ] = new Button(m_exceptionGroup, SWT.CHECK);
        m_buttons[ m_buttAddIndex ].setText(label);
		m_buttonIdxToSettingIdx[ m_buttAddIndex ] =  settingIndex;
		m_buttAddIndex++; 
	}
	
	/**
	 * Create the necessary UI.
	 * 
	 * @param listener
	 * @param parent
	 * @param style
	 */
	public ColdFireExceptions(ISettingsListener listener, Composite parent, int style)
	{
		super(parent, style);

		// This composite has an insane amount of buttons.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		setLayout(gridLayout);

		m_exceptionGroup = new Group(this, SWT.NULL);		
		GridLayout groupGridLayout = new GridLayout();
		// With two equal columns the checkboxes fill rows left to right: access error beside
		// non-PC break, address error beside PC break, and so on.
		groupGridLayout.numColumns = 2;
		groupGridLayout.makeColumnsEqualWidth = true;
		m_exceptionGroup.setLayout(groupGridLayout);
		m_exceptionGroup.setText( ColdFireMessages.ColdFireExceptions_suspend_execution_on_selected_execptions );



		/**
		 * Automatic exceptions
		 */

		addCheckBox(ColdFireMessages.ColdFireExceptions_access_error, ColdFireExceptionsData.AccessError_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_non_pc_break, ColdFireExceptionsData.OnPCBreakpointDebugInterrupt_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_address_error, ColdFireExceptionsData.AddressError_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_pc_break, ColdFireExceptionsData.PcBreakpointDebugInterrupt_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_illegal_instruction, ColdFireExceptionsData.IllegalInstruction_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_format_error, ColdFireExceptionsData.FormatError_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_divide_by_zero, ColdFireExceptionsData.DivideByZero_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_uninit_interrupt, ColdFireExceptionsData.UninitializedInterrupt_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_privilege_violation, ColdFireExceptionsData.PrivilegeViolation_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_spurious_interrupt, ColdFireExceptionsData.SpuriousInterrupt_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_trace, ColdFireExceptionsData.Trace_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_level_7_autovec, ColdFireExceptionsData.Irq7BreakButton_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_unimplemented_line, ColdFireExceptionsData.UnimplementedLineAOpcode_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_trap_14_instruction, ColdFireExceptionsData.Trap14ConsoleIO_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_unimplemented_line_f, ColdFireExceptionsData.UnimplementedLineFOpcode_Name);
		addCheckBox(ColdFireMessages.ColdFireExceptions_unsupported_instruction, ColdFireExceptionsData.UnsupportedInstruction_Name);

		// Listeners are attached only after all sixteen slots are filled; an empty slot would
		// throw here.
		for (int i = 0; i < m_buttons.length; i++) {
			m_buttons[i].addSelectionListener(listener.getSelectionListener());	
		}

		
		/**
		 * User Application Exceptions
		 */
		
		Group userExceptionsGroup = new Group(this, SWT.NULL);
		GridLayout usergroupGridLayout = new GridLayout();
		usergroupGridLayout.numColumns = 2;
		groupGridLayout.makeColumnsEqualWidth = true;
		userExceptionsGroup.setLayout(usergroupGridLayout);
		userExceptionsGroup.setText( ColdFireMessages.ColdFireExceptions_user_application_execptions );
		// Kept apart from m_buttons because its default differs and its key is not in the parallel
		// arrays.
		m_UserConsoleUI = new Button(userExceptionsGroup, SWT.CHECK);
		m_UserConsoleUI.setText( ColdFireMessages.ColdFireExceptions_user_console_io );			
		m_UserConsoleUI.addSelectionListener(listener.getSelectionListener());	


	}

	public void dispose()
	{
		super.dispose();
	}

	/**
	 * SWT rejects subclasses of its widgets from other packages unless this check is overridden.
	 */
	protected void checkSubclass()
	{
		// Disable the check that prevents subclassing of SWT components
	}

	public void loadSettings(ILaunchConfiguration configuration)
	{
		try
		{
			for (int i = 0; i < m_buttons.length; i++) {
				// Keys missing from the configuration default to true, so every automatic
				// exception suspends execution until it is turned off.
				m_buttons[i].setSelection( configuration.getAttribute(m_buttonIdxToSettingIdx[i], true)  );	
			}

			// The user console I/O box defaults to false instead.
			m_UserConsoleUI.setSelection( configuration.getAttribute( ColdFireExceptionsData.UserTrap14ConsoleIO_Name, false ) );
													
		}
		catch (CoreException e)
		{
			// A read failure is only logged, and the remaining boxes keep their current state.
			CWExceptionLogger.log(e);
		}
	}

	public void saveSettings(ILaunchConfigurationWorkingCopy configuration)
	{
		
		for (int i = 0; i < m_buttons.length; i++) {
			boolean val =  m_buttons[i].getSelection();
			// Each value is written under its paired key, so the order here does not need to match
			// loadSettings.
			configuration.setAttribute( m_buttonIdxToSettingIdx[i], val );
		}
		
		boolean v = m_UserConsoleUI.getSelection();
		configuration.setAttribute( ColdFireExceptionsData.UserTrap14ConsoleIO_Name, v );				
	}

	public static String getDisplayName()
	{
		return ColdFireMessages.ColdFireExceptions_exceptions;
	}

	public String getPanelId()
	{
		return "CF Exceptions";
	}

	
	
}//end class
