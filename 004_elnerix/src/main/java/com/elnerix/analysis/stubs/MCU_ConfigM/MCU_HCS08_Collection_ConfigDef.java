/*
 * Typed remote interface combining its own HCS08 operations with those of
 * MCU_Collection_ConfigDef, marked as an IDL type.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

import org.omg.CORBA.portable.IDLEntity;

public interface MCU_HCS08_Collection_ConfigDef extends MCU_HCS08_Collection_ConfigDefOperations, MCU_Collection_ConfigDef, IDLEntity
{

}
