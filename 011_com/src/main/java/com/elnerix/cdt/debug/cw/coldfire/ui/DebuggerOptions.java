/*
 * Debugger options composite for ColdFire that adds three target-specific tabs, in the order
 * exceptions, reset, interrupts. Each tab takes its label from the panel class's static
 * getDisplayName.
 */
package com.elnerix.cdt.debug.cw.coldfire.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerOptions;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class DebuggerOptions extends AbstractDebuggerOptions
{
	public DebuggerOptions( DebuggerPage debuggerPage, Composite parent, int swtstyle )
    {
		super( debuggerPage, parent, swtstyle );
	}

	/**
	 * m_debuggerPage comes from the base class and is passed to each panel as its settings
	 * listener, so edits in any tab reach the page.
	 */
	public void addCustomTabs( TabFolder tabFolder )
    {
		TabItem tabItem = new TabItem( tabFolder, SWT.NONE );
		tabItem.setText( ColdFireExceptions.getDisplayName() );
		tabItem.setControl( new ColdFireExceptions( m_debuggerPage, tabFolder, SWT.NONE ) );

		tabItem = new TabItem( tabFolder, SWT.NONE );
		tabItem.setText( ColdFireResetPanel.getDisplayName() );
		tabItem.setControl( new ColdFireResetPanel( m_debuggerPage, tabFolder, SWT.NONE ) );


		tabItem = new TabItem( tabFolder, SWT.NONE );
		tabItem.setText( ColdFireInterrupts.getDisplayName() );
		tabItem.setControl( new ColdFireInterrupts( m_debuggerPage, tabFolder, SWT.NONE ) );
	}

	@Override
	public void saveSettings( ILaunchConfigurationWorkingCopy config )
	{
		super.saveSettings( config );
	}
}
