package com.elnerix.flashprogrammer.s12z.config;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.flashprogrammer.s12z.editor.S12ZFlashXMLParser;
import com.elnerix.targettaskframework.model.TaskConfiguration;

/**
 * This class is used as wrapper for the Flash Task configuration information. 
 * It mainly implements the createFlashDevice API and createFlashXMLParser API which specify type of Flash device , i.e. S12ZFlashDevice
 * and type of Flash XML Parser, i.e. S12ZFlashXMLParser respectively
 */
public class S12ZFlashTaskConfigurationWorkingCopy extends FlashTaskConfigurationWorkingCopy 
{

	/*
	 * Constructor.
	 */
	public S12ZFlashTaskConfigurationWorkingCopy(TaskConfiguration flashTaskConfiguration)
	{
		super(flashTaskConfiguration);
	}
	
	/*
	 * Creates an object for S12ZFlashDevice.
	 */
	@Override
	protected FlashDevice createFlashDevice()
	{
		// Devices built while editing are S12ZFlashDevice, the same type that S12ZFlashXMLParser
		// creates.
		return new S12ZFlashDevice();
	}

	@Override
	protected FlashXMLParser createFlashXMLParser() 
	{
		// Parsing goes through S12ZFlashXMLParser, so devices read from XML are also
		// S12ZFlashDevice and match those created above.
		return new S12ZFlashXMLParser();
	}
	
}
