/*
 * Joins HCS08Trace_DataObjDefOperations with the DataObjDef base as a CORBA interface type.
 */
package com.elnerix.analysis.stubs.DataObjM;

public interface HCS08Trace_DataObjDef
	extends HCS08Trace_DataObjDefOperations, com.elnerix.analysis.stubs.DataObjM.DataObjDef, org.omg.CORBA.portable.IDLEntity
{
}
