/*
 * Combines the port collection operations with the collection config interface and the IDLEntity
 * marker into one remote type.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public interface ARM_ETM_Port_Collection_ConfigDef extends ARM_ETM_Port_Collection_ConfigDefOperations, ARM_ETM_Collection_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface ARM_ETM_Port_Collection_ConfigDef
