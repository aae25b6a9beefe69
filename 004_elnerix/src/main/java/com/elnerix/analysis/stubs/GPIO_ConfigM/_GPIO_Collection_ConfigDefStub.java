/*
 * Acts as the client-side proxy for a remote GPIO collection configuration object, turning every
 * Java call into a two-way CORBA request sent through the delegate inherited from ObjectImpl. Each
 * operation follows the same path: it opens a request named after the operation, writes its
 * arguments in the declared order, invokes it, then decodes the reply with the base stream readers
 * or a generated helper. A user exception is matched by repository ID to a typed exception, and an
 * unknown ID becomes MARSHAL. A RemarshalException makes the method call itself again, and the
 * reply stream is released in finally on every path. The delegate is the only per-instance state;
 * Java serialization saves and restores it as a stringified object reference.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionModeHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.GroupsNamesListHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.Signal;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.SignalListHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopConditionHelper;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition;
import com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPositionHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Holds no fields of its own apart from the static repository ID list, so every call depends on a
 * delegate already being attached through _set_delegate. All the underscore methods used below
 * (_request, _invoke, _releaseReply) come from ObjectImpl and pass through to that delegate.
 */
public class _GPIO_Collection_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements GPIO_Collection_ConfigDef {

  /**
   * Sends one boolean and expects an empty reply. A server-side DataException or NotStopped is
   * rethrown as the matching typed exception; any other user exception ID becomes MARSHAL.
   */
  public  void setGPIOEnable (boolean gen) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      // The operation name is the only thing that tells the server which method to dispatch to, so
      // it must match the IDL operation name exactly, including case.
      final String $method = "setGPIOEnable";
      // Starts as null so the finally block has a value to release even if _request or _invoke
      // throws before any reply exists.
      InputStream $in = null;
      try {
        // Passing true marks the request as two-way, so _invoke waits for the server's reply or
        // exception instead of returning at once.
        OutputStream $out = _request($method, true);
        $out.write_boolean(gen);
        // A normal reply comes back as the returned stream. A declared user exception surfaces as
        // ApplicationException, and a request that must be resent surfaces as RemarshalException.
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        // Takes the reply stream from the exception so the helper below can decode the exception
        // body from it, and so finally releases this stream rather than nothing.
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        // The repository ID picks the decoder. For example, an ID equal to the DataException
        // string is read by DataExceptionHelper and thrown as a checked DataException, while an
        // unrecognised ID falls through to MARSHAL carrying that ID as its message.
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        // Retries by calling this method again with the same argument, which builds a completely
        // new request; the result of the retry is what the caller sees.
        setGPIOEnable(gen);
      }
      finally {
        // Runs on success, on exception and on retry, so each reply stream obtained in this call
        // is handed back exactly once.
        _releaseReply($in);
      }
    } // setGPIOEnable

  /**
   * Sends no arguments; the whole reply body is a single boolean read with read_boolean after
   * _invoke returns.
   */
  public  boolean getGPIOEnable () throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "getGPIOEnable";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        boolean $result = $in.read_boolean();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        // The retry's return value is passed straight back, so the caller cannot tell whether a
        // remarshal happened.
        return getGPIOEnable();
      }
      finally {
        _releaseReply($in);
      }
    } // getGPIOEnable

  /**
   * Writes the Signal with SignalHelper first and the boolean second; the server reads in the same
   * order, so reordering these writes would misalign the request body.
   */
  public  void setGPIOSignalState (Signal s, boolean value) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setGPIOSignalState";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        SignalHelper.write($out, s);
        $out.write_boolean(value);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        // Resends both the Signal and the boolean unchanged through a fresh call.
        setGPIOSignalState(s, value);
      }
      finally {
        _releaseReply($in);
      }
    } // setGPIOSignalState

  /**
   * Sends only the Signal and reads one boolean back. It shares the DataException and NotStopped
   * mapping used by the other per-signal operations.
   */
  public  boolean getGPIOSignalState (Signal s) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "getGPIOSignalState";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        SignalHelper.write($out, s);
        $in = _invoke($out);
        boolean $result = $in.read_boolean();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getGPIOSignalState(s);
      }
      finally {
        _releaseReply($in);
      }
    } // getGPIOSignalState

  /**
   * Writes the Signal and then the name as a CORBA string, in the parameter order declared by the
   * interface.
   */
  public  void setGPIOSignalName (Signal s, String s_name) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setGPIOSignalName";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        SignalHelper.write($out, s);
        $out.write_string(s_name);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setGPIOSignalName(s, s_name);
      }
      finally {
        _releaseReply($in);
      }
    } // setGPIOSignalName

  /**
   * Sends the Signal and decodes the reply with read_string. The value returned is whatever string
   * the server marshalled for that signal.
   */
  public  String getGPIOSignalName (Signal s) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "getGPIOSignalName";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        SignalHelper.write($out, s);
        $in = _invoke($out);
        // The result is declared before it is read, so the decoded string is the only value ever
        // returned from the try block.
        String $result = null;
        $result = $in.read_string();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getGPIOSignalName(s);
      }
      finally {
        _releaseReply($in);
      }
    } // getGPIOSignalName

  /**
   * Sends the group name followed by the whole signal array, which SignalListHelper encodes as a
   * CORBA sequence. The array length travels with it, so an empty array is sent as an empty
   * sequence.
   */
  public  void setGPIOSignalGroup (String g_name, Signal[] s_list) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setGPIOSignalGroup";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_string(g_name);
        SignalListHelper.write($out, s_list);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setGPIOSignalGroup(g_name, s_list);
      }
      finally {
        _releaseReply($in);
      }
    } // setGPIOSignalGroup

  /**
   * Sends a group name and rebuilds a Signal array from the reply with SignalListHelper. The array
   * length is the element count the server put in the sequence.
   */
  public  Signal[] getGPIOSignalGroup (String g_name) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "getGPIOSignalGroup";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_string(g_name);
        $in = _invoke($out);
        Signal[] $result = null;
        $result = SignalListHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getGPIOSignalGroup(g_name);
      }
      finally {
        _releaseReply($in);
      }
    } // getGPIOSignalGroup

  /**
   * Takes no arguments and decodes the reply as a string sequence through GroupsNamesListHelper,
   * giving one array entry per group name the server sent.
   */
  public  String[] getGPIOGroups () throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "getGPIOGroups";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        String[] $result = null;
        $result = GroupsNamesListHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getGPIOGroups();
      }
      finally {
        _releaseReply($in);
      }
    } // getGPIOGroups

  /**
   * Sends only the group name and expects an empty reply, so the only feedback besides a normal
   * return is one of the two declared exceptions or a CORBA system exception.
   */
  public  void deleteGPIOGroup (String g_name) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "deleteGPIOGroup";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_string(g_name);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        deleteGPIOGroup(g_name);
      }
      finally {
        _releaseReply($in);
      }
    } // deleteGPIOGroup

  /**
   * The int goes out through write_long because an IDL long is 32 bits, the same width as a Java
   * int, so no value is widened or truncated; for example, 4096 arrives as 4096.
   */
  public  void setTraceBufferSize (int traceBufferEntries) throws  com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setTraceBufferSize";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_long(traceBufferEntries);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setTraceBufferSize(traceBufferEntries);
      }
      finally {
        _releaseReply($in);
      }
    } // setTraceBufferSize

  /**
   * Declares only DataException, so if the server raised NotStopped here its ID would not match
   * and the caller would receive MARSHAL instead.
   */
  public  int getTraceBufferSize () throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "getTraceBufferSize";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        // read_long yields the 32-bit IDL long directly as a Java int.
        int $result = $in.read_long();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getTraceBufferSize();
      }
      finally {
        _releaseReply($in);
      }
    } // getTraceBufferSize

  /**
   * The reverse of the getter's exception set: only NotStopped is mapped, and any DataException ID
   * from the server ends up as MARSHAL.
   */
  public  void setTriggerPosition (TriggerPosition pos) throws  com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setTriggerPosition";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        // TriggerPositionHelper decides how the TriggerPosition value is encoded; the stub only
        // fixes that it is the sole argument.
        TriggerPositionHelper.write($out, pos);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setTriggerPosition(pos);
      }
      finally {
        _releaseReply($in);
      }
    } // setTriggerPosition

  /**
   * Decodes the reply with TriggerPositionHelper. DataException is the only user exception
   * translated; every other ID becomes MARSHAL.
   */
  public  TriggerPosition getTriggerPosition () throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "getTriggerPosition";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        TriggerPosition $result = null;
        $result = TriggerPositionHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getTriggerPosition();
      }
      finally {
        _releaseReply($in);
      }
    } // getTriggerPosition

  /**
   * Sends the StopCondition through its helper; the set operation maps only NotStopped, while its
   * getter maps only DataException.
   */
  public  void setStopCondition (StopCondition cond) throws  com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setStopCondition";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        StopConditionHelper.write($out, cond);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setStopCondition(cond);
      }
      finally {
        _releaseReply($in);
      }
    } // setStopCondition

  /**
   * Reads back a StopCondition through StopConditionHelper, using the same encoding that
   * setStopCondition writes.
   */
  public  StopCondition getStopCondition () throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "getStopCondition";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        StopCondition $result = null;
        $result = StopConditionHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getStopCondition();
      }
      finally {
        _releaseReply($in);
      }
    } // getStopCondition

  /**
   * Sends a single boolean switch. A NotStopped ID is the only one turned into a typed exception.
   */
  public  void setIncludeSyncID (boolean onoff) throws  com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setIncludeSyncID";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_boolean(onoff);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setIncludeSyncID(onoff);
      }
      finally {
        _releaseReply($in);
      }
    } // setIncludeSyncID

  /**
   * Reads one boolean reply. Only the DataException ID is recognised, so other user exceptions
   * from the server arrive as MARSHAL.
   */
  public  boolean getIncludeSyncID () throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "getIncludeSyncID";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        boolean $result = $in.read_boolean();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getIncludeSyncID();
      }
      finally {
        _releaseReply($in);
      }
    } // getIncludeSyncID

  /**
   * Encodes the CollectionMode with its helper and maps only NotStopped, following the same
   * pattern as the other collection setters.
   */
  public  void setCollectionMode (CollectionMode mode) throws  com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setCollectionMode";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        CollectionModeHelper.write($out, mode);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setCollectionMode(mode);
      }
      finally {
        _releaseReply($in);
      }
    } // setCollectionMode

  /**
   * Decodes a CollectionMode through CollectionModeHelper from the reply stream returned by
   * _invoke.
   */
  public  CollectionMode getCollectionMode () throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "getCollectionMode";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        CollectionMode $result = null;
        $result = CollectionModeHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getCollectionMode();
      }
      finally {
        _releaseReply($in);
      }
    } // getCollectionMode

  /**
   * Declares no checked exceptions, so any user exception the server raises reaches the caller as
   * an unchecked MARSHAL holding the exception's repository ID.
   */
  public  void setUpdatePolicy (UpdatePolicy policy) 
  {
      final String $method = "setUpdatePolicy";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        UpdatePolicyHelper.write($out, policy);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        // The stream is still taken from the exception even though nothing decodes it, so the
        // reply is released in finally before MARSHAL propagates.
        $in = $ex.getInputStream();
        String _id = $ex.getId();
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setUpdatePolicy(policy);
      }
      finally {
        _releaseReply($in);
      }
    } // setUpdatePolicy

  /**
   * Returns the UpdatePolicy decoded by UpdatePolicyHelper. Like the setter, it turns every
   * application exception into MARSHAL.
   */
  public  UpdatePolicy getUpdatePolicy () 
  {
      final String $method = "getUpdatePolicy";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        UpdatePolicy $result = null;
        $result = UpdatePolicyHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getUpdatePolicy();
      }
      finally {
        _releaseReply($in);
      }
    } // getUpdatePolicy

  /**
   * Encodes the UpdateMethod with its helper. Unlike the policy setter, this one maps
   * DataException to its typed form.
   */
  public  void setUpdateMethod (UpdateMethod updMethod) throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "setUpdateMethod";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        UpdateMethodHelper.write($out, updMethod);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setUpdateMethod(updMethod);
      }
      finally {
        _releaseReply($in);
      }
    } // setUpdateMethod

  /**
   * Decodes an UpdateMethod from the reply and declares no user exceptions, so the catch block
   * only converts the ID into MARSHAL.
   */
  public  UpdateMethod getUpdateMethod () 
  {
      final String $method = "getUpdateMethod";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        UpdateMethod $result = null;
        $result = UpdateMethodHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getUpdateMethod();
      }
      finally {
        _releaseReply($in);
      }
    } // getUpdateMethod

  /**
   * Writes the interval as a 32-bit IDL long. DataException is the only server error mapped to a
   * checked exception.
   */
  public  void setAutoUpdateInterval (int interval) throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "setAutoUpdateInterval";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_long(interval);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setAutoUpdateInterval(interval);
      }
      finally {
        _releaseReply($in);
      }
    } // setAutoUpdateInterval

  /**
   * Reads the interval back with read_long and declares no checked exceptions, so all application
   * exceptions become MARSHAL.
   */
  public  int getAutoUpdateInterval () 
  {
      final String $method = "getAutoUpdateInterval";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        int $result = $in.read_long();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getAutoUpdateInterval();
      }
      finally {
        _releaseReply($in);
      }
    } // getAutoUpdateInterval

  /**
   * Sends one boolean switch and maps only NotStopped, matching the other switches that the server
   * can refuse while not stopped.
   */
  public  void setAutoUploadMeasurement (boolean onoff) throws  com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setAutoUploadMeasurement";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_boolean(onoff);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setAutoUploadMeasurement(onoff);
      }
      finally {
        _releaseReply($in);
      }
    } // setAutoUploadMeasurement

  /**
   * Reads the switch back as a boolean and maps only DataException.
   */
  public  boolean getAutoUploadMeasurement () throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "getAutoUploadMeasurement";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        boolean $result = $in.read_boolean();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getAutoUploadMeasurement();
      }
      finally {
        _releaseReply($in);
      }
    } // getAutoUploadMeasurement

  /**
   * Sends the file name array as a string sequence through StringListHelper. Entries keep their
   * array order, and an empty array is sent as an empty sequence.
   */
  public  void setTargetImages (String[] filenames) throws  com.elnerix.analysis.stubs.ExceptionM.NotStopped 
  {
      final String $method = "setTargetImages";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        StringListHelper.write($out, filenames);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setTargetImages(filenames);
      }
      finally {
        _releaseReply($in);
      }
    } // setTargetImages

  /**
   * Rebuilds the file name array from the string sequence in the reply, preserving the order the
   * server sent.
   */
  public  String[] getTargetImages () throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "getTargetImages";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        String[] $result = null;
        $result = StringListHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getTargetImages();
      }
      finally {
        _releaseReply($in);
      }
    } // getTargetImages

  /**
   * Sends the same string sequence encoding that setTargetImages uses but expects an empty reply.
   * A DataException is the only result other than a normal return or a CORBA system exception.
   */
  public  void validateTargetImages (String[] filenames) throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "validateTargetImages";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        StringListHelper.write($out, filenames);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        validateTargetImages(filenames);
      }
      finally {
        _releaseReply($in);
      }
    } // validateTargetImages

  /**
   * Both parameters are booleans, so swapping the two writes would still marshal without error but
   * would give each value to the other parameter; applyTgtConfig must go first.
   */
  public  void setTgtConfigureOnRun (boolean applyTgtConfig, boolean firstRunOnly) throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "setTgtConfigureOnRun";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_boolean(applyTgtConfig);
        $out.write_boolean(firstRunOnly);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        // Resends both booleans in their original order through a new call.
        setTgtConfigureOnRun(applyTgtConfig, firstRunOnly);
      }
      finally {
        _releaseReply($in);
      }
    } // setTgtConfigureOnRun

  /**
   * Uses the same two-boolean layout as setTgtConfigureOnRun. startMeasurement is written before
   * firstRunOnly, and the server reads them in that order.
   */
  public  void setStartMeasurementOnRun (boolean startMeasurement, boolean firstRunOnly) throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "setStartMeasurementOnRun";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_boolean(startMeasurement);
        $out.write_boolean(firstRunOnly);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setStartMeasurementOnRun(startMeasurement, firstRunOnly);
      }
      finally {
        _releaseReply($in);
      }
    } // setStartMeasurementOnRun

  /**
   * Sends the int as an IDL long; a value such as 100000000 fits in 32 bits and arrives unchanged.
   */
  public  void setConfigClockRate (int freq) throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "setConfigClockRate";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_long(freq);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setConfigClockRate(freq);
      }
      finally {
        _releaseReply($in);
      }
    } // setConfigClockRate

  /**
   * Reads the rate back as a 32-bit int and, with no user exceptions declared, converts any
   * application exception to MARSHAL.
   */
  public  int getConfigClockRate () 
  {
      final String $method = "getConfigClockRate";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        int $result = $in.read_long();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getConfigClockRate();
      }
      finally {
        _releaseReply($in);
      }
    } // getConfigClockRate

// methods associated to interface  ConfigDef

  public  void setExeFile (String exefile) throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      // Begins the operations of the inherited configuration interface. The path string is sent as
      // a CORBA string, and DataException is mapped.
      final String $method = "setExeFile";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_string(exefile);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setExeFile(exefile);
      }
      finally {
        _releaseReply($in);
      }
    } // setExeFile

  /**
   * Sends the boolean and maps DataException, even though the matching getter declares no user
   * exceptions.
   */
  public  void setAutoCollect (boolean collect) throws  com.elnerix.analysis.stubs.ExceptionM.DataException 
  {
      final String $method = "setAutoCollect";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $out.write_boolean(collect);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/DataException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        setAutoCollect(collect);
      }
      finally {
        _releaseReply($in);
      }
    } // setAutoCollect

  /**
   * Reads a boolean reply; every application exception becomes MARSHAL because none is declared.
   */
  public  boolean getAutoCollect () 
  {
      final String $method = "getAutoCollect";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        boolean $result = $in.read_boolean();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getAutoCollect();
      }
      finally {
        _releaseReply($in);
      }
    } // getAutoCollect

  /**
   * Reads the identifier as a plain CORBA string and returns it unchanged to the caller.
   */
  public  String getGUID () 
  {
      final String $method = "getGUID";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        String $result = null;
        $result = $in.read_string();
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getGUID();
      }
      finally {
        _releaseReply($in);
      }
    } // getGUID

// methods associated to interface  RegisterDef

  public  DataSourceDef getOwner () 
  {
      // Decodes an object reference with DataSourceDefHelper, so the caller receives a reference
      // to the owning remote data source rather than a copy of its data.
      final String $method = "getOwner";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        $in = _invoke($out);
        DataSourceDef $result = null;
        $result = DataSourceDefHelper.read($in);
        return $result;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        return getOwner();
      }
      finally {
        _releaseReply($in);
      }
    } // getOwner

/**
 * Sends the log flag and returns the boolean the server replies with. It declares no user
 * exceptions, so every one of them is converted to MARSHAL.
 */
public  boolean validate (boolean log) 
{
  final String $method = "validate";
  InputStream $in = null;
  try {
    OutputStream $out = _request($method, true);
    $out.write_boolean(log);
    $in = _invoke($out);
    boolean $result = $in.read_boolean();
    return $result;
  }
  catch (ApplicationException $ex) {
    $in = $ex.getInputStream();
    String _id = $ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
  }
  catch (RemarshalException $rm) {
    // The repeated call resends the same flag, and its boolean result is returned as if the first
    // attempt had succeeded.
    return validate(log);
  }
  finally {
    _releaseReply($in);
  }
}

  /**
   * Writes the callback object reference and then the short array as a status-bit sequence.
   * BadObserveTypeException is this operation's only mapped user exception, matched by its own
   * repository ID.
   */
  public  void subscribe (CallbackObjDef callback, short[] observerTypes) throws  com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException 
  {
      final String $method = "subscribe";
      InputStream $in = null;
      try {
        OutputStream $out = _request($method, true);
        CallbackObjDefHelper.write($out, callback);
        // The short array is sent as a sequence through StatusBitListHelper, so its length travels
        // with it and an empty array is still valid to marshal.
        StatusBitListHelper.write($out, observerTypes);
        $in = _invoke($out);
        return;
      }
      catch (ApplicationException $ex) {
        $in = $ex.getInputStream();
        String _id = $ex.getId();
        if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
          throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper
              .read($in);
        else
          throw new org.omg.CORBA.MARSHAL(_id);
      }
      catch (RemarshalException $rm) {
        // A remarshal sends the same callback reference and array again, so the server sees
        // exactly one successful subscribe request from this call.
        subscribe(callback, observerTypes);
      }
      finally {
        _releaseReply($in);
      }
    } // subscribe

  // Type-specific CORBA::Object operations
  private static String[] __ids = { 
    "IDL:GPIO_ConfigM/GPIO_Collection_ConfigDef:1.0", 
    "IDL:ConfigM/Collection_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Lists the repository IDs this proxy claims to support, with the most derived interface first,
   * followed by the interfaces it inherits operations from. It returns a clone so no caller can
   * change the shared static array that every instance uses.
   */
  public String[] _ids()
  {
		return (String[])__ids.clone();
  }
	
  /**
   * Java serialization hook that reads the string written by writeObject and rebuilds the remote
   * reference from it. The read must mirror the single writeUTF on the other side.
   */
  private void readObject(java.io.ObjectInputStream s)
	   		throws java.io.IOException
   {
   		String str = s.readUTF();
   		String[] args = null;
   		java.util.Properties props = null;
   		// Passing null arguments and null properties starts an ORB with its default configuration,
   		// used here only to convert the stored string.
   		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		try {
			org.omg.CORBA.Object obj = orb.string_to_object(str);
			// The resolved reference is cast to ObjectImpl so its delegate can be taken and
			// attached to this instance, which is what later calls to _request and _invoke go
			// through.
			org.omg.CORBA.portable.Delegate delegate =
				((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
				_set_delegate(delegate);
		} finally {
				// The temporary ORB is destroyed in finally, so it is shut down even if
				// string_to_object or the cast throws.
				orb.destroy();
		} 
   }
	
    /**
     * Java serialization hook that stores this proxy as the single UTF string produced by
     * object_to_string, which is what readObject later expects to read.
     */
    private void writeObject(java.io.ObjectOutputStream s) 		 
	throws java.io.IOException
    {
		String[] args = null;
		java.util.Properties props = null;
		// Starts a default-configured ORB only to produce the string form of this reference, then
		// destroys it in finally whether or not writeUTF succeeds.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		try {
			String str = orb.object_to_string(this);
			s.writeUTF(str);
		} finally {
			orb.destroy();
		} 
	}
    
} // class _GPIO_Collection_ConfigDefStub
