/*
 * Combines the ABTimer_DataObjDef operations with DataObjDef and IDLEntity into a single reference
 * type.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface ABTimer_DataObjDef extends com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
} // interface ABTimer_DataObjDef
