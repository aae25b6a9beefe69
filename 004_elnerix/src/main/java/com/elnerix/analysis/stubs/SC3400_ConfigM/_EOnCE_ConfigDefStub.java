/*
 * Forwards each call on a configuration object to a remote implementation through the CORBA
 * portable stub API, so that each Java method becomes one request and one reply. Each operation
 * takes the same path: open a request named after the operation, write the arguments in signature
 * order, invoke, and read the result from the reply. Declared user exceptions are rebuilt from
 * their repository IDs, any other ID becomes an unchecked MARSHAL, and a remarshal signal sends
 * the same call again. The only state is the delegate inherited from ObjectImpl, which the
 * serialization hooks at the end rebuild from a stringified object reference.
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
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMaskHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORANDHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConfHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Every _request, _invoke and _releaseReply call below goes through the delegate held by
 * ObjectImpl. That delegate must be set, by the ORB or by readObject, before any operation is
 * used.
 */
public class _EOnCE_ConfigDefStub extends ObjectImpl implements EOnCE_ConfigDef
{


	/**
	 * Sends one boolean and expects an empty reply. Success simply means that _invoke returned
	 * without throwing.
	 */
	public void setOCEEnable (boolean oe) throws DataException, NotStopped
	{
		// Declared outside the try so the finally block can release whichever reply stream was
		// obtained, whether from a normal reply or from an exception body. It stays null when no
		// reply arrived.
		InputStream $in = null;
		try
		{
			// The true flag asks for a reply, which is what lets a server-side DataException or
			// NotStopped reach this caller. A request without a reply would bring back no outcome
			// at all.
			OutputStream $out = _request ("setOCEEnable", true);
			// Arguments must be written in the same order and with the same CDR types the server
			// reads them. A boolean goes out as a single octet.
			$out.write_boolean (oe);
			// _invoke sends the request and waits for the reply. A user exception raised by the
			// server arrives here as an ApplicationException instead of a reply stream.
			$in = _invoke ($out);
			// Returning from inside the try still runs the finally block, so the reply is released
			// on success as well.
			return;
		}
		catch (ApplicationException $ex)
		{
			// The stream carrying the exception body replaces the null, so the finally block
			// releases it too.
			$in = $ex.getInputStream ();
			// The repository ID decides which helper can decode the body. The comparison is exact,
			// so an ID with a different version suffix, such as 2.0 instead of 1.0, matches
			// neither test and falls through to MARSHAL.
			String $_id = $ex.getId ();

			// For example, the ID IDL:ExceptionM/NotStopped:1.0 fails this test and passes the
			// next one, so NotStoppedHelper decodes it and it is thrown as the checked exception
			// this method declares. An ID the signature does not declare is wrapped in an
			// unchecked MARSHAL that carries the ID as its message.
			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			// A remarshal means the ORB wants the request sent again. The method calls itself with
			// the same argument, so the retry builds a fresh request and marshals the value anew
			// instead of reusing the old stream.
			setOCEEnable (oe);
		}
		finally
		{
			// Runs on every exit path, including after the retry, so each attempt releases its own
			// stream. After a remarshal this attempt holds no reply, and null is passed.
			_releaseReply ($in);
		}
	} // setOCEEnable


	/**
	 * Sends no arguments. The reply body holds only the boolean result.
	 */
	public boolean getOCEEnable () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCEEnable", true);
			$in = _invoke ($out);
			// The result is read inside the try, before the finally block hands the reply stream
			// back to the ORB.
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			// The retry's result becomes this call's result. This attempt received no reply, so
			// its finally block releases a null stream.
			return getOCEEnable ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCEEnable


	/**
	 * Same request shape as setOCEEnable under a different operation name. Only that string tells
	 * the server which setting to change, so a misspelling there goes unnoticed at compile time
	 * and is only rejected by the server.
	 */
	public void setOCETraceEnable (boolean oe) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceEnable", true);
			$out.write_boolean (oe);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceEnable (oe);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceEnable


	/**
	 * The boolean read here is whatever the server holds when it replies. This class keeps no copy
	 * of any setting.
	 */
	public boolean getOCETraceEnable () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceEnable", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceEnable ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceEnable


	/**
	 * Marshals a structured value through OCETraceConfHelper instead of a primitive. The helper
	 * fixes the wire layout, so it must match the server's definition of OCETraceConf.
	 */
	public void setOCETraceConf (OCETraceConf oc) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceConf", true);
			// If writing throws here, _invoke is never reached, no request goes out, and $in is
			// still null when the finally block runs.
			OCETraceConfHelper.write ($out, oc);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceConf (oc);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceConf


	/**
	 * Returns whatever OCETraceConfHelper decodes from the reply body. That read layout must
	 * mirror the layout setOCETraceConf writes.
	 */
	public OCETraceConf getOCETraceConf () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceConf", true);
			$in = _invoke ($out);
			OCETraceConf $result = OCETraceConfHelper.read ($in);
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceConf ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceConf


	/**
	 * One of a run of single-flag trace setters that differ only in operation name and parameter.
	 * Each flag is sent on its own, so changing several of them costs one round trip each.
	 */
	public void setOCETraceChangeOfFlow (boolean cof) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceChangeOfFlow", true);
			$out.write_boolean (cof);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceChangeOfFlow (cof);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceChangeOfFlow


	/**
	 * Reads the flag back in its own round trip. A DataException or NotStopped arrives as a
	 * checked exception here, exactly as it does for the setter.
	 */
	public boolean getOCETraceChangeOfFlow () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceChangeOfFlow", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceChangeOfFlow ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceChangeOfFlow


	/**
	 * Sends er as the only argument. Nothing is checked locally, so any rejection comes back from
	 * the server as DataException or NotStopped.
	 */
	public void setOCETraceExceptionReturns (boolean er) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceExceptionReturns", true);
			$out.write_boolean (er);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceExceptionReturns (er);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceExceptionReturns


	/**
	 * Plain boolean getter with no arguments. The value is decoded with read_boolean, matching the
	 * single-octet write in the setter.
	 */
	public boolean getOCETraceExceptionReturns () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceExceptionReturns", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceExceptionReturns ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceExceptionReturns


	/**
	 * Boolean setter for the subroutine call/return flag. The request carries the operation name
	 * and scr, nothing else.
	 */
	public void setOCETraceSubroutineCallReturn (boolean scr) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceSubroutineCallReturn", true);
			$out.write_boolean (scr);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceSubroutineCallReturn (scr);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceSubroutineCallReturn


	/**
	 * Counterpart of setOCETraceSubroutineCallReturn. Calling the setter and then this getter
	 * costs two separate round trips.
	 */
	public boolean getOCETraceSubroutineCallReturn () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceSubroutineCallReturn", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceSubroutineCallReturn ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceSubroutineCallReturn


	/**
	 * Writes hl as one boolean. A remarshal retries with the same hl value.
	 */
	public void setOCETraceHwLoops (boolean hl) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceHwLoops", true);
			$out.write_boolean (hl);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceHwLoops (hl);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceHwLoops


	/**
	 * Returns the server's current hl flag, reading exactly one boolean from the reply.
	 */
	public boolean getOCETraceHwLoops () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceHwLoops", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceHwLoops ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceHwLoops


	/**
	 * Writes ti as the single request argument. The exception mapping is the same as for the other
	 * trace flags.
	 */
	public void setOCETraceInterrupts (boolean ti) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceInterrupts", true);
			$out.write_boolean (ti);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceInterrupts (ti);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceInterrupts


	/**
	 * Reads one boolean. Any exception ID besides the two declared ones surfaces as MARSHAL.
	 */
	public boolean getOCETraceInterrupts () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceInterrupts", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceInterrupts ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceInterrupts


	/**
	 * Sends ac as one boolean. The setter is independent of setOCETraceAppendExtendedCounter, and
	 * this class enforces no relation between the two.
	 */
	public void setOCETraceAppendCounter (boolean ac) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceAppendCounter", true);
			$out.write_boolean (ac);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceAppendCounter (ac);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceAppendCounter


	/**
	 * Returns the flag most recently accepted by the server for this operation name.
	 */
	public boolean getOCETraceAppendCounter () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceAppendCounter", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceAppendCounter ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceAppendCounter


	/**
	 * Sends aec as one boolean under its own operation name, separate from the plain counter flag.
	 */
	public void setOCETraceAppendExtendedCounter (boolean aec) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceAppendExtendedCounter", true);
			$out.write_boolean (aec);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceAppendExtendedCounter (aec);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceAppendExtendedCounter


	/**
	 * Reads back the extended counter flag as one boolean.
	 */
	public boolean getOCETraceAppendExtendedCounter () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceAppendExtendedCounter", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceAppendExtendedCounter ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceAppendExtendedCounter


	/**
	 * Sends pa as the only argument. This is the last of the single-flag trace setters.
	 */
	public void setOCETraceProfilerAssist (boolean pa) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCETraceProfilerAssist", true);
			$out.write_boolean (pa);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCETraceProfilerAssist (pa);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCETraceProfilerAssist


	/**
	 * Reads back pa's server-side value. The retry and release handling are the same as in the
	 * other getters.
	 */
	public boolean getOCETraceProfilerAssist () throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCETraceProfilerAssist", true);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCETraceProfilerAssist ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCETraceProfilerAssist


	/**
	 * The selector is written by EventSelectorORANDHelper. No range or null check happens here, so
	 * an unsuitable selector is left for the helper or the server to reject.
	 */
	public void setOCEEventSelectorORANDEventEnable (EventSelectorORAND es) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCEEventSelectorORANDEventEnable", true);
			EventSelectorORANDHelper.write ($out, es);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCEEventSelectorORANDEventEnable (es);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCEEventSelectorORANDEventEnable


	/**
	 * Unlike the plain getters, this one sends an argument: the selector being queried is
	 * marshalled before _invoke. The reply carries one boolean for that selector alone.
	 */
	public boolean getOCEEventSelectorORANDEventEnable (EventSelectorORAND es) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCEEventSelectorORANDEventEnable", true);
			// Must be written before _invoke, because the request body is complete once it is
			// sent.
			EventSelectorORANDHelper.write ($out, es);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCEEventSelectorORANDEventEnable (es);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCEEventSelectorORANDEventEnable


	/**
	 * Mirrors setOCEEventSelectorORANDEventEnable under a separate operation name. Enable and
	 * disable are two distinct server-side operations, not one flag toggled.
	 */
	public void setOCEEventSelectorORANDEventDisable (EventSelectorORAND es) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCEEventSelectorORANDEventDisable", true);
			EventSelectorORANDHelper.write ($out, es);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCEEventSelectorORANDEventDisable (es);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCEEventSelectorORANDEventDisable


	/**
	 * Queries the disable state for the given selector, which is marshalled the same way as in the
	 * setter.
	 */
	public boolean getOCEEventSelectorORANDEventDisable (EventSelectorORAND es) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCEEventSelectorORANDEventDisable", true);
			EventSelectorORANDHelper.write ($out, es);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCEEventSelectorORANDEventDisable (es);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCEEventSelectorORANDEventDisable


	/**
	 * Two arguments go out in signature order: the mask through its helper, then the boolean.
	 * Swapping the two writes would make the server decode the boolean octet as the start of the
	 * mask.
	 */
	public void setOCEEventSelectorMaskEnableTrace (EventSelectorMask esm, boolean value) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCEEventSelectorMaskEnableTrace", true);
			EventSelectorMaskHelper.write ($out, esm);
			$out.write_boolean (value);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCEEventSelectorMaskEnableTrace (esm, value);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCEEventSelectorMaskEnableTrace


	/**
	 * Sends only the mask and reads one boolean back. The value parameter of the setter has no
	 * counterpart here.
	 */
	public boolean getOCEEventSelectorMaskEnableTrace (EventSelectorMask esm) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCEEventSelectorMaskEnableTrace", true);
			EventSelectorMaskHelper.write ($out, esm);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCEEventSelectorMaskEnableTrace (esm);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCEEventSelectorMaskEnableTrace


	/**
	 * Same layout as setOCEEventSelectorMaskEnableTrace, mask first and boolean second, sent under
	 * the disable operation name.
	 */
	public void setOCEEventSelectorMaskDisableTrace (EventSelectorMask esm, boolean value) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCEEventSelectorMaskDisableTrace", true);
			EventSelectorMaskHelper.write ($out, esm);
			$out.write_boolean (value);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCEEventSelectorMaskDisableTrace (esm, value);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCEEventSelectorMaskDisableTrace


	/**
	 * Returns the disable state for the given mask as one boolean.
	 */
	public boolean getOCEEventSelectorMaskDisableTrace (EventSelectorMask esm) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCEEventSelectorMaskDisableTrace", true);
			EventSelectorMaskHelper.write ($out, esm);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCEEventSelectorMaskDisableTrace (esm);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCEEventSelectorMaskDisableTrace


	/**
	 * value travels as a CORBA long long, a signed 64-bit integer, so every Java long maps to it
	 * bit for bit. For example, -1 goes out with all 64 bits set, and any unsigned reading of that
	 * value is up to the server.
	 */
	public void setOCEEDCARefValA (EventSelectorMask esm, long value) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCEEDCARefValA", true);
			// The mask must precede the 64-bit value on the wire. The server reads the arguments
			// in this order.
			EventSelectorMaskHelper.write ($out, esm);
			$out.write_longlong (value);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCEEDCARefValA (esm, value);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCEEDCARefValA


	/**
	 * The result is read with read_longlong, so it keeps its sign. A reply whose top bit is set
	 * comes back as a negative long.
	 */
	public long getOCEEDCARefValA (EventSelectorMask esm) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCEEDCARefValA", true);
			EventSelectorMaskHelper.write ($out, esm);
			$in = _invoke ($out);
			long $result = $in.read_longlong ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCEEDCARefValA (esm);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCEEDCARefValA


	/**
	 * Same layout as setOCEEDCARefValA, a mask then a 64-bit value, sent under the B operation
	 * name.
	 */
	public void setOCEEDCARefValB (EventSelectorMask esm, long value) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("setOCEEDCARefValB", true);
			EventSelectorMaskHelper.write ($out, esm);
			$out.write_longlong (value);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			setOCEEDCARefValB (esm, value);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // setOCEEDCARefValB


	/**
	 * Reads the B reference value for the given mask as a signed 64-bit long.
	 */
	public long getOCEEDCARefValB (EventSelectorMask esm) throws DataException, NotStopped
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOCEEDCARefValB", true);
			EventSelectorMaskHelper.write ($out, esm);
			$in = _invoke ($out);
			long $result = $in.read_longlong ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/DataException:1.0"))
				throw DataExceptionHelper.read ($in);
			else if ($_id.equals ("IDL:ExceptionM/NotStopped:1.0"))
				throw NotStoppedHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOCEEDCARefValB (esm);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOCEEDCARefValB


	/**
	 * Declares no user exceptions, so any ApplicationException, whatever its ID, ends as an
	 * unchecked MARSHAL.
	 */
	public String getGUID ()
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getGUID", true);
			$in = _invoke ($out);
			String $result = $in.read_string ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();
			// For example, a server that raised DataException here would reach the caller as a
			// MARSHAL whose message is IDL:ExceptionM/DataException:1.0.
			throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getGUID ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getGUID


	/**
	 * The result is decoded by DataSourceDefHelper from the reply. As with getGUID, the signature
	 * declares no user exceptions, so every ApplicationException becomes MARSHAL.
	 */
	public DataSourceDef getOwner ()
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("getOwner", true);
			$in = _invoke ($out);
			DataSourceDef $result = DataSourceDefHelper.read ($in);
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();
			throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return getOwner ();
		}
		finally
		{
			_releaseReply ($in);
		}
	} // getOwner


	/**
	 * Passes the log flag to the server and returns its boolean unchanged. What counts as valid is
	 * decided entirely on the remote side.
	 */
	public boolean validate (boolean log)
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("validate", true);
			$out.write_boolean (log);
			$in = _invoke ($out);
			boolean $result = $in.read_boolean ();
			return $result;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();
			throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			return validate (log);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // validate


	/**
	 * Sends the callback followed by the observer type list. Only BadObserveTypeException is
	 * mapped here, so a DataException or NotStopped ID from the server would become MARSHAL.
	 */
	public void subscribe (CallbackObjDef callback, short[] observerTypes) throws BadObserveTypeException
	{
		InputStream $in = null;
		try
		{
			OutputStream $out = _request ("subscribe", true);
			// The callback is marshalled before the type list. The two writes must keep this order
			// to match the server's reading.
			CallbackObjDefHelper.write ($out, callback);
			StatusBitListHelper.write ($out, observerTypes);
			$in = _invoke ($out);
			return;
		}
		catch (ApplicationException $ex)
		{
			$in = $ex.getInputStream ();
			String $_id = $ex.getId ();

			if ($_id.equals ("IDL:ExceptionM/BadObserveTypeException:1.0"))
				throw BadObserveTypeExceptionHelper.read ($in);
			else
				throw new MARSHAL ($_id);
		}
		catch (RemarshalException $rm)
		{
			// The retry passes the same callback and array references, so the array's current
			// contents are what get marshalled again.
			subscribe (callback, observerTypes);
		}
		finally
		{
			_releaseReply ($in);
		}
	} // subscribe


	// Type-specific CORBA::Object operations
	private static String[] __ids = {
			"IDL:SC3400_ConfigM/EOnCE_ConfigDef:1.0",
			"IDL:SC_ConfigM/EOnCE_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0",
			"IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Reports the four repository IDs listed in __ids as the types this stub supports.
	 */
	public String[] _ids ()
	{
		// Cloning the array gives each caller its own copy, so changing the returned array cannot
		// alter the shared list.
		return (String[])__ids.clone ();
	}

	/**
	 * Java serialization hook that rebuilds this stub from the single string writeObject stored,
	 * instead of from field data.
	 */
	private void readObject (ObjectInputStream s) throws IOException
	{
		// Reads exactly the one UTF string that writeObject writes. The two methods must stay
		// symmetric or deserialization reads the wrong data.
		String str = s.readUTF ();
		String[] args = null;
		Properties props = null;
		// Null args and properties start an ORB with default settings. It is used only to turn the
		// string back into a reference.
		ORB orb = ORB.init (args, props);
		try
		{
			// The parsed reference is cast to ObjectImpl only to take its delegate. If the ORB
			// returned some other type, the cast would throw ClassCastException and
			// deserialization would stop.
			org.omg.CORBA.Object obj = orb.string_to_object (str);
			Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
			// Installing the delegate is what lets this deserialized stub issue requests. Nothing
			// else from the parsed object is kept.
			_set_delegate (delegate);
		}
		finally
		{
			// Runs even when parsing or the cast fails, so the temporary ORB is destroyed on every
			// path out of readObject.
			orb.destroy ();
		}
	} // readObject

	/**
	 * Serializes this stub as a stringified object reference instead of as Java fields, so only
	 * the reference crosses the stream.
	 */
	private void writeObject (ObjectOutputStream s) throws IOException
	{
		String[] args = null;
		Properties props = null;
		ORB orb = ORB.init (args, props);
		try
		{
			// object_to_string encodes the reference behind this stub. writeUTF accepts at most
			// 65535 encoded bytes, so a longer string fails with UTFDataFormatException.
			String str = orb.object_to_string (this);
			s.writeUTF (str);
		}
		finally
		{
			// Destroys the temporary ORB whether or not writing succeeded.
			orb.destroy ();
		}
	} // writeObject

} // class _EOnCE_ConfigDefStub
