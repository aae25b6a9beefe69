/*
 * Declares the operations of a configuration used for collection, on top of the generic ones
 * inherited from ConfigDefOperations. Most settings come as set/get pairs: update policy and
 * method, auto-update interval, automatic measurement upload, target images and clock rate. The
 * setters for upload and target images declare NotStopped. The other setters that declare an
 * exception use DataException, and setUpdatePolicy declares none.
 */
package com.elnerix.analysis.stubs.ConfigM;

/****************************************************
 * Class for managing Config information
 ****************************************************/
public interface Collection_ConfigDefOperations  extends ConfigDefOperations
{
    void setUpdatePolicy (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy p);
    com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy getUpdatePolicy ();
    /**
     * Unlike setUpdatePolicy, this setter declares DataException, so callers must handle a
     * rejected method.
     */
    void setUpdateMethod (com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod m) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod getUpdateMethod ();
    void setAutoUpdateInterval (int n) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    int getAutoUpdateInterval ();
    void setAutoUploadMeasurement (boolean set) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    boolean getAutoUploadMeasurement () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    void setTargetImages (String[] images) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    String[] getTargetImages () throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    /**
     * Takes a candidate image list separately from setTargetImages and returns void, so a
     * rejection can only surface as an exception such as DataException.
     */
    void validateTargetImages (String[] newImages) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    void setTgtConfigureOnRun (boolean downloadImages, boolean executeImages) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    void setStartMeasurementOnRun (boolean resetData, boolean startMeasure) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    void setConfigClockRate (int n) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
    int getConfigClockRate ();
    void setExeFile (String name) throws com.elnerix.analysis.stubs.ExceptionM.DataException;
} // interface Collection_ConfigDefOperations
