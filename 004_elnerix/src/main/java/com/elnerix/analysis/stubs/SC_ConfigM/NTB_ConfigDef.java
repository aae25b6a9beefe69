/*
 * Declares the typed CORBA interface that combines the NTB_ConfigDef operations with ConfigDef as
 * an IDL entity.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface NTB_ConfigDef extends NTB_ConfigDefOperations,
		ConfigDef, IDLEntity {
} // interface NTB_ConfigDef
