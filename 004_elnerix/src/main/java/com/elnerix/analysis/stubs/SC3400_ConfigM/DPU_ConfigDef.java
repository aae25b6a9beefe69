/*
 * Joins DPU_ConfigDefOperations and the SC_ConfigM DPU_ConfigDef reference type into one IDL
 * interface.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface DPU_ConfigDef extends DPU_ConfigDefOperations, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface DPU_ConfigDef
