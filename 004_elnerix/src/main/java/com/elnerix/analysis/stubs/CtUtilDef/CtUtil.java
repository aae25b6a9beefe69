/*
 * A CORBA reference type that joins CtUtilOperations with RegisterDef.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

public interface CtUtil
        extends CtUtilOperations, RegisterDef, IDLEntity {
} // interface CtUtil
