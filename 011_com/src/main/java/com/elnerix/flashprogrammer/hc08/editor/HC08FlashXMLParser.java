/*
 * XML parser for flash configurations that differs from the base only in making each parsed device
 * an HC08FlashDevice.
 */
package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashDevice;

public class HC08FlashXMLParser extends FlashXMLParser {
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.FlashXMLParser#createFlashDevice()
     */
    protected FlashDevice createFlashDevice() {        
        return new HC08FlashDevice();
    }
}
