/*
 * Joins DPU_ConfigDefOperations with ConfigDef into the type that clients hold.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public interface DPU_ConfigDef extends DPU_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface DPU_ConfigDef
