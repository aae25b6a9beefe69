package com.elnerix.flashprogrammer.s12z.config;

import com.elnerix.flashprogrammer.config.FlashDevice;

import java.math.BigInteger;

/**
 * This class contains information about a Flash Device: 
 * the device name, the Base Address, number of pages, the pagesList, pageSize. 
 */
public class S12ZFlashDevice extends FlashDevice 
{
	/*
	 * Blank Default constructor
	 */
	public S12ZFlashDevice()
	{
	}
	
	/*
	 * @param name is the flash device name, i.e. MCU File name 
	 * @param base is the base address for that Flash. 
	 */
	public S12ZFlashDevice(String name, BigInteger base)
	{
		// Adds no fields or behaviour of its own. The subclass only gives S12Z devices their own
		// type, and the S12Z parser and working copy create it through the no-argument
		// constructor.
		super(name, base);
	}
	
	/*
	 * @param name is the flash device name, i.e. MCU File name 
	 */
	public S12ZFlashDevice(String name)
	{
		super(name);
	}
	
}
