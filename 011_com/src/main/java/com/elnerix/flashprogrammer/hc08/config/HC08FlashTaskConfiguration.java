/*
 * Task configuration for HC08 flash tasks; its only change from the base is to hand out working
 * copies that build HC08 devices and HC08 XML parsers.
 */
package com.elnerix.flashprogrammer.hc08.config;

import com.elnerix.flashprogrammer.config.FlashTaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

public class HC08FlashTaskConfiguration extends FlashTaskConfiguration {
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.config.FlashTaskConfiguration
     * #getWorkingCopy()
     */
    public ITaskConfigurationWorkingCopy getWorkingCopy() {
        return new HC08FlashTaskConfigurationWorkingCopy(this);
    }
}
