/*
 * Object-reference type that joins DataComps_ConfigDefOperations with its ARM_ConfigM base and
 * declares no members itself.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public interface DataComps_ConfigDef extends DataComps_ConfigDefOperations, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface DataComps_ConfigDef
