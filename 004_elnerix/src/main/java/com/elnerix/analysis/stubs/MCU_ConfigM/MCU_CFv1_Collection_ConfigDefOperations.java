package com.elnerix.analysis.stubs.MCU_ConfigM;

/**
 * Interface definition: MCU_CFv1_Collection_ConfigDef.
 */
public interface MCU_CFv1_Collection_ConfigDefOperations extends MCU_Collection_ConfigDefOperations
{
    /**
     * Operation setContinuousTrace
     */
    public void setContinuousTrace(boolean continuous)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getContinuousTrace
     */
    public boolean getContinuousTrace()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setPcsyncTrace
     */
    public void setPcsyncTrace(boolean enabled, int value)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getPcsyncTrace
     */
    public boolean getPcsyncTrace()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setStartStopCondition
     */
    public void setStartStopCondition(int condition)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getStartStopCondition
     */
    public int getStartStopCondition()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setHaltWhenBufferFull
     */
    public void setHaltWhenBufferFull(boolean halt)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getHaltWhenBufferFull
     */
    public int getHaltWhenBufferFull()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setDataTrace
     */
    public void setDataTrace(boolean enabled, boolean option)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setPcWidth
     */
    public void setPcWidth(int width)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setExpertSettings
     */
    public void setExpertSettings(boolean enabled)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getExpertSettings
     */
    public boolean getExpertSettings()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setExpertRegs
     */
    public void setExpertRegs(String register, int value)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation setUserConfig
     */
    public void setUserConfig(boolean enabled)
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

    /**
     * Operation getUserConfig
     */
    public boolean getUserConfig()
        throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;

}
