/*
 * Combines data object operations and registration support into one IDL entity interface.
 */
package com.elnerix.analysis.stubs.DataObjM;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

public interface DataObjDef extends DataObjDefOperations , RegisterDef, IDLEntity
{
} // interface DataObjDef
