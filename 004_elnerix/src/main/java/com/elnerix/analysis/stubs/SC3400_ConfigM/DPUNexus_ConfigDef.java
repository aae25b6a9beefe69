/*
 * Joins DPUNexus_ConfigDefOperations and the SC_ConfigM DPUNexus_ConfigDef reference type into one
 * IDL interface.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface DPUNexus_ConfigDef extends DPUNexus_ConfigDefOperations, com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface DPUNexus_ConfigDef
