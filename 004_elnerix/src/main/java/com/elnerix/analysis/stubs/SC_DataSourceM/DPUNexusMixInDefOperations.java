/*
 * Declares getDPUNexusConfig, which servants implement together with the subscribe operation
 * inherited from RegisterDefOperations.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUNexusMixInDefOperations.java
*/

public interface DPUNexusMixInDefOperations
	extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations 
{
	DPUNexus_ConfigDef getDPUNexusConfig ();
} // interface DPUNexusMixInDefOperations
