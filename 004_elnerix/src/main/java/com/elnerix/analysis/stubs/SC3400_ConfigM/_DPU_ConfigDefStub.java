/*
 * Client-side proxy that turns local Java calls into remote CORBA requests on a DPU configuration
 * object, then turns the replies back into Java values or exceptions. Each remote operation
 * follows one sequence. It opens a request named after the operation and marshals the arguments in
 * parameter order, using a Helper class or a primitive write. It then invokes, unmarshals any
 * result and releases the reply stream in a finally block. A user exception in the reply is
 * matched by repository id to a declared Java exception; an unknown id becomes MARSHAL, and a
 * RemarshalException makes the method call itself again with the same arguments. The only field is
 * the static id list, and the object reference lives in the delegate inherited from ObjectImpl,
 * which readObject installs and writeObject saves as a stringified reference.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.Counter;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA0;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA0Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA2;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA2Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB2;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB2Helper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterMode;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterModeExt;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterModeExtHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterModeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.DisableEvent;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.DisableEventHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EnableEvent;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EnableEventHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EventSourceTask;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.EventSourceTaskHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TraceModeHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.Triad;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadConfig;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadConfigHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfigHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The methods get _request, _invoke, _releaseReply and _set_delegate from ObjectImpl, and these
 * forward to the delegate held by that base class. So every remote method here depends on a
 * delegate being set before it is called, either by the code that creates the stub or by
 * readObject below.
 */
public class _DPU_ConfigDefStub extends ObjectImpl implements DPU_ConfigDef 
{

  /**
   * Sends one boolean to the remote setDPUEnable operation and waits for the reply even though
   * nothing is returned. The reply still has to be awaited because the server can answer with
   * DataException or NotStopped, and those can only be rethrown once the reply has been read.
   */
  public void setDPUEnable (boolean dpue) 
		throws DataException, NotStopped
  {
    // Starts as null so that the finally block can pass on whatever reply stream was obtained:
    // none if the request failed before a reply, the normal reply, or the exception body.
    InputStream $in = null;
    try {
    	// The string is the operation name sent to the server and must match the remote interface
    	// exactly, letter for letter. The flag true asks for a response, which is what lets
    	// _invoke deliver results and user exceptions back to this method.
    	OutputStream $out = _request ("setDPUEnable", true);

    	// The boolean goes onto the wire as a single CORBA boolean, and it is the only argument,
    	// so the request body holds just this one value.
    	$out.write_boolean (dpue);
    	// _invoke sends the request and blocks until the reply arrives; for a void operation the
    	// returned stream carries no result, but it is kept in $in so the finally block releases
    	// it.
    	$in = _invoke ($out);
    	return;
      } catch (ApplicationException $ex) {
    	  // The exception's input stream is positioned at the body of the user exception the
    	  // server raised; keeping it in $in lets the Helper read from it and lets finally release
    	  // it afterwards.
    	  $in = $ex.getInputStream ();
    	  // The repository id names the exception type on the server side and picks the branch
    	  // below. For example, "IDL:ExceptionM/NotStopped:1.0" leads to NotStoppedHelper.read,
    	  // which unmarshals the body and returns a NotStopped to throw, while any other id, such
    	  // as one from a newer server, is thrown as a MARSHAL whose message is that id.
    	  String _id = $ex.getId ();
    	  // The comparison is exact string equality, so a server sending the same exception under
    	  // another version suffix than ":1.0" falls through to MARSHAL.
    	  if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
    		  throw DataExceptionHelper.read ($in);
    	  else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
    		  throw NotStoppedHelper.read ($in);
    	  else
    		  throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
    	  	// A RemarshalException means the request must be built and sent again, for instance
    	  	// after the ORB has been redirected, so the method calls itself with the same
    	  	// argument; there is no retry limit here, and each repetition adds one stack frame.
    	  	setDPUEnable (dpue);
        } finally {
        	// Runs after the return, the rethrow or the retry alike, so each reply stream obtained
        	// in this call is handed back to the ORB exactly once.
        	_releaseReply ($in);
        }    

  } // setDPUEnable


  /**
   * Takes no arguments, so the request body is empty and only the operation name travels. The
   * boolean answer is read from the reply before the finally block runs.
   */
  public boolean getDPUEnable ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUEnable", true);

      // No argument writes come between _request and _invoke, because the operation takes no
      // parameters.
      $in = _invoke ($out);
      // The result must be unmarshalled here, before the finally block releases the stream;
      // reading after _releaseReply would read from a reply the ORB may already have reclaimed.
      boolean $result = $in.read_boolean ();
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      // The retry's return value is passed straight back, so a caller sees only the answer from
      // the last, successful attempt.
      return getDPUEnable (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUEnable  

  /**
   * Sends a TraceMode value to the server. Its wire form is produced by TraceModeHelper rather
   * than a primitive write, because TraceMode is a type defined in the interface's package.
   */
  public void setDPUTraceMode (TraceMode tm)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUTraceMode", true);

      // TraceModeHelper.write must emit exactly the layout the server's TraceMode reader expects;
      // if the type changes on one side only, the server reads garbage or fails.
      TraceModeHelper.write ($out, tm);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUTraceMode (tm);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTraceMode  

  /**
   * Fetches the current trace mode; the value is rebuilt on the client side from the reply bytes
   * by TraceModeHelper.read.
   */
  public TraceMode getDPUTraceMode ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTraceMode", true);

      $in = _invoke ($out);
      // The Helper reads the fields in the same order that TraceModeHelper.write produces them, so
      // the returned object is a fresh copy built from the reply, not a shared reference to server
      // state.
      TraceMode $result = TraceModeHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTraceMode (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTraceMode   

  /**
   * Sends a 16-bit value; the Java short maps to CORBA short, so only values from -32768 to 32767
   * can be passed, and a caller holding an int such as 40000 must cast it, which yields -25536.
   */
  public void setDPUPID (short pid)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUPID", true);

      // write_short places two bytes in the request body, aligned as CORBA marshalling requires,
      // and the server reads them back as a signed 16-bit number.
      $out.write_short (pid);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUPID (pid);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUPID  

  /**
   * Mirrors setDPUPID: the reply body is a single CORBA short, returned unchanged as a Java short.
   */
  public short getDPUPID ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUPID", true);

      $in = _invoke ($out);
      // read_short must match the type the server writes; reading a wider type would consume bytes
      // that are not there and fail during unmarshalling.
      short $result = $in.read_short ();
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUPID (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUPID   

  /**
   * Same shape as setDPUPID, but a separate remote operation, so each call sends exactly one
   * signed 16-bit value under the name setDPUDID.
   */
  public void setDPUDID (short did)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUDID", true);

      // The short argument is written as the entire request body.
      $out.write_short (did);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUDID (did);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUDID   

  /**
   * Returns the DID as a signed short read from the reply.
   */
  public short getDPUDID ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUDID", true);

      $in = _invoke ($out);
      // As with getDPUPID, the value comes back in the range -32768 to 32767 with no widening or
      // conversion.
      short $result = $in.read_short ();
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUDID (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUDID   

  /**
   * Writes two arguments, the triad selector and its configuration, in that order. For example, a
   * call with triad t and config tc yields a body of TriadHelper's encoding of t followed by
   * TriadConfigHelper's encoding of tc; swapping the two writes would break decoding on the
   * server.
   */
  public void setDPUTriadConfig (Triad t, TriadConfig tc)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUTriadConfig", true);

      // The triad is written first because it comes first in the parameter list; every later
      // Triad-keyed method writes the triad before any other argument too.
      TriadHelper.write ($out, t);
      TriadConfigHelper.write ($out, tc);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      // The retry passes both original arguments again, so the rebuilt request is identical to the
      // first one.
      setDPUTriadConfig (t, tc);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTriadConfig  

  /**
   * Sends only the triad selector and reads back that triad's configuration; the argument must be
   * written before _invoke, since the request is sealed once invoked.
   */
  public TriadConfig getDPUTriadConfig (Triad t)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTriadConfig", true);

      TriadHelper.write ($out, t);
      $in = _invoke ($out);
      // TriadConfigHelper.read unmarshals the configuration from the reply, and it is returned to
      // the caller after the finally block has released the stream.
      TriadConfig $result = TriadConfigHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTriadConfig (t);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTriadConfig  

  /**
   * Like setDPUTriadConfig, but the second argument is a TriadPredefinedConfig, so the server
   * receives the triad selector followed by a predefined setting instead of a full configuration.
   */
  public void setDPUTriadPredefinedConfig (Triad t, TriadPredefinedConfig tpc)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUTriadPredefinedConfig", true);

      TriadHelper.write ($out, t);
      // The second write uses TriadPredefinedConfigHelper; using TriadConfigHelper here would send
      // a different layout under this operation name.
      TriadPredefinedConfigHelper.write ($out, tpc);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUTriadPredefinedConfig (t, tpc);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTriadPredefinedConfig   

  /**
   * Queries which predefined configuration a triad has. The request carries only the triad, and
   * the reply is decoded by the matching Helper.
   */
  public TriadPredefinedConfig getDPUTriadPredefinedConfig (Triad t)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTriadPredefinedConfig", true);

      TriadHelper.write ($out, t);
      $in = _invoke ($out);
      // Reading with the same Helper that the setter uses for writing keeps the get and set
      // operations symmetric on the wire.
      TriadPredefinedConfig $result = TriadPredefinedConfigHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTriadPredefinedConfig (t);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTriadPredefinedConfig   

  /**
   * Sets the event source task for a triad's counters: the triad first, then an EventSourceTask
   * encoded by its Helper.
   */
  public void setDPUTriadCountersEventSourceTask (Triad t, EventSourceTask est)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUTriadCountersEventSourceTask", true);

      TriadHelper.write ($out, t);
      // The same EventSourceTaskHelper serves the counters, enable-event and disable-event task
      // operations, so a change to that type affects all of their request and reply layouts.
      EventSourceTaskHelper.write ($out, est);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUTriadCountersEventSourceTask (t, est);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTriadCountersEventSourceTask   

  /**
   * Reads back the counters' event source task for one triad; the only argument is the triad.
   */
  public EventSourceTask getDPUTriadCountersEventSourceTask (Triad t)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTriadCountersEventSourceTask", true);

      TriadHelper.write ($out, t);
      $in = _invoke ($out);
      // The result is unmarshalled before returning, so the finally block releases the reply only
      // after the object has been fully built.
      EventSourceTask $result = EventSourceTaskHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTriadCountersEventSourceTask (t);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTriadCountersEventSourceTask   

  /**
   * Sends a triad and a CounterMode; the mode type here is the plain CounterMode, not the extended
   * CounterModeExt that the A2 and B2 counters use.
   */
  public void setDPUTriadCountersMode (Triad t, CounterMode cm)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUTriadCountersMode", true);

      TriadHelper.write ($out, t);
      // CounterModeHelper.write follows the triad in the body, matching the two-parameter order of
      // the remote operation.
      CounterModeHelper.write ($out, cm);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUTriadCountersMode (t, cm);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTriadCountersMode  

  /**
   * Returns the counters mode of one triad, decoded with CounterModeHelper.
   */
  public CounterMode getDPUTriadCountersMode (Triad t)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTriadCountersMode", true);

      TriadHelper.write ($out, t);
      $in = _invoke ($out);
      // Any unmarshalling failure here propagates out of the method, while finally still releases
      // the reply stream.
      CounterMode $result = CounterModeHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTriadCountersMode (t);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTriadCountersMode   

  /**
   * Sets a triad's enable event: the body is the triad followed by an EnableEvent in its Helper's
   * encoding.
   */
  public void setDPUTriadEnableEvent (Triad t, EnableEvent ee)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUTriadEnableEvent", true);

      TriadHelper.write ($out, t);
      // EnableEvent and DisableEvent have separate Helpers, so their wire layouts are kept apart
      // even where the remote operations look alike.
      EnableEventHelper.write ($out, ee);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUTriadEnableEvent (t, ee);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTriadEnableEvent  

  /**
   * Fetches a triad's enable event; the request holds the triad and the reply holds one
   * EnableEvent.
   */
  public EnableEvent getDPUTriadEnableEvent (Triad t)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTriadEnableEvent", true);

      TriadHelper.write ($out, t);
      $in = _invoke ($out);
      // The reply is read with EnableEventHelper, mirroring the write in setDPUTriadEnableEvent.
      EnableEvent $result = EnableEventHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTriadEnableEvent (t);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTriadEnableEvent   

  /**
   * Associates an event source task with a triad's enable event. It uses the same argument types
   * as setDPUTriadCountersEventSourceTask and differs only in the operation name sent.
   */
  public void setDPUTriadEnableEventSourceTask (Triad t, EventSourceTask est)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      // Because the argument lists are identical, only this name string tells the server which of
      // the three Triad task settings to change.
      OutputStream $out = _request ("setDPUTriadEnableEventSourceTask", true);

      TriadHelper.write ($out, t);
      EventSourceTaskHelper.write ($out, est);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUTriadEnableEventSourceTask (t, est);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTriadEnableEventSourceTask   

  /**
   * Returns the task tied to a triad's enable event; it differs from the other two Triad task
   * getters only by operation name.
   */
  public EventSourceTask getDPUTriadEnableEventSourceTask (Triad t)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTriadEnableEventSourceTask", true);

      TriadHelper.write ($out, t);
      $in = _invoke ($out);
      EventSourceTask $result = EventSourceTaskHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTriadEnableEventSourceTask (t);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTriadEnableEventSourceTask   

  /**
   * Sets a triad's disable event, written as the triad and then a DisableEvent in its Helper's
   * encoding.
   */
  public void setDPUTriadDisableEvent (Triad t, DisableEvent de)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUTriadDisableEvent", true);

      TriadHelper.write ($out, t);
      // DisableEventHelper must match the server's DisableEvent layout field for field.
      DisableEventHelper.write ($out, de);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUTriadDisableEvent (t, de);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTriadDisableEvent  

  /**
   * Reads the disable event configured for one triad.
   */
  public DisableEvent getDPUTriadDisableEvent (Triad t)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTriadDisableEvent", true);

      TriadHelper.write ($out, t);
      $in = _invoke ($out);
      // The DisableEvent is rebuilt from the reply before the stream is released in finally.
      DisableEvent $result = DisableEventHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTriadDisableEvent (t);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTriadDisableEvent   

  /**
   * Sets the task for a triad's disable event; as with the enable variant, only the operation name
   * separates it from the other Triad task setters.
   */
  public void setDPUTriadDisableEventSourceTask (Triad t, EventSourceTask est)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUTriadDisableEventSourceTask", true);

      TriadHelper.write ($out, t);
      EventSourceTaskHelper.write ($out, est);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUTriadDisableEventSourceTask (t, est);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUTriadDisableEventSourceTask   

  /**
   * Returns the disable-event task for the given triad, decoded by EventSourceTaskHelper.
   */
  public EventSourceTask getDPUTriadDisableEventSourceTask (Triad t)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUTriadDisableEventSourceTask", true);

      TriadHelper.write ($out, t);
      $in = _invoke ($out);
      EventSourceTask $result = EventSourceTaskHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUTriadDisableEventSourceTask (t);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUTriadDisableEventSourceTask   

  /**
   * Sends one CounterA0 value as the whole request body. There is no selector argument, because
   * the counter is picked by the operation itself rather than by a Counter parameter.
   */
  public void setDPUCounterA0 (CounterA0 ca0)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterA0", true);

      // Each counter from A0 to B2 has its own type and Helper, so the types cannot be swapped
      // between the six setters without changing what goes on the wire.
      CounterA0Helper.write ($out, ca0);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterA0 (ca0);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterA0  

  /**
   * Reads counter A0's data with no arguments; the reply holds one CounterA0.
   */
  public CounterA0 getDPUCounterA0 ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterA0", true);

      $in = _invoke ($out);
      // The result is unmarshalled before the finally block, like every other getter here.
      CounterA0 $result = CounterA0Helper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterA0 (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterA0   

  /**
   * Counterpart of setDPUCounterA0 for A1, with its own operation name and Helper.
   */
  public void setDPUCounterA1 (CounterA1 ca1)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterA1", true);

      // The whole body is the CounterA1Helper encoding of ca1.
      CounterA1Helper.write ($out, ca1);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterA1 (ca1);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterA1  

  /**
   * Returns counter A1's data, decoded by CounterA1Helper.
   */
  public CounterA1 getDPUCounterA1 ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterA1", true);

      $in = _invoke ($out);
      CounterA1 $result = CounterA1Helper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterA1 (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterA1   

  /**
   * Sends counter A2's data; the request layout is the one defined by CounterA2Helper.
   */
  public void setDPUCounterA2 (CounterA2 ca2)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterA2", true);

      // The single write here is the entire argument list of the remote operation.
      CounterA2Helper.write ($out, ca2);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterA2 (ca2);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterA2  

  /**
   * Reads counter A2's data back as a CounterA2 instance.
   */
  public CounterA2 getDPUCounterA2 ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterA2", true);

      $in = _invoke ($out);
      CounterA2 $result = CounterA2Helper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterA2 (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterA2   

  /**
   * Sends counter B0's data; the B counters follow the same one-argument shape as the A counters.
   */
  public void setDPUCounterB0 (CounterB0 cb0)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterB0", true);

      // CounterB0Helper determines the bytes that are sent.
      CounterB0Helper.write ($out, cb0);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterB0 (cb0);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterB0  

  /**
   * Returns counter B0's data from the reply.
   */
  public CounterB0 getDPUCounterB0 ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterB0", true);

      $in = _invoke ($out);
      CounterB0 $result = CounterB0Helper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterB0 (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterB0   

  /**
   * Sends counter B1's data under the operation name setDPUCounterB1.
   */
  public void setDPUCounterB1 (CounterB1 cb1)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterB1", true);

      // One Helper write makes up the full request body.
      CounterB1Helper.write ($out, cb1);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterB1 (cb1);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterB1  

  /**
   * Reads counter B1's data, decoded by CounterB1Helper.
   */
  public CounterB1 getDPUCounterB1 ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterB1", true);

      $in = _invoke ($out);
      CounterB1 $result = CounterB1Helper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterB1 (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterB1   

  /**
   * Sends counter B2's data, the last of the six per-counter setters.
   */
  public void setDPUCounterB2 (CounterB2 cb2)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterB2", true);

      // The argument is marshalled with CounterB2Helper, matching the read in getDPUCounterB2.
      CounterB2Helper.write ($out, cb2);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterB2 (cb2);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterB2  

  /**
   * Returns counter B2's data from the reply stream.
   */
  public CounterB2 getDPUCounterB2 ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterB2", true);

      $in = _invoke ($out);
      CounterB2 $result = CounterB2Helper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterB2 (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterB2   

  /**
   * Unlike the per-counter methods above, this takes a Counter selector, so one remote operation
   * serves any counter: the selector is written first, then the task.
   */
  public void setDPUCounterEventSourceTask (Counter c, EventSourceTask est)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterEventSourceTask", true);

      // CounterHelper encodes which counter is meant; the server decodes it before the task, so
      // the order must stay selector then task.
      CounterHelper.write ($out, c);
      EventSourceTaskHelper.write ($out, est);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterEventSourceTask (c, est);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterEventSourceTask  

  /**
   * Returns the event source task for the selected counter; the request body is only the Counter
   * selector.
   */
  public EventSourceTask getDPUCounterEventSourceTask (Counter c)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterEventSourceTask", true);

      CounterHelper.write ($out, c);
      $in = _invoke ($out);
      // The task is decoded with the same EventSourceTaskHelper used for the Triad variants.
      EventSourceTask $result = EventSourceTaskHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterEventSourceTask (c);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterEventSourceTask   

  /**
   * Sets counter A0's mode using the plain CounterMode type; the counter is implied by the
   * operation name, so no selector is sent.
   */
  public void setDPUCounterA0Mode (CounterMode cm)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterA0Mode", true);

      // The mode is the only argument and forms the entire request body.
      CounterModeHelper.write ($out, cm);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterA0Mode (cm);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterA0Mode  

  /**
   * Reads counter A0's mode as a plain CounterMode.
   */
  public CounterMode getDPUCounterA0Mode ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterA0Mode", true);

      $in = _invoke ($out);
      CounterMode $result = CounterModeHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterA0Mode (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterA0Mode   

  /**
   * Sets counter A1's mode, again using the plain CounterMode.
   */
  public void setDPUCounterA1Mode (CounterMode cm)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterA1Mode", true);

      CounterModeHelper.write ($out, cm);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterA1Mode (cm);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterA1Mode  

  /**
   * Returns counter A1's mode, decoded with CounterModeHelper.
   */
  public CounterMode getDPUCounterA1Mode ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterA1Mode", true);

      $in = _invoke ($out);
      CounterMode $result = CounterModeHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterA1Mode (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterA1Mode   

  /**
   * Counter A2 takes a CounterModeExt instead of CounterMode, so its mode travels with
   * CounterModeExtHelper and uses a different layout from the A0 and A1 modes.
   */
  public void setDPUCounterA2Mode (CounterModeExt cme)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterA2Mode", true);

      // Writing this value with CounterModeHelper instead would produce a body the server's A2
      // reader does not expect.
      CounterModeExtHelper.write ($out, cme);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterA2Mode (cme);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterA2Mode  

  /**
   * Returns counter A2's mode as a CounterModeExt, matching the type used by its setter.
   */
  public CounterModeExt getDPUCounterA2Mode ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterA2Mode", true);

      $in = _invoke ($out);
      CounterModeExt $result = CounterModeExtHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterA2Mode (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterA2Mode   

  /**
   * Sets counter B0's mode with the plain CounterMode type, as for A0.
   */
  public void setDPUCounterB0Mode (CounterMode cm)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterB0Mode", true);

      CounterModeHelper.write ($out, cm);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterB0Mode (cm);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterB0Mode  

  /**
   * Returns counter B0's mode as a CounterMode.
   */
  public CounterMode getDPUCounterB0Mode ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterB0Mode", true);

      $in = _invoke ($out);
      CounterMode $result = CounterModeHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterB0Mode (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterB0Mode   

  /**
   * Sets counter B1's mode with the plain CounterMode type.
   */
  public void setDPUCounterB1Mode (CounterMode cm)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterB1Mode", true);

      CounterModeHelper.write ($out, cm);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterB1Mode (cm);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterB1Mode  

  /**
   * Reads counter B1's mode from the reply.
   */
  public CounterMode getDPUCounterB1Mode ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterB1Mode", true);

      $in = _invoke ($out);
      CounterMode $result = CounterModeHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterB1Mode (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterB1Mode   

  /**
   * Like A2, counter B2 uses the extended CounterModeExt for its mode.
   */
  public void setDPUCounterB2Mode (CounterModeExt cm)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterB2Mode", true);

      CounterModeExtHelper.write ($out, cm);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterB2Mode (cm);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterB2Mode  

  /**
   * Returns counter B2's mode decoded as CounterModeExt.
   */
  public CounterModeExt getDPUCounterB2Mode ()
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterB2Mode", true);

      $in = _invoke ($out);
      CounterModeExt $result = CounterModeExtHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterB2Mode (  );
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterB2Mode   

  /**
   * Sets a counter's value: the Counter selector comes first, then the value as a CORBA long,
   * which is 32 bits. For example, value 70000 travels unchanged as four bytes, and any Java int
   * from -2147483648 to 2147483647 fits.
   */
  public void setDPUCounterValue (Counter c, int value)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterValue", true);

      CounterHelper.write ($out, c);
      // In CORBA's Java mapping, write_long writes a 32-bit IDL long, the match for a Java int; it
      // is not a 64-bit Java long.
      $out.write_long (value);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterValue (c, value);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterValue  

  /**
   * Sends the Counter selector and reads back that counter's 32-bit value.
   */
  public int getDPUCounterValue (Counter c)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterValue", true);

      CounterHelper.write ($out, c);
      $in = _invoke ($out);
      // read_long returns the 32-bit IDL long as a Java int, so the result needs no narrowing.
      int $result = $in.read_long ();
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterValue (c);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterValue   

  /**
   * Sets the enable event for the selected counter: the body is the Counter selector followed by
   * the EnableEvent.
   */
  public void setDPUCounterEnableEvent (Counter c, EnableEvent ee)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterEnableEvent", true);

      CounterHelper.write ($out, c);
      // The same EnableEventHelper is used as in the Triad variant, so triads and counters share
      // one EnableEvent layout.
      EnableEventHelper.write ($out, ee);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterEnableEvent (c, ee);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterEnableEvent  

  /**
   * Returns the enable event of the selected counter.
   */
  public EnableEvent getDPUCounterEnableEvent (Counter c)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterEnableEvent", true);

      CounterHelper.write ($out, c);
      $in = _invoke ($out);
      EnableEvent $result = EnableEventHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterEnableEvent (c);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterEnableEvent   

  /**
   * Sets the task tied to a counter's enable event; its argument layout matches
   * setDPUCounterEventSourceTask, and only the operation name differs.
   */
  public void setDPUCounterEnableEventSourceTask (Counter c, EventSourceTask est)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterEnableEventSourceTask", true);

      CounterHelper.write ($out, c);
      EventSourceTaskHelper.write ($out, est);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterEnableEventSourceTask (c, est);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterEnableEventSourceTask   

  /**
   * Returns the enable-event task of the selected counter.
   */
  public EventSourceTask getDPUCounterEnableEventSourceTask (Counter c)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterEnableEventSourceTask", true);

      CounterHelper.write ($out, c);
      $in = _invoke ($out);
      EventSourceTask $result = EventSourceTaskHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterEnableEventSourceTask (c);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterEnableEventSourceTask   

  /**
   * Sets a counter's disable event, sending the selector and then the DisableEvent.
   */
  public void setDPUCounterDisableEvent (Counter c, DisableEvent de)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterDisableEvent", true);

      CounterHelper.write ($out, c);
      DisableEventHelper.write ($out, de);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterDisableEvent (c, de);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterDisableEvent  

  /**
   * Reads the disable event of the selected counter.
   */
  public DisableEvent getDPUCounterDisableEvent (Counter c)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterDisableEvent", true);

      CounterHelper.write ($out, c);
      $in = _invoke ($out);
      DisableEvent $result = DisableEventHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterDisableEvent (c);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterDisableEvent   

  /**
   * Sets the task tied to a counter's disable event; it is told apart from the other Counter task
   * setters only by the operation name.
   */
  public void setDPUCounterDisableEventSourceTask (Counter c, EventSourceTask est)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("setDPUCounterDisableEventSourceTask", true);

      CounterHelper.write ($out, c);
      EventSourceTaskHelper.write ($out, est);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      setDPUCounterDisableEventSourceTask (c, est);
        } finally {
      _releaseReply ($in);
        }
    } // setDPUCounterDisableEventSourceTask   

  /**
   * Returns the disable-event task of the selected counter, decoded by EventSourceTaskHelper.
   */
  public EventSourceTask getDPUCounterDisableEventSourceTask (Counter c)
    throws DataException, NotStopped
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getDPUCounterDisableEventSourceTask", true);

      CounterHelper.write ($out, c);
      $in = _invoke ($out);
      EventSourceTask $result = EventSourceTaskHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
        throw DataExceptionHelper.read ($in);
      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
        throw NotStoppedHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getDPUCounterDisableEventSourceTask (c);
        } finally {
      _releaseReply ($in);
        }
    } // getDPUCounterDisableEventSourceTask   

  /**
   * Asks the server for an identifier string. This operation declares no user exceptions, so any
   * user exception in the reply is surfaced as MARSHAL.
   */
  public String getGUID ()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getGUID", true);

      $in = _invoke ($out);
      // read_string decodes a CORBA string from the reply and returns it as a Java String.
      String $result = $in.read_string ();
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // With no exceptions to match, the repository id goes straight into the MARSHAL message,
      // which gives the caller the only clue to what the server raised.
      throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getGUID (  );
        } finally {
      _releaseReply ($in);
        }
    } // getGUID   

  /**
   * Asks for the owning data source and returns it as a DataSourceDef, unmarshalled by
   * DataSourceDefHelper from the reply. It declares no user exceptions.
   */
  public DataSourceDef getOwner ()
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("getOwner", true);

      $in = _invoke ($out);
      // DataSourceDefHelper.read builds the returned DataSourceDef from the reply.
      DataSourceDef $result = DataSourceDefHelper.read ($in);
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // Any user exception here is reported as MARSHAL carrying its repository id.
      throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      return getOwner (  );
        } finally {
      _releaseReply ($in);
        }
    } // getOwner   

  /**
   * Sends a boolean flag to the remote validate operation and returns the boolean verdict from the
   * reply. No user exception is declared, so server-side failures show up as MARSHAL or as system
   * exceptions from _invoke.
   */
  public boolean validate (boolean log)
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("validate", true);

      // The flag is the only argument, written as a single CORBA boolean.
      $out.write_boolean (log);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      // The retry resends the same flag, so the server may receive the request more than once if
      // the first attempt had already reached it.
      return validate (log);
        } finally {
      _releaseReply ($in);
        }
    } // validate   

  /**
   * Registers a callback object with the server: the callback reference is written first, then the
   * array of observer type codes as a StatusBitList. The only user exception it recognises is
   * BadObserveTypeException.
   */
  public void subscribe (CallbackObjDef callback, short[] observerTypes)
    throws BadObserveTypeException
  {
    InputStream $in = null;
    try {
      OutputStream $out = _request ("subscribe", true);

      // CallbackObjDefHelper.write marshals the callback as an object reference, so the server can
      // reach the caller's callback object itself and not a copy of it.
      CallbackObjDefHelper.write ($out, callback);
      // StatusBitListHelper encodes the short array as a CORBA sequence, so an empty array is sent
      // as a sequence of length zero.
      StatusBitListHelper.write ($out, observerTypes);
      $in = _invoke ($out);
      return;
      } catch (ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // Here the known id is BadObserveTypeException instead of the DataException and NotStopped
      // pair; DataException and NotStopped are not declared, so they would arrive as MARSHAL.
      if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
        throw BadObserveTypeExceptionHelper.read ($in);
      else
        throw new MARSHAL (_id);
      } catch (RemarshalException $rm) {
      subscribe (callback, observerTypes);
        } finally {
      _releaseReply ($in);
        }
    } // subscribe   

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SC3400_ConfigM/DPU_ConfigDef:1.0", "IDL:SC_ConfigM/DPU_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns the repository ids this stub claims to support, listed from the most specific
   * interface to its ancestors. ObjectImpl uses this list for type checks such as _is_a.
   */
  public String[] _ids ()
  {
    // Returns a copy, so a caller that changes the array cannot alter the shared static list seen
    // by every stub instance.
    return (String[])__ids.clone ();
  }

  /**
   * Custom deserialization. The stream holds only a stringified object reference, written by
   * writeObject; this method turns that string back into a live reference and installs its
   * delegate in this stub.
   */
  private void readObject (java.io.ObjectInputStream in) throws java.io.IOException
  {
     // readUTF must run first and match the single writeUTF in writeObject; no other data is
     // expected in the stream.
     String str = in.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     // Null arguments and properties make ORB.init build an ORB from the default configuration,
     // without application settings.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // string_to_object parses the stringified reference and yields a CORBA object bound to that
     // ORB.
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     // The cast assumes the returned object extends ObjectImpl; if it does not, a
     // ClassCastException ends the deserialization.
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     // This stub takes over the delegate of the object just resolved, which is what lets its
     // remote methods work after deserialization.
     _set_delegate (delegate);
   } finally {
     // The temporary ORB is destroyed in finally, both when the reference resolves and when it
     // fails.
     orb.destroy() ;
   }
  }

  /**
   * Custom serialization: instead of writing the object's fields, it converts this stub's
   * reference into a string and writes that string alone.
   */
  private void writeObject (java.io.ObjectOutputStream out) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     // As in readObject, an ORB with default configuration is created just for the conversion.
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     // object_to_string uses this stub's delegate, so serialising a stub whose delegate has not
     // been set cannot produce a reference string.
     String str = orb.object_to_string (this);
     // writeUTF throws UTFDataFormatException if the modified UTF-8 form of the string exceeds
     // 65535 bytes, so an unusually long reference cannot be serialized this way.
     out.writeUTF (str);
   } finally {
     // The ORB is destroyed whether the write succeeds or throws.
     orb.destroy() ;
   }
  }
} // class _DPU_ConfigDefStub
