package com.elnerix.analysis.stubs.MCU_ConfigM;

/**
 * Interface definition: MCU_CFv1_Collection_ConfigDef.
 */
public interface MCU_CFv1_Collection_ConfigDef extends MCU_CFv1_Collection_ConfigDefOperations, MCU_Collection_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
}
