package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef;

/** The ETM_Port DataSource defines the default configuration 
  * and the publically available operations.
  */

public interface ARM_ETM_Port_DataSourceDef
	extends 
		ARM_ETM_Port_DataSourceDefOperations,
		ARM_ETM_DataSourceDef,
		ProbeMixInDef 
{
}
