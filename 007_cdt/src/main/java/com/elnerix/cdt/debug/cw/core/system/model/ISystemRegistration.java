package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;

/**
 * What a debugger plug-in registers through the systemRegistration extension point: its system
 * types, its importers of system types, and facts about its processors.
 */
public interface ISystemRegistration
{
	public ISystemTypeRoot[] getSystemTypes();

	public ISystemTypeImporter[] getSystemTypeImporters();

	/** The reset options of the cores of the processor; empty for a processor not of this plug-in. */
	public CoreResetOptions[] getDefaultResetOptions(String processorName);

	public ECoreArchitecture[] getCoreArchitectures(String processorName);
}
