/*
 * Declares the profiling operations of a configuration object on top of the shared configuration
 * operations. It reads and writes the profiling start state and the event expressions that enable
 * and disable profiling. Every setter here may throw DataException or NotStopped, while every
 * getter throws only DataException.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Profiling_ConfigDefPackage.ProfilingStartState;

public interface SLI_Profiling_ConfigDefOperations extends ConfigDefOperations
{

  //user-defined attributes 
  void setProfilingStartState(ProfilingStartState arg) throws DataException, NotStopped;
  ProfilingStartState getProfilingStartState() throws DataException;
  void setProfilingEnableEvent(EventExpr expr) throws DataException, NotStopped;
  EventExpr getProfilingEnableEvent() throws DataException;
  void setProfilingDisableEvent(EventExpr expr) throws DataException, NotStopped;
  EventExpr getProfilingDisableEvent() throws DataException;
} // interface SLI_Profiling_ConfigDefOperations
