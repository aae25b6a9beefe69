package com.elnerix.cdt.debug.cw.rs08;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.IPluginCustomization;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

//
//////////////////////////////////////////////////////////////////////////
//  Purpose:   Implementation of RS08 Debugger
//
//

public class RS08Debugger extends Debugger {
	
	/**
	 * Every RS08 processor root built in RS08Processors.getSystemTypes carries this id as its
	 * debugger id.
	 */
	public static final String ID = "com.elnerix.cdt.debug.cw.rs08.RS08Debugger";
	
	/**
	 * RS08Processors passes this name to SimulatorConnectionHandler, so simulators are looked up
	 * under it.
	 */
	public static final String GDI_CW_PROTOCOL_PLUGIN_NAME = "RS08 GDI";
	
	/**
	 * Returns the default preferences.
	 */
	public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy) throws CoreException
	{
		// Base defaults are written first, so the RS08 attributes set next replace any shared
		// keys.
		super.getAllDefaultPrefs(wcopy);
		RS08SettingsData.setDefaultAttrs(wcopy);
	}

	/**
	 * Returns true if the family supports multiple cores
	 */
	public boolean hasMulticoreTargets()
	{
		return false;
	}

	/**
	 * Returns class that overrides RS08 specific properties
	 */
	public IPluginCustomization getPluginCustomization()
	{
		return new RS08PluginCustomization();
	}

	/**
	 * Returns true if memory read can be done while running for this target.
	 * 
	 * @param target
	 *            The target of the requested operation. If target is null then this routine will
	 *            check protocol and family.
	 * @return true if reading memory while target is running is supported
	 */
	public boolean supportsMemoryReadsWhileRunning(Target target)
	{
		// memory reads while running are always supported
		return true; 
	}

	/**
	 * A new list is built on every call, so callers may change it freely.
	 */
	public List<String> getArchitectureNames() 
	{
		List<String> architectures = new ArrayList<String>();
		
		architectures.add("RS08");
		
		return architectures;
	}

	public ECoreArchitecture getArchitecture() {
		return ECoreArchitecture.RS08;
	}

	public String getPrefPannelName() 
	{
		return "RS08 Debugger";
	}

	public String getProcessorAttributeKey() 
	{
		// This is the key that setDefaultAttrs records under the common processor attribute name.
		return RS08SettingsData.Processor_Name;
	}
}
