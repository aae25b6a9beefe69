/*
 * Declares the ETM-specific collection settings as four pairs of boolean setters and getters,
 * added to the inherited collection settings. Each setter may throw NotStopped and each getter
 * DataException. ARM_ETM_Collection_ConfigDefPOA reads remote requests and calls these methods.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

public interface ARM_ETM_Collection_ConfigDefOperations extends Collection_ConfigDefOperations{
    public void setCollectEventTraceData(boolean onoff) throws NotStopped;
    public boolean getCollectEventTraceData() throws DataException;

    public void setCollectPerformanceData(boolean onoff) throws NotStopped;
    public boolean getCollectPerformanceData() throws DataException;

    public void setCollectTaskData(boolean onoff) throws NotStopped;
    public boolean getCollectTaskData() throws DataException;

    public void setCollectCoverageData(boolean onoff) throws NotStopped;
    public boolean getCollectCoverageData() throws DataException;
}
