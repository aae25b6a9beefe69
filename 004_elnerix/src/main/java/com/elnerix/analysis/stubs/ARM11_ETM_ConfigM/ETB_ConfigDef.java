/*
 * Combines ETB_ConfigDefOperations with the inherited ARM_ETM_ETB_ConfigDef type and IDLEntity,
 * adding no members.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface ETB_ConfigDef
		extends
			ETB_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ETB_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface ETB_ConfigDef
