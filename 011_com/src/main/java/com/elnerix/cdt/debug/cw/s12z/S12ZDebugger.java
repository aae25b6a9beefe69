/*
 * Describes the S12Z debugger to the shared debugger core: which architecture and preference panel
 * it serves, which launch-configuration defaults it adds, and which target capabilities it
 * reports. Defaults come from the base class first and are then extended by S12ZSettingsData, and
 * the processor attribute key it reports is the one that class writes.
 */
package com.elnerix.cdt.debug.cw.s12z;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.IPluginCustomization;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class S12ZDebugger extends Debugger {
	public static final String ID = "com.elnerix.cdt.debug.cw.s12z.S12ZDebugger";
	public static final String GDI_CW_PROTOCOL_PLUGIN_NAME = "S12Z GDI";

	@Override
	public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy)
			throws CoreException {

		// Base defaults are written first, so any attribute that S12ZSettingsData also sets ends
		// up with the S12Z value.
		super.getAllDefaultPrefs(wcopy);

		S12ZSettingsData.setDefaultAttrs(wcopy);
	}

	public boolean hasMulticoreTargets() {
		return false;
	}

	public boolean showMemorySpace(Target target, int memorySpaceID) {
		assert (target != null);

		String[] memSpaces = target.getMemorySpaces();

		// show memory space combo if more than one space
		if (memSpaces.length > 1)
			return true;

		return false;
	}

	public IPluginCustomization getPluginCustomization() {
		return new S12ZPluginCustomization();
	}

	public boolean supportsMemoryReadsWhileRunning(Target target) {
		return true;
	}

	public List<String> getArchitectureNames() {
		// A new one-element list is built on each call, so callers may change it freely.
		List<String> architectures = new ArrayList<String>();
		architectures.add("S12Z");
		return architectures;
	}

	public ECoreArchitecture getArchitecture() {
		return ECoreArchitecture.S12Z;
	}

	public String getPrefPannelName() {
		return "S12Z Debugger";
	}

	public String getProcessorAttributeKey() {
		return S12ZSettingsData.Processor_Name;
	}

}
