/*
 * Joins the MapFile operations with the ConfigDef base as one IDL-defined type.
 */
package com.elnerix.analysis.stubs.ConfigM;

public interface MapFile_ConfigDef extends com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface MapFile_ConfigDef
