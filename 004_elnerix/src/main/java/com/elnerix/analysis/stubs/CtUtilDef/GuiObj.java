/*
 * A CORBA reference type that joins GuiObjOperations with RegisterDef.
 */
package com.elnerix.analysis.stubs.CtUtilDef;

import com.elnerix.analysis.stubs.ObserveM.RegisterDef;

import org.omg.CORBA.portable.IDLEntity;

public interface GuiObj
        extends GuiObjOperations, RegisterDef, IDLEntity {
} // interface GuiObj
