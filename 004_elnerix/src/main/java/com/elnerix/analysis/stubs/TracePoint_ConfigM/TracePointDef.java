/*
 * Joins trace point operations with RegisterDef into one CORBA object type, adding no members.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public interface TracePointDef extends com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefOperations, com.elnerix.analysis.stubs.ObserveM.RegisterDef, org.omg.CORBA.portable.IDLEntity 
{
} // interface TracePointDef
