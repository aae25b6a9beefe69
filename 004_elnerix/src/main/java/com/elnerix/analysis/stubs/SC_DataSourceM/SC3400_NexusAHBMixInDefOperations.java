package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Operations of the IDL interface SC3400_NexusAHBMixInDef.
 */
public interface SC3400_NexusAHBMixInDefOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
  com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDef getNexusAHBBusTraceConfig ();
} // interface SC3400_NexusAHBMixInDefOperations
