/*
 * Debugger settings page for ColdFire launches. The constructor registers the processor name, a
 * download customization, and the exceptions and reset settings data. createControl then builds
 * the DebuggerOptions tabs on the parent once loadDDD succeeds.
 */
package com.elnerix.cdt.debug.cw.coldfire.ui;

import com.elnerix.cdt.debug.cw.coldfire.ColdFireExceptionsData;
import com.elnerix.cdt.debug.cw.coldfire.ColdFireResetData;
import com.elnerix.cdt.debug.cw.coldfire.ColdFireSettingsData;
import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;
import com.elnerix.cdt.debug.cw.core.ui.settings.IPanelCustomization;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class DebuggerPage extends AbstractDebuggerPage
{
	private DebuggerOptions fDebuggerOptions;

	public DebuggerPage()
	{
		super(ColdFireSettingsData.Processor_Name, 14, new IPanelCustomization[] { new ColdFireDownloadCustomization()});
    	addSettings( new ColdFireExceptionsData() );
    	addSettings( new ColdFireResetData());
    }
    
    public void createControl( Composite parent )
    {
		// When loadDDD returns false, no options are built and setControl is not called.
		if( !loadDDD()  ) return;

    	fDebuggerOptions = new DebuggerOptions(this, parent, SWT.NONE );
    	setControl(parent);
    }
    
    public void dispose()
    {
    	// Guards against a second dispose call and against an options composite that was already
    	// disposed with its parent.
    	if( fDebuggerOptions!= null && !fDebuggerOptions.isDisposed() )
    	{
    		fDebuggerOptions.dispose();
    		fDebuggerOptions = null;
    	}
    }
	
	
}
