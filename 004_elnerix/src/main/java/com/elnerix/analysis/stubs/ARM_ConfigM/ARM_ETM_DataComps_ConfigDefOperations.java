package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID;
import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;

/**
 * Data trace comparator accessors, each selected by a DataCompID; any may raise DataException or
 * NotStopped, which the POA returns as exception replies.
 */
public interface ARM_ETM_DataComps_ConfigDefOperations extends ConfigDefOperations {
    /** set Data Trace Comparator XX Value */
    void setDataValue(DataCompID RegNum, int value) throws DataException,
        com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    /** get Data Trace Comparator XX Value */
    int getDataValue(DataCompID RegNum) throws DataException,
        com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    /** set Data Trace Comparator XX Mask */
    void setDataMask(DataCompID RegNum, int mask) throws DataException,
        com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    /** get Data Trace Comparator XX Mask */
    int getDataMask(DataCompID RegNum) throws DataException,
        com.elnerix.analysis.stubs.ExceptionM.NotStopped;
}
