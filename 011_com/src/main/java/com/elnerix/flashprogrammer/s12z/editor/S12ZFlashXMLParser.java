package com.elnerix.flashprogrammer.s12z.editor;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.flashprogrammer.s12z.config.S12ZFlashDevice;

/**
 * This class parses the XML files containing Flash Device information and specific derived functions such as the creation of a S12ZFlashDevice object.
 */
public class S12ZFlashXMLParser extends FlashXMLParser
{

	@Override
	protected FlashDevice createFlashDevice()
	{
		// Parsed device entries become S12ZFlashDevice instances.
		return new S12ZFlashDevice();
	}
	
	
}
