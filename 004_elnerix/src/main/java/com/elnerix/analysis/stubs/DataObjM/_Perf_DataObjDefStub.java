/*
 * Turns each call on the Perf_DataObjDef interface into a two-way request sent through the
 * object's ORB delegate. Each method opens a request named after the operation, writes its
 * arguments in declaration order, invokes it, and reads the typed result from the reply stream. A
 * failure takes one of three routes. A declared user exception is rebuilt from the reply by its
 * helper, any other application exception ID becomes a MARSHAL system exception, and a
 * RemarshalException makes the method call itself again with the same arguments. Every method
 * releases its reply stream in a finally block, and the methods share only the delegate inherited
 * from ObjectImpl, which readObject restores from a stringified object reference on
 * deserialization.
 */
package com.elnerix.analysis.stubs.DataObjM;


/**
 * Client-side proxy for the Perf_DataObjDef remote interface: each method marshals its arguments,
 * sends the request and unmarshals the reply or rethrows the user exception it carries.
 */
public class _Perf_DataObjDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef
{

  /**
   * Sends one string and expects an empty reply; success is reported only by returning normally.
   * Its steps set the pattern that almost every other method repeats, so the step comments here
   * also explain those methods.
   */
  public void setRtosMap (String rtosMap) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    // Declared outside the try so the finally block can reach it. It stays null if _request or
    // _invoke throws before any reply stream exists, and in that case null is what _releaseReply
    // receives.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       // The operation name must match the server's operation name exactly. Passing true asks for
       // a reply, so _invoke does not return until the server answers or an exception is raised.
       org.omg.CORBA.portable.OutputStream $out = _request ("setRtosMap", true);
       // Arguments go on the wire in the order the server reads them. Reordering these writes or
       // changing their wire types would put the request out of step with the server.
       $out.write_string (rtosMap);
       // A void operation carries no result, so this stream is kept only so that the finally block
       // can release it.
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // A user exception's data arrives in its own reply stream. Storing that stream in $in feeds
       // the helper below and also lets the finally block release this stream instead of null.
       $in = $ex.getInputStream ();
       // The repository ID names the exception type the server raised and is the only key used to
       // choose how to rebuild it.
       String _id = $ex.getId ();
       // Only an exact match of the whole ID, version suffix included, selects DataObjException.
       // Any other ID falls through to MARSHAL, with the ID as its message, so the caller still
       // sees which type the server raised.
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The ORB has signalled that the request must be marshaled again, so the method calls
       // itself with the same argument. Each further remarshal adds one more nested call and one
       // more finally block, which runs as the nesting unwinds.
       setRtosMap (rtosMap);
       // The nested call has already finished the operation or thrown, so this return only stops
       // control from reaching the end of the method.
       return;
    } finally {
        // Runs on every exit path: normal return, rethrown user exception, MARSHAL and the nested
        // retry. Each attempt therefore hands its own reply stream back once.
        _releaseReply ($in);
    }
  } // setRtosMap

  /**
   * Sends no arguments and reads one string result. Unlike setRtosMap, its retry branch returns
   * the value produced by the nested call.
   */
  public String getRtosMap () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getRtosMap", true);
       $in = _invoke ($out);
       // The string is read into a local before the return, and the return value is fixed before
       // the finally block releases the stream, so the release cannot cut the read short.
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // On remarshal, the value returned by the nested call becomes this call's result unchanged.
       return getRtosMap ();
    } finally {
        _releaseReply ($in);
    }
  } // getRtosMap

  /**
   * Follows the same flow as setRtosMap, with memoryMap written as a single string and
   * DataObjException as the only mapped user exception.
   */
  public void setMemoryMap (String memoryMap) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setMemoryMap", true);
       $out.write_string (memoryMap);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setMemoryMap (memoryMap);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setMemoryMap

  /**
   * Has the same shape as getRtosMap: no arguments, one string read back, and DataObjException as
   * the only declared user exception.
   */
  public String getMemoryMap () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getMemoryMap", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getMemoryMap ();
    } finally {
        _releaseReply ($in);
    }
  } // getMemoryMap

  /**
   * Writes three arguments, then reads back a PerfRec array through PerfRecListHelper. start goes
   * first as a 32-bit IDL long, then search and tag as strings. It is one of the two methods here
   * that map two user exceptions.
   */
  public com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec[] getData (int start, String search, String tag) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getData", true);
       // write_long emits a 32-bit value, so all of Java int's range fits. For example, start =
       // 250 travels as the 4-byte value 250, ahead of the two strings.
       $out.write_long (start);
       $out.write_string (search);
       $out.write_string (tag);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec[] $result = com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRecListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // The IDs are tested in turn: DataObjException first, then ExpSyntaxException. An ID
       // matching neither, even one differing only in its version suffix, becomes MARSHAL.
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/ExpSyntaxException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry repeats all three arguments unchanged, so a remarshal never alters start,
       // search or tag between attempts.
       return getData (start, search, tag);
    } finally {
        _releaseReply ($in);
    }
  } // getData

  /**
   * Sends one boolean and reads nothing back; DataObjException is the only user exception it maps.
   */
  public void showUnknownFunction (boolean show) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("showUnknownFunction", true);
       // write_boolean puts the flag on the wire as a single octet, which the server reads as its
       // only argument.
       $out.write_boolean (show);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       showUnknownFunction (show);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // showUnknownFunction

  /**
   * Declares no user exception, so any application exception in its reply can only surface as
   * MARSHAL. On success a single boolean is read from the reply.
   */
  public boolean isShowingUnknownFunction ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isShowingUnknownFunction", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // With nothing declared, the ID is read only to label the MARSHAL exception; the exception
       // stream in $in is released unread.
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isShowingUnknownFunction ();
    } finally {
        _releaseReply ($in);
    }
  } // isShowingUnknownFunction

  /**
   * Returns the FieldInfo array straight from FieldInfoListHelper.read, without a local variable.
   * The read still completes before the finally block releases the stream, because the return
   * value is evaluated first.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo[] getFieldInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFieldInfo", true);
       $in = _invoke ($out);
       return com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfoListHelper.read ($in);
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       // Unlike the other methods, this handler never stores the exception's input stream in $in.
       // The finally block therefore passes on only what _invoke assigned, which is null on this
       // path.
       throw new org.omg.CORBA.MARSHAL ($ex.getId ());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFieldInfo ();
    } finally {
        _releaseReply ($in);
    }
  } // getFieldInfo

  /**
   * A boolean query with no arguments and no declared user exceptions. Its flow matches
   * isShowingUnknownFunction except for the operation name sent.
   */
  public boolean isInclusive ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isInclusive", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isInclusive ();
    } finally {
        _releaseReply ($in);
    }
  } // isInclusive

  /**
   * Reads a FunctionRec array with FunctionRecListHelper. getAllFunctionRecs and
   * getHighlightedFunctions use the same helper and the same error mapping and differ only in the
   * operation name sent.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] getFunctionRecs () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFunctionRecs", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFunctionRecs ();
    } finally {
        _releaseReply ($in);
    }
  } // getFunctionRecs

  /**
   * Differs from getFunctionRecs only in the operation name. Decoding, the DataObjException
   * mapping and the retry path are identical.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] getAllFunctionRecs () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getAllFunctionRecs", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getAllFunctionRecs ();
    } finally {
        _releaseReply ($in);
    }
  } // getAllFunctionRecs

  /**
   * Decodes its reply exactly as getFunctionRecs does; which records come back depends only on the
   * operation name, since no argument is sent.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] getHighlightedFunctions () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getHighlightedFunctions", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRec[] $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionRecListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getHighlightedFunctions ();
    } finally {
        _releaseReply ($in);
    }
  } // getHighlightedFunctions

  /**
   * Writes four arguments in a fixed order: functionIndex as a 32-bit long, disassemblyBuffer
   * through AddressHelper, compilerOpts as a string, then cpuType as a 32-bit long. The server
   * reads them in the same order, so this sequence is part of the wire contract.
   */
  public void computeCurrentFunctionCode (int functionIndex, byte[] disassemblyBuffer, String compilerOpts, int cpuType) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("computeCurrentFunctionCode", true);
       $out.write_long (functionIndex);
       // The byte array goes through AddressHelper rather than a raw octet write, so its length
       // prefix and layout follow that helper's type definition.
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.write ($out, disassemblyBuffer);
       $out.write_string (compilerOpts);
       $out.write_long (cpuType);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       // The retry passes the same array object again, and its contents are encoded from scratch
       // into the new request.
       computeCurrentFunctionCode (functionIndex, disassemblyBuffer, compilerOpts, cpuType);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // computeCurrentFunctionCode

  /**
   * Sends a two-level byte array through AddressListHelper and expects an empty reply. No user
   * exception is declared, so any application exception becomes MARSHAL.
   */
  public void addHighlightedPcs (byte[][] highlightedPcs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("addHighlightedPcs", true);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressListHelper.write ($out, highlightedPcs);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       addHighlightedPcs (highlightedPcs);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // addHighlightedPcs

  /**
   * Takes no arguments and reads nothing; apart from having no argument to write, it follows the
   * same void pattern as addHighlightedPcs.
   */
  public void resetHighlightedPcs ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("resetHighlightedPcs", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       resetHighlightedPcs ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // resetHighlightedPcs

  /**
   * Writes interval, then amount, both as 32-bit longs. The stub does not tell them apart, so
   * swapped values at a call site would reach the server swapped without any error here.
   */
  public void setDataInterval (int interval, int amount)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setDataInterval", true);
       $out.write_long (interval);
       $out.write_long (amount);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setDataInterval (interval, amount);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setDataInterval

  /**
   * Sends filter as one 32-bit long and reads a 32-bit count back. Any int value, negative
   * included, is passed through unchanged, since the stub does no range checking.
   */
  public int getTotalRecCount (int filter) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTotalRecCount", true);
       $out.write_long (filter);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTotalRecCount (filter);
    } finally {
        _releaseReply ($in);
    }
  } // getTotalRecCount

  /**
   * Sends a two-way request named delete with no arguments. The method returns only after the
   * server replies, so a failure reaches the caller as MARSHAL or as a system exception from
   * _invoke.
   */
  public void delete ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("delete", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       delete ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // delete

  /**
   * Writes one string and reads nothing; name is sent exactly as given.
   */
  public void setName (String name)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setName", true);
       $out.write_string (name);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setName (name);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setName

  /**
   * Reads one string and declares no user exceptions, so the only failures are MARSHAL and system
   * exceptions.
   */
  public String getName ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getName", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getName ();
    } finally {
        _releaseReply ($in);
    }
  } // getName

  /**
   * Behaves as getName does; only the operation name in the request differs.
   */
  public String getLogFileName ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getLogFileName", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getLogFileName ();
    } finally {
        _releaseReply ($in);
    }
  } // getLogFileName

  /**
   * Follows the same flow as getLogFileName; the separator string is returned exactly as decoded,
   * with no trimming here.
   */
  public String getLogFileSeparator ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getLogFileSeparator", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getLogFileSeparator ();
    } finally {
        _releaseReply ($in);
    }
  } // getLogFileSeparator

  /**
   * Reads one string and returns it as decoded; the stub does not parse or validate the text.
   */
  public String getGUID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getGUID", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getGUID ();
    } finally {
        _releaseReply ($in);
    }
  } // getGUID

  /**
   * Reads one string. Like the other plain getters, it maps no user exception.
   */
  public String getType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getType", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getType ();
    } finally {
        _releaseReply ($in);
    }
  } // getType

  /**
   * A void setter writing one string, comments, as a single value.
   */
  public void setComments (String comments)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setComments", true);
       $out.write_string (comments);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setComments (comments);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setComments

  /**
   * Reads back one string and declares no user exceptions.
   */
  public String getComments ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getComments", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getComments ();
    } finally {
        _releaseReply ($in);
    }
  } // getComments

  /**
   * Reads a two-dimensional String array through StringPropListHelper. The shape of the outer and
   * inner arrays is set by that helper, not by this method.
   */
  public String[][] info ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("info", true);
       $in = _invoke ($out);
       String[][] $result = com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return info ();
    } finally {
        _releaseReply ($in);
    }
  } // info

  /**
   * Reads a DataSourceDef reference through DataSourceDefHelper and maps DataObjException, as most
   * methods here do.
   */
  public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getParent () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getParent", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getParent ();
    } finally {
        _releaseReply ($in);
    }
  } // getParent

  /**
   * Reads a ProgressMonitorDef reference through its helper; no user exception is declared.
   */
  public com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef getProgressMonitor ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getProgressMonitor", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef $result = com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getProgressMonitor ();
    } finally {
        _releaseReply ($in);
    }
  } // getProgressMonitor

  /**
   * Writes paths through StringListHelper. It maps DataException, a different ID from the
   * DataObjException that most methods here use.
   */
  public void setTargetImages (String[] paths) throws com.elnerix.analysis.stubs.ExceptionM.DataException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setTargetImages", true);
       com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write ($out, paths);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Only DataException's ID is tested here. Any other ID, DataObjException's included,
       // reaches the caller as MARSHAL.
       if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setTargetImages (paths);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setTargetImages

  /**
   * Reads a String array through StringListHelper, the same helper that setTargetImages uses to
   * send one.
   */
  public String[] getTargetImages ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTargetImages", true);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTargetImages ();
    } finally {
        _releaseReply ($in);
    }
  } // getTargetImages

  /**
   * A void call with no arguments and no declared exceptions; like the others, it waits for the
   * reply before returning.
   */
  public void releaseTargetImages ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("releaseTargetImages", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       releaseTargetImages ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // releaseTargetImages

  /**
   * A boolean status query. Each call is a separate round trip, so polling it costs one request
   * per check.
   */
  public boolean isDoneProcessing ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("isDoneProcessing", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return isDoneProcessing ();
    } finally {
        _releaseReply ($in);
    }
  } // isDoneProcessing

  /**
   * Writes recordCount and reads a 32-bit result. For example, recordCount = 1000 sends that
   * single value and returns whatever integer the server puts in the reply.
   */
  public int getPageCount (int recordCount) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getPageCount", true);
       $out.write_long (recordCount);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getPageCount (recordCount);
    } finally {
        _releaseReply ($in);
    }
  } // getPageCount

  /**
   * Writes one 32-bit value and reads nothing; getPageSize reads the same kind of value back.
   */
  public void setPageSize (int recordCount)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setPageSize", true);
       $out.write_long (recordCount);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setPageSize (recordCount);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setPageSize

  /**
   * Reads one 32-bit int, with no argument and no declared user exception.
   */
  public int getPageSize ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getPageSize", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getPageSize ();
    } finally {
        _releaseReply ($in);
    }
  } // getPageSize

  /**
   * Writes expression as a string, then negate as a one-octet boolean, and reads a 32-bit int. The
   * expression is sent verbatim and is not parsed on this side.
   */
  public int filterData (String expression, boolean negate) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("filterData", true);
       $out.write_string (expression);
       $out.write_boolean (negate);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return filterData (expression, negate);
    } finally {
        _releaseReply ($in);
    }
  } // filterData

  /**
   * A boolean query. Like findInProgress, it takes no arguments and maps no user exceptions.
   */
  public boolean filterInProgress ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("filterInProgress", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return filterInProgress ();
    } finally {
        _releaseReply ($in);
    }
  } // filterInProgress

  /**
   * A void call with no arguments and no declared exceptions.
   */
  public void cancelFilter ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("cancelFilter", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       cancelFilter ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // cancelFilter

  /**
   * Sends id as a 32-bit long and reads an int back. No user exception is declared, so any
   * application exception appears as MARSHAL.
   */
  public int deleteFilterInfo (int id)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteFilterInfo", true);
       $out.write_long (id);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return deleteFilterInfo (id);
    } finally {
        _releaseReply ($in);
    }
  } // deleteFilterInfo

  /**
   * Reads a FilterInfo array through FilterInfoListHelper and maps no user exceptions.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo[] getFilterInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFilterInfo", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfo[] $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FilterInfoListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFilterInfo ();
    } finally {
        _releaseReply ($in);
    }
  } // getFilterInfo

  /**
   * Writes expression, pageNum and negate in that order: a string, a 32-bit long, then a one-octet
   * boolean. It then reads one int result.
   */
  public int findData (String expression, int pageNum, boolean negate) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("findData", true);
       $out.write_string (expression);
       $out.write_long (pageNum);
       $out.write_boolean (negate);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return findData (expression, pageNum, negate);
    } finally {
        _releaseReply ($in);
    }
  } // findData

  /**
   * A boolean query with no arguments and no declared user exceptions.
   */
  public boolean findInProgress ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("findInProgress", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return findInProgress ();
    } finally {
        _releaseReply ($in);
    }
  } // findInProgress

  /**
   * A void call with no arguments; its shape matches cancelFilter.
   */
  public void cancelFind ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("cancelFind", true);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       cancelFind ();
       return;
    } finally {
        _releaseReply ($in);
    }
  } // cancelFind

  /**
   * Sends id as a 32-bit long, reads a 32-bit count and maps DataObjException.
   */
  public int getFindCount (int id) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFindCount", true);
       $out.write_long (id);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFindCount (id);
    } finally {
        _releaseReply ($in);
    }
  } // getFindCount

  /**
   * Writes findID, offset and count as three 32-bit longs, in that order. It reads an int array
   * through MatchListHelper. For example, (7, 100, 50) sends 7, then 100, then 50.
   */
  public int[] getFindData (int findID, int offset, int count) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFindData", true);
       $out.write_long (findID);
       $out.write_long (offset);
       $out.write_long (count);
       $in = _invoke ($out);
       int[] $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.MatchListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFindData (findID, offset, count);
    } finally {
        _releaseReply ($in);
    }
  } // getFindData

  /**
   * Sends id and reads an int back. Like deleteFilterInfo, it maps no user exceptions.
   */
  public int deleteFind (int id)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteFind", true);
       $out.write_long (id);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return deleteFind (id);
    } finally {
        _releaseReply ($in);
    }
  } // deleteFind

  /**
   * Reads a FindInfo array through FindInfoListHelper and maps no user exceptions.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo[] getFindInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFindInfo", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfo[] $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FindInfoListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFindInfo ();
    } finally {
        _releaseReply ($in);
    }
  } // getFindInfo

  /**
   * Writes idbPath as a single string and maps DataObjException.
   */
  public void setIDB (String idbPath) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setIDB", true);
       $out.write_string (idbPath);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setIDB (idbPath);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setIDB

  /**
   * Reads an AIdb value through AIdbHelper and maps DataObjException.
   */
  public com.elnerix.analysis.stubs.IDBDef.AIdb getIDB () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIDB", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.AIdb $result = com.elnerix.analysis.stubs.IDBDef.AIdbHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIDB ();
    } finally {
        _releaseReply ($in);
    }
  } // getIDB

  /**
   * Reads one string and declares no user exceptions.
   */
  public String getIDBFileName ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIDBFileName", true);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIDBFileName ();
    } finally {
        _releaseReply ($in);
    }
  } // getIDBFileName

  /**
   * Writes a String array through StringListHelper. It declares no user exception, although
   * getSourceFilePaths, which reads such an array back, declares DataObjException.
   */
  public void setSourceFilePaths (String[] sourcePaths)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setSourceFilePaths", true);
       com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write ($out, sourcePaths);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setSourceFilePaths (sourcePaths);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setSourceFilePaths

  /**
   * Reads the String array with StringListHelper and maps DataObjException.
   */
  public String[] getSourceFilePaths () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getSourceFilePaths", true);
       $in = _invoke ($out);
       String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getSourceFilePaths ();
    } finally {
        _releaseReply ($in);
    }
  } // getSourceFilePaths

  /**
   * read_double takes a 64-bit IEEE 754 value from the reply. The value is returned with no
   * scaling or unit conversion here.
   */
  public double getClockRate () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getClockRate", true);
       $in = _invoke ($out);
       double $result = $in.read_double ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getClockRate ();
    } finally {
        _releaseReply ($in);
    }
  } // getClockRate

  /**
   * Encodes data through UStringHelper rather than AddressHelper. It maps two user exceptions,
   * DataObjException and IOErrorException, tested in that order.
   */
  public void exportIDB (byte[] data) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException, com.elnerix.analysis.stubs.ExceptionM.IOErrorException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("exportIDB", true);
       com.elnerix.analysis.stubs.CTCommonDef.UStringHelper.write ($out, data);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       // Reached only when the ID is not DataObjException's. An ID matching neither declared
       // exception becomes MARSHAL.
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else if (_id.equals ("IDL:ExceptionM/IOErrorException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.IOErrorExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       exportIDB (data);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // exportIDB

  /**
   * Reads a DescriptionRec array through DescriptionListHelper and maps no user exceptions.
   */
  public com.elnerix.analysis.stubs.IDBDef.DescriptionRec[] getIDBInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getIDBInfo", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.IDBDef.DescriptionRec[] $result = com.elnerix.analysis.stubs.IDBDef.DescriptionListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getIDBInfo ();
    } finally {
        _releaseReply ($in);
    }
  } // getIDBInfo

  /**
   * Reads one 64-bit double and maps DataObjException.
   */
  public double getOfflinePercentage () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getOfflinePercentage", true);
       $in = _invoke ($out);
       double $result = $in.read_double ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getOfflinePercentage ();
    } finally {
        _releaseReply ($in);
    }
  } // getOfflinePercentage

  /**
   * Writes index as a 32-bit long, then bookmark as a string; the server reads them in that order.
   */
  public void setBookmark (int index, String bookmark) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setBookmark", true);
       $out.write_long (index);
       $out.write_string (bookmark);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setBookmark (index, bookmark);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setBookmark

  /**
   * Sends index and reads a Bookmark array through BookmarkListHelper.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark[] getBookmarks (int index) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getBookmarks", true);
       $out.write_long (index);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.Bookmark[] $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.BookmarkListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getBookmarks (index);
    } finally {
        _releaseReply ($in);
    }
  } // getBookmarks

  /**
   * Sends an int index and reads a string; getBookmarkIdx sends a string and reads an int.
   */
  public String getBookmarkName (int index) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getBookmarkName", true);
       $out.write_long (index);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getBookmarkName (index);
    } finally {
        _releaseReply ($in);
    }
  } // getBookmarkName

  /**
   * Sends the bookmark string and reads a 32-bit int back.
   */
  public int getBookmarkIdx (String bookmark) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getBookmarkIdx", true);
       $out.write_string (bookmark);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getBookmarkIdx (bookmark);
    } finally {
        _releaseReply ($in);
    }
  } // getBookmarkIdx

  /**
   * Sends the bookmark string under the operation name deleteBookmarkByName; deleteBookmarkByIdx
   * sends an int index instead.
   */
  public void deleteBookmarkByName (String bookmark) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteBookmarkByName", true);
       $out.write_string (bookmark);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       deleteBookmarkByName (bookmark);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deleteBookmarkByName

  /**
   * Sends index as a 32-bit long and reads nothing back.
   */
  public void deleteBookmarkByIdx (int index) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteBookmarkByIdx", true);
       $out.write_long (index);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       deleteBookmarkByIdx (index);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deleteBookmarkByIdx

  /**
   * Sends index as a 32-bit long and maps DataObjException.
   */
  public void setHighlight (int index) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setHighlight", true);
       $out.write_long (index);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setHighlight (index);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setHighlight

  /**
   * Reads an int array through HighlightListHelper.
   */
  public int[] getHighlights () throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getHighlights", true);
       $in = _invoke ($out);
       int[] $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightListHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getHighlights ();
    } finally {
        _releaseReply ($in);
    }
  } // getHighlights

  /**
   * Sends index as a 32-bit long and expects an empty reply.
   */
  public void deleteHighlight (int index) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteHighlight", true);
       $out.write_long (index);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       deleteHighlight (index);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deleteHighlight

  /**
   * The only method here that writes 64-bit values. The range string goes first, then startIndex
   * and endIndex through write_longlong. A value such as 5000000000L therefore travels intact,
   * although it would not fit the 32-bit write_long used elsewhere.
   */
  public void setHighlightRange (String range, long startIndex, long endIndex) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("setHighlightRange", true);
       $out.write_string (range);
       $out.write_longlong (startIndex);
       $out.write_longlong (endIndex);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       setHighlightRange (range, startIndex, endIndex);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // setHighlightRange

  /**
   * Sends the range string and reads a HighlightRange value through HighlightRangeHelper.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange getHighlightRange (String range) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getHighlightRange", true);
       $out.write_string (range);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRange $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.HighlightRangeHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getHighlightRange (range);
    } finally {
        _releaseReply ($in);
    }
  } // getHighlightRange

  /**
   * Sends the range string and expects an empty reply.
   */
  public void deleteHighlightRange (String range) throws com.elnerix.analysis.stubs.ExceptionM.DataObjException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("deleteHighlightRange", true);
       $out.write_string (range);
       $in = _invoke ($out);
       return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       if (_id.equals ("IDL:ExceptionM/DataObjException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataObjExceptionHelper.read ($in);
       else
          throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       deleteHighlightRange (range);
       return;
    } finally {
        _releaseReply ($in);
    }
  } // deleteHighlightRange

  /**
   * Reads a TraceInfoRec value through TraceInfoRecHelper and maps no user exceptions.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec getTraceInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTraceInfo", true);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRec $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.TraceInfoRecHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTraceInfo ();
    } finally {
        _releaseReply ($in);
    }
  } // getTraceInfo

  /**
   * Reads one 32-bit int and maps no user exceptions.
   */
  public int getTraceMode ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getTraceMode", true);
       $in = _invoke ($out);
       int $result = $in.read_long ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getTraceMode ();
    } finally {
        _releaseReply ($in);
    }
  } // getTraceMode

  /**
   * Reads one boolean and maps no user exceptions.
   */
  public boolean getContinuousTraceCfg ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getContinuousTraceCfg", true);
       $in = _invoke ($out);
       boolean $result = $in.read_boolean ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getContinuousTraceCfg ();
    } finally {
        _releaseReply ($in);
    }
  } // getContinuousTraceCfg

  /**
   * Sends targetAddress as a 32-bit int, whereas getLocationForAddress sends its address as a byte
   * array through AddressHelper. It reads a FunctionDisassemblyInfoRec back.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec getFunctionDisassemblyInfo (int targetAddress)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getFunctionDisassemblyInfo", true);
       $out.write_long (targetAddress);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRec $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FunctionDisassemblyInfoRecHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getFunctionDisassemblyInfo (targetAddress);
    } finally {
        _releaseReply ($in);
    }
  } // getFunctionDisassemblyInfo

  /**
   * Encodes the address through AddressHelper and reads a SourceLocation value through
   * SourceLocationHelper.
   */
  public com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation getLocationForAddress (byte[] address)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("getLocationForAddress", true);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.write ($out, address);
       $in = _invoke ($out);
       com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation $result = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocationHelper.read ($in);
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return getLocationForAddress (address);
    } finally {
        _releaseReply ($in);
    }
  } // getLocationForAddress

  /**
   * Sends one string and reads one string back, with no declared user exceptions.
   */
  public String mapSourceLocation (String sourcePath)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("mapSourceLocation", true);
       $out.write_string (sourcePath);
       $in = _invoke ($out);
       String $result = $in.read_string ();
       return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
       $in = $ex.getInputStream ();
       String _id = $ex.getId ();
       throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
       return mapSourceLocation (sourcePath);
    } finally {
        _releaseReply ($in);
    }
  } // mapSourceLocation

  /**
   * Writes the callback reference through CallbackObjDefHelper, then ids through
   * StatusBitListHelper. It maps only BadObserveTypeException, a different ID from those the other
   * methods use.
   */
  public void subscribe (com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] ids) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
       org.omg.CORBA.portable.OutputStream $out = _request ("subscribe", true);
       // The callback is written as an object reference, ahead of the ids list; the two writes
       // must stay in this order.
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
    "IDL:DataObjM/Perf_DataObjDef:1.0", 
    "IDL:DataObjM/DataObjDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns a clone, so a caller that changes the returned array cannot alter the shared static
   * list of repository IDs.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Pairs with writeObject. It expects exactly one modified-UTF string holding the stringified
   * reference, and on success leaves the stub bound to the delegate decoded from that string.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // A temporary ORB is created with null arguments and properties only to turn the string back
     // into an object, and the finally block below destroys it.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // string_to_object parses the reference string. The result must be an ObjectImpl for the cast
     // on the next line, otherwise a ClassCastException is thrown.
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     // Adopting the parsed object's delegate is what lets this stub send requests again; every
     // _request call above goes through it.
     _set_delegate (delegate);
   } finally {
     // Runs whether parsing succeeded or failed, so the temporary ORB is destroyed on both paths.
     orb.destroy() ;
   }
  }

  /**
   * Serializes the stub as its stringified reference, written with writeUTF, which throws when the
   * string's modified UTF-8 form exceeds 65535 bytes.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string builds the reference string from this stub; readObject later parses the
     // same string back with string_to_object.
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     // The temporary ORB is destroyed even when writeUTF throws.
     orb.destroy() ;
   }
  }
} // class _Perf_DataObjDefStub
