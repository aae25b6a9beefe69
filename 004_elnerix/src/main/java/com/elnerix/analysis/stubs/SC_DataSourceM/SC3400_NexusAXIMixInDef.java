package com.elnerix.analysis.stubs.SC_DataSourceM;


/**
 * IDL interface SC3400_NexusAXIMixInDef.
 */
public interface SC3400_NexusAXIMixInDef extends SC3400_NexusAXIMixInDefOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity
{
} // interface SC3400_NexusAXIMixInDef
