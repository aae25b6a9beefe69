/*
 * Object-reference type that joins CtxIDComp_ConfigDefOperations with its ARM_ConfigM base and
 * declares no members itself.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface CtxIDComp_ConfigDef extends CtxIDComp_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_CtxIDComp_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface CtxIDComp_ConfigDef
