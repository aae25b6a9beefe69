/*
 * Provides the HC08 debugger options panel for a launch configuration. The constructor builds the
 * base panel and then sets the CW GDI path variable for the HC08 GDI plugin name; saving adds
 * nothing beyond the base class.
 */
package com.elnerix.cdt.debug.cw.hc08.ui;

import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerOptions;
import com.elnerix.cdt.debug.cw.hc08.HC08Debugger;
import com.elnerix.cdt.debug.cw.mcu.common.McuGDIPersistence;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.widgets.Composite;

public class DebuggerOptions extends AbstractDebuggerOptions
{
   
    public DebuggerOptions(DebuggerPage debuggerPage, Composite container, int colSpan)
    {
        super(debuggerPage, container, colSpan);
        // This runs on every panel construction and uses the same plugin name that HC08Processors
        // passes to its simulator handler.
        McuGDIPersistence.SetCwGDIPathVariable(HC08Debugger.GDI_CW_PROTOCOL_PLUGIN_NAME);
    }
     
    @Override
    public void saveSettings(ILaunchConfigurationWorkingCopy config)
    {
        // This only delegates to the base class, so no HC08-specific attributes are written here.
        super.saveSettings(config);
    } 
}
