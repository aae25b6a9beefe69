/*
 * Typed reference interface that joins the port-collection operations with
 * SC_Nexus_Collection_ConfigDef as an IDLEntity.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public interface SC_Nexus_Port_Collection_ConfigDef extends SC_Nexus_Port_Collection_ConfigDefOperations, com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Collection_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface SC_Nexus_Port_Collection_ConfigDef
