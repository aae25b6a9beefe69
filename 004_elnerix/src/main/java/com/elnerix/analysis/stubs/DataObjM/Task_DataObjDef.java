/*
 * Joins the task operations with the DataObjDef base as a CORBA IDL entity.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface Task_DataObjDef extends Task_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
} // interface Task_DataObjDef
