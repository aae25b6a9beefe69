/*
 * Forwards configuration calls for an HCS08 collection to a remote CORBA object and hands back its
 * replies. Each operation opens a request named after itself with _request, writes its arguments
 * in parameter order, sends it with _invoke, then reads any result from the reply stream.
 * Server-raised user exceptions arrive as ApplicationException and are matched by repository ID
 * against the checked exceptions that operation declares; any other ID becomes an unchecked
 * MARSHAL. A RemarshalException makes the loop rebuild and resend the whole request, and a finally
 * block passes each pass's reply stream to _releaseReply. Per-instance state lives in the delegate
 * inherited from ObjectImpl, which Java serialization rebuilds from a stringified object
 * reference.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

import com.elnerix.analysis.stubs.CTCommonDef.StringListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceMode;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_Collection_ConfigDefPackage.TraceModeHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExecHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerTypeHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsageHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

/**
 * Extending ObjectImpl provides _request, _invoke and _releaseReply, which all go through the
 * delegate set on this stub; until a delegate is set, none of the operations below can reach the
 * server.
 */
public class _MCU_HCS08_Collection_ConfigDefStub extends org.omg.CORBA.portable.ObjectImpl implements MCU_HCS08_Collection_ConfigDef
{
	/**
	 * Sends one boolean and waits for an empty reply; the server can refuse with DataException or
	 * NotStopped, which are rebuilt from the reply stream before being thrown.
	 */
	public void setContinuousTrace(boolean cont) throws DataException, NotStopped
	{
		// Each pass builds a new request from scratch. Only a RemarshalException leads to another
		// pass, with no retry limit; a normal return or any thrown exception leaves the loop.
		while (true) {
			// Declared inside the loop and null until a reply exists, so the finally block
			// releases only this pass's stream, and gets null when _request or _invoke failed
			// before any reply arrived.
			org.omg.CORBA.portable.InputStream in = null;
			try {
				// The true flag asks for a reply; without it _invoke could not report server
				// exceptions, and the caller would not know whether the setting was applied.
				org.omg.CORBA.portable.OutputStream out = _request("setContinuousTrace", true);
				// Marshals the flag as an IDL boolean; the server reads arguments by position, so
				// this write has to match the operation's parameter list exactly.
				out.write_boolean(cont);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				// The repository ID names the user exception the server raised, and the stream
				// from getInputStream is positioned at that exception's body, ready for a helper
				// to read.
				String id = ex.getId();
				// Exact string comparison on the full ID including its version suffix; an ID with
				// a different version does not match and falls through to MARSHAL.
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				// Reached only for an ID this operation does not declare. MARSHAL is unchecked, so
				// it escapes even though the signature lists only DataException and NotStopped.
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				// Runs on every exit path, including after a RemarshalException, so each pass
				// hands its own reply stream to _releaseReply before the next pass starts or the
				// caller sees the outcome.
				_releaseReply(in);
			}
		}
	}

	/**
	 * Sends a request with no arguments and decodes the single boolean the server writes back; the
	 * same two user exceptions as the setter are recognised.
	 */
	public boolean getContinuousTrace() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getContinuousTrace", true);
				in = _invoke(out);
				// The value is fully unmarshalled here before the return, and the finally block
				// runs only after that, so releasing the reply cannot cut the read short.
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The trigger type is encoded by HCS08TriggerTypeHelper, which alone decides its wire layout;
	 * the server has to decode with the matching layout.
	 */
	public void setTriggerType(HCS08TriggerType triggerType) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setTriggerType", true);
				// Helper write must come after _request and before _invoke, because the arguments
				// go into the stream that _invoke sends.
				HCS08TriggerTypeHelper.write(out, triggerType);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Reads the trigger type with the same helper that setTriggerType writes with, so both
	 * directions share one encoding of HCS08TriggerType.
	 */
	public HCS08TriggerType getTriggerType() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getTriggerType", true);
				in = _invoke(out);
				HCS08TriggerType $result = HCS08TriggerTypeHelper.read(in);
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * A Java long travels as an IDL long long, a signed 64-bit value, so values such as -1 or
	 * Long.MAX_VALUE pass through the marshalling unchanged.
	 */
	public void setTriggerDataValue(long dataValue) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setTriggerDataValue", true);
				// write_longlong rather than write_long, since write_long takes an int and carries
				// only 32 bits, which could not hold this parameter.
				out.write_longlong(dataValue);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Counterpart of setTriggerDataValue; read_longlong has to mirror the server writing a 64-bit
	 * value, otherwise the following bytes of the reply would be misread.
	 */
	public long getTriggerDataValue() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getTriggerDataValue", true);
				in = _invoke(out);
				long $result = in.read_longlong();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Same request shape as setTriggerType, with HCS08TriggerUsageHelper deciding how the usage
	 * value is laid out on the wire.
	 */
	public void setTriggerUsage(HCS08TriggerUsage triggerUsage) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setTriggerUsage", true);
				HCS08TriggerUsageHelper.write(out, triggerUsage);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Decodes the usage through HCS08TriggerUsageHelper, the same helper setTriggerUsage writes
	 * with.
	 */
	public HCS08TriggerUsage getTriggerUsage() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getTriggerUsage", true);
				in = _invoke(out);
				HCS08TriggerUsage $result = HCS08TriggerUsageHelper.read(in);
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Marshals an HCS08TriggerExec under the operation name setInstMemoryAccess; the server
	 * dispatches on the string passed to _request, not on the Java method name, so both have to be
	 * kept in step when renaming.
	 */
	public void setInstMemoryAccess(HCS08TriggerExec instMemAcc) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setInstMemoryAccess", true);
				HCS08TriggerExecHelper.write(out, instMemAcc);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Returns the HCS08TriggerExec value decoded by its helper from the reply to
	 * getInstMemoryAccess.
	 */
	public HCS08TriggerExec getInstMemoryAccess() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getInstMemoryAccess", true);
				in = _invoke(out);
				HCS08TriggerExec $result = HCS08TriggerExecHelper.read(in);
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * One boolean argument, same failure handling as the other HCS08 setters: DataException and
	 * NotStopped are thrown as themselves, anything else as MARSHAL.
	 */
	public void setLoop1Mode(boolean loop1) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setLoop1Mode", true);
				out.write_boolean(loop1);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean query paired with setLoop1Mode; only the reply value differs from a setter, the
	 * exception mapping is identical.
	 */
	public boolean getLoop1Mode() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getLoop1Mode", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The int goes out as an IDL long, which is 32 bits, so every Java int fits without truncation
	 * and the server sees the same signed value.
	 */
	public void setDBGCT(int val) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setDBGCT", true);
				out.write_long(val);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Three 32-bit values in one request; the server takes them by position, so setComparators(1,
	 * 2, 3) sends 1 as valA, then 2 as valB, then 3 as valC.
	 */
	public void setComparators(int valA, int valB, int valC) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setComparators", true);
				// These three writes fix the wire order; reordering them changes what the server
				// receives even though the Java signature stays the same.
				out.write_long(valA);
				out.write_long(valB);
				out.write_long(valC);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Same layout as setComparators but under its own operation name; the three ints are written
	 * valA, valB, valC in that order and nothing is read back.
	 */
	public void setExtensions(int valA, int valB, int valC) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setExtensions", true);
				out.write_long(valA);
				out.write_long(valB);
				out.write_long(valC);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Sends one boolean; a refusal arrives as DataException or NotStopped.
	 */
	public void setUserConfig(boolean userCfg) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setUserConfig", true);
				out.write_boolean(userCfg);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Reads back a single boolean; the value is whatever the server reports at the time of the
	 * call, nothing is cached in this stub.
	 */
	public boolean getUserConfig() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getUserConfig", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean switch sent as one IDL boolean argument with an empty reply.
	 */
	public void setProfilerEnabled(boolean onOff) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setProfilerEnabled", true);
				out.write_boolean(onOff);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Queries the server each time it is called; two calls make two round trips.
	 */
	public boolean getProfilerEnabled() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getProfilerEnabled", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean switch with the usual DataException and NotStopped mapping.
	 */
	public void setLoggingEnabled(boolean onOff) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setLoggingEnabled", true);
				out.write_boolean(onOff);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean query; an unrecognised exception ID from the server becomes MARSHAL carrying that
	 * ID.
	 */
	public boolean getLoggingEnabled() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getLoggingEnabled", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean switch; the argument is the only thing written into the request body.
	 */
	public void setSeparateInterrupts(boolean onOff) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setSeparateInterrupts", true);
				out.write_boolean(onOff);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean query matching setSeparateInterrupts.
	 */
	public boolean getSeparateInterrupts() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getSeparateInterrupts", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean switch; true or false is sent as written, with no local check.
	 */
	public void setDisableInternalLibs(boolean onOff) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setDisableInternalLibs", true);
				out.write_boolean(onOff);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean query matching setDisableInternalLibs.
	 */
	public boolean getDisableInternalLibs() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getDisableInternalLibs", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean switch; an empty reply means the server raised no user exception.
	 */
	public void setAutoAcquireImage(boolean onOff) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setAutoAcquireImage", true);
				out.write_boolean(onOff);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean query matching setAutoAcquireImage.
	 */
	public boolean getAutoAcquireImage() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getAutoAcquireImage", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean switch sent under the operation name setBackupEld.
	 */
	public void setBackupEld(boolean backup) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setBackupEld", true);
				out.write_boolean(backup);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean query matching setBackupEld.
	 */
	public boolean getBackupEld() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getBackupEld", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * TraceMode and its helper come from the MCU_Collection_ConfigDefPackage package, whose
	 * interface name also appears as a base in __ids, while the trigger types come from the HCS08
	 * package.
	 */
	public void setTraceMode(TraceMode mode) throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setTraceMode", true);
				// TraceModeHelper writes the mode into the request; a mode the server does not
				// accept is reported back as DataException rather than rejected here.
				TraceModeHelper.write(out, mode);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Reads the mode through TraceModeHelper, the same helper setTraceMode writes with.
	 */
	public TraceMode getTraceMode() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getTraceMode", true);
				in = _invoke(out);
				TraceMode $result = TraceModeHelper.read(in);
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Takes no arguments and only reads a boolean reply; even this query declares DataException
	 * and NotStopped and maps them like the setters.
	 */
	public boolean hasProfessionalLicense() throws DataException, NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("hasProfessionalLicense", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				else if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Declares no checked exceptions, so every user exception ID the server sends is turned into
	 * MARSHAL; a caller sees only an unchecked CORBA system exception here.
	 */
	public void setUpdatePolicy(UpdatePolicy policy)
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setUpdatePolicy", true);
				UpdatePolicyHelper.write(out, policy);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				// The ID is still read so that MARSHAL carries it as its message, the only record
				// of which exception the server actually sent.
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * No checked exceptions; the policy is decoded with UpdatePolicyHelper, the helper
	 * setUpdatePolicy writes with.
	 */
	public UpdatePolicy getUpdatePolicy()
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getUpdatePolicy", true);
				in = _invoke(out);
				UpdatePolicy $result = UpdatePolicyHelper.read(in);
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Only DataException is recognised; a NotStopped from the server would not match and would
	 * become MARSHAL.
	 */
	public void setUpdateMethod(UpdateMethod updMethod) throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setUpdateMethod", true);
				UpdateMethodHelper.write(out, updMethod);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * No checked exceptions, so any server user exception becomes MARSHAL; the method is read with
	 * UpdateMethodHelper.
	 */
	public UpdateMethod getUpdateMethod()
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getUpdateMethod", true);
				in = _invoke(out);
				UpdateMethod $result = UpdateMethodHelper.read(in);
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The interval is sent as a 32-bit IDL long; range checks, if any, happen on the server and
	 * come back as DataException.
	 */
	public void setAutoUpdateInterval(int interval) throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setAutoUpdateInterval", true);
				out.write_long(interval);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * read_long yields a Java int, the mirror of the write_long in setAutoUpdateInterval.
	 */
	public int getAutoUpdateInterval()
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getAutoUpdateInterval", true);
				in = _invoke(out);
				int $result = in.read_long();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Here only NotStopped is recognised; a DataException sent for this operation would become
	 * MARSHAL.
	 */
	public void setAutoUploadMeasurement(boolean onoff) throws NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setAutoUploadMeasurement", true);
				out.write_boolean(onoff);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The getter recognises only DataException, the opposite of its setter, so a NotStopped reply
	 * here surfaces as MARSHAL instead of NotStopped.
	 */
	public boolean getAutoUploadMeasurement() throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getAutoUploadMeasurement", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * StringListHelper writes the whole array as one string-list argument; only NotStopped is
	 * mapped to a checked exception.
	 */
	public void setTargetImages(String[] filenames) throws NotStopped
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setTargetImages", true);
				StringListHelper.write(out, filenames);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/NotStopped:1.0"))
					throw NotStoppedHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The returned array is the one built by StringListHelper from the reply, handed straight to
	 * the caller.
	 */
	public String[] getTargetImages() throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getTargetImages", true);
				in = _invoke(out);
				String[] $result = StringListHelper.read(in);
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Sends a list under a separate operation from setTargetImages; with a void reply, the only
	 * way the server can report a rejected list is a DataException.
	 */
	public void validateTargetImages(String[] filenames) throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("validateTargetImages", true);
				StringListHelper.write(out, filenames);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Two booleans read by position on the server: setTgtConfigureOnRun(true, false) sends true
	 * for applyTgtConfig followed by false for firstRunOnly, so swapping them in a caller swaps
	 * their meaning.
	 */
	public void setTgtConfigureOnRun(boolean applyTgtConfig, boolean firstRunOnly) throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setTgtConfigureOnRun", true);
				// This write must stay before the firstRunOnly write below, or the server receives
				// the flags in the wrong slots.
				out.write_boolean(applyTgtConfig);
				out.write_boolean(firstRunOnly);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Same two-boolean layout as setTgtConfigureOnRun: startMeasurement first, then firstRunOnly.
	 */
	public void setStartMeasurementOnRun(boolean startMeasurement, boolean firstRunOnly) throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setStartMeasurementOnRun", true);
				out.write_boolean(startMeasurement);
				out.write_boolean(firstRunOnly);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The rate is sent as a 32-bit IDL long; only DataException is mapped.
	 */
	public void setConfigClockRate(int freq) throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setConfigClockRate", true);
				out.write_long(freq);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Returns the 32-bit value the server writes; no checked exceptions are declared, so failures
	 * surface as MARSHAL or another system exception.
	 */
	public int getConfigClockRate()
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getConfigClockRate", true);
				in = _invoke(out);
				int $result = in.read_long();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The file name goes out with write_string as a single IDL string; only DataException is
	 * mapped.
	 */
	public void setExeFile(String exefile) throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setExeFile", true);
				out.write_string(exefile);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean switch that recognises only DataException.
	 */
	public void setAutoCollect(boolean collect) throws DataException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("setAutoCollect", true);
				out.write_boolean(collect);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/DataException:1.0"))
					throw DataExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Boolean query with no checked exceptions.
	 */
	public boolean getAutoCollect()
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getAutoCollect", true);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Reads one IDL string from the reply; no arguments are sent and no user exceptions are
	 * recognised.
	 */
	public String getGUID()
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getGUID", true);
				in = _invoke(out);
				String $result = in.read_string();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The owner is decoded by DataSourceDefHelper.read and returned as is; no checked exceptions
	 * are declared.
	 */
	public DataSourceDef getOwner()
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("getOwner", true);
				in = _invoke(out);
				DataSourceDef $result = DataSourceDefHelper.read(in);
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Both an argument and a result in one round trip: the log flag is written before _invoke and
	 * the boolean answer read after it.
	 */
	public boolean validate(boolean log)
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("validate", true);
				out.write_boolean(log);
				in = _invoke(out);
				boolean $result = in.read_boolean();
					return $result;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * The only operation that recognises BadObserveTypeException; neither DataException nor
	 * NotStopped is mapped here, so either would surface as MARSHAL.
	 */
	public void subscribe(CallbackObjDef callback, short[] observerTypes) throws BadObserveTypeException
	{
		while (true) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
				org.omg.CORBA.portable.OutputStream out = _request("subscribe", true);
				// The callback is written first and the status-bit list second; the server reads
				// them in that order, so the two writes cannot be swapped.
				CallbackObjDefHelper.write(out, callback);
				StatusBitListHelper.write(out, observerTypes);
				in = _invoke(out);
				return;
			} catch (org.omg.CORBA.portable.ApplicationException ex) {
				in = ex.getInputStream();
				String id = ex.getId();
				if (id.equals("IDL:ExceptionM/BadObserveTypeException:1.0"))
					throw BadObserveTypeExceptionHelper.read(in);
				throw new org.omg.CORBA.MARSHAL(id);
			} catch (org.omg.CORBA.portable.RemarshalException remarshal) {
			} finally {
				_releaseReply(in);
			}
		}
	}

	/**
	 * Repository IDs of the interface this stub stands for, most specific first, followed by the
	 * interfaces it extends.
	 */
	private static String[] __ids = {
		"IDL:MCU_ConfigM/MCU_HCS08_Collection_ConfigDef:1.0", 
		"IDL:MCU_ConfigM/MCU_Collection_ConfigDef:1.0", 
		"IDL:ConfigM/Collection_ConfigDef:1.0", 
		"IDL:ConfigM/ConfigDef:1.0", 
		"IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Hands out a copy so a caller that changes the returned array cannot alter the shared static
	 * list used by every instance.
	 */
	public String[] _ids()
	{
		return (String[])__ids.clone();
	}

	/**
	 * Java serialization hook paired with writeObject: the stream holds a single UTF string, which
	 * is turned back into a live reference.
	 */
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException
	{
		// Must be read with readUTF because writeObject writes with writeUTF; any other read would
		// misinterpret the stream.
		String str = stream.readUTF();
		String[] args = null;
		java.util.Properties props = null;
		// ORB.init with an argument array and properties creates a new ORB instance for this call,
		// here with default settings since both are null.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		try {
			org.omg.CORBA.Object obj = orb.string_to_object(str);
			// The cast assumes string_to_object returns an ObjectImpl; otherwise a
			// ClassCastException ends deserialization here.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			// Adopting the decoded object's delegate is what connects this instance to the remote
			// object again; without it no operation could run.
			_set_delegate(delegate);
		} finally {
			// In a finally block, so the temporary ORB is destroyed even when decoding the
			// reference fails.
			orb.destroy();
		}
	}

	/**
	 * Serialises the stub as its stringified object reference instead of as ordinary fields.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		String[] args = null;
		java.util.Properties props = null;
		// Creates a short-lived ORB only to stringify this reference.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
		try {
			String str = orb.object_to_string(this);
			// writeUTF limits the encoded string to 65535 bytes; a longer reference makes it throw
			// UTFDataFormatException.
			stream.writeUTF(str);
		} finally {
			// Destroys the temporary ORB whether or not writing succeeded.
			orb.destroy();
		}
	}
}
