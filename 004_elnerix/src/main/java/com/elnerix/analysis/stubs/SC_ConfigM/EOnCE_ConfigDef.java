/*
 * Marks the EOnCE configuration operations as a CORBA IDL object interface.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

import org.omg.CORBA.portable.IDLEntity;

public interface EOnCE_ConfigDef
				extends EOnCE_ConfigDefOperations, ConfigDef, IDLEntity {
}
