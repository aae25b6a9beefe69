/*
 * Context ID comparator operations: setters and getters for a value and a mask, each able to throw
 * DataException or NotStopped, plus inherited ConfigDefOperations.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

public interface ARM_ETM_CtxIDComp_ConfigDefOperations extends ConfigDefOperations {
    
    //Methods
    void setValue(int value) throws DataException, NotStopped;
    int getValue() throws DataException, NotStopped;
    void setMask(int mask) throws DataException, NotStopped;
    int getMask() throws DataException, NotStopped;
}
