/*
 * Combines the HCS08 data source operations with the shared data source and trace point interfaces
 * into one CORBA interface type.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef;

public interface MCU_HCS08_DataSourceDef extends MCU_HCS08_DataSourceDefOperations, DataSourceDef, TracePointMixInDef
{
} // interface MCU_HCS08_DataSourceDef
