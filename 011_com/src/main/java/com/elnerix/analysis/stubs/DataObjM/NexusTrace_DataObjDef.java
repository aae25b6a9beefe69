/*
 * Combines Nexus trace operations with the base data object interface.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.portable.IDLEntity;

public interface NexusTrace_DataObjDef extends NexusTrace_DataObjDefOperations , DataObjDef, IDLEntity
{
} // interface NexusTrace_DataObjDef
