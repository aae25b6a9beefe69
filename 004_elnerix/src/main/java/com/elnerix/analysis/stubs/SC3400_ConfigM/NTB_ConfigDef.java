package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * Defines the NTB module configuration.
 */
public interface NTB_ConfigDef extends NTB_ConfigDefOperations, com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface NTB_ConfigDef
