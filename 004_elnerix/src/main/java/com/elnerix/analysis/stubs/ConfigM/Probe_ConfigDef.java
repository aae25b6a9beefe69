/*
 * Joins the Probe operations with the ConfigDef base as one IDL-defined type.
 */
package com.elnerix.analysis.stubs.ConfigM;

public interface Probe_ConfigDef extends com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDefOperations, com.elnerix.analysis.stubs.ConfigM.ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface Probe_ConfigDef
