/*
 * Combines the stalls operations and the DataObjDef base into one IDL entity type.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface Stalls_DataObjDef extends Stalls_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
} // interface Stalls_DataObjDef
