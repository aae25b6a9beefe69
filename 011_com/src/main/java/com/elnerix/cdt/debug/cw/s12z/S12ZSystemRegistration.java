/*
 * Registers S12Z with the system model: it hands out the system type roots from S12ZProcessors,
 * one S12Z core architecture for any processor name, no importers, and reset options only for
 * processors in the loaded catalog.
 */
package com.elnerix.cdt.debug.cw.s12z;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

public class S12ZSystemRegistration implements ISystemRegistration {

	public static final CoreResetOptions[] s_resetOptions = new CoreResetOptions[1];

	public CoreResetOptions[] getDefaultResetOptions(String processorName)
	{
		// Supported processors all receive the same shared one-element array, filled on first
		// request; unsupported ones get a new empty array.
		if (S12ZProcessors.supportsProcessor(processorName)) {
			if(s_resetOptions[0] == null) {
				s_resetOptions[0] = new CoreResetOptions("0", false, false);
			}
			return s_resetOptions;
		}
		return new CoreResetOptions[0];
	}

	public ISystemTypeRoot[] getSystemTypes() {
		return S12ZProcessors.getSystemTypes();
	}

	public ECoreArchitecture[] getCoreArchitectures(String processorName) {
		return new ECoreArchitecture[]{ECoreArchitecture.S12Z};
	}

	public ISystemTypeImporter[] getSystemTypeImporters() {
		return new ISystemTypeImporter[]{};
	}

}
