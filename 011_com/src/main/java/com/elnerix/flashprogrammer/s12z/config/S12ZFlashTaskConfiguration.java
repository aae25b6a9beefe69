package com.elnerix.flashprogrammer.s12z.config;

import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

/**
 * This class implements the FlashTaskConfiguration and is used to return a new S12ZFlashTaskConfigurationWorkingCopy object. 
 */

public class S12ZFlashTaskConfiguration extends FlashTaskConfiguration 
{

	/**
	 * Each call returns a new working copy wrapping this configuration, not a shared instance.
	 */
	@Override
	public ITaskConfigurationWorkingCopy getWorkingCopy()
	{
		return new S12ZFlashTaskConfigurationWorkingCopy(this);
	}
}
