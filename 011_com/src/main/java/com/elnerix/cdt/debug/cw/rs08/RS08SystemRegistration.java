/*
 * Registers RS08 with the system model. System types come from the RS08Processors cache, and every
 * processor reports the single RS08 architecture. No importers are offered, and reset options are
 * given only for processors that RS08Processors recognizes.
 */
package com.elnerix.cdt.debug.cw.rs08;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

public class RS08SystemRegistration implements ISystemRegistration {

	public static final CoreResetOptions[] s_resetOptions;
	static
	{
		// One shared slot, left null until the first request and then reused by every caller.
		s_resetOptions = new CoreResetOptions[1];
		s_resetOptions[0] = null;
	}
	
	
	/**
	 * Getter method for the default reset options
	 * 
	 */
	public CoreResetOptions[] getDefaultResetOptions(String processor) 
	{
		boolean isOk = RS08Processors.supportsProcessor(processor);
		if(isOk)
		{
			// Example: the first call for a supported processor creates CoreResetOptions("0",
			// false, false), and all later calls return this same array.
			if(s_resetOptions[0] == null)
				s_resetOptions[0] = new CoreResetOptions("0", false, false);
			return s_resetOptions;
		}
		// Unknown processors get an empty array rather than null.
		return new CoreResetOptions[0];
	}

	/**
	 * Getter for the RS08 system types.
	 */
	public ISystemTypeRoot[] getSystemTypes() 
	{
		return RS08Processors.getSystemTypes();
	}

	/**
	 * Getters for core Architectures
	 */
	public ECoreArchitecture[] getCoreArchitectures(String processor) 
	{
		// The processor argument is ignored; every processor gets RS08.
		return new ECoreArchitecture[]{ECoreArchitecture.RS08};
	}

	/**
	 * Getters for system type importers
	 */
	public ISystemTypeImporter[] getSystemTypeImporters() {
		// none
		return new ISystemTypeImporter[0];
	}

}
