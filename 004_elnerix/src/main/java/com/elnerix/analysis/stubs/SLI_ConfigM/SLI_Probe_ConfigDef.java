/*
 * Remote probe configuration type: its own operations plus ConfigDef, marked as an IDL entity.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

public interface SLI_Probe_ConfigDef
	extends SLI_Probe_ConfigDefOperations, ConfigDef, org.omg.CORBA.portable.IDLEntity
{
}
