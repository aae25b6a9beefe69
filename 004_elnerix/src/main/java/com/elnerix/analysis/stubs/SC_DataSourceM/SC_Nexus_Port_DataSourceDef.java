/*
 * Combines the port data source operations with the Nexus data source and probe mix-in interfaces.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef;

public interface SC_Nexus_Port_DataSourceDef 
		extends SC_Nexus_Port_DataSourceDefOperations, SC_Nexus_DataSourceDef, ProbeMixInDef {
}
