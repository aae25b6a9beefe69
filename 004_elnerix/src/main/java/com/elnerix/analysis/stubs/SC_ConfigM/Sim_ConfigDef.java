/*
 * Declares the Sim_ConfigDef remote object type, which joins its operations with ConfigDef and
 * marks it as an IDL type.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

public interface Sim_ConfigDef extends Sim_ConfigDefOperations, ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // Sim_ConfigDef
