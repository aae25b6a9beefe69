/*
 * Supplies the RS08 behaviour of the shared debugger base class: it adds RS08 default settings
 * after the base defaults, reports no multicore targets, allows memory reads while the target
 * runs, and names the settings key that holds the processor.
 */
package com.elnerix.cdt.debug.cw.rs08;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.IPluginCustomization;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class RS08Debugger extends Debugger {
	
	public final static String ID = "com.elnerix.cdt.debug.cw.rs08.RS08Debugger"; //$NON-NLS-1$
	/**
	 * Display name of the debugging CDI protocol plugin.
	 */
	public final static String GDI_CW_PROTOCOL_PLUGIN_NAME = "RS08 GDI";

	
	public RS08Debugger() {
		super();
	}
    
    public void getAllDefaultPrefs( ILaunchConfigurationWorkingCopy wcopy ) throws CoreException {
        // Runs before the RS08 defaults, so where both set the same attribute, the RS08 value is
        // the one kept.
        super.getAllDefaultPrefs( wcopy );
        // Set the factory-level preferences (these are the RS08 specific preferences)
        RS08SettingsData.setDefaultAttrs( wcopy );
    }
    
    public boolean hasMulticoreTargets() {
        return false;
    }
    
    public IPluginCustomization getPluginCustomization() {
    	// Builds a new customization object on each call; none is cached.
    	return new RS08PluginCustomization();
    }
  
    public boolean supportsMemoryReadsWhileRunning( Target target ) {
        return true;
    }

    public String getProcessorAttributeKey() {
        return RS08SettingsData.Processor_Name;
    }
	
}
