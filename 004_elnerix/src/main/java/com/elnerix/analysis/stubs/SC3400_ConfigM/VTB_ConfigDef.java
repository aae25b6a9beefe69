package com.elnerix.analysis.stubs.SC3400_ConfigM;

import org.omg.CORBA.portable.IDLEntity;

/**
 * SC3400_ConfigM.VTB_ConfigDef interface definition.
 */

public interface VTB_ConfigDef extends VTB_ConfigDefOperations, com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDef, IDLEntity
{
} // interface VTB_ConfigDef
