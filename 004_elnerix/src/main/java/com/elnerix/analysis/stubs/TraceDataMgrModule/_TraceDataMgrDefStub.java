/*
 * Client-side proxy that turns each TraceDataMgrDef call into a remote request. It opens a request
 * with _request naming the operation, writes the arguments in signature order, sends it with
 * _invoke, and decodes the reply with the matching stream call or helper. A user exception in the
 * reply arrives as ApplicationException and is rethrown as the declared exception whose repository
 * id matches, or as MARSHAL carrying that id otherwise. A RemarshalException makes the method call
 * itself again with the same arguments. Every method hands the reply stream back through
 * _releaseReply in a finally block. Serialization stores the object reference as a string.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;


/**
 * Client-side proxy for the TraceDataMgrDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _TraceDataMgrDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.TraceDataMgrModule.TraceDataMgrDef
{

  /**
   * Sends getGUID with an empty body and decodes the reply as one string. No user exception is
   * declared, so any ApplicationException, whatever its id, ends up as MARSHAL.
   */
  public String getGUID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The response flag true makes _invoke wait for the reply and return its stream. Without it
       // there would be nothing to read the string from.
       org.omg.CORBA.portable.OutputStream $out = _request ("getGUID", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // $in is reassigned to the exception's stream so that the finally block releases that reply
       // as well.
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry rebuilds and resends the whole request through the public method. The nested
       // call releases its own reply, and this attempt's $in is still null here.
       return getGUID ();
    } finally {
        // Runs on success, on every exception path and after a retry returns. $in is null when
        // _invoke threw before any reply stream was obtained.
        _releaseReply ($in);
    }
  } // getGUID

  /**
   * Argument-free request whose reply is a single 32-bit IEEE float, read with read_float.
   */
  public float getRawClockRate ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRawClockRate", true);
       $in = _invoke ($out);
       float $result = $in.read_float ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getRawClockRate ();
    } finally {
        _releaseReply ($in);
    }
  } // getRawClockRate

  /**
   * Decodes a 64-bit long long from the reply. It reads the stream directly rather than through
   * ElapsedTimeTypeHelper, but the bytes consumed are the same 8.
   */
  public long getMinTimeTicks ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMinTimeTicks", true);
       $in = _invoke ($out);
       long $result = $in.read_longlong ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMinTimeTicks ();
    } finally {
        _releaseReply ($in);
    }
  } // getMinTimeTicks

  /**
   * Request and reply shapes match getMinTimeTicks exactly; the operation name string alone tells
   * the server which one to run.
   */
  public long getMaxTimeTicks ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMaxTimeTicks", true);
       $in = _invoke ($out);
       long $result = $in.read_longlong ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMaxTimeTicks ();
    } finally {
        _releaseReply ($in);
    }
  } // getMaxTimeTicks

  /**
   * The time goes through ElapsedTimeTypeHelper, so it is an 8-byte long long aligned to 8,
   * followed by a one-octet boolean. time 1500 with exeContext true travels as 1500 and then octet
   * 1. The reply is one 4-byte long.
   */
  public int getIndexByTime (long time, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIndexByTime", true);
       com.elnerix.analysis.stubs.TraceDataMgrModule.ElapsedTimeTypeHelper.write ($out, time);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // indexError is the only recognised id; indexErrorHelper.read builds the exception from
       // $in. Any other id becomes MARSHAL with the id as its message.
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIndexByTime (time, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getIndexByTime

  /**
   * Sends the 4-byte index and then the flag octet; the server reads them in that order, so
   * swapping these writes would misalign the request. Returns a 16-bit short.
   */
  public short getEventSrcHandle (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEventSrcHandle", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       short $result = $in.read_short ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEventSrcHandle (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getEventSrcHandle

  /**
   * Uses the same argument layout as getEventSrcHandle. The reply short is returned as decoded,
   * including negative values.
   */
  public short getEventType (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEventType", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       short $result = $in.read_short ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEventType (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getEventType

  /**
   * No arguments and no declared exceptions; returns the signed 32-bit long from the reply
   * unchanged.
   */
  public int getNumEventsInView ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getNumEventsInView", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getNumEventsInView ();
    } finally {
        _releaseReply ($in);
    }
  } // getNumEventsInView

  /**
   * Differs from getNumEventsInView only in the operation name sent; both decode one 32-bit long.
   */
  public int getTotalNumEvents ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTotalNumEvents", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTotalNumEvents ();
    } finally {
        _releaseReply ($in);
    }
  } // getTotalNumEvents

  /**
   * Decodes the reply as a MappingList: a count followed by one string per Mapping. An empty list
   * yields a zero-length array, not null.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.Mapping[] getSrcs ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSrcs", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.Mapping[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.MappingListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSrcs ();
    } finally {
        _releaseReply ($in);
    }
  } // getSrcs

  /**
   * Writes the QueryDefn through its helper before the excludeList flag. The reply carries no
   * value, so success is just a normal return from _invoke. Two user exceptions are mapped,
   * indexError and syntaxError, checked in that order.
   */
  public void processFilter (com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn filter, boolean excludeList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError, com.elnerix.analysis.stubs.TraceDataMgrModule.syntaxError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("processFilter", true);
       com.elnerix.analysis.stubs.EventSelectorDef.QueryDefnHelper.write ($out, filter);
       $out.write_boolean (excludeList);
       $in = _invoke ($out);
       // Nothing is read from $in; the finally block still releases the reply.
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else if (_id.equals ("IDL:TraceDataMgrModule/syntaxError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.syntaxErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The whole request, filter included, is sent again. The explicit return then ends this
       // attempt.
       processFilter (filter, excludeList);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // processFilter

  /**
   * Sends only the QueryDefn and decodes the reply as an EventList of 4-byte longs. A reply of
   * count 2 followed by 10 and 42 returns {10, 42}.
   */
  public int[] processSearch (com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn search) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError, com.elnerix.analysis.stubs.TraceDataMgrModule.syntaxError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("processSearch", true);
       com.elnerix.analysis.stubs.EventSelectorDef.QueryDefnHelper.write ($out, search);
       $in = _invoke ($out);
       int[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.EventListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else if (_id.equals ("IDL:TraceDataMgrModule/syntaxError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.syntaxErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return processSearch (search);
    } finally {
        _releaseReply ($in);
    }
  } // processSearch

  /**
   * Empty request and empty reply. With no declared exception, any ApplicationException is
   * converted to MARSHAL.
   */
  public void resetView ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("resetView", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       resetView ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // resetView

  /**
   * Arguments go as a 4-byte long, a 2-byte short and a one-octet boolean, in that order, so
   * amount must fit in a Java short. The reply is an ExecutionContextList that its helper decodes
   * element by element.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext[] getExecutionContext (int exeContextIndex, short amount, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getExecutionContext", true);
       $out.write_long (exeContextIndex);
       $out.write_short (amount);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContextListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getExecutionContext (exeContextIndex, amount, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getExecutionContext

  /**
   * Same wire layout as getExecutionContext, with numContexts in the short slot; only the
   * operation name distinguishes the two requests.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext[] getExecutionContextRange (int exeContextIndex, short numContexts, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getExecutionContextRange", true);
       $out.write_long (exeContextIndex);
       $out.write_short (numContexts);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContextListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getExecutionContextRange (exeContextIndex, numContexts, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getExecutionContextRange

  /**
   * Argument-free query that returns one 32-bit long and declares no user exceptions.
   */
  public int getThreadOfExecutionCount ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getThreadOfExecutionCount", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getThreadOfExecutionCount ();
    } finally {
        _releaseReply ($in);
    }
  } // getThreadOfExecutionCount

  /**
   * Returns the reply's 32-bit long unchanged. No exception ids are matched, so a user exception
   * surfaces as MARSHAL.
   */
  public int getExecutionContextCount ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getExecutionContextCount", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getExecutionContextCount ();
    } finally {
        _releaseReply ($in);
    }
  } // getExecutionContextCount

  /**
   * Sends one 4-byte long and reads one back. An indexError reply is rethrown as the typed
   * exception rather than MARSHAL.
   */
  public int getIndexByExecutionContextIndex (int executionContextIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIndexByExecutionContextIndex", true);
       $out.write_long (executionContextIndex);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIndexByExecutionContextIndex (executionContextIndex);
    } finally {
        _releaseReply ($in);
    }
  } // getIndexByExecutionContextIndex

  /**
   * Request shape matches getIndexByExecutionContextIndex: a single long out and a single long
   * back, with indexError mapped.
   */
  public int getExecutionContextIndexByEventIndex (int eventIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getExecutionContextIndexByEventIndex", true);
       $out.write_long (eventIndex);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getExecutionContextIndexByEventIndex (eventIndex);
    } finally {
        _releaseReply ($in);
    }
  } // getExecutionContextIndexByEventIndex

  /**
   * Writes the index and then the inEventList flag as one octet, 1 for true and 0 for false; the
   * reply is a 32-bit long.
   */
  public int getClosestExecutionContextEvent (int index, boolean inEventList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getClosestExecutionContextEvent", true);
       $out.write_long (index);
       $out.write_boolean (inEventList);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getClosestExecutionContextEvent (index, inEventList);
    } finally {
        _releaseReply ($in);
    }
  } // getClosestExecutionContextEvent

  /**
   * The only argument is encoded with ElapsedTimeTypeHelper, so it takes 8 bytes after any
   * alignment padding. The result is a 32-bit long.
   */
  public int getClosestExecutionContextIndexByTime (long timeNanoseconds) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getClosestExecutionContextIndexByTime", true);
       com.elnerix.analysis.stubs.TraceDataMgrModule.ElapsedTimeTypeHelper.write ($out, timeNanoseconds);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getClosestExecutionContextIndexByTime (timeNanoseconds);
    } finally {
        _releaseReply ($in);
    }
  } // getClosestExecutionContextIndexByTime

  /**
   * handles is sent as a SourceHandleList, so {3, 4} becomes the count 2 followed by two 2-byte
   * shorts. The reply is a single short. A null array throws NullPointerException inside the
   * helper before anything is sent.
   */
  public short mergeCallHistory (short[] handles) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("mergeCallHistory", true);
       com.elnerix.analysis.stubs.TraceDataMgrModule.SourceHandleListHelper.write ($out, handles);
       $in = _invoke ($out);
       short $result = $in.read_short ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return mergeCallHistory (handles);
    } finally {
        _releaseReply ($in);
    }
  } // mergeCallHistory

  /**
   * Sends one 16-bit handle and expects an empty reply; indexError is the only mapped exception.
   */
  public void clearCallHistoryMerge (short connectionHandle) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("clearCallHistoryMerge", true);
       $out.write_short (connectionHandle);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       clearCallHistoryMerge (connectionHandle);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // clearCallHistoryMerge

  /**
   * Four arguments in order: a 2-byte handle, a 4-byte index, a 2-byte amount and a boolean octet.
   * Alignment may insert padding before the index. The reply is a CallStackDetailList, count
   * first.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] getCallHistory (short connectionHandle, int callHistoryIndex, short amount, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCallHistory", true);
       $out.write_short (connectionHandle);
       $out.write_long (callHistoryIndex);
       $out.write_short (amount);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCallHistory (connectionHandle, callHistoryIndex, amount, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getCallHistory

  /**
   * Identical wire layout to getCallHistory, with depth in the third slot. Results decode through
   * CallStackDetailListHelper.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] getCallHistoryRange (short connectionHandle, int callHistoryIndex, short depth, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCallHistoryRange", true);
       $out.write_short (connectionHandle);
       $out.write_long (callHistoryIndex);
       $out.write_short (depth);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCallHistoryRange (connectionHandle, callHistoryIndex, depth, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getCallHistoryRange

  /**
   * Like getCallHistoryRange but without the trailing boolean, so the body ends after the depth
   * short.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] getMergedCallHistoryRange (short connectionHandle, int callHistoryIndex, short depth) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMergedCallHistoryRange", true);
       $out.write_short (connectionHandle);
       $out.write_long (callHistoryIndex);
       $out.write_short (depth);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMergedCallHistoryRange (connectionHandle, callHistoryIndex, depth);
    } finally {
        _releaseReply ($in);
    }
  } // getMergedCallHistoryRange

  /**
   * Sends handle, index, radius and targetDepth, with the two shorts written back to back after
   * the long. Their order must match the operation's signature, because the server cannot tell
   * them apart by type.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] getCallHistoryAtDepth (short handle, int callHistoryIndex, short radius, short targetDepth) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCallHistoryAtDepth", true);
       $out.write_short (handle);
       $out.write_long (callHistoryIndex);
       $out.write_short (radius);
       $out.write_short (targetDepth);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCallHistoryAtDepth (handle, callHistoryIndex, radius, targetDepth);
    } finally {
        _releaseReply ($in);
    }
  } // getCallHistoryAtDepth

  /**
   * Three arguments, a short, a long and a boolean, with a CallStackDetailList reply. A zero-count
   * reply returns an empty array.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] getCallStack (short connectionHandle, int callHistoryIndex, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCallStack", true);
       $out.write_short (connectionHandle);
       $out.write_long (callHistoryIndex);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCallStack (connectionHandle, callHistoryIndex, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getCallStack

  /**
   * Sends a single handle short and returns the 32-bit long from the reply.
   */
  public int getMaxCallDepth (short connectionHandle) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMaxCallDepth", true);
       $out.write_short (connectionHandle);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMaxCallDepth (connectionHandle);
    } finally {
        _releaseReply ($in);
    }
  } // getMaxCallDepth

  /**
   * Takes no arguments and declares no exceptions; unlike getCallHistoryCount it sends no handle.
   */
  public int getTotalCallHistoryCount ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTotalCallHistoryCount", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTotalCallHistoryCount ();
    } finally {
        _releaseReply ($in);
    }
  } // getTotalCallHistoryCount

  /**
   * Sends one handle short. indexError is the only exception decoded from the reply.
   */
  public int getCallHistoryCount (short connectionHandle) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCallHistoryCount", true);
       $out.write_short (connectionHandle);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCallHistoryCount (connectionHandle);
    } finally {
        _releaseReply ($in);
    }
  } // getCallHistoryCount

  /**
   * Writes the handle and then the call-history index, and reads back a 32-bit long.
   */
  public int getIndexByCallHistoryIndex (short connectionHandle, int callHistoryIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIndexByCallHistoryIndex", true);
       $out.write_short (connectionHandle);
       $out.write_long (callHistoryIndex);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIndexByCallHistoryIndex (connectionHandle, callHistoryIndex);
    } finally {
        _releaseReply ($in);
    }
  } // getIndexByCallHistoryIndex

  /**
   * Same argument types and order as getIndexByCallHistoryIndex; the operation name alone selects
   * this one on the server.
   */
  public int getIndexByMergedCallHistoryIndex (short handle, int callHistoryIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIndexByMergedCallHistoryIndex", true);
       $out.write_short (handle);
       $out.write_long (callHistoryIndex);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIndexByMergedCallHistoryIndex (handle, callHistoryIndex);
    } finally {
        _releaseReply ($in);
    }
  } // getIndexByMergedCallHistoryIndex

  /**
   * A short handle followed by a long event index, with one long in the reply.
   */
  public int getCallHistoryIndexByEventIndex (short connectionHandle, int eventIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getCallHistoryIndexByEventIndex", true);
       $out.write_short (connectionHandle);
       $out.write_long (eventIndex);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getCallHistoryIndexByEventIndex (connectionHandle, eventIndex);
    } finally {
        _releaseReply ($in);
    }
  } // getCallHistoryIndexByEventIndex

  /**
   * Body matches getCallHistoryIndexByEventIndex, a short and then a long; only the operation name
   * differs.
   */
  public int getMergedCallHistoryIndexByEventIndex (short handle, int eventIndex) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMergedCallHistoryIndexByEventIndex", true);
       $out.write_short (handle);
       $out.write_long (eventIndex);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMergedCallHistoryIndexByEventIndex (handle, eventIndex);
    } finally {
        _releaseReply ($in);
    }
  } // getMergedCallHistoryIndexByEventIndex

  /**
   * Sends a short, a long and a boolean in that order; the result is one 32-bit long.
   */
  public int getClosestCallHistoryEvent (short connectionHandle, int callHistoryIndex, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getClosestCallHistoryEvent", true);
       $out.write_short (connectionHandle);
       $out.write_long (callHistoryIndex);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getClosestCallHistoryEvent (connectionHandle, callHistoryIndex, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getClosestCallHistoryEvent

  /**
   * The handle is a 2-byte short and the time an 8-byte long long. Up to 6 padding bytes can
   * separate them to reach 8-byte alignment, because the offset after a short is even.
   */
  public int getClosestCallHistoryEventByTime (short connectionHandle, long timeNanoseconds) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getClosestCallHistoryEventByTime", true);
       $out.write_short (connectionHandle);
       com.elnerix.analysis.stubs.TraceDataMgrModule.ElapsedTimeTypeHelper.write ($out, timeNanoseconds);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getClosestCallHistoryEventByTime (connectionHandle, timeNanoseconds);
    } finally {
        _releaseReply ($in);
    }
  } // getClosestCallHistoryEventByTime

  /**
   * Same body and reply as getClosestCallHistoryEventByTime; only the operation name differs.
   */
  public int getClosestMergedCallHistoryEventByTime (short connectionHandle, long timeNanoseconds) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getClosestMergedCallHistoryEventByTime", true);
       $out.write_short (connectionHandle);
       com.elnerix.analysis.stubs.TraceDataMgrModule.ElapsedTimeTypeHelper.write ($out, timeNanoseconds);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getClosestMergedCallHistoryEventByTime (connectionHandle, timeNanoseconds);
    } finally {
        _releaseReply ($in);
    }
  } // getClosestMergedCallHistoryEventByTime

  /**
   * Sends an index long and a boolean, returns a long, and maps only indexError. Every step
   * operation from here through getStepContext shares this shape.
   */
  public int getStepBackContext (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStepBackContext", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getStepBackContext (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getStepBackContext

  /**
   * Index and exeContext are written in that order. A remarshal resends both unchanged.
   */
  public int getStepOutBack (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStepOutBack", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getStepOutBack (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getStepOutBack

  /**
   * The index travels as a signed 32-bit long, so negative values reach the server as they are.
   */
  public int getStepBack (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStepBack", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getStepBack (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getStepBack

  /**
   * The 4-byte result is returned directly, without any client-side check of its range.
   */
  public int getStep (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStep", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getStep (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getStep

  /**
   * Apart from its operation name, the request is byte-for-byte the same as getStep's for equal
   * arguments.
   */
  public int getStepOver (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStepOver", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getStepOver (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getStepOver

  /**
   * On an ApplicationException whose id is not indexError, the caller receives MARSHAL holding
   * that id.
   */
  public int getStepOut (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStepOut", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getStepOut (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getStepOut

  /**
   * Last of the index-and-flag step queries; the reply is read with read_long.
   */
  public int getStepContext (int index, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getStepContext", true);
       $out.write_long (index);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getStepContext (index, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getStepContext

  /**
   * A single long argument; unlike the step operations, no boolean follows it.
   */
  public int getEventIndex (int index) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEventIndex", true);
       $out.write_long (index);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEventIndex (index);
    } finally {
        _releaseReply ($in);
    }
  } // getEventIndex

  /**
   * Same shape as getEventIndex, one long out and one long back, with indexError mapped.
   */
  public int getViewIndex (int index) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getViewIndex", true);
       $out.write_long (index);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getViewIndex (index);
    } finally {
        _releaseReply ($in);
    }
  } // getViewIndex

  /**
   * Sends two longs and a boolean, and decodes an 8-byte IEEE double. indexLow is written before
   * indexHi, so swapping the arguments swaps them on the server too.
   */
  public double getTimeDifference (int indexLow, int indexHi, boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTimeDifference", true);
       $out.write_long (indexLow);
       $out.write_long (indexHi);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       double $result = $in.read_double ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTimeDifference (indexLow, indexHi, exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getTimeDifference

  /**
   * The request body is only the flag octet; the reply is a 32-bit long.
   */
  public int getTriggerIndex (boolean exeContext) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTriggerIndex", true);
       $out.write_boolean (exeContext);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTriggerIndex (exeContext);
    } finally {
        _releaseReply ($in);
    }
  } // getTriggerIndex

  /**
   * targetList is sent as an EventList. The reply is an EViewDetailList, whose elements carry no
   * bytes, so the result holds one new EViewDetail for each entry in the reply's count.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetail[] getEViewDetails (int[] targetList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getEViewDetails", true);
       com.elnerix.analysis.stubs.TraceDataMgrModule.EventListHelper.write ($out, targetList);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.EViewDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getEViewDetails (targetList);
    } finally {
        _releaseReply ($in);
    }
  } // getEViewDetails

  /**
   * Reads a one-octet boolean from an otherwise empty reply.
   */
  public boolean getRawDetailsSetting ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRawDetailsSetting", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getRawDetailsSetting ();
    } finally {
        _releaseReply ($in);
    }
  } // getRawDetailsSetting

  /**
   * Sends the flag and reads nothing back. The call still blocks for a reply because the response
   * flag is true.
   */
  public void setRawDetails (boolean rawData)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setRawDetails", true);
       $out.write_boolean (rawData);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setRawDetails (rawData);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setRawDetails

  /**
   * Writes index then length as 4-byte longs and decodes a TraceViewDetailList of exactly the
   * count the server sends.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail[] getTraceViewDetails (int index, int length) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTraceViewDetails", true);
       $out.write_long (index);
       $out.write_long (length);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTraceViewDetails (index, length);
    } finally {
        _releaseReply ($in);
    }
  } // getTraceViewDetails

  /**
   * Same argument layout as getTraceViewDetails, but the reply is decoded with
   * MergedTraceViewDetailListHelper.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] getMergedTraceViewDetails (int startIndex, int length) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMergedTraceViewDetails", true);
       $out.write_long (startIndex);
       $out.write_long (length);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMergedTraceViewDetails (startIndex, length);
    } finally {
        _releaseReply ($in);
    }
  } // getMergedTraceViewDetails

  /**
   * The reply is a StringsArray: a count followed by length-prefixed strings, decoded one at a
   * time.
   */
  public String[] getSourceTraces ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceTraces", true);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.StringsArrayHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSourceTraces ();
    } finally {
        _releaseReply ($in);
    }
  } // getSourceTraces

  /**
   * Sends a long and the excludeList octet, and reads a 16-bit short.
   */
  public short getSourceTrace (int index, boolean excludeList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceTrace", true);
       $out.write_long (index);
       $out.write_boolean (excludeList);
       $in = _invoke ($out);
       short $result = $in.read_short ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSourceTrace (index, excludeList);
    } finally {
        _releaseReply ($in);
    }
  } // getSourceTrace

  /**
   * Same request layout and reply type as getSourceTrace; only the operation name differs.
   */
  public short getIndexInSrcTrace (int index, boolean excludeList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIndexInSrcTrace", true);
       $out.write_long (index);
       $out.write_boolean (excludeList);
       $in = _invoke ($out);
       short $result = $in.read_short ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIndexInSrcTrace (index, excludeList);
    } finally {
        _releaseReply ($in);
    }
  } // getIndexInSrcTrace

  /**
   * Argument-free call returning a one-octet boolean; there are no declared exceptions.
   */
  public boolean acquireSyncLicense ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("acquireSyncLicense", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return acquireSyncLicense ();
    } finally {
        _releaseReply ($in);
    }
  } // acquireSyncLicense

  /**
   * Empty request and empty reply. A remarshal sends the request a second time.
   */
  public void releaseSyncLicense ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("releaseSyncLicense", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       releaseSyncLicense ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // releaseSyncLicense

  /**
   * Decodes the reply as a LongsArray, an int array filled by one bulk read after the count.
   */
  public int[] getSPList ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSPList", true);
       $in = _invoke ($out);
       int[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.LongsArrayHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSPList ();
    } finally {
        _releaseReply ($in);
    }
  } // getSPList

  /**
   * Decodes a LongLongsArray, so each element takes 8 bytes. A reply of count 2 takes 4 bytes of
   * count plus 16 bytes of data, before any alignment padding.
   */
  public long[] getSPTimeList ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSPTimeList", true);
       $in = _invoke ($out);
       long[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.LongLongsArrayHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSPTimeList ();
    } finally {
        _releaseReply ($in);
    }
  } // getSPTimeList

  /**
   * Sends two shorts. The only mapped exception is undefinedEventTypeError, not indexError.
   */
  public void createSPList (short srcHandle, short numPts) throws com.elnerix.analysis.stubs.TraceDataMgrModule.undefinedEventTypeError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("createSPList", true);
       $out.write_short (srcHandle);
       $out.write_short (numPts);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/undefinedEventTypeError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.undefinedEventTypeErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       createSPList (srcHandle, numPts);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // createSPList

  /**
   * One long out and one long back. With no declared exceptions, any user exception becomes
   * MARSHAL.
   */
  public int getSPIndex (int idx)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSPIndex", true);
       $out.write_long (idx);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSPIndex (idx);
    } finally {
        _releaseReply ($in);
    }
  } // getSPIndex

  /**
   * Writes idx1 before idx2 as two 4-byte longs and returns the 32-bit long reply.
   */
  public int getDelta (int idx1, int idx2)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getDelta", true);
       $out.write_long (idx1);
       $out.write_long (idx2);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getDelta (idx1, idx2);
    } finally {
        _releaseReply ($in);
    }
  } // getDelta

  /**
   * Same two-long body as getDelta, with offSet in the second slot.
   */
  public int getNewEventIndex (int idx1, int offSet)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getNewEventIndex", true);
       $out.write_long (idx1);
       $out.write_long (offSet);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getNewEventIndex (idx1, offSet);
    } finally {
        _releaseReply ($in);
    }
  } // getNewEventIndex

  /**
   * Reads a 64-bit long long directly from the reply; there are no arguments.
   */
  public long getClkMaxVal ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getClkMaxVal", true);
       $in = _invoke ($out);
       long $result = $in.read_longlong ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getClkMaxVal ();
    } finally {
        _releaseReply ($in);
    }
  } // getClkMaxVal

  /**
   * Sends one long and decodes a one-octet boolean.
   */
  public boolean isRollover (int viewIndex)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isRollover", true);
       $out.write_long (viewIndex);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isRollover (viewIndex);
    } finally {
        _releaseReply ($in);
    }
  } // isRollover

  /**
   * Argument-free boolean query with no declared exceptions.
   */
  public boolean isMerged ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isMerged", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isMerged ();
    } finally {
        _releaseReply ($in);
    }
  } // isMerged

  /**
   * Sends one long and expects an empty reply; the result is only a normal return.
   */
  public void setNewSPIndex (int idx)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setNewSPIndex", true);
       $out.write_long (idx);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setNewSPIndex (idx);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setNewSPIndex

  /**
   * Sends the target indexes as an EventList and decodes a TraceViewDetailList. An empty
   * targetList travels as the count 0.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail[] getTraceViewDetailsByList (int[] targetList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTraceViewDetailsByList", true);
       com.elnerix.analysis.stubs.TraceDataMgrModule.EventListHelper.write ($out, targetList);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTraceViewDetailsByList (targetList);
    } finally {
        _releaseReply ($in);
    }
  } // getTraceViewDetailsByList

  /**
   * Same request as getTraceViewDetailsByList; the reply is decoded with
   * MergedTraceViewDetailListHelper instead.
   */
  public com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] getMergedTraceViewDetailsByList (int[] targetList) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMergedTraceViewDetailsByList", true);
       com.elnerix.analysis.stubs.TraceDataMgrModule.EventListHelper.write ($out, targetList);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] $result = com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetailListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMergedTraceViewDetailsByList (targetList);
    } finally {
        _releaseReply ($in);
    }
  } // getMergedTraceViewDetailsByList

  /**
   * Sends one long and decodes a SourceFileInfo through its helper. Three exception ids are
   * compared in turn, indexError, the ExceptionM FileNotFoundException and noSourceFileInfoError,
   * and each is rebuilt by its own helper.
   */
  public com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo getSourceFileInfo (int startAt) throws com.elnerix.analysis.stubs.TraceDataMgrModule.indexError, com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException, com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceFileInfo", true);
       $out.write_long (startAt);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo $result = com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:TraceDataMgrModule/indexError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.indexErrorHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/FileNotFoundException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.FileNotFoundExceptionHelper.read ($in);
       else if (_id.equals ("IDL:TraceDataMgrModule/noSourceFileInfoError:1.0"))
          throw com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoErrorHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSourceFileInfo (startAt);
    } finally {
        _releaseReply ($in);
    }
  } // getSourceFileInfo

  /**
   * Writes the file name string, the export type through ExportTypeHelper and then two chars, each
   * a single char value, in that order. The reply is one boolean.
   */
  public boolean exportTraceViewDetails (String filename, com.elnerix.analysis.stubs.CTCommonDef.ExportType etype, char delim, char quoteChar)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("exportTraceViewDetails", true);
       $out.write_string (filename);
       com.elnerix.analysis.stubs.CTCommonDef.ExportTypeHelper.write ($out, etype);
       $out.write_char (delim);
       $out.write_char (quoteChar);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return exportTraceViewDetails (filename, etype, delim, quoteChar);
    } finally {
        _releaseReply ($in);
    }
  } // exportTraceViewDetails

  /**
   * Argument-free query returning a 32-bit long, with no declared exceptions.
   */
  public int checkTimes ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("checkTimes", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return checkTimes ();
    } finally {
        _releaseReply ($in);
    }
  } // checkTimes

  /**
   * Writes the callback object reference through its helper and then the ids as a StatusBitList.
   * BadObserveTypeException is the only mapped user exception.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write ($out, callback);
       com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write ($out, ids);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       subscribe (callback, ids);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:TraceDataMgrModule/TraceDataMgrDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Lists the repository ids this proxy reports supporting, TraceDataMgrDef and ObserveM
   * RegisterDef. A clone is returned so callers cannot change the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the proxy from the string that writeObject stored: a temporary ORB turns it back into
   * an object reference, and that reference's delegate is installed in this stub. The ORB is
   * destroyed in finally even if the conversion throws.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  /**
   * Stores this proxy as its stringified object reference, using a temporary ORB destroyed
   * afterwards. writeUTF here must pair with readUTF in readObject.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _TraceDataMgrDefStub
