/*
 * Declares SC_Sim_DataSourceDef as the union of its Operations interface, DataSourceDef and
 * TracePointMixInDef, with no members of its own.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef;

public interface SC_Sim_DataSourceDef
    extends SC_Sim_DataSourceDefOperations, DataSourceDef, TracePointMixInDef
{
} // interface SC_Sim_DataSourceDef
