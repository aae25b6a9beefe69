/*
 * Flash XML parser whose createFlashDevice hook yields ArmFlashDevice, so parsed devices carry the
 * ARM protection logic.
 */
package com.elnerix.flashprogrammer.arm.editor;

import com.elnerix.flashprogrammer.arm.config.ArmFlashDevice;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;

public class ArmFlashXMLParser
	extends FlashXMLParser
{
	protected FlashDevice createFlashDevice() { return (new ArmFlashDevice()); }
}
