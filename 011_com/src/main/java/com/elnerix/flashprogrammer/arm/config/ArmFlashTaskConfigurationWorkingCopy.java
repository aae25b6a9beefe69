/*
 * Editable copy of an ARM flash task configuration, made by
 * ArmFlashTaskConfiguration.getWorkingCopy and by
 * ArmFlashTask.createFlashTaskConfigurationWorkingCopy. It keeps the base working-copy behaviour
 * and overrides only the two factory methods, so the devices it creates and the XML parser it uses
 * are the ARM variants.
 */
package com.elnerix.flashprogrammer.arm.config;

import com.elnerix.flashprogrammer.arm.editor.ArmFlashXMLParser;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.targettaskframework.model.TaskConfiguration;

public class ArmFlashTaskConfigurationWorkingCopy 
	extends FlashTaskConfigurationWorkingCopy
{
	/**
	 * Constructor of ArmFlashTaskConfigurationWorkingCopy
	 * 
	 * @param flashTaskConfiguration
	 */
	public ArmFlashTaskConfigurationWorkingCopy(
			TaskConfiguration flashTaskConfiguration )  
	{
		super(flashTaskConfiguration);
	}

	
	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy#createFlashDevice()
	 */
	@Override
	protected FlashDevice  createFlashDevice()
	{
		// No name or base address is given here.
		return new ArmFlashDevice(); 
	}

	/* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy#createFlashXMLParser()
	 */
	@Override
	protected FlashXMLParser createFlashXMLParser() { return new ArmFlashXMLParser(); }
	
}
