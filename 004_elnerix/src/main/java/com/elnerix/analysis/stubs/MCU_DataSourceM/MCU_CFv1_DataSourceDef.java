/*
 * Combines the CFv1 data source operations with the shared data source and trace point interfaces
 * into one CORBA interface type that adds no members of its own.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef;

public interface MCU_CFv1_DataSourceDef extends MCU_CFv1_DataSourceDefOperations, DataSourceDef, TracePointMixInDef
{
} // interface MCU_CFv1_DataSourceDef
