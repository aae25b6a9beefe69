package com.elnerix.cdt.debug.cw.dsc;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * This class/extension represents the DSC debugger and defines its characteristics/properties.
 * <p>
 */
public class DSCDebugger extends Debugger
{
    /** Debugger extension id. Used for looking up any custom preference panes for the debugger 
     *  extensions.
     */
    public static final String ID = "com.elnerix.cdt.debug.cw.dsc.DSCDebugger";

    /** Debugger GDI name */
    public static final String GDI_CW_PROTOCOL_PLUGIN_NAME = "DSC GDI";
    
    /** Returns the preference key for the target processor.
     * @return the target procesor preference key
     */
    public String getProcessorAttributeKey()
    {
        // Key under which DSCSettingsData.setDefaultAttrs stores the processor name, with
        // "Generic" as its default.
        return DSCSettingsData.Processor_Name;
    }

	/**
	 * @see Debugger#hasMulticoreTargets
	 */
	@Override
	public boolean hasMulticoreTargets()
	{
		// DSC targets are always reported as single-core.
		return false;
	}

	/**
	 * @see Debugger#getAllDefaultPrefs
	 */
	@Override
	public void getAllDefaultPrefs(final ILaunchConfigurationWorkingCopy wcopy) throws CoreException
    {
	    // Base defaults are written first so the DSC processor attributes set next overwrite any
	    // base entry under the same key.
	    super.getAllDefaultPrefs(wcopy);
	    
    	DSCSettingsData.setDefaultAttrs(wcopy);
    }
    
	/**
	 * Returns the names of the architectures supported by this debugger.
	 *
	 * @return list of architecture names
	 */
	public List<String> getArchitectureNames()
	{
		List<String> architectures = new ArrayList<String>();
		
		// Single entry, the same text as DSCProcessors.DSC_ARCHITECTURE. A new list is built on
		// each call.
		architectures.add("DSC");
		return architectures;
	}

    /**
	 * @return the processor architecture 
	 */
	public ECoreArchitecture getArchitecture()
    {
    	return ECoreArchitecture.DSC;
    }
    
    /**
	 * @return the name of the debugger preference plugin
	 */
	public String getPrefPannelName()
    {
    	return "DSC Debugger";
    }
	
	@Override
	public boolean showMemorySpace(Target target, int memorySpaceID)
	{
		// Every memory space is shown for every target; neither argument is consulted.
		return true;
	}
}
