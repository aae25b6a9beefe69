/*
 * Linux variant of the ColdFire debugger page. It registers no extra settings data or
 * customizations and builds DebuggerOptionsLinux directly, without a loadDDD check.
 */
package com.elnerix.cdt.debug.cw.coldfire.ui;

import com.elnerix.cdt.debug.cw.coldfire.ColdFireSettingsData;
import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class DebuggerPageLinux extends AbstractDebuggerPage
{
	public DebuggerPageLinux()
	{
		super(ColdFireSettingsData.Processor_Name, 8);
    }
    
    public void createControl( Composite parent )
    {
    	new DebuggerOptionsLinux(this, parent, SWT.NONE );
    	setControl(parent);
    }
    
   	
}
