/*
 * Merges ABTimer_ConfigDefOperations with ConfigDef and IDLEntity into the one CORBA object type
 * that clients hold.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface ABTimer_ConfigDef extends ABTimer_ConfigDefOperations, ConfigDef, IDLEntity
{
}
