/*
 * Describes the bare-board ARM debugger to the core Debugger framework. It fills launch defaults,
 * reports what can be read while the target runs, and maps system-type and processor names to the
 * roots built by ArmProcessors. Both resolve methods scan ArmProcessors.getSystemTypes() in array
 * order and return the first root whose name equals either the given name or that name's entry in
 * ArmProcessors' alias map, or null if none matches.
 */
package com.elnerix.cdt.debug.cw.arm;

import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.cdi.model.RegisterDescriptor;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class ArmDebugger extends Debugger {

	public static final String CCS_CW_PROTOCOL_PLUGIN_NAME = "ARM CCS";
	public static final String GDI_CW_PROTOCOL_PLUGIN_NAME = "ARM GDI";

	public static final String ID = "com.elnerix.cdt.debug.cw.arm.ArmDebugger"; //$NON-NLS-1$

	public ArmDebugger() {
		super();
	}
	
    @Override
    public void getAllDefaultPrefs(ILaunchConfigurationWorkingCopy wcopy) throws CoreException {
        // The base defaults are written first; ArmSettingsData.setDefaultAttrs then only adds
        // attributes that are still absent, so it never replaces a value already in wcopy.
        super.getAllDefaultPrefs(wcopy);
        
        ArmSettingsData.setDefaultAttrs(wcopy);
    }

	/**
	 * ArmLinuxDebugger returns false here, which is the main difference between the two debuggers.
	 */
	public boolean isBareboard() {
		return true;		
	}	

    public boolean hasMulticoreTargets() {
        return false;
    }
    
    public boolean supportsMemoryReadsWhileRunning(Target target) {
        return true;
    }

    public boolean supportsRegisterReadsWhileRunning(Target target, RegisterDescriptor regDescriptor, boolean isCoreRegisterGroup) {
        // The core register group cannot be read while the target is running.
        if (isCoreRegisterGroup)
            return false;
        // Any register outside the core group is reported as readable while running, whatever the
        // target or descriptor.
        return true;
    }
    
	public List<String> getArchitectureNames() {
		List<String> architectures = new ArrayList<String>();
		architectures.add("ARM");
		return architectures;
	}
	
	public ECoreArchitecture getArchitecture() {
		return ECoreArchitecture.ARM;
	}

	public String getPrefPannelName() {
		return "ARM Debugger";		
	}

	public String getProcessorAttributeKey() {
		return ArmSettingsData.Processor_Name;
	}

	public ISystemTypeRoot resolveSystemTypeAlias(String systemTypeAlias) {
		// Only names under the "com.elnerix.cw.system" prefix are resolved. Any other name gives
		// null.
		if (systemTypeAlias.startsWith("com.elnerix.cw.system")) { 
			// The dot is escaped because replaceFirst takes a regex. "com.elnerix.cw.system.a.b"
			// becomes "a.b", but "com.elnerix.cw.system" with no trailing dot is left whole.
			String fullName = systemTypeAlias.replaceFirst("com.elnerix.cw.system\\.", "");
			String[] splitName = fullName.split("\\.");
			
			// The last dot-separated segment is taken as the processor name, e.g.
			// "com.elnerix.cw.system.a.b" gives "b".
			String procName = splitName[splitName.length - 1];
			
			// The map runs from alias to debugger processor name. ArmProcessors fills it while
			// reading the DDD data, so it is only populated once that data has been loaded.
			HashMap<String, String> aliases = ArmProcessors.getAliasesMap();

			String resolvedAlias = aliases.get(procName);
			
			// Each root is matched against the full alias first and then against the alias target,
			// so an exact name wins over an alias on the same root.
			for (ISystemTypeRoot root : ArmProcessors.getSystemTypes()) {
				if (root.getName().equals(systemTypeAlias)) {
					return root;
				}
				
				if (resolvedAlias != null && root.getName().equals(resolvedAlias)) {
					return root;
				}
			}
			return null;
		}
        return null;
	}
	
	/**
	 * Same lookup as above, but the name is used as given, with no prefix stripping. A null name
	 * finds no alias and matches no root, so it returns null.
	 */
	public ISystemTypeRoot resolveProcessorAlias(String processor) {
		HashMap<String, String> aliases = ArmProcessors.getAliasesMap();

		String resolvedAlias = aliases.get(processor);
		
        for (ISystemTypeRoot root : ArmProcessors.getSystemTypes()) {
        	if (root.getName().equals(processor)) {
        		return root;
        	}
        	
        	if (resolvedAlias != null && root.getName().equals(resolvedAlias)) {
				return root;
			}
        }
        return null;
	}

}
