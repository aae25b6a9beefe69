/*
 * Operations of the trace-point interface: its configuration getter plus everything inherited from
 * the registration operations, including subscribe.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public interface TracePointMixInDefOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations {
    //getTracePointConfig;
    com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef getTracePointConfig();
}
