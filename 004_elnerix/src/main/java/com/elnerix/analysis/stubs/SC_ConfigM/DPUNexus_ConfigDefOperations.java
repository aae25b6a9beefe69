/*
 * Declares get and set pairs for an enable flag and a DPUNexusOutput value on top of the
 * ConfigDefOperations base. DPUNexus_ConfigDefPOA implements this interface and dispatches to
 * these methods by name.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public interface DPUNexus_ConfigDefOperations extends com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations
{
    /**
     * Every accessor here can throw DataException or NotStopped, which the POA sends back as
     * exception replies.
     */
    void setDPUNexusEnable (boolean DPUNexusEnable) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    boolean getDPUNexusEnable () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    void setDPUNexusOutput (com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutput DPUNexusOutput) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
    com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutput getDPUNexusOutput () throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped;
} // interface DPUNexus_ConfigDefOperations
