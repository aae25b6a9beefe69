/*
 * Registers HC08 processors with the core system model. It delegates the processor check and
 * system types to HC08Processors, and answers every processor with the HC08 core architecture and
 * no importers.
 */
package com.elnerix.cdt.debug.cw.hc08;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

	/**
	 * HC08-specific processor contributions
	 */
	public class HC08SystemRegistration implements ISystemRegistration
	{
		/**
		 * Slot 0 stays null until the first request for a supported processor fills it.
		 */
		public static final CoreResetOptions[] s_resetOptions = new CoreResetOptions[1];
		@Override
        public CoreResetOptions[] getDefaultResetOptions(String processorName)
        {
			// The support check may first load processor data in HC08Processors. Unsupported names
			// get a new empty array, and supported names get the shared static array.
			if(HC08Processors.supportsProcessor(processorName))
			{
				if(null == s_resetOptions[0])
				{
					s_resetOptions[0] = new CoreResetOptions("0", false, false);
				}
				return s_resetOptions;
			}
			return new CoreResetOptions[0];
        }
	
		@Override
        public ISystemTypeRoot[] getSystemTypes()
        {
	        return HC08Processors.getSystemTypes();
        }
	
		@Override
        public ECoreArchitecture[] getCoreArchitectures(String processorName)
        {
	        return new ECoreArchitecture[]{ECoreArchitecture.HC08};
        }
	
		@Override
        public ISystemTypeImporter[] getSystemTypeImporters()
        {
	        return new ISystemTypeImporter[0];
        }
	}
