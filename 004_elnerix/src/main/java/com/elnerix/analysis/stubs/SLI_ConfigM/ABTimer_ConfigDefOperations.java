/*
 * Declares the two ABTimer list operations this config type adds to ConfigDefOperations. Setting
 * the list can fail with DataException or NotStopped, while reading it can fail only with
 * DataException.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimer;

public interface ABTimer_ConfigDefOperations extends ConfigDefOperations
{
  void setABTimers (ABTimer[] list) throws DataException, NotStopped;
  ABTimer[] getABTimers () throws DataException;
}
