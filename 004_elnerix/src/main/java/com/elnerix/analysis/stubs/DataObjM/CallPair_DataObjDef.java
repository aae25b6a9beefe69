/*
 * Reference type that joins the call-pair operations with DataObjDef and IDLEntity.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface CallPair_DataObjDef extends CallPair_DataObjDefOperations, DataObjDef,org.omg.CORBA.portable.IDLEntity
{
} // interface CallPair_DataObjDef
