/*
 * Joins the AluAgu_DataObjDef operations with DataObjDef and IDLEntity into a single reference
 * type.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface AluAgu_DataObjDef extends com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
} // interface AluAgu_DataObjDef
