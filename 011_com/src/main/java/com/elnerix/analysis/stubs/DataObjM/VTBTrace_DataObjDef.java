/*
 * Combines VTB trace operations with the base data object interface.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.portable.IDLEntity;

public interface VTBTrace_DataObjDef extends VTBTrace_DataObjDefOperations , DataObjDef, IDLEntity
{
} // interface VTBTrace_DataObjDef
