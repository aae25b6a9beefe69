/*
 * Combines the ARM Nexus AHB collection operations with the generic collection config interface as
 * a CORBA IDL entity.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;

public interface ARM_NexusAHB_Collection_ConfigDef extends ARM_NexusAHB_Collection_ConfigDefOperations, Collection_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface ARM_NexusAHB_Collection_ConfigDef
