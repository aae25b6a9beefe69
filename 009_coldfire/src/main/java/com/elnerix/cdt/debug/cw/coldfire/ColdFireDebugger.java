package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import java.util.List;
import java.util.ArrayList;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * The ColdFire debugger (for bareboard targets) class.
 */
public class ColdFireDebugger extends Debugger
{
 	
	public static final String ID           = "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger"; //$NON-NLS-1$
	public static final String CCS_CW_PROTOCOL_PLUGIN_NAME = "CF - CCS"; //$NON-NLS-1$
	public static final String PNE_CW_PROTOCOL_PLUGIN_NAME = "CF - PnE Wiggler"; //$NON-NLS-1$
	public static final String GDI_CW_PROTOCOL_PLUGIN_NAME = "CF - GDI"; //$NON-NLS-1$
	
    /**
     * Return the default values for all the launch configuration attributes for this debugger.
     * @param wcopy the launch configuration working copy to hold the attributes.
     */
    @Override
    public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy) throws CoreException
    {
        // The base defaults are written first, so any attribute also set by the ColdFire defaults
        // below ends up with the ColdFire value.
        super.getAllDefaultPrefs(wcopy);
        
        // Default Settings.
        ColdFireSettingsData.setDefaultAttrs(wcopy);
        // Default Reset.   
        ColdFireResetData.setDefaultAttrs(wcopy);
        // Default Exceptions.
        ColdFireExceptionsData.setDefaultAttrs(wcopy);
    }
    	
    public boolean isBareboard()
    {
    	return true;
    }

    public boolean hasMulticoreTargets()
    { 
    	return false; 
    }
 
    /**
     * Reads while running are allowed for every target; the argument is not consulted.
     */
    public boolean supportsMemoryReadsWhileRunning(Target target)
    { 
    	return true; 
    }
    
	public String getProcessorAttributeKey()
	{
		// Bareboard and Linux debuggers share this processor attribute key.
		return ColdFireSettingsData.Processor_Name;
	}

    // Moved in from the 011_com copy of this class: SystemRegistrar maps system types to the
    // debugger by these.
    @Override
    public List<String> getArchitectureNames() {
		List<String> architectures = new ArrayList<String>();
		architectures.add("ColdFire"); //$NON-NLS-1$
		return architectures;		
	}
    
    @Override
    public ECoreArchitecture getArchitecture() {
        return ECoreArchitecture.Coldfire;
    }	
	
	@Override
	public String getPrefPannelName() {
		return "CF Debugger"; //$NON-NLS-1$
	}
}
