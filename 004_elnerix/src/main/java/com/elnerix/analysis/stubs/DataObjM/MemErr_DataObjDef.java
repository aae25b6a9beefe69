/*
 * Joins MemErr_DataObjDefOperations with the DataObjDef base as a CORBA interface type.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface MemErr_DataObjDef
	extends MemErr_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
}
