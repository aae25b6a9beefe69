/*
 * Declares what a GPIO data source adds to its inherited operations, a getter for its GPIO
 * collection configuration; the servant base class below implements it.
 */
package com.elnerix.analysis.stubs.GPIO_DataSourceM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations;
import com.elnerix.analysis.stubs.DataSourceM.ProbeMixInDefOperations;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefOperations;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDef;

public interface GPIO_DataSourceDefOperations  extends DataSourceDefOperations, TracePointMixInDefOperations, ProbeMixInDefOperations
{

  /* Config Methods */
  GPIO_Collection_ConfigDef getCollectionConfig ();
} // interface GPIO_DataSourceDefOperations
