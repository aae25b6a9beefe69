/*
 * Typed object reference for the trace-point interface, combining its operations with the
 * inherited observer-registration interface.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public interface TracePointMixInDef extends TracePointMixInDefOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity 
{
} // interface TracePointMixInDef
