/*
 * Server-side CORBA skeleton for the trace configuration object. The ORB hands _invoke an
 * operation name, the input stream of marshalled arguments and a response handler. The name is
 * turned into an index through the static _methods table. The switch then reads the arguments in
 * wire order and calls the matching abstract operation, which a concrete subclass implements. It
 * writes either the result or a declared exception into the reply. Besides the trace buffer,
 * start, stop, enable, disable and trigger settings, it dispatches the inherited configuration and
 * subscription operations, while _all_interfaces and _this expose the three repository ids and a
 * typed reference.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;
import com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartState;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStartStateHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopConditionHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPositionHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class SLI_Trace_ConfigDefPOA
	extends Servant
	implements SLI_Trace_ConfigDefOperations, InvokeHandler
{
  /**
   * @see org.omg.CORBA.portable.InvokeHandler#_invoke(java.lang.String, org.omg.CORBA.portable.InputStream, org.omg.CORBA.portable.ResponseHandler)
   * @param _m the operation name
   * @param in for inputstream
   * @param rh for response handler
   * @return OutputStream
   */
	public OutputStream _invoke(String _m, InputStream in, ResponseHandler rh)
	{
		// Holds the reply stream; every case assigns it from either createReply or
		// createExceptionReply before breaking, and it is what _invoke hands back to the ORB.
		OutputStream out = null;
		// Lookup is by exact, case-sensitive operation name; for example "getTraceBufferSize"
		// yields 1 and selects case 1 below.
		Integer _method = (Integer)_methods.get(_m);

		// An operation name absent from the table is rejected by throwing BAD_OPERATION with minor
		// code 0 and COMPLETED_MAYBE, instead of building any reply.
		if (_method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		// Each case number must equal the index given to that operation name in the static block;
		// renumbering one side without the other sends requests to the wrong operation.
		switch (_method.intValue())
		{
			/* operations of SLI_Trace_ConfigDef */
			case 0 : // SLI_ConfigM/SLI_Trace_ConfigDef/setTraceBufferSize
			{
				try
				{
					// The CORBA long is 32 bits, so it arrives as a Java int and is passed to the
					// setter unchanged, with no range check here.
					int entries = in.read_long();
					this.setTraceBufferSize(entries);
					// The normal reply is created only after the setter returns; if it throws
					// DataException or NotStopped, control skips this line and an exception reply
					// is built instead, so only one reply stream is ever opened.
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					// A fresh exception reply stream is opened and the helper marshals the caught
					// exception into it, so the client receives the typed user exception.
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 1 : // SLI_ConfigM/SLI_Trace_ConfigDef/getTraceBufferSize
			{
				try
				{
					// Getters declare only DataException, so unlike the setters there is no
					// NotStopped handler; the result is written after createReply so it follows
					// the reply header.
					int _result = 0;
					_result = this.getTraceBufferSize();
					out = rh.createReply();
					out.write_long(_result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 2 : // SLI_ConfigM/SLI_Trace_ConfigDef/setTraceStartState
			{
				try
				{
					// Structured arguments are decoded through their helper, which must read
					// exactly what the client-side stub wrote for this type.
					TraceStartState state = TraceStartStateHelper.read(in);
					this.setTraceStartState(state);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 3 : // SLI_ConfigM/SLI_Trace_ConfigDef/getTraceStartState
			{
				try
				{
					TraceStartState _result = null;
					_result = this.getTraceStartState();
					out = rh.createReply();
					// The state is marshalled through the same helper that decodes it in case 2,
					// keeping the set and get operations symmetrical on the wire.
					TraceStartStateHelper.write(out, _result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 4 : // SLI_ConfigM/SLI_Trace_ConfigDef/setTraceStopCondition
			{
				try
				{
					TraceStopCondition condition = TraceStopConditionHelper.read(in);
					this.setTraceStopCondition(condition);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 5 : // SLI_ConfigM/SLI_Trace_ConfigDef/getTraceStopCondition
			{
				try
				{
					TraceStopCondition _result = null;
					_result = this.getTraceStopCondition();
					out = rh.createReply();
					TraceStopConditionHelper.write(out, _result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 6 : // SLI_ConfigM/SLI_Trace_ConfigDef/setTraceEnableEvent
			{
				try
				{
					// Cases 6, 8 and 12 all share the EventExpr type and helper, differing only in
					// which operation receives the decoded expression.
					EventExpr ev = EventExprHelper.read(in);
					this.setTraceEnableEvent(ev);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 7 : // SLI_ConfigM/SLI_Trace_ConfigDef/getTraceEnableEvent
			{
				try
				{
					EventExpr _result = null;
					_result = this.getTraceEnableEvent();
					out = rh.createReply();
					EventExprHelper.write(out, _result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 8 : // SLI_ConfigM/SLI_Trace_ConfigDef/setTraceDisableEvent
			{
				try
				{
					EventExpr ev = EventExprHelper.read(in);
					this.setTraceDisableEvent(ev);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 9 : // SLI_ConfigM/SLI_Trace_ConfigDef/getTraceDisableEvent
			{
				try
				{
					EventExpr _result = null;
					_result = this.getTraceDisableEvent();
					out = rh.createReply();
					EventExprHelper.write(out, _result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 10 : // SLI_ConfigM/SLI_Trace_ConfigDef/setTraceTriggerPosition
			{
				try
				{
					TraceTriggerPosition tp = TraceTriggerPositionHelper.read(in);
					this.setTraceTriggerPosition(tp);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 11 : // SLI_ConfigM/SLI_Trace_ConfigDef/getTraceTriggerPosition
			{
				try
				{
					TraceTriggerPosition _result = null;
					_result = this.getTraceTriggerPosition();
					out = rh.createReply();
					TraceTriggerPositionHelper.write(out, _result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 12 : // SLI_ConfigM/SLI_Trace_ConfigDef/setTraceTriggerEvent
			{
				try
				{
					EventExpr ev = EventExprHelper.read(in);
					this.setTraceTriggerEvent(ev);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 13 : // SLI_ConfigM/SLI_Trace_ConfigDef/getTraceTriggerEvent
			{
				try
				{
					EventExpr _result = null;
					_result = this.getTraceTriggerEvent();
					out = rh.createReply();
					EventExprHelper.write(out, _result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
				}
				break;
			}

			/* operations of ConfigDef */
			case 14 : // ConfigM/ConfigDef/getGUID
			{
				// ConfigDef operations declare no user exceptions, so there is no try block;
				// anything thrown here propagates out of _invoke before a reply is created.
				String _result = null;
				_result = this.getGUID();
				out = rh.createReply();
				out.write_string(_result);
				break;
			}

			case 15 : // ConfigM/ConfigDef/getOwner
			{
				DataSourceDef _result = null;
				_result = this.getOwner();
				out = rh.createReply();
				DataSourceDefHelper.write(out, _result);
				break;
			}

			case 16 : // ConfigM/ConfigDef/validate
			{
				// The single boolean argument is read before the call, and the boolean result is
				// written back only after a normal reply is created.
				boolean log = in.read_boolean();
				boolean _result = false;
				_result = this.validate(log);
				out = rh.createReply();
				out.write_boolean(_result);
				break;
			}

			/* operations of RegisterDef */
			case 17 : // ObserveM/RegisterDef/subscribe
			{
				try
				{
					CallbackObjDef co = CallbackObjDefHelper.read(in);
					// The callback object is read before the status bit list because that is their
					// order in the request; swapping the reads would misparse the stream.
					short[] subs = StatusBitListHelper.read(in);
					this.subscribe(co, subs);
					out = rh.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
				{
					out = rh.createExceptionReply();
					// Only BadObserveTypeException is turned into an exception reply for
					// subscribe; other exceptions leave _invoke uncaught.
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, ex);
				}
				break;
			}

			// Guards against an index in _methods that has no case here, raising the same
			// BAD_OPERATION as an unknown name.
			default :
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		// Null is never returned from a completed case, since every case that does not throw
		// assigns a reply before its break.
		return out;
	}

	/**
	 * Shared by every instance and filled once by the static initializer below, before any
	 * dispatch can happen; it is only read afterwards.
	 */
	private static Hashtable _methods = new Hashtable();
	/**
	 * Indices 0 to 13 are the trace operations, 14 to 16 the ConfigDef ones and 17 the RegisterDef
	 * one, matching the case labels in _invoke.
	 */
	static
	{
		_methods.put("setTraceBufferSize", new Integer(0));
		_methods.put("getTraceBufferSize", new Integer(1));
		_methods.put("setTraceStartState", new Integer(2));
		_methods.put("getTraceStartState", new Integer(3));
		_methods.put("setTraceStopCondition", new Integer(4));
		_methods.put("getTraceStopCondition", new Integer(5));
		_methods.put("setTraceEnableEvent", new Integer(6));
		_methods.put("getTraceEnableEvent", new Integer(7));
		_methods.put("setTraceDisableEvent", new Integer(8));
		_methods.put("getTraceDisableEvent", new Integer(9));
		_methods.put("setTraceTriggerPosition", new Integer(10));
		_methods.put("getTraceTriggerPosition", new Integer(11));
		_methods.put("setTraceTriggerEvent", new Integer(12));
		_methods.put("getTraceTriggerEvent", new Integer(13));
		_methods.put("getGUID", new Integer(14));
		_methods.put("getOwner", new Integer(15));
		_methods.put("validate", new Integer(16));
		_methods.put("subscribe", new Integer(17));
	}

	//
	// ids for this servant
	//
	private static String[] __ids = { "IDL:SLI_ConfigM/SLI_Trace_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * 
	 * @see org.omg.PortableServer.Servant#_all_interfaces(org.omg.PortableServer.POA, byte[])
	 * @param poa the POA
	 * @param objectId the object id
	 * @return the repository ids of this servant
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// A clone is returned so callers cannot alter the shared static id array; the most
		// specific interface id comes first, followed by ConfigDef and RegisterDef.
		return (String[])__ids.clone();
	}

	/**
	 * Casts this servant object to a SLI_Trace_ConfigDef.
	 * @return a SLI_Trace_ConfigDef object.
	 */
	public SLI_Trace_ConfigDef _this()
	{
		// Obtains this servant's object reference from the base Servant and narrows it through the
		// helper to the typed SLI_Trace_ConfigDef interface.
		return SLI_Trace_ConfigDefHelper.narrow(super._this_object());
	}

	/**
	 * Casts this servant object to a SLI_Trace_ConfigDef.
	 * @param orb an orb of the servant object.
	 * @return a SLI_Trace_ConfigDef object.
	 */
	public SLI_Trace_ConfigDef _this(org.omg.CORBA.ORB orb)
	{
		// Works like the no-argument form, but obtains the reference with the given ORB before
		// narrowing it.
		return SLI_Trace_ConfigDefHelper.narrow(super._this_object(orb));
	}
}
