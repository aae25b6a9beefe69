package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

public class EPPCSystemRegistration implements ISystemRegistration {

	/**
	 * One shared importer array is returned to every caller, so changes to its elements are seen
	 * by all of them.
	 */
	private static ISystemTypeImporter[] importers = { new EPPCSystemTypeImporterDtb() };

	public EPPCSystemRegistration() {
		super();
	}

  /**
	 * Reads and returns the default reset options defined in the device definition file for the specified processor.
	 * 
     * @return An array of the available default reset options. An empty array is returned if nothing is defined in the device
     *         definition file.
     */
	@Override
	public CoreResetOptions[] getDefaultResetOptions(String processorName) {
		CoreResetOptions[] resetOptions = PaDddHandler.getCoreResetOptionsByProcessor(processorName);
		// A null result from the device definition becomes an empty array, so callers never
		// receive null.
		if (resetOptions == null) {
			resetOptions = new CoreResetOptions[0];
		}
		return resetOptions;
	}

	@Override
	public ISystemTypeRoot[] getSystemTypes() {
		return EPPCSystems.getSystemTypes();
	}

	@Override
	public ISystemTypeImporter[] getSystemTypeImporters() {
		return importers;
	}

	@Override
	public ECoreArchitecture[] getCoreArchitectures(String processorName) {
		// Always empty: no core architectures are reported for any processor.
		return new ECoreArchitecture[] { };
	}
}
