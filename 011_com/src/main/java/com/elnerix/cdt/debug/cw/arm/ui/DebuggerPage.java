/*
 * Launch configuration tab for ARM. It registers the exceptions and interrupts settings data
 * together with a download customization. It builds a DebuggerOptions panel only after loadDDD
 * succeeds.
 */
package com.elnerix.cdt.debug.cw.arm.ui;

import com.elnerix.cdt.debug.cw.arm.ArmExceptionsData;
import com.elnerix.cdt.debug.cw.arm.ArmInterruptsData;
import com.elnerix.cdt.debug.cw.arm.ArmSettingsData;
import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerPage;
import com.elnerix.cdt.debug.cw.core.ui.settings.IPanelCustomization;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * ARM LaunchConfigurationTab class
 */
public class DebuggerPage extends AbstractDebuggerPage {
    
    public DebuggerPage() {
        super(ArmSettingsData.Processor_Name, 6,
            new IPanelCustomization[] { new ArmDownloadCustomization() });

        addSettings( new ArmExceptionsData() );
        addSettings( new ArmInterruptsData() );
    }

    /**
     * @see org.eclipse.debug.ui.ILaunchConfigurationTab#createControl(Composite)
     */
    public void createControl( Composite parent ) {
        // If loadDDD fails, no panel is built and setControl is skipped, so the tab is left
        // without a control.
        if (!loadDDD()) {
            return;
        }

        // The panel attaches itself to parent in its constructor, so the reference need not be
        // kept.
        new DebuggerOptions( this, parent, SWT.NONE );

        setControl( parent );
    }
}
