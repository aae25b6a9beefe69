package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * Operations of the IDL interface EOnCEMixInDef.
 */
public interface EOnCEMixInDefOperations extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{
  com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef getEOnCEConfig ();
} // interface EOnCEMixInDefOperations
