/*
 * Combines ETM trace operations with the base data object interface.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.portable.IDLEntity;

public interface ETMTrace_DataObjDef extends ETMTrace_DataObjDefOperations , DataObjDef, IDLEntity
{
} // interface ETMTrace_DataObjDef
