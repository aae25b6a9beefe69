/*
 * Object reference type that joins the TraceDataMgrDefOperations methods with RegisterDef and
 * marks them as an IDL entity.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

public interface TraceDataMgrDef extends TraceDataMgrDefOperations, RegisterDef, IDLEntity
{
} // interface TraceDataMgrDef
