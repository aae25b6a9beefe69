/*
 * Joins ExtInsSels_ConfigDefOperations, the ARM_ETM_ExtInsSels_ConfigDef type and IDLEntity
 * without declaring members of its own.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface ExtInsSels_ConfigDef
		extends
			ExtInsSels_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef,
			org.omg.CORBA.portable.IDLEntity
{
} // interface ExtInsSels_ConfigDef
