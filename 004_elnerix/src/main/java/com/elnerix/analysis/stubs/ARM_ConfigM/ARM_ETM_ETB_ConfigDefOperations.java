/*
 * Declares what the ETB configuration object offers beyond ConfigDefOperations: setting and
 * reading an enable flag, and reading start and end addresses as byte arrays. Each operation may
 * throw DataException or NotStopped.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;

public interface ARM_ETM_ETB_ConfigDefOperations extends ConfigDefOperations {
    void setETBEnable(boolean enable) throws DataException,
        com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    boolean getETBEnable() throws DataException,
        com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    byte[] getETBStartAddress() throws DataException,
        com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    byte[] getETBEndAddress() throws DataException,
        com.elnerix.analysis.stubs.ExceptionM.NotStopped;
}
