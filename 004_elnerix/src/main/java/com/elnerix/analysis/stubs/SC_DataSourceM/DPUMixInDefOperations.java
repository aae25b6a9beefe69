/*
 * Declares getDPUConfig, which servants implement alongside the subscribe operation inherited from
 * RegisterDefOperations.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUMixInDefOperations.java
*/

public interface DPUMixInDefOperations
	extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations 
{
	DPU_ConfigDef getDPUConfig ();
} // interface DPUMixInDefOperations
