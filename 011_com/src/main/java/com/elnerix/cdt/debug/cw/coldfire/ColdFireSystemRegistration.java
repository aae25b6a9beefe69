/*
 * Registers ColdFire with the system model: system types come from ColdFireProcessors, Coldfire is
 * the only core architecture, and no importers are offered.
 */
package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

/**
 * ColdFire system registration.
 */
public class ColdFireSystemRegistration implements ISystemRegistration  {
	
	/**
	 * A single shared slot, created on first demand. The same array is returned to every caller
	 * that asks about a ColdFire processor.
	 */
	public static final CoreResetOptions[] s_resetOptions = new CoreResetOptions[1];

	@Override
	public CoreResetOptions[] getDefaultResetOptions(String processorName) {		
		// "Generic" and names found in the processor list match. For any other name the caller
		// gets a new empty array.
		if (ColdFireProcessors.IsColdFireProcessor(processorName)) {
			if (s_resetOptions[0] == null) {
				s_resetOptions[0] = new CoreResetOptions("0", true, false);
			}
			return s_resetOptions;
		} else {
			return new CoreResetOptions[0];
		}
	}

	@Override
	public ISystemTypeRoot[] getSystemTypes() {
		return ColdFireProcessors.getSystemTypes();
	}

	@Override
	public ECoreArchitecture[] getCoreArchitectures(String processorName) {
		// processorName is not used, so every processor gets the one Coldfire architecture.
		return new ECoreArchitecture[] { ECoreArchitecture.Coldfire};
	}

	@Override
	public ISystemTypeImporter[] getSystemTypeImporters() {
		return new ISystemTypeImporter[0];
	}

}
