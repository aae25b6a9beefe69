package com.elnerix.analysis.stubs.ConfigM;

import org.omg.CORBA.portable.IDLEntity;

/**
 * 
 * This interface provides the operations available on a
 * SourceFilePath_ConfigDef.
 * <p>
 * Some methods are defined in ConfigDef which is inherited.
 * 
 * 
 * 
 */
public interface SourceFilePath_ConfigDef extends SourceFilePath_ConfigDefOperations, ConfigDef,
		IDLEntity
{
} // interface SourceFilePath_ConfigDef
