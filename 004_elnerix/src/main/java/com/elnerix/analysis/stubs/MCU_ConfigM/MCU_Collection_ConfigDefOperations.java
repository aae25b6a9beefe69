package com.elnerix.analysis.stubs.MCU_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefOperations;

/**
 * Interface definition: MCU_Collection_ConfigDef.
 */
public interface MCU_Collection_ConfigDefOperations extends Collection_ConfigDefOperations
{
    /**
     * Operation setProfilerEnabled
     */
    public void setProfilerEnabled(boolean enabled)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getProfilerEnabled
     */
    public boolean getProfilerEnabled()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setLoggingEnabled
     */
    public void setLoggingEnabled(boolean enabled)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getLoggingEnabled
     */
    public boolean getLoggingEnabled()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setSeparateInterrupts
     */
    public void setSeparateInterrupts(boolean separate)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getSeparateInterrupts
     */
    public boolean getSeparateInterrupts()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setDisableInternalLibs
     */
    public void setDisableInternalLibs(boolean disable)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getDisableInternalLibs
     */
    public boolean getDisableInternalLibs()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setAutoAcquireImage
     */
    public void setAutoAcquireImage(boolean autoAcquire)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getAutoAcquireImage
     */
    public boolean getAutoAcquireImage()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setBackupEld
     */
    public void setBackupEld(boolean backup)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getBackupEld
     */
    public boolean getBackupEld()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setTraceMode
     */
    public void setTraceMode(com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode mode)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getTraceMode
     */
    public com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode getTraceMode()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation hasProfessionalLicense
     */
    public boolean hasProfessionalLicense()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

}
