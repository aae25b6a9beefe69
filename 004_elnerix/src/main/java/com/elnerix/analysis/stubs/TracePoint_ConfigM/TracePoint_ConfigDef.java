/*
 * Joins trace point configuration operations with ConfigDef into one CORBA object type, adding no
 * members.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM;

public interface TracePoint_ConfigDef extends com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity 
{
} // interface TracePoint_ConfigDef
