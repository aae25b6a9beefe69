package com.elnerix.analysis.stubs.MCU_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;

/**
 * Interface definition: MCU_Collection_ConfigDef.
 */
public interface MCU_Collection_ConfigDef extends MCU_Collection_ConfigDefOperations, Collection_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
}
