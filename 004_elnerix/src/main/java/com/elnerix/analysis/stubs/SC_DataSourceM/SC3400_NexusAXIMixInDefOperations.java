package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Operations of the IDL interface SC3400_NexusAXIMixInDef.
 */
public interface SC3400_NexusAXIMixInDefOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
  com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAXIBusTrace_ConfigDef getNexusAXIBusTraceConfig ();
} // interface SC3400_NexusAXIMixInDefOperations
