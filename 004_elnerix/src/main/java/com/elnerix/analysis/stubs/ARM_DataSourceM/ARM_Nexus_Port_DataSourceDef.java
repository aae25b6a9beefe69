package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef;
import com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef;

/**
 * DataSource Definition pertaining to the single view. Contains info on the methods
 * to be used to configure a single ARM Nexus <tt>port</tt>.
 */
public interface ARM_Nexus_Port_DataSourceDef
	extends ARM_Nexus_Port_DataSourceDefOperations, Nexus_DataSourceDef,ProbeMixInDef
{
}
