/*
 * Describes the ColdFire bare-board debugger to the shared debugger framework. It reports fixed
 * traits: bare-board, single-core, memory readable while running, and the ColdFire architecture.
 * It fills a launch configuration with defaults from the settings, reset and exception data
 * classes. It also maps a processor name, or the alias given for it in ColdFireProcessors, to one
 * of that class's system types.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * The CodeWarrior debugger for ColdFire bare-board targets.
 */
public class ColdFireDebugger extends Debugger {

    public static final String ID = "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger"; //$NON-NLS-1$
    
    public static final String CCS_CW_PROTOCOL_PLUGIN_NAME = "CF - CCS"; //$NON-NLS-1$
    public static final String PNE_CW_PROTOCOL_PLUGIN_NAME = "CF - PnE Wiggler"; //$NON-NLS-1$
    public static final String GDI_CW_PROTOCOL_PLUGIN_NAME = "CF - GDI"; //$NON-NLS-1$

	public ColdFireDebugger() {
		super();
	}

	@Override
	public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy) throws CoreException {
	    // The base defaults are written first, so any key also set by the ColdFire data classes
	    // below ends up with the ColdFire value, because a later setAttribute replaces an earlier
	    // one.
	    super.getAllDefaultPrefs(wcopy);
		ColdFireSettingsData.setDefaultAttrs(wcopy);
		ColdFireResetData.setDefaultAttrs(wcopy);
		ColdFireExceptionsData.setDefaultAttrs(wcopy);
	}

    public boolean isBareboard() {
        return true;
    }
    
    public boolean hasMulticoreTargets() {
        return false;
    }
    
    public boolean supportsMemoryReadsWhileRunning(Target target) {
        return true;
    }
    
    public List<String> getArchitectureNames() {
		// A new list is built on each call, so a caller may change it without affecting later
		// results.
		List<String> architectures = new ArrayList<String>();
		architectures.add("ColdFire");
		return architectures;		
	}
    
    public ECoreArchitecture getArchitecture() {
        return ECoreArchitecture.Coldfire;
    }	
	
	public String getPrefPannelName() {
		return "CF Debugger";
	}
	
	public String getProcessorAttributeKey() {
		return ColdFireSettingsData.Processor_Name;
	}
	
	/**
	 * Scans the system types in order and stops at the first whose name equals processorName or
	 * the alias mapped to it. For example, if the alias map sends "A" to "B", a type named "B" is
	 * returned for "A". Both tests run on each element, so an alias match listed before an exact
	 * match wins. Returns null when nothing matches.
	 */
	public ISystemTypeRoot resolveProcessorAlias(String processorName) {
		ISystemTypeRoot root = null;
		Map<String, String> map = ColdFireProcessors.getAliasesMap();
		String alias = map.get(processorName);
		for (ISystemTypeRoot sysType : ColdFireProcessors.getSystemTypes()) {
			if (sysType.getName().equals(processorName)) {
				root = sysType;
				break;
			}
			else if (alias != null && sysType.getName().equals(alias)) {
				root = sysType;
				break;
			}
		}
		
		return root;
	}

}
