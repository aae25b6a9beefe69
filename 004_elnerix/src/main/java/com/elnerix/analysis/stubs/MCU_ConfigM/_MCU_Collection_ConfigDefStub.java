/*
 * Acts as the client-side proxy for the MCU collection configuration interface: each public method
 * turns a local call into a remote CORBA request on the object that this stub's delegate refers
 * to. Every method follows the same path. _request opens an output stream for the named operation,
 * the arguments are written in parameter order, _invoke sends the request and returns the reply
 * stream, and any result is read from that reply. User exceptions arrive as ApplicationException
 * and are mapped by repository id to the declared Java exceptions, while unknown ids become
 * MARSHAL and RemarshalException makes the method call itself again. Java serialization stores the
 * reference as a stringified object reference.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Has no instance fields of its own; all connection state is the delegate inherited from
 * ObjectImpl. A method call can reach the server only after _set_delegate has installed a
 * delegate, as readObject does when a stub is deserialized.
 */
public class _MCU_Collection_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDef
{

	/**
	 * Writes one IDL boolean and expects a reply with no body, so success is simply reaching the
	 * return. A refusal arrives as DataException or NotStopped.
	 */
	public void setProfilerEnabled(boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		// Starts as null so that the finally block still has a value to pass when _invoke fails
		// before any reply stream exists.
		InputStream $in = null;
		try {
			// The true flag asks for a two-way call, so _invoke blocks until the server replies or
			// raises, rather than returning at once.
			OutputStream $out = _request("setProfilerEnabled", true);
			$out.write_boolean(onOff);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			// The exception body is read from this stream. Assigning it to $in lets the finally
			// block release it after the helper has unmarshalled the exception.
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			// Ids are compared as exact strings. For example, a reply tagged
			// IDL:ExceptionM/NotStopped:1.0 is rethrown as NotStopped, while any id other than the
			// two listed here reaches the caller as a MARSHAL whose message is that id.
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			// The ORB has signalled that the request must be marshalled again, so the whole call
			// is repeated through a fresh _request. Each repetition is a new nested call on the
			// same arguments.
			setProfilerEnabled(onOff); return;
		} finally {
			// Runs on success, on a mapped exception and after a retry, so every reply stream
			// obtained in this frame is handed back to the ORB exactly once.
			_releaseReply($in);
		}
	}

	/**
	 * Sends an empty request; the reply carries a single boolean. It can fail with the same two
	 * declared exceptions as its setter.
	 */
	public boolean getProfilerEnabled() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getProfilerEnabled", true);
			$in = _invoke($out);
			// The value must be read before the finally block releases the reply stream, which is
			// why it is taken into a local and returned from inside the try block.
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			// The outcome of the repeated call is returned directly, so the caller sees only the
			// result of the last attempt.
			return getProfilerEnabled();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Same wire shape as setProfilerEnabled: one boolean out, an empty reply, and DataException or
	 * NotStopped mapped from their ids. Only the operation name string tells the server which flag
	 * is meant.
	 */
	public void setLoggingEnabled(boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setLoggingEnabled", true);
			$out.write_boolean(onOff);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setLoggingEnabled(onOff); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the logging flag decoded from a one-boolean reply. Nothing is cached on the client,
	 * so every call costs one round trip.
	 */
	public boolean getLoggingEnabled() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getLoggingEnabled", true);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getLoggingEnabled();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Differs from the other boolean setters only in the operation name passed to _request.
	 * Changing that string would route the call to a different remote operation, or to none.
	 */
	public void setSeparateInterrupts(boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setSeparateInterrupts", true);
			$out.write_boolean(onOff);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setSeparateInterrupts(onOff); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads the flag that setSeparateInterrupts writes. Both must agree with the server's
	 * operation names because the stub keeps no local copy.
	 */
	public boolean getSeparateInterrupts() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getSeparateInterrupts", true);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getSeparateInterrupts();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends a single boolean. A NotStopped reply becomes the declared Java exception rather than
	 * MARSHAL only because its id is checked here.
	 */
	public void setDisableInternalLibs(boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDisableInternalLibs", true);
			$out.write_boolean(onOff);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setDisableInternalLibs(onOff); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Boolean query paired with setDisableInternalLibs. An undeclared user exception from the
	 * server surfaces as MARSHAL carrying its id.
	 */
	public boolean getDisableInternalLibs() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDisableInternalLibs", true);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getDisableInternalLibs();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends one boolean and returns on an empty reply; the error mapping matches the other
	 * configuration flags.
	 */
	public void setAutoAcquireImage(boolean onOff) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setAutoAcquireImage", true);
			$out.write_boolean(onOff);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setAutoAcquireImage(onOff); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads a single boolean reply; a retry returns the value from the fresh request.
	 */
	public boolean getAutoAcquireImage() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getAutoAcquireImage", true);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getAutoAcquireImage();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Marshals its backup parameter exactly like the other boolean flags, as one IDL boolean.
	 */
	public void setBackupEld(boolean backup) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setBackupEld", true);
			$out.write_boolean(backup);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setBackupEld(backup); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the single boolean in the reply body.
	 */
	public boolean getBackupEld() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getBackupEld", true);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getBackupEld();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * The enum goes through TraceModeHelper rather than a primitive write, so its encoding is
	 * whatever that helper defines, and it must match the server's TraceMode type.
	 */
	public void setTraceMode(com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode mode) throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setTraceMode", true);
			com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceModeHelper.write($out, mode);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setTraceMode(mode); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads the reply with the same helper used by setTraceMode, so the two stay symmetric on the
	 * wire.
	 */
	public com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode getTraceMode() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getTraceMode", true);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode $result = com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceModeHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getTraceMode();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Takes no argument and returns one boolean, yet still declares DataException and NotStopped,
	 * so callers must handle both even for this read.
	 */
	public boolean hasProfessionalLicense() throws com.elnerix.analysis.stubs.ExceptionM.DataException, com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("hasProfessionalLicense", true);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return hasProfessionalLicense();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Declares no user exceptions, so every ApplicationException, whatever its id, reaches the
	 * caller as MARSHAL.
	 */
	public void setUpdatePolicy(com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy policy) {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setUpdatePolicy", true);
			com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.write($out, policy);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			// Nothing is read from this stream; it is kept only so the finally block releases it.
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setUpdatePolicy(policy); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Decodes the policy with UpdatePolicyHelper. Any user exception becomes MARSHAL because none
	 * is declared.
	 */
	public com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy getUpdatePolicy() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getUpdatePolicy", true);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy $result = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getUpdatePolicy();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Only DataException is recognised. A reply carrying any other user-exception id, NotStopped
	 * included, would reach the caller as MARSHAL.
	 */
	public void setUpdateMethod(com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod updMethod) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setUpdateMethod", true);
			com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.write($out, updMethod);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setUpdateMethod(updMethod); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads the method value with UpdateMethodHelper and declares no user exceptions.
	 */
	public com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod getUpdateMethod() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getUpdateMethod", true);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod $result = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getUpdateMethod();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * The Java int is sent with write_long because an IDL long is 32 bits; for example, 300 goes
	 * out as a four-byte value. No range check is made locally, so any rejection comes back as
	 * DataException.
	 */
	public void setAutoUpdateInterval(int interval) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setAutoUpdateInterval", true);
			$out.write_long(interval);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setAutoUpdateInterval(interval); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * read_long yields a Java int that is returned unchanged, including zero or negative values.
	 */
	public int getAutoUpdateInterval() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getAutoUpdateInterval", true);
			$in = _invoke($out);
			int $result = $in.read_long();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getAutoUpdateInterval();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Maps only NotStopped, while the matching getter maps only DataException, so the two calls
	 * can fail in different ways.
	 */
	public void setAutoUploadMeasurement(boolean onoff) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setAutoUploadMeasurement", true);
			$out.write_boolean(onoff);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setAutoUploadMeasurement(onoff); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns one boolean. Only a DataException id is converted to its Java type.
	 */
	public boolean getAutoUploadMeasurement() throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getAutoUploadMeasurement", true);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getAutoUploadMeasurement();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * The array is encoded by StringListHelper, so its wire layout follows that helper. A
	 * NotStopped reply is the only user exception recognised.
	 */
	public void setTargetImages(String[] filenames) throws com.elnerix.analysis.stubs.ExceptionM.NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setTargetImages", true);
			com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write($out, filenames);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/NotStopped:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setTargetImages(filenames); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Decodes the whole list from the reply in one read and returns the array produced by
	 * StringListHelper.
	 */
	public String[] getTargetImages() throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getTargetImages", true);
			$in = _invoke($out);
			String[] $result = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getTargetImages();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the names and expects an empty reply. A rejection can only be signalled by
	 * DataException, so a normal return means the server accepted the list.
	 */
	public void validateTargetImages(String[] filenames) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("validateTargetImages", true);
			com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write($out, filenames);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			validateTargetImages(filenames); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * The booleans carry no names on the wire, only position: applyTgtConfig is written first,
	 * then firstRunOnly. Swapping the two writes would silently swap their meaning on the server.
	 */
	public void setTgtConfigureOnRun(boolean applyTgtConfig, boolean firstRunOnly) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setTgtConfigureOnRun", true);
			$out.write_boolean(applyTgtConfig);
			$out.write_boolean(firstRunOnly);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setTgtConfigureOnRun(applyTgtConfig, firstRunOnly); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Follows the same two-boolean order rule as setTgtConfigureOnRun: startMeasurement first,
	 * firstRunOnly second.
	 */
	public void setStartMeasurementOnRun(boolean startMeasurement, boolean firstRunOnly) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setStartMeasurementOnRun", true);
			$out.write_boolean(startMeasurement);
			$out.write_boolean(firstRunOnly);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setStartMeasurementOnRun(startMeasurement, firstRunOnly); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * freq travels as a 32-bit IDL long, so only values that fit in a Java int can be sent.
	 * Validation is left to the server, which answers with DataException.
	 */
	public void setConfigClockRate(int freq) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setConfigClockRate", true);
			$out.write_long(freq);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setConfigClockRate(freq); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the rate read as one 32-bit value, with no conversion on the client.
	 */
	public int getConfigClockRate() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getConfigClockRate", true);
			$in = _invoke($out);
			int $result = $in.read_long();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getConfigClockRate();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the path verbatim with write_string. No existence or format check happens on the
	 * client; problems come back as DataException.
	 */
	public void setExeFile(String exefile) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setExeFile", true);
			$out.write_string(exefile);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setExeFile(exefile); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends one boolean and returns on an empty reply; only DataException is mapped.
	 */
	public void setAutoCollect(boolean collect) throws com.elnerix.analysis.stubs.ExceptionM.DataException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setAutoCollect", true);
			$out.write_boolean(collect);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			setAutoCollect(collect); return;
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns one boolean and declares no user exceptions, so any ApplicationException becomes
	 * MARSHAL.
	 */
	public boolean getAutoCollect() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getAutoCollect", true);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getAutoCollect();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the string exactly as read from the reply body.
	 */
	public String getGUID() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getGUID", true);
			$in = _invoke($out);
			String $result = $in.read_string();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getGUID();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * The result is decoded by DataSourceDefHelper, so what the caller receives is whatever that
	 * helper builds from the reply.
	 */
	public com.elnerix.analysis.stubs.DataSourceM.DataSourceDef getOwner() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getOwner", true);
			$in = _invoke($out);
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.read($in);
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return getOwner();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the log flag and reads back one boolean. The outcome is reported by that return value,
	 * since no user exception is declared.
	 */
	public boolean validate(boolean log) {
		InputStream $in = null;
		try {
			OutputStream $out = _request("validate", true);
			$out.write_boolean(log);
			$in = _invoke($out);
			boolean $result = $in.read_boolean();
			return $result;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			return validate(log);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * The callback is written first and the short array second, matching the remote parameter
	 * order. BadObserveTypeException is the only user exception recognised.
	 */
	public void subscribe(com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback, short[] observerTypes) throws com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("subscribe", true);
			com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.write($out, callback);
			com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.write($out, observerTypes);
			$in = _invoke($out);
			return;
		} catch (ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
				throw com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.read($in);
			else throw new MARSHAL(_id);
		} catch (RemarshalException $rm) {
			subscribe(callback, observerTypes); return;
		} finally {
			_releaseReply($in);
		}
	}

	// Type-specific CORBA::Object operations
	private static String[] ids = {
		"IDL:MCU_ConfigM/MCU_Collection_ConfigDef:1.0", 
		"IDL:ConfigM/Collection_ConfigDef:1.0", 
		"IDL:ConfigM/ConfigDef:1.0", 
		"IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Returns a copy so callers cannot alter the shared static array. The first id names this
	 * interface and the other three are further ids that the stub also reports.
	 */
	public String[] _ids() {
		return (String[])ids.clone();
	}

	/**
	 * Reverses writeObject: a temporary ORB turns the saved string back into an object reference,
	 * and this stub adopts that object's delegate so later calls go through it.
	 */
	private void readObject(java.io.ObjectInputStream is) throws java.io.IOException {
		String str = is.readUTF();
		String[] args = null;
		java.util.Properties props = null;
		// Null arguments and properties make ORB.init use its default configuration.
		ORB orb = ORB.init(args, props);
		try {
			org.omg.CORBA.Object obj = orb.string_to_object(str);
			// The cast expects string_to_object to return an ObjectImpl. Only its delegate is
			// kept; the temporary object is discarded.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_set_delegate(delegate);
		} finally {
			// Destroys the temporary ORB on every exit path, including when the conversion throws,
			// so none remains after deserialization.
			orb.destroy();
		}
	}

	/**
	 * Serializes nothing but the stringified object reference, so the stream holds the single UTF
	 * string that readObject reads back.
	 */
	private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
		String[] args = null;
		java.util.Properties props = null;
		ORB orb = ORB.init(args, props);
		try {
			String str = orb.object_to_string(this);
			// writeUTF accepts at most 65535 encoded bytes and throws UTFDataFormatException for a
			// longer reference string.
			os.writeUTF(str);
		} finally {
			orb.destroy();
		}
	}
}
