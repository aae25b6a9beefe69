/*
 * Acts as the client-side proxy for a remote trace-enable configuration object, turning each Java
 * call into a request on the object's delegate. Every operation follows the same path: it opens a
 * request named after the operation with a reply expected, writes the arguments through their
 * helper classes, invokes the request, reads the result, and releases the reply stream in a
 * finally block. User exceptions raised by the server arrive as ApplicationException and are
 * rebuilt into the declared Java exceptions by matching their repository id. A RemarshalException
 * restarts the whole call. The stub keeps no state of its own beyond the delegate, which
 * readObject rebuilds from a stringified object reference.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefPackage.ARCBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefPackage.SACBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR;
import com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.RES;
import com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper;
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

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Holds no fields besides the inherited delegate, so each getter result comes from a fresh round
 * trip to the server rather than from a cached value.
 */
public class _TraceEnable_ConfigDefStub extends ObjectImpl
  implements TraceEnable_ConfigDef
{
	@Override
	public void setTSSStart (byte start) throws DataException, NotStopped
	  {
	    // _in is declared outside the try so the finally block can release whichever stream was
	    // obtained, either the normal reply or the exception body. It stays null when the request
	    // fails before any reply exists, and that null is what reaches _releaseReply.
	    InputStream _in = null;
	    try {
	      // The flag true marks the call as two-way, so the server's reply, or its DataException
	      // or NotStopped, comes back through _invoke.
	      OutputStream _out = _request ("setTSSStart", true);
	      // The byte is written through SACBitsHelper, so the wire encoding is whatever that
	      // helper defines. getTSSStart decodes with the same helper, so a value set here reads
	      // back through the matching decoder.
	      SACBitsHelper.write (_out, start);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      // The exception body is read from this stream, and the repository id names which user
	      // exception the server raised.
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      // Ids are compared as whole strings, version suffix included, so an id with any other
	      // version falls through to MARSHAL. Only DataException and NotStopped can be thrown as
	      // checked exceptions, because those are the only ones this signature allows.
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      // A RemarshalException means the request must be sent again. The call repeats from
	      // scratch, building a new request and writing start again, and the outcome of that
	      // attempt, including any exception, becomes the outcome of this call.
	      setTSSStart (start              );
	    } finally {
	      // Runs on every exit path, including after the retry and when a user exception is
	      // thrown, so each attempt hands its own reply stream back to the delegate.
	      _releaseReply (_in);
	    }
	  } // setTSSStart

	@Override
	public byte getTSSStart () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getTSSStart", true);
	      _in = _invoke (_out);
	      // The result is decoded only after _invoke returns normally. If the server raised an
	      // exception, control goes to the catch instead and no byte is read.
	      byte _result = SACBitsHelper.read (_in);
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      // The retry's return value is passed straight out, so the caller sees the result of the
	      // attempt that completed.
	      return getTSSStart (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getTSSStart

	@Override
	public void setTSSStop (byte stop) throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("setTSSStop", true);
	      // Uses the same SACBitsHelper encoding as the start value, so the start and stop values
	      // share one format on the wire.
	      SACBitsHelper.write (_out, stop);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      setTSSStop (stop              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // setTSSStop

	@Override
	public byte getTSSStop () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getTSSStop", true);
	      _in = _invoke (_out);
	      byte _result = SACBitsHelper.read (_in);
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getTSSStop (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getTSSStop

	@Override
	public void setTSSEN (boolean tssen) throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("setTSSEN", true);
	      // Booleans need no helper: write_boolean puts the flag directly on the stream, and
	      // getTSSEN reads it back with read_boolean.
	      _out.write_boolean (tssen);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      setTSSEN (tssen              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // setTSSEN

	@Override
	public boolean getTSSEN () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getTSSEN", true);
	      _in = _invoke (_out);
	      boolean _result = _in.read_boolean ();
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getTSSEN (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getTSSEN

	@Override
	public void setEXC (boolean exc) throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("setEXC", true);
	      // The exc flag is marshalled as a plain boolean, the same way as tssen.
	      _out.write_boolean (exc);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      setEXC (exc              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // setEXC

	@Override
	public boolean getEXC () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getEXC", true);
	      _in = _invoke (_out);
	      boolean _result = _in.read_boolean ();
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getEXC (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getEXC

	@Override
	public void setRanges (byte ranges) throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("setRanges", true);
	      // Ranges use ARCBitsHelper, the only byte setter here that does not use SACBitsHelper,
	      // so getRanges must decode with ARCBitsHelper as well.
	      ARCBitsHelper.write (_out, ranges);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      setRanges (ranges                  );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // setRanges

	@Override
	public byte getRanges () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getRanges", true);
	      _in = _invoke (_out);
	      // Read with ARCBitsHelper, matching the encoder used in setRanges.
	      byte _result = ARCBitsHelper.read (_in);
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getRanges (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getRanges

	@Override
	public void setCOMP (byte comp) throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("setCOMP", true);
	      // COMP shares the SACBitsHelper encoding with the TSS start and stop values.
	      SACBitsHelper.write (_out, comp);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      setCOMP (comp              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // setCOMP

	@Override
	public byte getCOMP () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getCOMP", true);
	      _in = _invoke (_out);
	      byte _result = SACBitsHelper.read (_in);
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getCOMP (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getCOMP

	@Override
	public void setFCN (EVTEXPR expr) throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("setFCN", true);
	      // The expression is written as one structured value by EVTEXPRHelper. getFCN decodes it
	      // with the same helper.
	      EVTEXPRHelper.write (_out, expr);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      setFCN (expr              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // setFCN

	@Override
	public EVTEXPR getFCN () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getFCN", true);
	      _in = _invoke (_out);
	      // The EVTEXPR is decoded from the reply stream by EVTEXPRHelper.read, only after _invoke
	      // has returned normally.
	      EVTEXPR _result = EVTEXPRHelper.read (_in);
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getFCN (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getFCN

	@Override
	public void setResourceA (RES resa) throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("setResourceA", true);
	      // Resource A and resource B both go through RESHelper, so the two slots carry the same
	      // type and encoding and differ only by operation name.
	      RESHelper.write (_out, resa);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      setResourceA (resa              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // setResourceA

	@Override
	public RES getResourceA () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getResourceA", true);
	      _in = _invoke (_out);
	      // Decoded with RESHelper, matching setResourceA.
	      RES _result = RESHelper.read (_in);
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getResourceA (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getResourceA

	@Override
	public void setResourceB (RES resb) throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("setResourceB", true);
	      RESHelper.write (_out, resb);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      setResourceB (resb              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // setResourceB

	@Override
	public RES getResourceB () throws DataException, NotStopped
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getResourceB", true);
	      _in = _invoke (_out);
	      RES _result = RESHelper.read (_in);
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      if (_id.equals ("IDL:ExceptionM/DataException:1.0"))
	        throw DataExceptionHelper.read (_in);
	      else if (_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
	        throw NotStoppedHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getResourceB (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getResourceB

	/**
	 * getGUID declares no user exceptions, so any ApplicationException, whatever its id, is
	 * reported as MARSHAL.
	 */
	@Override
	public String getGUID ()
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getGUID", true);
	      _in = _invoke (_out);
	      String _result = _in.read_string ();
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      // No id is checked here. The id string becomes the message of the MARSHAL exception.
	      throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getGUID (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getGUID

	@Override
	public DataSourceDef getOwner ()
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("getOwner", true);
	      _in = _invoke (_out);
	      // The owner is decoded through DataSourceDefHelper from the reply stream. As with
	      // getGUID, any server-side user exception surfaces as MARSHAL.
	      DataSourceDef _result = DataSourceDefHelper.read (_in);
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return getOwner (               );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // getOwner

	@Override
	public boolean validate (boolean log)
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("validate", true);
	      // The log flag is the only argument, and the boolean result is read after the invocation
	      // returns. No declared exception can come out of validate.
	      _out.write_boolean (log);
	      _in = _invoke (_out);
	      boolean _result = _in.read_boolean ();
	      return _result;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      return validate (log              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // validate

	@Override
	public void subscribe (CallbackObjDef callback, short[] observerTypes) throws BadObserveTypeException
	  {
	    InputStream _in = null;
	    try {
	      OutputStream _out = _request ("subscribe", true);
	      // Arguments are written in the operation's parameter order, callback first and then
	      // observerTypes. Swapping these two writes would misalign the request body.
	      CallbackObjDefHelper.write (_out, callback);
	      // The short array is written as one sequence through StatusBitListHelper.
	      StatusBitListHelper.write (_out, observerTypes);
	      _in = _invoke (_out);
	      return;
	    } catch (ApplicationException _ex) {
	      _in = _ex.getInputStream ();
	      String _id = _ex.getId ();
	      // BadObserveTypeException is the only user exception subscribe rebuilds. Any other id
	      // becomes MARSHAL.
	      if (_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
	        throw BadObserveTypeExceptionHelper.read (_in);
	      else
	        throw new MARSHAL (_id);
	    } catch (RemarshalException _rm) {
	      // Repeats the full subscription with the same callback and observer types when the
	      // request must be remarshalled.
	      subscribe (callback, observerTypes              );
	    } finally {
	      _releaseReply (_in);
	    }
	  } // subscribe

	// Type-specific CORBA::Object operations
	private static String[] ids = {
			"IDL:ARM11_ETM_ConfigM/TraceEnable_ConfigDef:1.0",
			"IDL:ARM_ConfigM/ARM_ETM_TraceEnable_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"
	};

	/**
	 * Returns a copy of the static repository id array, so a caller that changes the result cannot
	 * alter the ids shared by every stub instance. The first entry is this interface's own id,
	 * followed by the three other ids the stub reports.
	 */
	public String[] _ids ()
	{ return (String[]) ids.clone (); }

	/**
	 * Restores the stub after Java deserialization. It reads the stringified reference that
	 * writeObject stored and adopts the delegate of the object that string resolves to.
	 */
	private void readObject (java.io.ObjectInputStream s)
			throws java.io.IOException {
		String str = s.readUTF ();
		String[] args = null;
		java.util.Properties props = null;
		// A fresh ORB with default settings, since both args and props are null, is created just
		// for this one conversion.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
		try {
			org.omg.CORBA.Object obj = orb.string_to_object (str);
			// The resolved object must be an ObjectImpl for the cast to succeed. Its delegate is
			// adopted, so this stub then talks to the same remote object as before serialization.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
					._get_delegate ();
			_set_delegate (delegate);
		} finally {
			// The temporary ORB is destroyed even if resolving the string throws.
			orb.destroy ();
		}
	} // readObject

	/**
	 * Serializes the stub as the string form of its object reference rather than as its fields.
	 * The delegate itself is never written, and readObject rebuilds it.
	 */
	private void writeObject (java.io.ObjectOutputStream s)
			throws java.io.IOException {
		String[] args = null;
		java.util.Properties props = null;
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
		try {
			// object_to_string produces the reference text that readObject later passes to
			// string_to_object, so writeUTF here must stay paired with readUTF there.
			String str = orb.object_to_string (this);
			s.writeUTF (str);
		} finally {
			orb.destroy ();
		}
	} // writeObject

}
