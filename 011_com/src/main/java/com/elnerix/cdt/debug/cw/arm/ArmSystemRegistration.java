/*
 * Registers the ARM system types with the core system model and supplies per-processor reset
 * options. A name counts as ARM only if ArmProcessors finds it in its DDD-derived processor map.
 */
package com.elnerix.cdt.debug.cw.arm;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

public class ArmSystemRegistration implements ISystemRegistration {

    /**
     * One array is shared by every caller, and its single element is created on first use for an
     * ARM processor.
     */
    public static final CoreResetOptions[] s_resetOptions = new CoreResetOptions[1];
	
	public CoreResetOptions[] getDefaultResetOptions(String processorName) {
	  
	    if (ArmProcessors.IsArmProcessor(processorName)) {
	        if (s_resetOptions[0] == null) {
	            s_resetOptions[0] = new CoreResetOptions("0", true, false);
	        }
	        return s_resetOptions;
	    } else {
	        // A name that is not an ARM processor gets an empty array rather than null.
	        return new CoreResetOptions[0];
	    }
	}

	public ISystemTypeRoot[] getSystemTypes() {
		return ArmProcessors.getSystemTypes();
	}

	/**
	 * The name is not consulted, so every name gives the ARM architecture.
	 */
	public ECoreArchitecture[] getCoreArchitectures(String processorName) {
		return new ECoreArchitecture[] {ECoreArchitecture.ARM};
	}

	public ISystemTypeImporter[] getSystemTypeImporters() {
		return new ISystemTypeImporter[] {};
	}
	
}
