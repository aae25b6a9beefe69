/*
 * Joins DPUNexus_ConfigDefOperations with ConfigDef into the type that clients hold.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public interface DPUNexus_ConfigDef extends DPUNexus_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface DPUNexus_ConfigDef
