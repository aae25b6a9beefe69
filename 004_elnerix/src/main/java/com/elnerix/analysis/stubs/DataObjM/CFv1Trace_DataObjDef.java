/*
 * Merges the CFv1Trace_DataObjDef operations with DataObjDef and IDLEntity to form one reference
 * type.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface CFv1Trace_DataObjDef extends com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
} // interface CFv1Trace_DataObjDef
