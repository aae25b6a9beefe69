/*
 * Combines the Connection_ConfigDef operations with the ConfigDef interface and the IDLEntity
 * marker into the type that clients hold.
 */
package com.elnerix.analysis.stubs.ConfigM;

public interface Connection_ConfigDef extends Connection_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface Connection_ConfigDef
