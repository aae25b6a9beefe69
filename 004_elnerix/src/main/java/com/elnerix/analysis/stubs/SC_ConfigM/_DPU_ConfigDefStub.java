/*
 * Client-side proxy that turns each call on the DPU_ConfigDef interface into a remote request
 * through the CORBA portable stub API inherited from ObjectImpl. Every operation takes the same
 * path: _request opens an output stream named after the operation, the arguments are marshalled in
 * declaration order by primitive writes or the generated Helper classes, _invoke sends the request
 * and returns the reply stream, and the result is unmarshalled from that stream. User exceptions
 * arrive as ApplicationException and are mapped by repository ID to the declared Java exceptions,
 * any unmatched ID becomes MARSHAL, and a RemarshalException makes the method call itself again
 * with the same arguments. The only per-instance state is the delegate held by ObjectImpl, which
 * writeObject saves and readObject restores as a stringified object reference.
 */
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
 * Declares no instance fields of its own; every remote method routes through the delegate stored
 * in ObjectImpl, which _set_delegate supplies, as readObject does after deserialization.
 */
public class _DPU_ConfigDefStub extends ObjectImpl  implements DPU_ConfigDef {

	/**
	 * Creates a stub with no delegate attached, so _request and every remote method below fail
	 * until _set_delegate has been called with a working delegate.
	 */
	public _DPU_ConfigDefStub() {
		super();
	}

	/**
	 * Sends one boolean and expects an empty reply. The body below is the template every other
	 * operation repeats, differing only in the operation name, the argument and result encoding,
	 * and the list of exception IDs it recognises.
	 */
	public void setDPUEnable(boolean dpue) throws DataException, NotStopped {
		// Declared outside the try so the finally block can release whichever reply stream was
		// obtained, whether from a normal reply or from an exception; it stays null if _request or
		// _invoke throws before any reply exists.
		InputStream $in = null;
		try {
			// The second argument true marks the request as expecting a response, so _invoke
			// blocks until the server replies or raises; the operation string must match the name
			// the server dispatches on character for character.
			OutputStream $out = _request("setDPUEnable",true);
			// Arguments go into the stream in the order the server reads them back, so the
			// position of each write matters as much as its type.
			$out.write_boolean(dpue);
			// For a void operation the reply body carries nothing to read, but keeping the stream
			// in $in lets the finally block hand it back to the ORB.
			$in = _invoke($out);
			// Returning here still runs the finally block, so the reply stream is released before
			// control reaches the caller.
			return;
		} catch(ApplicationException $ex) {
			// Replaces the null $in with the stream that carries the exception body, so the
			// finally block also releases this stream after the Helper has decoded it.
			$in = $ex.getInputStream();
			// The repository ID names the user exception that was raised, for example the
			// NotStopped ID tested below; matching is exact string equality, so an ID with any
			// other version suffix falls through to MARSHAL.
			String _id = $ex.getId();
			// Each recognised ID is decoded by its own Helper and rethrown as the checked Java
			// exception this method declares, so callers can catch DataException or NotStopped
			// directly.
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			// Any ID not matched above is reported as a CORBA MARSHAL system exception carrying
			// that ID as its message; MARSHAL is unchecked, so it reaches callers without
			// appearing in the throws clause.
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			// The ORB has asked for the request to be sent again, as after a location forward, so
			// the whole call is rebuilt from the same argument; each repeat runs one stack frame
			// deeper and this frame then finishes normally.
			setDPUEnable(dpue);
		} finally {
			// Runs on every exit path, including after the nested retry has returned, giving this
			// attempt's reply stream back to the ORB; in the retry case $in is still null because
			// _invoke threw before assigning it.
			_releaseReply($in);
		}
	}

	/**
	 * Sends no arguments and reads the reply body as one IDL boolean, with the same exception
	 * mapping as setDPUEnable.
	 */
	public boolean getDPUEnable() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUEnable",true);
			$in = _invoke($out);
			// The value has to be read before returning, because the finally block releases the
			// stream as soon as the method exits.
			boolean $result = ($in.read_boolean());
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			// Returns the retried call's result directly, so the caller always receives the value
			// decoded by whichever attempt finally succeeded.
			return getDPUEnable();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Encodes the TraceMode with TraceModeHelper, the generated encoder for that type, rather than
	 * with a primitive write on the stream.
	 */
	public void setDPUTraceMode(TraceMode tm) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTraceMode",true);
			TraceModeHelper.write($out,tm);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTraceMode(tm);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Decodes the reply with TraceModeHelper.read, so the returned value uses the same encoding
	 * that setDPUTraceMode writes.
	 */
	public TraceMode getDPUTraceMode() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTraceMode",true);
			$in = _invoke($out);
			TraceMode $result = TraceModeHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTraceMode();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends pid as a 16-bit IDL short, so every Java short from -32768 to 32767 crosses the wire
	 * unchanged with no widening or narrowing.
	 */
	public void setDPUPID(short pid) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUPID",true);
			$out.write_short(pid);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUPID(pid);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads the reply as a 16-bit IDL short, the same width setDPUPID writes.
	 */
	public short getDPUPID() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUPID",true);
			$in = _invoke($out);
			short $result = ($in.read_short());
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUPID();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Same wire shape as setDPUPID, one short and nothing else, so only the operation string tells
	 * the server which of the two settings to change; swapping the strings would silently route
	 * each value to the other setting.
	 */
	public void setDPUDID(short did) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUDID",true);
			$out.write_short(did);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUDID(did);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Read side of setDPUDID; the short in the reply is returned without further checks.
	 */
	public short getDPUDID() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUDID",true);
			$in = _invoke($out);
			short $result = ($in.read_short());
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUDID();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Writes two arguments back to back, the Triad selector first and the TriadConfig second; the
	 * server decodes them positionally, so reordering these two writes would misread both values.
	 */
	public void setDPUTriadConfig(Triad t,TriadConfig tc) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTriadConfig",true);
			TriadHelper.write($out,t);
			TriadConfigHelper.write($out,tc);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTriadConfig(t,tc);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends only the Triad selector and decodes a TriadConfig from the reply, making it the read
	 * side of setDPUTriadConfig for the same triad.
	 */
	public TriadConfig getDPUTriadConfig(Triad t) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTriadConfig",true);
			TriadHelper.write($out,t);
			$in = _invoke($out);
			TriadConfig $result = TriadConfigHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTriadConfig(t);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Selects a triad and sends a TriadPredefinedConfig for it, in that order, under an operation
	 * name separate from setDPUTriadConfig.
	 */
	public void setDPUTriadPredefinedConfig(Triad t,TriadPredefinedConfig tpc) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTriadPredefinedConfig",true);
			TriadHelper.write($out,t);
			TriadPredefinedConfigHelper.write($out,tpc);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTriadPredefinedConfig(t,tpc);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Read counterpart of setDPUTriadPredefinedConfig: the Triad goes out and a
	 * TriadPredefinedConfig comes back.
	 */
	public TriadPredefinedConfig getDPUTriadPredefinedConfig(Triad t) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTriadPredefinedConfig",true);
			TriadHelper.write($out,t);
			$in = _invoke($out);
			TriadPredefinedConfig $result = TriadPredefinedConfigHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTriadPredefinedConfig(t);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Writes Triad, then EventSourceTask. EventSourceTaskHelper also encodes the task in the
	 * enable, disable and per-counter variants below, so all of them share one encoding and differ
	 * only in operation name and selector.
	 */
	public void setDPUTriadCountersEventSourceTask(Triad t,EventSourceTask est) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTriadCountersEventSourceTask",true);
			TriadHelper.write($out,t);
			EventSourceTaskHelper.write($out,est);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTriadCountersEventSourceTask(t,est);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the EventSourceTask for the given triad's counters, decoded with the same helper the
	 * matching setter writes with.
	 */
	public EventSourceTask getDPUTriadCountersEventSourceTask(Triad t) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTriadCountersEventSourceTask",true);
			TriadHelper.write($out,t);
			$in = _invoke($out);
			EventSourceTask $result = EventSourceTaskHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTriadCountersEventSourceTask(t);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Writes Triad, then a CounterMode; triad-level counter modes use CounterMode, while the A2
	 * and B2 counters take CounterModeExt instead.
	 */
	public void setDPUTriadCountersMode(Triad t,CounterMode cm) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTriadCountersMode",true);
			TriadHelper.write($out,t);
			CounterModeHelper.write($out,cm);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTriadCountersMode(t,cm);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Decodes the triad's counter mode as a CounterMode, the type setDPUTriadCountersMode writes.
	 */
	public CounterMode getDPUTriadCountersMode(Triad t) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTriadCountersMode",true);
			TriadHelper.write($out,t);
			$in = _invoke($out);
			CounterMode $result = CounterModeHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTriadCountersMode(t);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the triad selector followed by an EnableEvent value encoded by EnableEventHelper.
	 */
	public void setDPUTriadEnableEvent(Triad t,EnableEvent ee) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTriadEnableEvent",true);
			TriadHelper.write($out,t);
			EnableEventHelper.write($out,ee);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTriadEnableEvent(t,ee);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the triad's EnableEvent as decoded by EnableEventHelper from the reply stream.
	 */
	public EnableEvent getDPUTriadEnableEvent(Triad t) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTriadEnableEvent",true);
			TriadHelper.write($out,t);
			$in = _invoke($out);
			EnableEvent $result = EnableEventHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTriadEnableEvent(t);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Same argument shape as setDPUTriadCountersEventSourceTask, Triad then EventSourceTask; only
	 * the operation string distinguishes which task setting the server updates.
	 */
	public void setDPUTriadEnableEventSourceTask(Triad t,EventSourceTask est) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTriadEnableEventSourceTask",true);
			TriadHelper.write($out,t);
			EventSourceTaskHelper.write($out,est);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTriadEnableEventSourceTask(t,est);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads back the EventSourceTask stored under the enable-event task operation for the given
	 * triad.
	 */
	public EventSourceTask getDPUTriadEnableEventSourceTask(Triad t) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTriadEnableEventSourceTask",true);
			TriadHelper.write($out,t);
			$in = _invoke($out);
			EventSourceTask $result = EventSourceTaskHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTriadEnableEventSourceTask(t);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the triad followed by a DisableEvent, the counterpart of setDPUTriadEnableEvent.
	 */
	public void setDPUTriadDisableEvent(Triad t,DisableEvent de) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTriadDisableEvent",true);
			TriadHelper.write($out,t);
			DisableEventHelper.write($out,de);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTriadDisableEvent(t,de);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the triad's DisableEvent, decoded with DisableEventHelper.
	 */
	public DisableEvent getDPUTriadDisableEvent(Triad t) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTriadDisableEvent",true);
			TriadHelper.write($out,t);
			$in = _invoke($out);
			DisableEvent $result = DisableEventHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTriadDisableEvent(t);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Writes Triad then EventSourceTask under the disable-event task operation name.
	 */
	public void setDPUTriadDisableEventSourceTask(Triad t,EventSourceTask est) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUTriadDisableEventSourceTask",true);
			TriadHelper.write($out,t);
			EventSourceTaskHelper.write($out,est);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUTriadDisableEventSourceTask(t,est);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads back the disable-event EventSourceTask for the given triad.
	 */
	public EventSourceTask getDPUTriadDisableEventSourceTask(Triad t) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUTriadDisableEventSourceTask",true);
			TriadHelper.write($out,t);
			$in = _invoke($out);
			EventSourceTask $result = EventSourceTaskHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUTriadDisableEventSourceTask(t);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends a single CounterA0 with no selector argument; each of the six counters A0 to B2 has
	 * its own operation and type, unlike the calls further down that take a Counter selector.
	 */
	public void setDPUCounterA0(CounterA0 ca0) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterA0",true);
			CounterA0Helper.write($out,ca0);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterA0(ca0);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Decodes a CounterA0 from the reply with CounterA0Helper.
	 */
	public CounterA0 getDPUCounterA0() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterA0",true);
			$in = _invoke($out);
			CounterA0 $result = CounterA0Helper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterA0();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Same shape as setDPUCounterA0 but with the CounterA1 type and operation name.
	 */
	public void setDPUCounterA1(CounterA1 ca1) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterA1",true);
			CounterA1Helper.write($out,ca1);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterA1(ca1);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the CounterA1 decoded from the reply.
	 */
	public CounterA1 getDPUCounterA1() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterA1",true);
			$in = _invoke($out);
			CounterA1 $result = CounterA1Helper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterA1();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends a CounterA2 through CounterA2Helper.
	 */
	public void setDPUCounterA2(CounterA2 ca2) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterA2",true);
			CounterA2Helper.write($out,ca2);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterA2(ca2);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the CounterA2 decoded from the reply.
	 */
	public CounterA2 getDPUCounterA2() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterA2",true);
			$in = _invoke($out);
			CounterA2 $result = CounterA2Helper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterA2();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * First of the B counters, sent as a CounterB0 with no selector.
	 */
	public void setDPUCounterB0(CounterB0 cb0) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterB0",true);
			CounterB0Helper.write($out,cb0);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterB0(cb0);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the CounterB0 decoded from the reply.
	 */
	public CounterB0 getDPUCounterB0() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterB0",true);
			$in = _invoke($out);
			CounterB0 $result = CounterB0Helper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterB0();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends a CounterB1 through CounterB1Helper.
	 */
	public void setDPUCounterB1(CounterB1 cb1) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterB1",true);
			CounterB1Helper.write($out,cb1);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterB1(cb1);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the CounterB1 decoded from the reply.
	 */
	public CounterB1 getDPUCounterB1() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterB1",true);
			$in = _invoke($out);
			CounterB1 $result = CounterB1Helper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterB1();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends a CounterB2 through CounterB2Helper.
	 */
	public void setDPUCounterB2(CounterB2 cb2) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterB2",true);
			CounterB2Helper.write($out,cb2);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterB2(cb2);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the CounterB2 decoded from the reply.
	 */
	public CounterB2 getDPUCounterB2() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterB2",true);
			$in = _invoke($out);
			CounterB2 $result = CounterB2Helper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterB2();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Picks the counter with a Counter value rather than a dedicated operation, then writes the
	 * EventSourceTask after it; the selector must come first on the stream.
	 */
	public void setDPUCounterEventSourceTask(Counter c,EventSourceTask est) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterEventSourceTask",true);
			CounterHelper.write($out,c);
			EventSourceTaskHelper.write($out,est);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterEventSourceTask(c,est);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends only the Counter selector and decodes the EventSourceTask set for that counter.
	 */
	public EventSourceTask getDPUCounterEventSourceTask(Counter c) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterEventSourceTask",true);
			CounterHelper.write($out,c);
			$in = _invoke($out);
			EventSourceTask $result = EventSourceTaskHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterEventSourceTask(c);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sets the mode of counter A0 alone, marshalled as CounterMode with no selector argument.
	 */
	public void setDPUCounterA0Mode(CounterMode cm) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterA0Mode",true);
			CounterModeHelper.write($out,cm);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterA0Mode(cm);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads counter A0's mode back as a CounterMode.
	 */
	public CounterMode getDPUCounterA0Mode() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterA0Mode",true);
			$in = _invoke($out);
			CounterMode $result = CounterModeHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterA0Mode();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Same as setDPUCounterA0Mode for counter A1.
	 */
	public void setDPUCounterA1Mode(CounterMode cm) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterA1Mode",true);
			CounterModeHelper.write($out,cm);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterA1Mode(cm);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads counter A1's mode as a CounterMode.
	 */
	public CounterMode getDPUCounterA1Mode() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterA1Mode",true);
			$in = _invoke($out);
			CounterMode $result = CounterModeHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterA1Mode();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Counter A2 takes a CounterModeExt written by CounterModeExtHelper rather than a CounterMode,
	 * so its mode values travel in a different encoding from A0 and A1.
	 */
	public void setDPUCounterA2Mode(CounterModeExt cme) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterA2Mode",true);
			CounterModeExtHelper.write($out,cme);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterA2Mode(cme);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Decodes counter A2's mode as a CounterModeExt, matching the type setDPUCounterA2Mode writes.
	 */
	public CounterModeExt getDPUCounterA2Mode() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterA2Mode",true);
			$in = _invoke($out);
			CounterModeExt $result = CounterModeExtHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterA2Mode();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sets counter B0's mode as a plain CounterMode.
	 */
	public void setDPUCounterB0Mode(CounterMode cm) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterB0Mode",true);
			CounterModeHelper.write($out,cm);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterB0Mode(cm);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads counter B0's mode as a CounterMode.
	 */
	public CounterMode getDPUCounterB0Mode() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterB0Mode",true);
			$in = _invoke($out);
			CounterMode $result = CounterModeHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterB0Mode();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sets counter B1's mode as a plain CounterMode.
	 */
	public void setDPUCounterB1Mode(CounterMode cm) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterB1Mode",true);
			CounterModeHelper.write($out,cm);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterB1Mode(cm);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads counter B1's mode as a CounterMode.
	 */
	public CounterMode getDPUCounterB1Mode() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterB1Mode",true);
			$in = _invoke($out);
			CounterMode $result = CounterModeHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterB1Mode();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Like A2, counter B2 uses CounterModeExt, written with CounterModeExtHelper.
	 */
	public void setDPUCounterB2Mode(CounterModeExt cm) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterB2Mode",true);
			CounterModeExtHelper.write($out,cm);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterB2Mode(cm);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Decodes counter B2's mode as a CounterModeExt.
	 */
	public CounterModeExt getDPUCounterB2Mode() throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterB2Mode",true);
			$in = _invoke($out);
			CounterModeExt $result = CounterModeExtHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterB2Mode();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Writes the Counter selector, then the value.
	 */
	public void setDPUCounterValue(Counter c,int value) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterValue",true);
			CounterHelper.write($out,c);
			// IDL long is 32 bits, the same width as a Java int, so any int crosses unchanged; for
			// example 70000, too large for the short used by setDPUPID, arrives as 70000.
			$out.write_long(value);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterValue(c,value);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the Counter selector and reads the count back as a 32-bit IDL long.
	 */
	public int getDPUCounterValue(Counter c) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterValue",true);
			CounterHelper.write($out,c);
			$in = _invoke($out);
			// read_long returns a Java int, so the full range written by setDPUCounterValue,
			// negative values included, comes back intact.
			int $result = ($in.read_long());
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterValue(c);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the Counter selector followed by an EnableEvent, the per-counter form of
	 * setDPUTriadEnableEvent.
	 */
	public void setDPUCounterEnableEvent(Counter c,EnableEvent ee) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterEnableEvent",true);
			CounterHelper.write($out,c);
			EnableEventHelper.write($out,ee);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterEnableEvent(c,ee);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the EnableEvent for the selected counter.
	 */
	public EnableEvent getDPUCounterEnableEvent(Counter c) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterEnableEvent",true);
			CounterHelper.write($out,c);
			$in = _invoke($out);
			EnableEvent $result = EnableEventHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterEnableEvent(c);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Counter selector, then EventSourceTask, under the enable-event task operation name.
	 */
	public void setDPUCounterEnableEventSourceTask(Counter c,EventSourceTask est) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterEnableEventSourceTask",true);
			CounterHelper.write($out,c);
			EventSourceTaskHelper.write($out,est);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterEnableEventSourceTask(c,est);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads back the enable-event EventSourceTask for the selected counter.
	 */
	public EventSourceTask getDPUCounterEnableEventSourceTask(Counter c) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterEnableEventSourceTask",true);
			CounterHelper.write($out,c);
			$in = _invoke($out);
			EventSourceTask $result = EventSourceTaskHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterEnableEventSourceTask(c);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the Counter selector followed by a DisableEvent.
	 */
	public void setDPUCounterDisableEvent(Counter c,DisableEvent de) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterDisableEvent",true);
			CounterHelper.write($out,c);
			DisableEventHelper.write($out,de);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterDisableEvent(c,de);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Returns the DisableEvent for the selected counter.
	 */
	public DisableEvent getDPUCounterDisableEvent(Counter c) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterDisableEvent",true);
			CounterHelper.write($out,c);
			$in = _invoke($out);
			DisableEvent $result = DisableEventHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterDisableEvent(c);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Counter selector, then EventSourceTask, under the disable-event task operation name.
	 */
	public void setDPUCounterDisableEventSourceTask(Counter c,EventSourceTask est) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("setDPUCounterDisableEventSourceTask",true);
			CounterHelper.write($out,c);
			EventSourceTaskHelper.write($out,est);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			setDPUCounterDisableEventSourceTask(c,est);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Reads back the disable-event EventSourceTask for the selected counter.
	 */
	public EventSourceTask getDPUCounterDisableEventSourceTask(Counter c) throws DataException, NotStopped {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getDPUCounterDisableEventSourceTask",true);
			CounterHelper.write($out,c);
			$in = _invoke($out);
			EventSourceTask $result = EventSourceTaskHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			if (_id.equals("IDL:ExceptionM/DataException:1.0")) {
				throw DataExceptionHelper.read($in);
			} else if (_id.equals("IDL:ExceptionM/NotStopped:1.0")) {
				throw NotStoppedHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getDPUCounterDisableEventSourceTask(c);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Declares no user exceptions, so the reply body is a single IDL string and any
	 * ApplicationException, whatever its ID, is turned straight into MARSHAL.
	 */
	public String getGUID() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getGUID",true);
			$in = _invoke($out);
			String $result = ($in.read_string());
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			// No ID comparison happens here, so even an exception the other operations would map
			// still surfaces as MARSHAL from this call.
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getGUID();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Takes no arguments and decodes a DataSourceDef with DataSourceDefHelper; like getGUID it
	 * maps every user exception to MARSHAL.
	 */
	public DataSourceDef getOwner() {
		InputStream $in = null;
		try {
			OutputStream $out = _request("getOwner",true);
			$in = _invoke($out);
			DataSourceDef $result = DataSourceDefHelper.read($in);
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return getOwner();
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Sends the log flag as a boolean and returns the server's boolean result; no user exceptions
	 * are recognised, so any of them becomes MARSHAL.
	 */
	public boolean validate(boolean log) {
		InputStream $in = null;
		try {
			OutputStream $out = _request("validate",true);
			$out.write_boolean(log);
			$in = _invoke($out);
			boolean $result = ($in.read_boolean());
			return $result;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			return validate(log);
		} finally {
			_releaseReply($in);
		}
	}

	/**
	 * Writes the callback object with CallbackObjDefHelper, then the statuses array with
	 * StatusBitListHelper, so the array length and contents follow that helper's sequence
	 * encoding.
	 */
	public void subscribe(CallbackObjDef co,short[] statuses) throws BadObserveTypeException {
		InputStream $in = null;
		try {
			OutputStream $out = _request("subscribe",true);
			CallbackObjDefHelper.write($out,co);
			StatusBitListHelper.write($out,statuses);
			$in = _invoke($out);
			return;
		} catch(ApplicationException $ex) {
			$in = $ex.getInputStream();
			String _id = $ex.getId();
			// The one user exception this operation recognises; DataException and NotStopped IDs
			// are not checked here and would become MARSHAL.
			if (_id.equals("IDL:ExceptionM/BadObserveTypeException:1.0")) {
				throw BadObserveTypeExceptionHelper.read($in);
			}
			throw new MARSHAL(_id);
		} catch(RemarshalException $rm) {
			// Retries with the same callback and the same array object, so changes a caller makes
			// to statuses in the meantime would be sent on the retry.
			subscribe(co,statuses);
		} finally {
			_releaseReply($in);
		}
	}

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:SC_ConfigM/DPU_ConfigDef:1.0", 
		"IDL:ConfigM/ConfigDef:1.0", 
		"IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Returns a copy so a caller that edits the array cannot alter the shared static list, which
	 * is the same for every stub instance.
	 */
	public String[] _ids() { return (String[])__ids.clone(); }

	/**
	 * Called by Java deserialization: reads the stringified reference that writeObject stored,
	 * resolves it in a temporary ORB and adopts the resulting object's delegate as this stub's
	 * own.
	 */
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException { 		
       String str = s.readUTF(); 		
       String[] args = null; 		
       java.util.Properties props = null; 		
       // Null args and null properties make ORB.init start an ORB with its default configuration.
       org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
       try {
           org.omg.CORBA.Object obj = orb.string_to_object(str);
           // The cast requires that string_to_object returns an ObjectImpl; the delegate taken
           // from it is what every remote method here goes through afterwards.
           org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
           _set_delegate(delegate);
       } finally {
           // Destroys the temporary ORB on every exit path, including when string_to_object throws
           // on a malformed string.
           orb.destroy();
       } 		
	} 		
    /**
     * Called by Java serialization: writes the stub as its stringified object reference and
     * nothing else, so readObject can rebuild the delegate from that one string.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException { 		
       String[] args = null; 		
       java.util.Properties props = null; 		
       org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, props);
       try {
           // object_to_string produces the reference string from this stub's delegate; writeUTF
           // uses modified UTF-8 and throws UTFDataFormatException if the encoded string exceeds
           // 65535 bytes.
           String str = orb.object_to_string(this);
           s.writeUTF(str);
       } finally {
           // The ORB is destroyed even if writeUTF throws, so each call leaves no ORB behind.
           orb.destroy();
       } 		
	} 
} // class _DPU_ConfigDefStub
