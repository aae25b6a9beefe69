/*
 * Describes the ARM Linux debugger to the core Debugger framework. It reports the ARM architecture
 * and shares the "ARM Debugger" panel name and processor attribute key with ArmDebugger, but is
 * not bare-board.
 */
package com.elnerix.cdt.debug.cw.arm;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;

import java.util.ArrayList;
import java.util.List;

public class ArmLinuxDebugger extends Debugger {

	public static final String CWTRK_CW_PROTOCOL_PLUGIN_NAME = "ARM Linux CodeWarriorTRK Plugin";
	public static final String ID = "com.elnerix.cdt.debug.cw.arm.ArmLinuxDebugger"; //$NON-NLS-1$

	public ArmLinuxDebugger() {
		super();
	}
	
	public boolean isBareboard() {
		return false;
	}
	
	public ECoreArchitecture getArchitecture() {
		return ECoreArchitecture.ARM;
	}

	public String getPrefPannelName() {
		return "ARM Debugger";		
	}

	public List<String> getArchitectureNames() {
		List<String> architectures = new ArrayList<String>();
		architectures.add("ARM");
		return architectures;
	}

	/**
	 * Same key as ArmDebugger, so both debuggers read the processor from one stored attribute.
	 */
	public String getProcessorAttributeKey() {
		return ArmSettingsData.Processor_Name;
	}
}
