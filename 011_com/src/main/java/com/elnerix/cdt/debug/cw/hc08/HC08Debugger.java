/*
 * Specializes the core debugger for the HC08 architecture by returning fixed HC08 answers to its
 * queries and by seeding launch configurations with HC08 defaults. The processor attribute key it
 * reports comes from HC08SettingsData, the same class that writes the defaults, so both always
 * agree on that key.
 */
package com.elnerix.cdt.debug.cw.hc08;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.IPluginCustomization;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Debugger for HC08 targets.
 */
public class HC08Debugger extends Debugger
{

    public static final String ID = "com.elnerix.cdt.debug.cw.hc08.HC08Debugger"; //$NON-NLS-1$
    public static final String GDI_CW_PROTOCOL_PLUGIN_NAME = "HC08 GDI"; //$NON-NLS-1$

    @Override
    public void getAllDefaultPrefs( ILaunchConfigurationWorkingCopy wcopy )
	    throws CoreException
    {
    	// Superclass defaults are written first, so the HC08 values written next win on any
    	// attribute both set.
    	super.getAllDefaultPrefs(wcopy);
    	HC08SettingsData.setDefaultAttrs(wcopy);
    }

    public boolean hasMulticoreTargets()
    {
    	return false;
    }

    public boolean showMemorySpace(Target target, int memorySpaceID){
    	assert(target != null);

    	String[] memSpaces = target.getMemorySpaces();

    	// The answer depends only on how many memory spaces the target reports, not on
    	// memorySpaceID: one space gives false, and two or more give true.
    	if (memSpaces.length > 1)
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    
    public IPluginCustomization getPluginCustomization()
    {
    	// Returns a new instance on each call, but its property table is static, so all instances
    	// answer alike.
    	return new HC08PluginCustomization();
    }

    public boolean supportsMemoryReadsWhileRunning(Target aTarget)
    {
    	return true;
    }
    public List<String> getArchitectureNames()
    {
    	List<String> architectures = new ArrayList<String>();
    	architectures.add("HC08"); //$NON-NLS-1$
    	return architectures;
    }

	@Override
    public ECoreArchitecture getArchitecture() 
    {
	    return ECoreArchitecture.HC08;
    }

	@Override
    public String getPrefPannelName()
    {
	    return "HC08 Debugger"; //$NON-NLS-1$
    }

	@Override
    public String getProcessorAttributeKey()
    {
	    return HC08SettingsData.Processor_Name;
    }

}
