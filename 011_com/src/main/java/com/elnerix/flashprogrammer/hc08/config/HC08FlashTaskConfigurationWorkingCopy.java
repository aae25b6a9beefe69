/*
 * Editable copy of a flash task configuration that plugs HC08 types into the generic working copy
 * through two factory overrides. One override makes each flash device an HC08FlashDevice, and the
 * other makes each XML parser an HC08FlashXMLParser. That parser in turn also creates
 * HC08FlashDevice objects.
 */
package com.elnerix.flashprogrammer.hc08.config;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.editor.FlashXMLParser;
import com.elnerix.flashprogrammer.hc08.editor.HC08FlashXMLParser;
import com.elnerix.targettaskframework.model.TaskConfiguration;

public class HC08FlashTaskConfigurationWorkingCopy extends
        FlashTaskConfigurationWorkingCopy {

    /**
     * Constructor
     * @param flashTaskConfiguration Parent Configuration
     */
    public HC08FlashTaskConfigurationWorkingCopy(TaskConfiguration flashTaskConfiguration) {
        super( flashTaskConfiguration );     
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.config.
     * FlashTaskConfigurationWorkingCopy#createFlashDevice()
     */
    protected FlashDevice createFlashDevice() {
        // Returns a new device object on every call, never a shared one.
        return new HC08FlashDevice();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.config.
     * FlashTaskConfigurationWorkingCopy#createFlashXMLParser()
     */
    protected FlashXMLParser createFlashXMLParser() {
        // A new parser on every call; the parser creates HC08FlashDevice objects itself, so parsed
        // devices match those made above.
        return new HC08FlashXMLParser();
    }
}
