/*
 * Joins the VTB-specific operations with Collection_ConfigDef as one IDL entity type for remote
 * references.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface SC_VTB_Collection_ConfigDef extends SC_VTB_Collection_ConfigDefOperations, Collection_ConfigDef, IDLEntity
{
} // interface SC_VTB_Collection_ConfigDef
