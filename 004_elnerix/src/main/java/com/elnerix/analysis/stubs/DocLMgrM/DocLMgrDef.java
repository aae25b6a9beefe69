/*
 * Joins the DocLMgrDef operations with CORBA object reference behaviour in one type.
 */
package com.elnerix.analysis.stubs.DocLMgrM;

public interface DocLMgrDef
	extends 
		DocLMgrDefOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
