/*
 * Declares the trace operations of a configuration object on top of the shared configuration
 * operations. It pairs getters and setters for buffer size, start state, stop condition and
 * trigger position with the event expressions that enable, disable and trigger tracing. Every
 * setter may throw DataException or NotStopped, while every getter throws only DataException.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.ConfigM.ConfigDefOperations;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartState;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition;

public interface SLI_Trace_ConfigDefOperations extends ConfigDefOperations
{

  //user-defined attributes 
  void setTraceBufferSize(int sz) throws DataException, NotStopped;
  /**
   * The buffer size is a plain int in both directions, and no range for it is fixed at this level.
   */
  int getTraceBufferSize() throws DataException;
  void setTraceStartState(TraceStartState arg) throws DataException, NotStopped;
  TraceStartState getTraceStartState() throws DataException;
  void setTraceStopCondition(TraceStopCondition arg) throws DataException, NotStopped;
  TraceStopCondition getTraceStopCondition() throws DataException;
  void setTraceEnableEvent(EventExpr expr) throws DataException, NotStopped;
  EventExpr getTraceEnableEvent() throws DataException;
  void setTraceDisableEvent(EventExpr expr) throws DataException, NotStopped;
  EventExpr getTraceDisableEvent() throws DataException;
  void setTraceTriggerPosition(TraceTriggerPosition arg) throws DataException, NotStopped;
  TraceTriggerPosition getTraceTriggerPosition() throws DataException;
  void setTraceTriggerEvent(EventExpr expr) throws DataException, NotStopped;
  EventExpr getTraceTriggerEvent() throws DataException;
} // interface SLI_Trace_ConfigDefOperations
