package com.elnerix.analysis.stubs.MCU_ConfigM;

 // Configuration class interface data sources should implement.
public interface HCS08_ConfigDef extends HCS08_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface HCS08_ConfigDef
