/*
 * Combines the trace configuration operations with the base configuration type as a CORBA object
 * interface.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDef;

public interface SLI_Trace_ConfigDef extends SLI_Trace_ConfigDefOperations, ConfigDef, org.omg.CORBA.portable.IDLEntity
{
} // interface SLI_Trace_ConfigDef
