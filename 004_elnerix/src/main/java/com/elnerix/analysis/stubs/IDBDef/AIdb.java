/*
 * Joins AIdbOperations, RegisterDef and CORBA's IDLEntity marker into one memberless interface.
 */
package com.elnerix.analysis.stubs.IDBDef;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

public interface AIdb extends AIdbOperations, RegisterDef, IDLEntity
{
}
