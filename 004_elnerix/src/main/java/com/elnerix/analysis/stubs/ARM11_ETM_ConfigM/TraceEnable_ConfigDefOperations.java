/*
 * Operations of the trace enable configuration, all inherited unchanged from the base ARM ETM
 * interface.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface TraceEnable_ConfigDefOperations
 extends com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefOperations
{
} // interface ARM11_ETM_ConfigM/TraceEnable_ConfigDefOperations
