/*
 * Describes the EPPC Linux debugger: it reports itself as not bareboard and registers under the
 * "EPPCLinux" architecture name. It shares the EPPC core architecture, preference panel name and
 * processor attribute key with EPPCDebugger. Other capability answers come from Debugger.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;

import java.util.ArrayList;
import java.util.List;

public class EPPCLinuxDebugger extends Debugger {
	
	@Override
	public boolean isBareboard() {
		return false;
	}

	@Override
	public List<String> getArchitectureNames() {
		List<String> architectures=new ArrayList<String>();
		architectures.add("EPPCLinux");
		return architectures;
	}

	@Override
	public ECoreArchitecture getArchitecture() {
		return ECoreArchitecture.EPPC;
	}

	public String getPrefPannelName() {
		return "EPPC Debugger";
	}

	/**
	 * Gets the attribute key for the processor name.
	 * 
	 * @return attribute key.
	 */
	@Override
	public String getProcessorAttributeKey() {
		return EPPCSettingsData.Processor_Name;
	}
}
