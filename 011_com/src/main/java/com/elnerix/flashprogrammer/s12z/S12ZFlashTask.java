package com.elnerix.flashprogrammer.s12z;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.s12z.config.S12ZFlashTaskConfiguration;
import com.elnerix.flashprogrammer.s12z.config.S12ZFlashTaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskProvider;

/**
 * This class is used for defining the S12Z flash task.
 * It derives from the FlashTask class and adds a platform for S12Z target.
 */

public class S12ZFlashTask extends FlashTask 
{

	/*
	 * Platform identifier for the S12Z target.
	 */
	private static final String PLATFORM_DDD_S12Z	   = "FP_S12Z";
	
	/*
	 * @param name Label for the task.
	 * @param provider The provider for the task.
	 */
	public S12ZFlashTask(String name, ITaskProvider provider) 
	{
		super(name, provider);
	}

	/*
	 * Adds a platform for as FP_S12Z
	 */
	
	@Override
	protected void setPlatforms() 
	{
		// This override adds just the FP_S12Z platform and does not call the base version, so the
		// task lists no other platform from this method.
		this.addPlatform(PLATFORM_DDD_S12Z);
	}
	
	/*
	 * Creates a working copy object for S12ZFlashTaskConfiguration.
	 */
	@Override
	public FlashTaskConfigurationWorkingCopy createFlashTaskConfigurationWorkingCopy(FlashTaskConfiguration configuration)
	{
		// Editing goes through the S12Z working copy, so the devices and XML parser it creates are
		// the S12Z types.
		return new S12ZFlashTaskConfigurationWorkingCopy(configuration);
	}

	/*
	 * Creates a flash task configuration for the S12Z task
	 */
	@Override
	public FlashTaskConfiguration createFlashTaskConfiguration()
	{
		// The new configuration returns S12Z working copies from getWorkingCopy.
		return new S12ZFlashTaskConfiguration();
	}
}
