/*
 * CORBA object interface for an ETM data source, joining its operations with the generic
 * data-source and trace-point interfaces.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef;

public interface ARM_ETM_DataSourceDef extends ARM_ETM_DataSourceDefOperations, DataSourceDef, TracePointMixInDef
{
} // interface ARM_ETM_DataSourceDef
