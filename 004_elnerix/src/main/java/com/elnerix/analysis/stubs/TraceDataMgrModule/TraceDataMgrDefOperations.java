package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Operations of the trace data manager, including the RegisterDefOperations it inherits. IDL
 * short, long and long long map to Java short, int and long, so index values are 32-bit and times
 * are 64-bit. Any method can also throw an unchecked CORBA system exception, including methods
 * with no throws clause.
 */
public interface TraceDataMgrDefOperations  extends com.elnerix.analysis.stubs.ObserveM.RegisterDefOperations
{


  //   guid from input file
  String getGUID ();

  //   clock rate
  float getRawClockRate ();


  //  Earliest and latest time stamps, in clock ticks.
  long getMinTimeTicks ();
  /**
   * Pairs with getMinTimeTicks. Both are 64-bit clock tick counts, not nanoseconds.
   */
  long getMaxTimeTicks ();


  //  There are three different types of indexes for MagnumQ: <index> is the index into
  //  the master raw data table, <viewIndex> is the index into the data after
  //  filtering has been completed, and <exeIndex> is the index into the list of
  //  Execution Contexts after any filtering has been applied to the list of
  //  Execution Contexts.
  int getIndexByTime (long time, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Returns the MappingHandle(index) that represents the trace source.
  short getEventSrcHandle (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Returns the event type for a given index.
  short getEventType (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Returns the number of events that will be currently displayed in the view.
  int getNumEventsInView ();


  //  The following is unique to MagnumQ this returns the number of events present
  //  with no filtering.
  int getTotalNumEvents ();


  //  Returns a mapping of SourceHandle to sources that will be displayed in the table.
  Mapping[] getSrcs ();

  //  Takes filter for applying to list of events, and will then apply
  //  that said filter.
  void processFilter (com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn filter, boolean excludeList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError, com.elnerix.analysis.stubs.TraceDataMgrModule.syntaxError;


  //  Will search for all events matching filter, and will return a list
  //  containing the indexes of these events.  It will not apply the
  //  filter to the view.
  int[] processSearch (com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn search) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError, com.elnerix.analysis.stubs.TraceDataMgrModule.syntaxError;


  //  This will reset the filtered list. back to the unfiltered master list.
  void resetView ();


  //  Given an exeContextIndex index into the view, this will return
  //  the appropriate derived ExecutionContext event.  If <amount> is negative it will return
  //  the previous <amount> execution context contexts, and if <amount> is positive it will
  //  return the next <amount> execution contexts.
  ExecutionContext[] getExecutionContext (int exeContextIndex, short amount, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //
  //  The difference between <amount> for getExecutionContext and <numContexts> for
  //  getExecutionContextRange is that <amount> is basically +/- the current context,
  //  and <numContexts> is the number to return, starting at <exeContextIndex>.
  //
  ExecutionContext[] getExecutionContextRange (int exeContextIndex, short numContexts, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Returns the number of different threads of execution that have been traced.
  int getThreadOfExecutionCount ();


  //  Returns the total number of distinct execution contexts, note that the
  //  number of ExecutionContexts may differ from the threads of execution.
  int getExecutionContextCount ();


  //  This will get the index of the master data for the i 'th execution context.
  int getIndexByExecutionContextIndex (int executionContextIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will get the execution context index for the closest execution
  //  context that applies to the event <index>.
  int getExecutionContextIndexByEventIndex (int eventIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a raw index it will return the index for the closest context event
  //  that corresponds to that index.  If there is no context for the event <index>
  //  then it will find the context event that is after the event.
  int getClosestExecutionContextEvent (int index, boolean inEventList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a time in nanoseconds it will return an index into the execution
  //  context list of the context of execution.
  int getClosestExecutionContextIndexByTime (long timeNanoseconds) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Merges a set of Call History codes and returns a merged table handle.
  //
  short mergeCallHistory (short[] handles) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Unmerges a set of merged call histories
  //
  void clearCallHistoryMerge (short connectionHandle) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will start at callHistoryIndex and return an array equal in size
  //  to amount, which will contain the most recent call information.  It
  //  will walk backwards until it runs out of information.
  //
  //  @param connectionHandle - handle to be used later for merges
  //  @param callHistoryIndex - if standard, index in origin event buffer, else this is  merged index
  //  @param amount - how far you want to go back by
  //  @param exeContext - indicates whether to use the view or not
  //
  CallStackDetail[] getCallHistory (short connectionHandle, int callHistoryIndex, short amount, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will start at the beginning of the call history and only return
  //  depth entries.
  //
  //  @param connectionHandle - handle to be used later for merges
  //  @param callHistoryIndex - index in call history for merged list or origin event buffer
  //  @param depth - number of entries you want to return
  //  @param exeContext - indicates whether to use the view or not
  //
  CallStackDetail[] getCallHistoryRange (short connectionHandle, int callHistoryIndex, short depth, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will start at the beginning of the call history and only return
  //  depth entries of the merged list, using the the connectionHandle.
  //  @param connectionHandle - connectionHandle to be used later for merges
  //
  CallStackDetail[] getMergedCallHistoryRange (short connectionHandle, int callHistoryIndex, short depth) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will retrieve the Call History around the target depth given
  //  by the call history index.  It will walk backward from the target
  //  depth and then a number greater than the target depth.  This
  //  Prevents a long list of return events being processed when
  //  searching.
  //
  //  @param handle - handle to be used later for merges
  //  @param callHistoryIndex - if standard, index in origin event buffer, else this is  merged index
  //  @param radius - the number of entries to return around the target depth
  //  @param targetDepth - the depth we want to search around
  //
  CallStackDetail[] getCallHistoryAtDepth (short handle, int callHistoryIndex, short radius, short targetDepth) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will find the call history event by callHistoryIndex and then find the most
  //  recent call event (entry or return call event) prior to it, and walk backward
  //  from there.  The returned list represents the call stack with the last
  //  element representing the last call.
  //
  //  @param connectionHandle - handle to be used later for merges
  //  @param callHistoryIndex - if standard, index in origin event buffer, else this is  merged index
  //  @param exeContext - indicates whether to use the view or not
  //
  CallStackDetail[] getCallStack (short connectionHandle, int callHistoryIndex, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will return the maximum call depth for a specified connectionHandle.
  //  @param connectionHandle - handle of call history
  int getMaxCallDepth (short connectionHandle) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will return a count of the total number of call history events
  //  @returns - the total count of call history events
  int getTotalCallHistoryCount ();


  //  This will return the call history count of a particular connectionHandle
  int getCallHistoryCount (short connectionHandle) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will return the origin event index of the <callHistoryIndex> for an
  //  individual connection.
  //  <connectionHandle> the connection for which you want the callhistory returned
  //  <callHistoryIndex> - the call history index of the call history for the individual
  int getIndexByCallHistoryIndex (short connectionHandle, int callHistoryIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;

  /**
   * Merged-list counterpart of getIndexByCallHistoryIndex. handle has the same short type that
   * mergeCallHistory returns.
   */
  int getIndexByMergedCallHistoryIndex (short handle, int callHistoryIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will pull back the callHistoryIndex using an eventIndex and a
  //  connectionHandle.
  //  @param connectionHandle - the connection for which you want the call history returned
  //  @param eventIndex - the index into the origin event index
  int getCallHistoryIndexByEventIndex (short connectionHandle, int eventIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
  /**
   * Merged-list counterpart of getCallHistoryIndexByEventIndex. It takes a short handle in place
   * of connectionHandle.
   */
  int getMergedCallHistoryIndexByEventIndex (short handle, int eventIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a handle and a callHistoryIndex, this will return the appropriate
  //  callHistory event in proximity to <callHistoryIndex>.
  //
  //  @param connectionHandle - either an execution id or merged handle
  //  @param callHistoryIndex - if standard, index in origin event buffer, else this is  merged index
  //  @param exeContext - indicates whether to use the view or not
  //
  int getClosestCallHistoryEvent (short connectionHandle, int callHistoryIndex, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will return the event index of a callHistoryEvent of the given
  //  connection handle whose event time is closest (or equal) to <timeNanoseconds> time.
  //
  //  @param connectionHandle - either an execution id or merged handle
  //  @param timeNanoseconds - the target time specified in nanoseconds
  //
  int getClosestCallHistoryEventByTime (short connectionHandle, long timeNanoseconds) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will return the eventIndex of a mergedCallHistoryEvent
  //  whose elapsedTime is closest (or equal) to <timeNanoseconds>.
  //
  //  @param connectionHandle - handle of the merged list
  //  @param timeNanoseconds - the time you want to find
  //
  int getClosestMergedCallHistoryEventByTime (short connectionHandle, long timeNanoseconds) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will find the next get index for the contexts that comes before the context
  //  event of <index>, note that if <index> is not a context event it will start
  //  searching before <index>.
  int getStepBackContext (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a stream buffer index, this will find the next index for a step
  //  out back.
  int getStepOutBack (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a stream buffer index, this will find the next index for a step
  //  back.
  int getStepBack (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a stream buffer index, this will find the next index for a step
  //  forward.
  int getStep (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a stream buffer index, this will find the next index for a step
  //  over.
  int getStepOver (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a stream buffer index, this will find the next index for a step
  //  out across nest levels.
  int getStepOut (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Given a stream buffer index, finds the next context switch event.
  int getStepContext (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Converts <index> from the view event list to the original event list.
  int getEventIndex (int index) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  Converts a index to the filtered view list
  int getViewIndex (int index) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  // Calculates the delta between two events, in nanoseconds
  // - indexLow - the index of the first event
  // - indexHi - the index of the second event
  // - exeContext - specifies whether to use the view or not.
  double getTimeDifference (int indexLow, int indexHi, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This looks into the stream buffer for the trigger, if trigger is not in view
  //  it will return -1.
  int getTriggerIndex (boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will create a set of EViewDetails characteristic for each of the indexes
  //  passed in.
  //
  //  @param targetList - indexes into the trace you want the details of
  //
  EViewDetail[] getEViewDetails (int[] targetList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This is used to retrieve the value of the rawData mode.
  //
  //  @return the rawData true = on, false = off
  //
  boolean getRawDetailsSetting ();


  //  This is used to set the rawData mode.
  //
  void setRawDetails (boolean rawData);


  //  This will create a set of TraceViewDetails characteristic for each of the indexes
  //  passed in.  The offset will be <index>.
  //
  //  @param index - index into the trace you want to display or details of
  //  @param length - the number of entries to return
  //
  TraceViewDetail[] getTraceViewDetails (int index, int length) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //  This will create a set of individual MergedTraceViewDetails
  //
  //  @param startIndex - the first index passed in for generating the MergedTraceViewDetails
  //  @param length - the number of indexes to return
  MergedTraceViewDetail[] getMergedTraceViewDetails (int startIndex, int length) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //
  //  New handle interface around the Mapping
  //
  String[] getSourceTraces ();


  //
  //  getSourceTrace is used to retrieve the appropriate Trace source for
  //  a particular event in the view or full list.  It returns the handle
  //  of the trace source.
  //
  //  @param index - target index
  //  @param excludeList - special indicator
  //
  short getSourceTrace (int index, boolean excludeList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //
  //  This call returns the indexInSrcTrace of a specified index as it relates
  //  to the event stream buffer.  If it is a non-trace source event, then -1
  //  will be returned.
  //
  //  @param index - index into the trace you want to request the indexInSrcTrace information for
  //  @param excludeList - if true index is in the exclude list (non-trace source index),
  //
  short getIndexInSrcTrace (int index, boolean excludeList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //
  //  acquireSyncLicense - used to obtain a license to utilize the synchronization
  //  capability
  //
  boolean acquireSyncLicense ();


  //
  //  releaseSyncLicense - used to release the synchronization feature
  //
  void releaseSyncLicense ();


  //
  //  getSPList - returns a list of sync pts to the GUI
  //
  int[] getSPList ();
  /**
   * Returns 64-bit Java long values, whereas getSPList returns 32-bit int values.
   */
  long[] getSPTimeList ();


  //
  //  createSPList - finds list of all the requested sync pts to be synchronized
  //
  //  @param srcHandle - specifies the source in which we locate the sync pts
  //
  void createSPList (short srcHandle, short numPts) throws com.elnerix.analysis.stubs.TraceDataMgrModule.undefinedEventTypeError;


  //
  //  getSPIndex - used to find the master trace index for a synchronization pt.
  //
  //  @param idx - this index into the SP list specifies which sync pt to find
  //
  int getSPIndex (int idx);


  //
  //  getDelta(int, int) - returns the difference in time ticks between two sync pts.
  //
  //  @param idx1, idx2 - indexes into the SP list of the sync pts to find the delta for.
  //
  int getDelta (int idx1, int idx2);


  //
  //  getNewEventIndex - returns a viewIndex of an event representing the position relative to the delta from the the sync pt
  //
  //  @param idx1:  SP index in the delta list
  //  @param offSet:  delta - value returned by getDelta()
  //
  int getNewEventIndex (int idx1, int offSet);


  //
  // getClkMaxVal - Returns the clk bit width of the system.
  //
  long getClkMaxVal ();


  //
  // isRollover(int) - Returns if the data contains any clk Rollovers.
  //
  boolean isRollover (int viewIndex);


  //
  // isMerged() - Returns if the data contains merged data or not.
  //
  boolean isMerged ();


  //
  //  setNewSPIndex - tells our data mgr to use a new sync pt.
  //
  //  @param idx:  SP index indicates which sync pt to reset the view to
  //
  void setNewSPIndex (int idx);


  //
  // getTraceViewDetailsByList - a method to get a list of EViewer details
  // objects with indexes defined by the given list.
  //
  TraceViewDetail[] getTraceViewDetailsByList (int targetList[]) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //
  // getMergedTraceViewDetailsByList - a method to get a list of EViewer details
  // objects with indexes defined by the given list.

  MergedTraceViewDetail[] getMergedTraceViewDetailsByList (int targetList[]) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;


  //
  // getSourceFileInfo - Returns the file information object from the trace source
  //
  // @param startAt - trace index with the trace
  //
  com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo getSourceFileInfo (int startAt) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError, com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException, com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;


  //
  // exportTraceViewDetails - exports the viewer details out of the trace view into a text file
  //
  // @param filename - the filename we're attempting to write the data to
  //
  // @return boolean - true if successful, false otherwise.
  //
  boolean exportTraceViewDetails (String filename, com.elnerix.analysis.stubs.CTCommonDef.ExportType etype, char delim, char quoteChar);


  /**
   * Returns an int and declares no user exception.
   */
  int checkTimes ();

} // interface TraceDataMgrDefOperations
