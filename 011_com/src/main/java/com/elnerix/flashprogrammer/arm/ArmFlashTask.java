package com.elnerix.flashprogrammer.arm;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.arm.config.ArmFlashTaskConfiguration;
import com.elnerix.flashprogrammer.arm.config.ArmFlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.targettaskframework.model.ITaskProvider;

/**
 * Flash task for ARM targets; it ties the task to the ARM configuration and working-copy classes
 * so that editing creates ARM devices and uses the ARM parser.
 */
public class ArmFlashTask
	extends FlashTask
{
	private static final	String				PLATFORM_DDD_ARM = "FP_ARM";

	public ArmFlashTask( 
			String name,
			ITaskProvider provider )
	{
		//call the super class
		super( name, provider );
	}
	
	@Override
	protected void setPlatforms() 
	{
		// This task supports only this one platform key.
		addPlatform(PLATFORM_DDD_ARM);
	}


	/**
	 * This is to create an instance of FlashTaskConfigurationWorkingCopy.
	 * The purpose is to use the working copy corresponding to the task.
	 * 
	 * @param aFlashTaskConfiguration An instance of FlashTaskConfiguration
	 * @return An instance of FlashTaskConfigurationWorkingCopy that corresponds to the FlashTaskConfiguration instance.
	 */
	public FlashTaskConfigurationWorkingCopy createFlashTaskConfigurationWorkingCopy(FlashTaskConfiguration aFlashTaskConfiguration)
	{	
		// The working copy is built around the given configuration, so devices created while
		// editing are ARM devices.
		return(new ArmFlashTaskConfigurationWorkingCopy(aFlashTaskConfiguration));
	}

	/**
	 * This is to create an instance of FlashTaskConfiguration.
	 * The purpose is to use the configuration corresponding to the task.
	 * 
	 * @return An instance of FlashTaskConfiguration that corresponds to the task.
	 */
	public FlashTaskConfiguration createFlashTaskConfiguration() {
		return(new ArmFlashTaskConfiguration());
	}
}
