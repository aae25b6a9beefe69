/*
 * Reference type that joins the coverage operations with DataObjDef and IDLEntity.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface Cov_DataObjDef extends Cov_DataObjDefOperations, DataObjDef,org.omg.CORBA.portable.IDLEntity
{
} // interface Cov_DataObjDef
