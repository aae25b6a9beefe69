/*
 * Client-side proxy that turns each Java method call into a two-way request on a remote CORBA
 * object and turns the reply back into a Java value or exception. Every operation follows the same
 * path: _request names the operation, the arguments are marshalled into the output stream in
 * parameter order, _invoke sends the request and returns the reply stream, the result is
 * unmarshalled from it, and the finally block releases the reply. Application exception replies
 * are matched by repository id and rethrown as the declared typed exceptions, while a
 * RemarshalException reruns the whole call. The only per-instance state is the delegate inherited
 * from ObjectImpl, which the serialization hooks rebuild from a stringified object reference.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;

/**
 * Has no instance fields of its own; the remote target of every call is whatever delegate
 * ObjectImpl holds, so a delegate has to be set, by the ORB or by readObject, before any operation
 * can reach the server.
 */
public class _NexusPortController_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusPortController_ConfigDef
{

	/**
	 * Sends the flag as a single boolean argument of operation setSEN; the reply has no body, so
	 * success is simply _invoke returning without an exception.
	 */
	@Override
	public void setSEN(boolean sen) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		// Starts as null so the finally block can run on every path, including when no reply
		// stream was ever obtained.
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			// The true argument asks for a response, so _invoke blocks until the reply arrives and
			// returns its stream instead of sending one-way.
			org.omg.CORBA.portable.OutputStream $out = _request("setSEN", true);
			$out.write_boolean(sen);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			// Takes over the exception's stream so the exception body can be read from it and the
			// finally block still releases it afterwards.
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			// Ids are compared as exact strings, version suffix included; any id that matches
			// neither declared exception is turned into a MARSHAL whose message is that id.
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// The ORB signals that the request must be sent again, so the method calls itself with
			// the same argument and a brand-new request is built; every retry is another recursive
			// call.
			setSEN(sen);
		}
		finally
		{
			// Runs on normal return, on every thrown exception and after a retry, so each attempt
			// releases exactly the reply stream it received, or null if it received none.
			_releaseReply($in);
		}
	}

	/**
	 * Sends no arguments and reads one boolean back from the reply; the same two user exceptions
	 * as in setSEN can come back instead.
	 */
	@Override
	public boolean getSEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getSEN", true);
			$in = _invoke($out);
			// The value is read inside try because the return value is captured before finally
			// releases the stream it came from.
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// The retry's value is returned as is, while finally still releases whatever stream
			// the failed attempt left in $in.
			return getSEN();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Same request shape as setSEN, but under operation name setTEN; the name string must match
	 * the server's operation exactly or the call fails at the server.
	 */
	@Override
	public void setTEN(boolean ten) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setTEN", true);
			// The single boolean is the whole request body.
			$out.write_boolean(ten);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries by building a new request with the same flag.
			setTEN(ten);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Reads the boolean that the server returns for getTEN; the request carries no body at all.
	 */
	@Override
	public boolean getTEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getTEN", true);
			$in = _invoke($out);
			// Reading more or fewer values than the server wrote would misalign the stream, so
			// exactly one boolean is read.
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// The retried call's value becomes this call's value.
			return getTEN();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Marshals the byte through TrigBitsHelper rather than a plain octet write, so its wire form
	 * is whatever that helper defines; getTSS reads it back with the matching helper read.
	 */
	@Override
	public void setTSS(byte tss) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setTSS", true);
			// Writer and reader of this value must use the same helper, or the two sides disagree
			// on its encoding.
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.write($out, tss);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries with the same byte value.
			setTSS(tss);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Returns the TrigBits value the server sends, decoded by the same helper setTSS uses for
	 * writing.
	 */
	@Override
	public byte getTSS() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getTSS", true);
			$in = _invoke($out);
			// The helper consumes exactly the bytes of one TrigBits value from the reply.
			byte $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Result of the retried call is returned unchanged.
			return getTSS();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * The parameter is named tss, yet it is sent as the argument of operation setTSE; it uses the
	 * same TrigBits encoding as setTSS.
	 */
	@Override
	public void setTSE(byte tss) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setTSE", true);
			// Same helper as setTSS, so both trigger values share one wire format.
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.write($out, tss);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries setTSE, not setTSS, passing the same byte on.
			setTSE(tss);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Counterpart of setTSE; decodes the reply with TrigBitsHelper just as getTSS does.
	 */
	@Override
	public byte getTSE() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getTSE", true);
			$in = _invoke($out);
			// Read before finally releases the reply stream.
			byte $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.TrigBitsHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Returns whatever the retried getTSE call returns.
			return getTSE();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Boolean setter for operation setTSM, built the same way as the other flag setters.
	 */
	@Override
	public void setTSM(boolean tsm) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setTSM", true);
			// One boolean forms the entire argument list.
			$out.write_boolean(tsm);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries with the same flag.
			setTSM(tsm);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Reads back the single boolean for TSM.
	 */
	@Override
	public boolean getTSM() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getTSM", true);
			$in = _invoke($out);
			// One boolean read keeps the stream aligned with what the server wrote.
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Recursive retry whose value is passed straight through.
			return getTSM();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Boolean setter for operation setTSCE; raises DataException or NotStopped when the server
	 * reports either one.
	 */
	@Override
	public void setTSCE(boolean tsce) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setTSCE", true);
			// The flag is the only request argument.
			$out.write_boolean(tsce);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries setTSCE with the same flag.
			setTSCE(tsce);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Reads the TSCE flag from the reply.
	 */
	@Override
	public boolean getTSCE() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getTSCE", true);
			$in = _invoke($out);
			// Single boolean read, captured before the reply is released.
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Returns the retried value.
			return getTSCE();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * The mode is marshalled by OPCModeHelper, so its layout on the wire is defined there, and
	 * getOPC uses the matching read.
	 */
	@Override
	public void setOPC(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode opc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setOPC", true);
			// Helper write places the whole OPCMode value in the request body.
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.write($out, opc);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries with the same mode object.
			setOPC(opc);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Decodes an OPCMode from the reply through its helper; the object returned is built from the
	 * reply data alone.
	 */
	@Override
	public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode getOPC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getOPC", true);
			$in = _invoke($out);
			// The helper read must consume exactly what the server's write produced.
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCMode $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.OPCModeHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Returns the retried result.
			return getOPC();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Boolean setter for operation setMCKEN.
	 */
	@Override
	public void setMCKEN(boolean mcken) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setMCKEN", true);
			// The flag is the entire request body.
			$out.write_boolean(mcken);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries setMCKEN with the same flag.
			setMCKEN(mcken);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Reads back the MCKEN flag as one boolean.
	 */
	@Override
	public boolean getMCKEN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getMCKEN", true);
			$in = _invoke($out);
			// Read before finally releases the stream.
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Passes the retried value through.
			return getMCKEN();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Sends an MCKDiv value encoded by MCKDivHelper; getMCKDIV decodes it with the matching helper
	 * read.
	 */
	@Override
	public void setMCKDIV(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv mck_div) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setMCKDIV", true);
			// Helper write places the divider value in the request.
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.write($out, mck_div);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries with the same divider value.
			setMCKDIV(mck_div);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Decodes the divider setting from the reply through MCKDivHelper.
	 */
	@Override
	public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv getMCKDIV() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getMCKDIV", true);
			$in = _invoke($out);
			// The helper consumes one MCKDiv value from the reply.
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv $result = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Returns the retried result.
			return getMCKDIV();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Boolean setter for operation setMSC.
	 */
	@Override
	public void setMSC(boolean msc) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setMSC", true);
			// One boolean is the whole argument list.
			$out.write_boolean(msc);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries with the same flag.
			setMSC(msc);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Reads the MSC flag as a single boolean.
	 */
	@Override
	public boolean getMSC() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getMSC", true);
			$in = _invoke($out);
			// Read inside try so it happens before the reply is released.
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Result of the retried call.
			return getMSC();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Boolean setter for operation setDDREN; the parameter ddr is sent as its single argument.
	 */
	@Override
	public void setDDREN(boolean ddr) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("setDDREN", true);
			// The flag is the entire request body.
			$out.write_boolean(ddr);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries setDDREN with the same flag.
			setDDREN(ddr);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Reads the DDREN flag from the reply.
	 */
	@Override
	public boolean getDDREN() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getDDREN", true);
			$in = _invoke($out);
			// One boolean read matches the one value the server writes.
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			if ($id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if ($id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Returns the retried value.
			return getDDREN();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Declares no user exceptions, so any application exception reply, whatever its id, surfaces
	 * as a MARSHAL; on success the reply holds one string.
	 */
	@Override
	public String getGUID()
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getGUID", true);
			$in = _invoke($out);
			String $result = $in.read_string();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			// The stream is kept only so finally releases it; the exception body is never read
			// here.
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			// Without declared exceptions there is no id to match, so every such reply becomes
			// MARSHAL.
			throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries and returns the retried string.
			return getGUID();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * The reply carries a value that DataSourceDefHelper unmarshals into a DataSourceDef; like
	 * getGUID, every application exception becomes MARSHAL.
	 */
	@Override
	public DataSourceDef getOwner()
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("getOwner", true);
			$in = _invoke($out);
			// The helper reads the returned value from the reply stream.
			DataSourceDef $result = DataSourceDefHelper.read($in);
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries and returns the retried owner.
			return getOwner();
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Sends the log flag and returns the boolean the server answers; it declares no user
	 * exceptions, so application exception replies become MARSHAL.
	 */
	@Override
	public boolean validate(boolean log)
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("validate", true);
			// The log flag is written before _invoke, as the only argument.
			$out.write_boolean(log);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries with the same log flag.
			return validate(log);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Sends the callback followed by the array of observer type codes, in parameter order, since
	 * the two are read back from the request in the order they were written; only
	 * BadObserveTypeException is mapped to a typed exception.
	 */
	@Override
	public void subscribe(com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] observerTypes) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
			org.omg.CORBA.portable.OutputStream $out = _request("subscribe", true);
			// The callback goes first, encoded by its helper.
			com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write($out, callback);
			// The short array follows, encoded by StatusBitListHelper as a StatusBitList.
			com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write($out, observerTypes);
			$in = _invoke($out);
		}
		catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
			$in = $ex.getInputStream();
			String $id = $ex.getId();
			// Any id other than BadObserveTypeException's becomes a MARSHAL carrying that id.
			if ($id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read($in);
			else
				throw new org.omg.CORBA.MARSHAL($id);
		}
		catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
			// Retries with the same callback and array.
			subscribe(callback, observerTypes);
		}
		finally
		{
			_releaseReply($in);
		}
	}

	/**
	 * Returns a copy of the static id list, so a caller that changes the returned array cannot
	 * alter what later calls report.
	 */
	@Override
	public String[] _ids()
	{
		return _NexusPortController_ConfigDefStub.__ids.clone();
	}

	/**
	 * Repository ids this stub reports as supported, beginning with the ARM_Nexus_ConfigM
	 * interface id; shared by all instances and never written after initialization.
	 */
	private static String[] __ids =
	{
			"IDL:ARM_Nexus_ConfigM/NexusPortController_ConfigDef:1.0", "IDL:Nexus_ConfigM/NexusPortController_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

	/**
	 * Restores the stub after Java deserialization by reading the stringified reference that
	 * writeObject stored and adopting the delegate of the object the ORB builds from it.
	 */
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
	{
		// Must read the single UTF string writeObject wrote, in the same form and order.
		String str = s.readUTF();
		String[] args = null;
		java.util.Properties props = null;
		// A fresh ORB is started with no arguments or properties just to parse the reference.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		try
		{
			org.omg.CORBA.Object obj = orb.string_to_object(str);
			// The parsed object is cast to ObjectImpl to reach its delegate; if the ORB returned
			// anything else a ClassCastException would leave this method.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_set_delegate(delegate);
		}
		finally
		{
			// The temporary ORB is destroyed even when parsing or the cast fails, so each call
			// creates and tears down its own ORB.
			orb.destroy();
		}
	}

	/**
	 * Serializes only the stringified object reference, none of the ObjectImpl state, so
	 * readObject can rebuild the stub from that one string.
	 */
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
		String[] args = null;
		java.util.Properties props = null;
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		try
		{
			// Converting this stub gives the reference string that readObject later turns back
			// into a delegate.
			String str = orb.object_to_string(this);
			s.writeUTF(str);
		}
		finally
		{
			// Runs even when converting or writing fails, so the temporary ORB never outlives this
			// call.
			orb.destroy();
		}
	}
}
