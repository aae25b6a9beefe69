/*
 * Joins EOnCE_ConfigDefOperations and the SC_ConfigM EOnCE_ConfigDef reference type into one IDL
 * interface.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public interface EOnCE_ConfigDef extends EOnCE_ConfigDefOperations, com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface EOnCE_ConfigDef
