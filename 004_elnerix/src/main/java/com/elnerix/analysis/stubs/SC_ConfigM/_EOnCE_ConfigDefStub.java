package com.elnerix.analysis.stubs.SC_ConfigM;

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

/**
 * Client-side stub for EOnCE_ConfigDef. Every operation follows the same pattern. It builds a
 * request named after the IDL operation and writes the arguments in IDL parameter order. It then
 * invokes the request and reads the result. A returned user exception is mapped back to its Java
 * type by repository id. The only state is the delegate inherited from ObjectImpl, which must be
 * set before any call.
 */
public class _EOnCE_ConfigDefStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements EOnCE_ConfigDef
{
	
	/**
	 * Sends the flag and expects an empty reply. DataException and NotStopped raised by the server
	 * are rethrown as their Java types. On RemarshalException the whole request is rebuilt by
	 * calling this method again with the same argument, and nothing here limits how often that
	 * repeats.
	 */
	public void setOCEEnable (boolean oe) throws DataException, NotStopped
	{
		// Declared outside the try so the finally block can release whichever reply stream was
		// obtained: the normal reply or the one carried by an ApplicationException. It stays null
		// if _request or _invoke throws before any stream exists.
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			// The operation name must match the server's IDL operation name exactly. Passing true
			// asks for a reply, which is what lets the server's user exceptions come back to this
			// caller.
			org.omg.CORBA.portable.OutputStream	out = _request("setOCEEnable",true);
			// Arguments are written without tags or names, so the server reads them purely by
			// position and type. Changing the write order or the type written breaks the call.
			out.write_boolean(oe);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			// Repository ids are compared as exact strings, including the ":1.0" version suffix.
			// An id with any other spelling or version falls through to the MARSHAL below.
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			// The exception body is read from the ApplicationException's stream here, before the
			// finally block releases it. Moving the read after the release would lose the data.
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCEEnable(oe);
		} finally {
			// Runs on every exit: normal return, rethrown user exception, MARSHAL and the retry
			// path. Each attempt therefore releases its own reply.
			_releaseReply(in);
		}
	}

	/**
	 * Sends no arguments and reads one boolean from the reply. The same two user exceptions and
	 * the same retry-by-recursion apply as in the setter.
	 */
	public boolean getOCEEnable () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCEEnable",true);
			in = _invoke(out);
			// The result is unmarshalled inside the try, before finally releases the reply stream.
			// The value is captured first and the release runs after.
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCEEnable();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Same shape as setOCEEnable; only the operation name differs, and that name is what the
	 * server dispatches on.
	 */
	public void setOCETraceEnable (boolean oe) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceEnable",true);
			out.write_boolean(oe);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceEnable(oe);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Reads back the flag written by setOCETraceEnable as a single boolean.
	 */
	public boolean getOCETraceEnable () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceEnable",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceEnable();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * The whole OCETraceConf is marshalled by its helper. The field layout written there must
	 * agree with the structure the server expects, or the call fails or the server reads shifted
	 * fields.
	 */
	public void setOCETraceConf (OCETraceConf oc) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceConf",true);
			OCETraceConfHelper.write(out,oc);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceConf(oc);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Returns a new OCETraceConf built by the helper from the reply. The helper read must consume
	 * exactly the bytes the server wrote for the structure.
	 */
	public OCETraceConf getOCETraceConf () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceConf",true);
			in = _invoke(out);
			OCETraceConf	$result = OCETraceConfHelper.read(in);
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceConf();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean flag for change-of-flow tracing. Same marshalling, exceptions and retry as the other
	 * boolean setters.
	 */
	public void setOCETraceChangeOfFlow (boolean cof) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceChangeOfFlow",true);
			out.write_boolean(cof);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceChangeOfFlow(cof);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean getter paired with setOCETraceChangeOfFlow.
	 */
	public boolean getOCETraceChangeOfFlow () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceChangeOfFlow",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceChangeOfFlow();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean flag sent under its own operation name. Same pattern as the other setters.
	 */
	public void setOCETraceExceptionReturns (boolean er) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceExceptionReturns",true);
			out.write_boolean(er);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceExceptionReturns(er);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean getter paired with setOCETraceExceptionReturns.
	 */
	public boolean getOCETraceExceptionReturns () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceExceptionReturns",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceExceptionReturns();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean flag sent under its own operation name.
	 */
	public void setOCETraceSubroutineCallReturn (boolean scr) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceSubroutineCallReturn",true);
			out.write_boolean(scr);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceSubroutineCallReturn(scr);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean getter paired with setOCETraceSubroutineCallReturn.
	 */
	public boolean getOCETraceSubroutineCallReturn () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceSubroutineCallReturn",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceSubroutineCallReturn();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean flag sent under its own operation name.
	 */
	public void setOCETraceHwLoops (boolean hl) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceHwLoops",true);
			out.write_boolean(hl);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceHwLoops(hl);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean getter paired with setOCETraceHwLoops.
	 */
	public boolean getOCETraceHwLoops () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceHwLoops",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceHwLoops();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean flag sent under its own operation name.
	 */
	public void setOCETraceInterrupts (boolean ti) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceInterrupts",true);
			out.write_boolean(ti);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceInterrupts(ti);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean getter paired with setOCETraceInterrupts.
	 */
	public boolean getOCETraceInterrupts () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceInterrupts",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceInterrupts();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean flag sent under its own operation name.
	 */
	public void setOCETraceAppendCounter (boolean ac) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceAppendCounter",true);
			out.write_boolean(ac);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceAppendCounter(ac);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean getter paired with setOCETraceAppendCounter.
	 */
	public boolean getOCETraceAppendCounter () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceAppendCounter",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceAppendCounter();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean flag sent under its own operation name.
	 */
	public void setOCETraceAppendExtendedCounter (boolean aec) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceAppendExtendedCounter",true);
			out.write_boolean(aec);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceAppendExtendedCounter(aec);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean getter paired with setOCETraceAppendExtendedCounter.
	 */
	public boolean getOCETraceAppendExtendedCounter () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceAppendExtendedCounter",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceAppendExtendedCounter();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean flag sent under its own operation name.
	 */
	public void setOCETraceProfilerAssist (boolean pa) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCETraceProfilerAssist",true);
			out.write_boolean(pa);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCETraceProfilerAssist(pa);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Boolean getter paired with setOCETraceProfilerAssist.
	 */
	public boolean getOCETraceProfilerAssist () throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCETraceProfilerAssist",true);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCETraceProfilerAssist();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * The selector is the only argument. The server acts on whichever selector value the helper
	 * marshals.
	 */
	public void setOCEEventSelectorORANDEventEnable (EventSelectorORAND es) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCEEventSelectorORANDEventEnable",true);
			EventSelectorORANDHelper.write(out,es);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCEEventSelectorORANDEventEnable(es);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Although a getter, this operation sends an argument: the selector being queried. The reply
	 * is a single boolean for that selector, so each selector needs its own call.
	 */
	public boolean getOCEEventSelectorORANDEventEnable (EventSelectorORAND es) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCEEventSelectorORANDEventEnable",true);
			EventSelectorORANDHelper.write(out,es);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCEEventSelectorORANDEventEnable(es);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Same marshalling as setOCEEventSelectorORANDEventEnable, but under a different operation
	 * name. The server tells the two apart only by that string.
	 */
	public void setOCEEventSelectorORANDEventDisable (EventSelectorORAND es) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCEEventSelectorORANDEventDisable",true);
			EventSelectorORANDHelper.write(out,es);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCEEventSelectorORANDEventDisable(es);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Getter that sends the selector to query and reads back one boolean.
	 */
	public boolean getOCEEventSelectorORANDEventDisable (EventSelectorORAND es) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCEEventSelectorORANDEventDisable",true);
			EventSelectorORANDHelper.write(out,es);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCEEventSelectorORANDEventDisable(es);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Two arguments, mask first and flag second. Swapping the writes would make the server read
	 * the boolean as part of the mask.
	 */
	public void setOCEEventSelectorMaskEnableTrace (EventSelectorMask esm, boolean value) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCEEventSelectorMaskEnableTrace",true);
			EventSelectorMaskHelper.write(out,esm);
			out.write_boolean(value);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCEEventSelectorMaskEnableTrace(esm,value);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Sends only the mask and reads back the flag held for it.
	 */
	public boolean getOCEEventSelectorMaskEnableTrace (EventSelectorMask esm) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCEEventSelectorMaskEnableTrace",true);
			EventSelectorMaskHelper.write(out,esm);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCEEventSelectorMaskEnableTrace(esm);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Mask then flag, in the same order as setOCEEventSelectorMaskEnableTrace. The server
	 * distinguishes the two only by operation name.
	 */
	public void setOCEEventSelectorMaskDisableTrace (EventSelectorMask esm, boolean value) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCEEventSelectorMaskDisableTrace",true);
			EventSelectorMaskHelper.write(out,esm);
			out.write_boolean(value);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCEEventSelectorMaskDisableTrace(esm,value);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Sends only the mask and reads back the flag held for it.
	 */
	public boolean getOCEEventSelectorMaskDisableTrace (EventSelectorMask esm) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCEEventSelectorMaskDisableTrace",true);
			EventSelectorMaskHelper.write(out,esm);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCEEventSelectorMaskDisableTrace(esm);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * The Java long is written as an IDL long long, all 64 bits. For example, 0xFFFFFFFFL goes out
	 * as the positive value 4294967295, not as a 32-bit -1.
	 */
	public void setOCEEDCARefValA (EventSelectorMask esm, long value) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCEEDCARefValA",true);
			EventSelectorMaskHelper.write(out,esm);
			out.write_longlong(value);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCEEDCARefValA(esm,value);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Reads the value with read_longlong, matching the 64-bit write in setOCEEDCARefValA. A reader
	 * expecting 32 bits would misparse the reply.
	 */
	public long getOCEEDCARefValA (EventSelectorMask esm) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCEEDCARefValA",true);
			EventSelectorMaskHelper.write(out,esm);
			in = _invoke(out);
			long	$result = in.read_longlong();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCEEDCARefValA(esm);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Mask first, then the 64-bit value, in the same order as setOCEEDCARefValA.
	 */
	public void setOCEEDCARefValB (EventSelectorMask esm, long value) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("setOCEEDCARefValB",true);
			EventSelectorMaskHelper.write(out,esm);
			out.write_longlong(value);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			setOCEEDCARefValB(esm,value);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Reads back the 64-bit value written by setOCEEDCARefValB.
	 */
	public long getOCEEDCARefValB (EventSelectorMask esm) throws DataException, NotStopped
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOCEEDCARefValB",true);
			EventSelectorMaskHelper.write(out,esm);
			in = _invoke(out);
			long	$result = in.read_longlong();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			if( id.equals("IDL:ExceptionM/DataException:1.0") )
				throw DataExceptionHelper.read(in);
			if( id.equals("IDL:ExceptionM/NotStopped:1.0") )
				throw NotStoppedHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOCEEDCARefValB(esm);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * This operation declares no user exceptions. Any ApplicationException therefore becomes
	 * MARSHAL carrying the reported id, and that id is never decoded.
	 */
	public String getGUID ()
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getGUID",true);
			in = _invoke(out);
			String	$result = in.read_string();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getGUID();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * The result is read by DataSourceDefHelper from the reply. Like getGUID, it has no user
	 * exceptions, so any ApplicationException is turned into MARSHAL.
	 */
	public DataSourceDef getOwner ()
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("getOwner",true);
			in = _invoke(out);
			DataSourceDef	$result = DataSourceDefHelper.read(in);
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return getOwner();
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * Sends the log flag and returns the boolean from the reply. No user exceptions are declared,
	 * so ApplicationException always becomes MARSHAL.
	 */
	public boolean validate (boolean log)
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("validate",true);
			out.write_boolean(log);
			in = _invoke(out);
			boolean	$result = in.read_boolean();
			return $result;

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			return validate(log);
		} finally {
			_releaseReply(in);
		}
	}

	/**
	 * The callback reference is written first, then the observer types through
	 * StatusBitListHelper. The server reads them in that order. BadObserveTypeException is the
	 * only user exception this operation maps.
	 */
	public void subscribe (CallbackObjDef callback, short[] observerTypes) throws BadObserveTypeException
	{
		org.omg.CORBA.portable.InputStream	in = null;
		try {
			org.omg.CORBA.portable.OutputStream	out = _request("subscribe",true);
			CallbackObjDefHelper.write(out,callback);
			StatusBitListHelper.write(out,observerTypes);
			in = _invoke(out);

		} catch(org.omg.CORBA.portable.ApplicationException ex) {
			//	Retrieve the InputStream from the ApplicationException.
			in = ex.getInputStream();

			//	Get the exception id.
			String id = ex.getId();
			// Only this exact id is turned into BadObserveTypeException. DataException and
			// NotStopped are not expected here and would surface as MARSHAL.
			if( id.equals("IDL:ExceptionM/BadObserveTypeException:1.0") )
				throw BadObserveTypeExceptionHelper.read(in);

			//	Unknown exception.
			throw new org.omg.CORBA.MARSHAL(id);
		} catch(org.omg.CORBA.portable.RemarshalException remarshal) {
			//	Try again.
			subscribe(callback,observerTypes);
		} finally {
			// Releases the reply on every exit, as in the other operations.
			_releaseReply(in);
		}
	}

	//	Repository ids of interfaces implemented by this object.
	private static String[]	ids = {
		"IDL:SC_ConfigM/EOnCE_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"
	};

	/** 
	  *	Return the IDs of the interfaces implemented by this object.
	  *
	  *	@return			IDs of the implemented interfaces.
	  */
	public String[] _ids()
	{ return(String[]) ids.clone(); }

	/** 
	  *	Deserialize this stub.  The stub is restored from the string form of
	  *	the object's IOR read from the input stream.
	  *
	  *	@param	s		Input stream holding the IOR string of the remote object
	  *					that this is a stub of.
	  *	@exception IOException	Thrown if a problem occurs while initializing
	  *							the stub.
	  */
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
	{
		/* Get the IOR defining the server impl and create a corba object in
		 * this stub which points to the server impl.
		 */
		String	ior = s.readUTF();

		//	Create an ORB and create corba object pointed to by the IOR
		String[] args = null;
		// Null properties, together with null args, make ORB.init fall back to its default
		// configuration.
		java.util.Properties props = null;
		// A separate ORB is created just to turn the IOR string back into an object reference
		// during deserialization.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init( args, props );
		try {
			// string_to_object throws if the string is not a valid stringified IOR. The finally
			// block still runs in that case.
			org.omg.CORBA.Object corbaObj = orb.string_to_object(ior);
			// The cast assumes the ORB hands back an ObjectImpl. If it does not, a
			// ClassCastException is thrown and this stub gets no delegate.
			org.omg.CORBA.portable.Delegate dl = ((org.omg.CORBA.portable.ObjectImpl)corbaObj)._get_delegate();
			// Only the delegate is copied onto this stub. Calls made after deserialization go
			// through it.
			this._set_delegate(dl);
		} finally {
			//	Always destroy the ORB when finished.
			orb.destroy();
		}
	}

	/** 
	  *	Serialize this stub.  The string form of the object's IOR is written
	  *	to the output stream.
	  *
	  *	@param	s		Output stream that receives the IOR string of the remote
	  *					object that this is a stub of.
	  *	@exception IOException	Thrown if a problem occurs while serializing the
	  *							stub.
	  */
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
		/* Create a string representation of this corba object and write it to
		 * the output stream.  The string is created by calling
		 * ORB.object_to_string on this stub.
		 */
		String[] args = null;
		java.util.Properties props = null;
		// As in readObject, null arguments give an ORB with default configuration, used here only
		// to stringify this stub.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args,props);
		try {
			// Producing the IOR goes through this stub's delegate, so the stub must already be
			// connected to a remote object when it is serialized.
			String ior = orb.object_to_string(this);
			// writeUTF refuses strings whose encoded form exceeds 65535 bytes, throwing
			// UTFDataFormatException. readObject reads the value back with readUTF, so the two
			// must stay paired.
			s.writeUTF(ior);
		} finally {
			//	Always destroy the ORB when finished.
			orb.destroy();
		}
	}

}
