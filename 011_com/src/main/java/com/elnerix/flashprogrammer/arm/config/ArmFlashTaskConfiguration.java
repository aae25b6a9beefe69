package com.elnerix.flashprogrammer.arm.config;

import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

public class ArmFlashTaskConfiguration 
	extends FlashTaskConfiguration 
{
	
	/**
	 * This method creates and returns an instance of working copy.
	 * 
	 * @see com.elnerix.targettaskframework.model.TaskConfiguration#getWorkingCopy()
	 */
	public ITaskConfigurationWorkingCopy getWorkingCopy() {
		// Each call returns a new ARM working copy bound to this configuration.
		return(new ArmFlashTaskConfigurationWorkingCopy(this));
	}
}
