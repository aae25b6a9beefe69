/*
 * Unites the trace operations with the DataObjDef base as one CORBA IDL entity.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface SimTrace_DataObjDef extends SimTrace_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
} // interface SimTrace_DataObjDef
