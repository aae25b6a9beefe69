/*
 * Object-reference type combining Seq_ConfigDefOperations with ARM_ETM_Seq_ConfigDef and
 * IDLEntity.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface Seq_ConfigDef extends Seq_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface Seq_ConfigDef
