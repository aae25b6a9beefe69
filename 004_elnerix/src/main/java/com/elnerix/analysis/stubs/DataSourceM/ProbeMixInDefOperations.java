/*
 * Adds getters for socket connection and probe configuration objects to the operations inherited
 * from RegisterDefOperations.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public interface ProbeMixInDefOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
  com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef getSocketConnectionConfig ();
  com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDef getProbeConfig ();
} // interface ProbeMixInDefOperations
