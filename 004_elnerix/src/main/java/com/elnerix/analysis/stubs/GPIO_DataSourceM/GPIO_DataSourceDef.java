/*
 * Combines the GPIO-specific operations with the data source, trace point and probe contracts into
 * one remote object type.
 */
package com.elnerix.analysis.stubs.GPIO_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDef;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDef;

public interface GPIO_DataSourceDef extends GPIO_DataSourceDefOperations, DataSourceDef, TracePointMixInDef, ProbeMixInDef 
{
} // interface GPIO_DataSourceDef
