/*
 * Joins Perf_DataObjDefOperations with the DataObjDef base as a CORBA interface type.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface Perf_DataObjDef
	extends Perf_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
}
