/*
 * Server-side skeleton that turns incoming CORBA requests for the trace data manager interface
 * into calls on operations a concrete subclass supplies, then marshals each result or declared
 * exception back to the caller. A static table maps every operation name to a case number. _invoke
 * looks the name up, reads the arguments from the request stream in the order the client wrote
 * them, calls the operation, and writes a normal reply or an exception reply through the
 * ResponseHandler. _all_interfaces reports the repository IDs this servant answers for. The two
 * _this forms hand back a typed object reference to the servant.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import com.elnerix.analysis.stubs.CTCommonDef.ExportType;
import com.elnerix.analysis.stubs.CTCommonDef.ExportTypeHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;

/**
 * Abstract because the operation methods come from TraceDataMgrDefOperations and are left to a
 * subclass to implement. Implementing InvokeHandler is what lets the ORB pass each request, by
 * name, to _invoke.
 */
abstract public class TraceDataMgrDefPOA extends Servant
	implements TraceDataMgrDefOperations, InvokeHandler
{
	/**
	 * Shared by every instance, filled once when the class loads and only read afterwards. Keys
	 * must match the operation names clients send, character for character. Each value must equal
	 * a case label in _invoke, so adding an operation means adding an entry here and a matching
	 * case below.
	 */
	private static Hashtable methods = new Hashtable();
	static
	{
	    // Numbers run from 0 to 74 with one entry each. A repeated name would overwrite its
	    // earlier entry and leave that entry's case unreachable by name.
	    methods.put ("getGUID", new java.lang.Integer (0));
		methods.put ("getRawClockRate", new java.lang.Integer (1));
		methods.put ("getMinTimeTicks", new java.lang.Integer (2));
		methods.put ("getMaxTimeTicks", new java.lang.Integer (3));
		methods.put ("getIndexByTime", new java.lang.Integer (4));
		methods.put ("getEventSrcHandle", new java.lang.Integer (5));
		methods.put ("getEventType", new java.lang.Integer (6));
		methods.put ("getNumEventsInView", new java.lang.Integer (7));
		methods.put ("getTotalNumEvents", new java.lang.Integer (8));
		methods.put ("getSrcs", new java.lang.Integer (9));
		methods.put ("processFilter", new java.lang.Integer (10));
		methods.put ("processSearch", new java.lang.Integer (11));
		methods.put ("resetView", new java.lang.Integer (12));
		methods.put ("getExecutionContext", new java.lang.Integer (13));
		methods.put ("getExecutionContextRange", new java.lang.Integer (14));
		methods.put ("getThreadOfExecutionCount", new java.lang.Integer (15));
		methods.put ("getExecutionContextCount", new java.lang.Integer (16));
		methods.put ("getIndexByExecutionContextIndex", new java.lang.Integer (17));
		methods.put ("getExecutionContextIndexByEventIndex", new java.lang.Integer (18));
		methods.put ("getClosestExecutionContextEvent", new java.lang.Integer (19));
		methods.put ("getClosestExecutionContextIndexByTime", new java.lang.Integer (20));
		methods.put ("mergeCallHistory", new java.lang.Integer (21));
		methods.put ("clearCallHistoryMerge", new java.lang.Integer (22));
		methods.put ("getCallHistory", new java.lang.Integer (23));
		methods.put ("getCallHistoryRange", new java.lang.Integer (24));
		methods.put ("getMergedCallHistoryRange", new java.lang.Integer (25));
		methods.put ("getCallHistoryAtDepth", new java.lang.Integer (26));
		methods.put ("getCallStack", new java.lang.Integer (27));
		methods.put ("getMaxCallDepth", new java.lang.Integer (28));
		methods.put ("getTotalCallHistoryCount", new java.lang.Integer (29));
		methods.put ("getCallHistoryCount", new java.lang.Integer (30));
		methods.put ("getIndexByCallHistoryIndex", new java.lang.Integer (31));
		methods.put ("getIndexByMergedCallHistoryIndex", new java.lang.Integer (32));
		methods.put ("getCallHistoryIndexByEventIndex", new java.lang.Integer (33));
		methods.put ("getMergedCallHistoryIndexByEventIndex", new java.lang.Integer (34));
		methods.put ("getClosestCallHistoryEvent", new java.lang.Integer (35));
		methods.put ("getClosestCallHistoryEventByTime", new java.lang.Integer (36));
		// Split over two lines only for width; it maps to case 37 like any other entry.
		methods.put ("getClosestMergedCallHistoryEventByTime",
		             new java.lang.Integer(37));
		methods.put ("getStepBackContext", new java.lang.Integer (38));
		methods.put ("getStepOutBack", new java.lang.Integer (39));
		methods.put ("getStepBack", new java.lang.Integer (40));
		methods.put ("getStep", new java.lang.Integer (41));
		methods.put ("getStepOver", new java.lang.Integer (42));
		methods.put ("getStepOut", new java.lang.Integer (43));
		methods.put ("getStepContext", new java.lang.Integer (44));
		methods.put ("getEventIndex", new java.lang.Integer (45));
		methods.put ("getViewIndex", new java.lang.Integer (46));
		methods.put ("getTimeDifference", new java.lang.Integer (47));
		methods.put ("getTriggerIndex", new java.lang.Integer (48));
		methods.put ("getEViewDetails", new java.lang.Integer (49));
		methods.put ("getRawDetailsSetting", new java.lang.Integer (50));
		methods.put ("setRawDetails", new java.lang.Integer (51));
		methods.put ("getTraceViewDetails", new java.lang.Integer (52));
		methods.put ("getMergedTraceViewDetails", new java.lang.Integer (53));
		methods.put ("getSourceTraces", new java.lang.Integer (54));
		methods.put ("getSourceTrace", new java.lang.Integer (55));
		methods.put ("getIndexInSrcTrace", new java.lang.Integer (56));
		methods.put ("acquireSyncLicense", new java.lang.Integer (57));
		methods.put ("releaseSyncLicense", new java.lang.Integer (58));
		methods.put ("getSPList", new java.lang.Integer (59));
		methods.put ("getSPTimeList", new java.lang.Integer (60));
		methods.put ("createSPList", new java.lang.Integer (61));
		methods.put ("getSPIndex", new java.lang.Integer (62));
		methods.put ("getDelta", new java.lang.Integer (63));
		methods.put ("getNewEventIndex", new java.lang.Integer (64));
		methods.put ("getClkMaxVal", new java.lang.Integer (65));
		methods.put ("isRollover", new java.lang.Integer (66));
		methods.put ("isMerged", new java.lang.Integer (67));
		methods.put ("setNewSPIndex", new java.lang.Integer (68));
		methods.put ("getTraceViewDetailsByList", new java.lang.Integer (69));
		methods.put ("getMergedTraceViewDetailsByList", new java.lang.Integer (70));
		methods.put ("getSourceFileInfo", new java.lang.Integer (71));
		methods.put ("exportTraceViewDetails", new java.lang.Integer (72));
		methods.put ("checkTimes", new java.lang.Integer (73));
		// Last entry, and the only operation whose argument types come from the ObserveM module.
		methods.put ("subscribe", new java.lang.Integer (74));
	}
	/**
	 * Repository IDs of the interfaces this servant supports, with the main interface first and a
	 * second interface it also serves. _all_interfaces returns these, and the POA works from them
	 * when it builds references and checks whether this object supports a given type.
	 */
	private static String[] ids =
		{
		"IDL:TraceDataMgrModule/TraceDataMgrDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Nothing to set up, since all dispatch data is static.
	 */
	public TraceDataMgrDefPOA()
	{
	}

	// dispatches an incoming request to the matching operation
	public OutputStream _invoke
		(String method, InputStream _input, ResponseHandler handler)
	{
		// Only ever assigned from createReply or createExceptionReply. It is what _invoke hands
		// back to the ORB.
		org.omg.CORBA.portable.OutputStream out = null;
		// Exact, case-sensitive lookup. A name that is not in the table gives null here.
		java.lang.Integer l_method = (java.lang.Integer)methods.get (method);
		// Unknown operation names are rejected before any argument is read, with COMPLETED_MAYBE
		// as the completion status.
		if (l_method == null)
			throw new org.omg.CORBA.
				BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// The request stream carries no field names, so each case must read its arguments in the
		// same order and with the same types the client wrote them; reading a short where an int
		// was sent would shift every later value. CORBA long maps to Java int and long long to
		// Java long, which is why read_long fills int variables. Example: a request named getStep
		// looks up 41, reads an int frame and then a boolean, and replies with the int result
		// through write_long.
		switch (l_method.intValue ())
		{
		// Operations with no parameters read nothing from _input and go straight to the call.
		case 0: // TraceDataMgrModule/TraceDataMgrDef/getGUID
		{
			// The null or zero starting values in every case are either replaced by the call's
			// return value or skipped when the call throws, so they never reach a reply.
			String _result = null;

			_result = getGUID();

			// The reply is created only after the operation returns, so a failure inside the call
			// never leaves a half-built normal reply. Any exception that a case does not catch
			// leaves _invoke and is handled by the ORB.
			out = handler.createReply();
			out.write_string(_result);
			break;
		}

		case 1: // TraceDataMgrModule/TraceDataMgrDef/getRawClockRate
		{
			float _result = (float)0;

			_result = getRawClockRate();

			out = handler.createReply();
			out.write_float(_result);
			break;
		}

		// Tick counts travel as CORBA long long, the full 64-bit width of a Java long.
		case 2: // TraceDataMgrModule/TraceDataMgrDef/getMinTimeTicks
		{
			long _result = (long)0;

			_result = getMinTimeTicks();

			out = handler.createReply();
			out.write_longlong(_result);
			break;
		}

		case 3: // TraceDataMgrModule/TraceDataMgrDef/getMaxTimeTicks
		{
			long _result = (long)0;

			_result = getMaxTimeTicks();

			out = handler.createReply();
			out.write_longlong(_result);
			break;
		}

		case 4: // TraceDataMgrModule/TraceDataMgrDef/getIndexByTime
		{
			// Wrapped in try because getIndexByTime can throw indexError, the user exception the
			// operation declares. A declared exception becomes an exception reply for the client
			// instead of escaping _invoke.
			try
		    {
				// The time is read through ElapsedTimeTypeHelper and cast to long, so its wire
				// form is whatever that helper defines. It comes before the boolean because that
				// is the order in which it was sent.
				long t = (long)ElapsedTimeTypeHelper.read(_input);
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getIndexByTime(t, isView);

				out = handler.createReply();
				out.write_long(_result);
				// A break inside the try leaves the switch directly, and the catch has its own
				// break, so neither path falls through into the next case.
				break;
		    }
			catch (indexError _e)
			{
				// createExceptionReply starts a reply that the client turns back into indexError.
				// The helper then writes the exception's contents into that reply.
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Reads an int index and a boolean, then returns a short written with write_short, so the
		// client reads back the same 16-bit width.
		case 5: // TraceDataMgrModule/TraceDataMgrDef/getEventSrcHandle
		{
			try
		    {
				int index = _input.read_long();
				boolean isView = _input.read_boolean();

				short _result = (short)0;

				_result = getEventSrcHandle(index, isView);

				out = handler.createReply();
				out.write_short(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Same argument layout and short result as getEventSrcHandle.
		case 6: // TraceDataMgrModule/TraceDataMgrDef/getEventType
		{
			try
		    {
				int index = _input.read_long();
				boolean isView = _input.read_boolean();

				short _result = (short)0;

				_result = getEventType(index, isView);

				out = handler.createReply();
				out.write_short(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 7: // TraceDataMgrModule/TraceDataMgrDef/getNumEventsInView
		{
			int _result = (int)0;

			_result = getNumEventsInView();

			out = handler.createReply();
			out.write_long(_result);
			break;
		}

		case 8: // TraceDataMgrModule/TraceDataMgrDef/getTotalNumEvents
		{
			int _result = (int)0;

			_result = getTotalNumEvents();

			out = handler.createReply();
			out.write_long(_result);
			break;
		}

		// Array results go through list helpers, which write the element count ahead of the
		// elements, as CORBA sequences require.
		case 9: // TraceDataMgrModule/TraceDataMgrDef/getSrcs
		{
			Mapping[] _result = null;

			_result = getSrcs();

			out = handler.createReply();
			MappingListHelper.write(out, _result);
			break;
		}

		// Takes a query from the EventSelectorDef module and an isView flag. It can fail with
		// indexError or syntaxError, and each is written by its own helper so the client can tell
		// them apart.
		case 10: // TraceDataMgrModule/TraceDataMgrDef/processFilter
		{
			try
		    {
				com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn query =
					com.elnerix.analysis.stubs.EventSelectorDef.QueryDefnHelper.read(_input);
				boolean isView = _input.read_boolean();

				processFilter(query, isView);

				// A void operation still needs createReply, so the client receives a completion
				// with an empty body.
				out = handler.createReply();
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
			catch (syntaxError _e)
			{
				out = handler.createExceptionReply();
				syntaxErrorHelper.write(out, _e);
				break;
			}
		}

		// Unlike processFilter, it takes no isView flag and returns the matching indices as an int
		// array through EventListHelper.
		case 11: // TraceDataMgrModule/TraceDataMgrDef/processSearch
		{
			try
		    {
				com.elnerix.analysis.stubs.EventSelectorDef.QueryDefn query = com.elnerix.analysis.stubs.EventSelectorDef.QueryDefnHelper.read(_input);

				int[] _result = null;

				_result = processSearch(query);

				out = handler.createReply();
				EventListHelper.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
			catch (syntaxError _e) {
				out = handler.createExceptionReply();
				syntaxErrorHelper.write(out, _e);
				break;
			}
		}

		// No arguments, no result and no declared exception, so only an empty reply is built.
		case 12: // TraceDataMgrModule/TraceDataMgrDef/resetView
		{
			resetView();

			out = handler.createReply();
			break;
		}

		// Reads an int index, a short size and a boolean, in that order. Because size arrives as a
		// 16-bit short, a request cannot express more than 32767.
		case 13: // TraceDataMgrModule/TraceDataMgrDef/getExecutionContext
		{
			try
		    {
				int index = _input.read_long();
				short size = _input.read_short();
				boolean isView = _input.read_boolean();

				// Written with its full package name even though it is the same package as this
				// class; the effect is identical to the short name.
				com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext[] _result
					= null;

				_result = getExecutionContext(index, size, isView);

				out = handler.createReply();
				com
						.elnerix
						.analysis
						.stubs
						.TraceDataMgrModule.ExecutionContextListHelper.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Same layout as getExecutionContext, with start in place of index. Both replies use
		// ExecutionContextListHelper.
		case 14: // TraceDataMgrModule/TraceDataMgrDef/getExecutionContextRange
		{
			try
		    {
				int start = _input.read_long();
				short size = _input.read_short();
				boolean isView = _input.read_boolean();

				com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext[] _result
					= null;

				_result = getExecutionContextRange(start, size, isView);

				out = handler.createReply();
				com
						.elnerix
						.analysis
						.stubs
						.TraceDataMgrModule.ExecutionContextListHelper.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
		    }
		}


		// Plain counts with no arguments and no declared exception, each returned as a CORBA long.
		case 15: // TraceDataMgrModule/TraceDataMgrDef/getThreadOfExecutionCount
		{
			int _result = (int)0;

			_result = getThreadOfExecutionCount();

			out = handler.createReply();
			out.write_long(_result);
			break;
		}

		case 16: // TraceDataMgrModule/TraceDataMgrDef/getExecutionContextCount
		{
			int _result = (int)0;

			_result = getExecutionContextCount();

			out = handler.createReply();
			out.write_long(_result);
			break;
		}

		// profileIndex is passed to the operation unchanged, and indexError is the only failure
		// written back.
		case 17: // TraceDataMgrModule/TraceDataMgrDef/getIndexByExecutionContextIndex
		{
			try
		    {
				int profileIndex = _input.read_long();

				int _result = (int)0;

				_result = getIndexByExecutionContextIndex(profileIndex);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Converts in the opposite direction from the previous case: an event index goes in and an
		// int result comes out.
		case 18: // TraceDataMgrModule/TraceDataMgrDef/getExecutionContextIndexByEventIndex
		{
			try
		    {
				int index = _input.read_long();

				int _result = (int)0;

				_result = getExecutionContextIndexByEventIndex(index);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Unlike the two index conversions before it, this one also takes an isView flag after the
		// index.
		case 19: // TraceDataMgrModule/TraceDataMgrDef/getClosestExecutionContextEvent
		{
			try
		    {
				int index = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getClosestExecutionContextEvent(index, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Takes only a time value, with no isView flag, and returns an int.
		case 20: // TraceDataMgrModule/TraceDataMgrDef/getClosestExecutionContextIndexByTime
		{
			try
		    {
				long t = (long)ElapsedTimeTypeHelper.read(_input);

				int _result = (int)0;

				_result = getClosestExecutionContextIndexByTime(t);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Reads a list of short source handles and returns a short. clearCallHistoryMerge and
		// getClosestMergedCallHistoryEventByTime each read a short named mergeHandle as their
		// first argument.
		case 21: // TraceDataMgrModule/TraceDataMgrDef/mergeCallHistory
		{
			try
		    {
				short[] sourceList = SourceHandleListHelper.read(_input);

				short _result = (short)0;

				_result = mergeCallHistory(sourceList);

				out = handler.createReply();
				out.write_short(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Reads a single short and sends an empty reply. indexError is its only failure path.
		case 22: // TraceDataMgrModule/TraceDataMgrDef/clearCallHistoryMerge
		{
			try
		    {
				short mergeHandle = _input.read_short();

				clearCallHistoryMerge(mergeHandle);

				out = handler.createReply();
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Four arguments in order: short h, int index, short size and boolean isView. The reply is
		// a CallStackDetail array.
		case 23: // TraceDataMgrModule/TraceDataMgrDef/getCallHistory
		{
			try
		    {
				short h = _input.read_short();
				int index = _input.read_long();
				short size = _input.read_short();
				boolean isView = _input.read_boolean();

				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] _result
					= null;

				_result = getCallHistory(h, index, size, isView);

				out = handler.createReply();
				com
						.elnerix
						.analysis
						.stubs
						.TraceDataMgrModule.CallStackDetailListHelper.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Same four-argument layout as getCallHistory, with start in place of index.
		case 24: // TraceDataMgrModule/TraceDataMgrDef/getCallHistoryRange
		{
			try
		    {
				short h = _input.read_short();
				int start = _input.read_long();
				short size = _input.read_short();
				boolean isView = _input.read_boolean();

				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] _result
					= null;

				_result = getCallHistoryRange(h, start, size, isView);

				out = handler.createReply();
				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper
						.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
		}
		}

		// Like getCallHistoryRange, but with no isView flag, so only three values are read.
		case 25: // TraceDataMgrModule/TraceDataMgrDef/getMergedCallHistoryRange
		{
			try
		    {
				short h = _input.read_short();
				int start = _input.read_long();
				short size = _input.read_short();

				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] _result
					= null;

				_result = getMergedCallHistoryRange(h, start, size);

				out = handler.createReply();
				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper
						.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// depth is read before size. Both are shorts, so swapping the order on either side would
		// pass each value into the other's parameter with no error raised.
		case 26: // TraceDataMgrModule/TraceDataMgrDef/getCallHistoryAtDepth
		{
			try
		    {
				short h = _input.read_short();
				int index = _input.read_long();
				short depth = _input.read_short();
				short size = _input.read_short();

				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] _result
					= null;

				_result = getCallHistoryAtDepth(h, index, depth, size);

				out = handler.createReply();
				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper
						.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Reads a handle, an index and a flag, with no size, and still returns a CallStackDetail
		// array.
		case 27: // TraceDataMgrModule/TraceDataMgrDef/getCallStack
		{
			try
		    {
				short h = _input.read_short();
				int index = _input.read_long();
				boolean isView = _input.read_boolean();

				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail[] _result
					= null;

				_result = getCallStack(h, index, isView);

				out = handler.createReply();
				com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailListHelper
						.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Takes a short handle and returns an int. indexError covers a handle or index the
		// operation rejects.
		case 28: // TraceDataMgrModule/TraceDataMgrDef/getMaxCallDepth
		{
			try
		    {
				short h = _input.read_short();

				int _result = (int)0;

				_result = getMaxCallDepth(h);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Takes no handle and declares no exception, unlike getCallHistoryCount below.
		case 29: // TraceDataMgrModule/TraceDataMgrDef/getTotalCallHistoryCount
		{
			int _result = (int)0;

			_result = getTotalCallHistoryCount();

			out = handler.createReply();
			out.write_long(_result);
			break;
		}

		case 30: // TraceDataMgrModule/TraceDataMgrDef/getCallHistoryCount
		{
			try
		    {
				short h = _input.read_short();

				int _result = (int)0;

				_result = getCallHistoryCount(h);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// The lookups from here through getMergedCallHistoryIndexByEventIndex all read a short
		// handle and then an int, and return an int.
		case 31: // TraceDataMgrModule/TraceDataMgrDef/getIndexByCallHistoryIndex
		{
			try
		    {
				short h = _input.read_short();
				int profileIndex = _input.read_long();

				int _result = (int)0;

				_result = getIndexByCallHistoryIndex(h, profileIndex);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
		    }
		}

		case 32: // TraceDataMgrModule/TraceDataMgrDef/getIndexByMergedCallHistoryIndex
		{
			try
		    {
				short h = _input.read_short();
				int index = _input.read_long();

				int _result = (int)0;

				_result = getIndexByMergedCallHistoryIndex(h, index);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 33: // TraceDataMgrModule/TraceDataMgrDef/getCallHistoryIndexByEventIndex
		{
			try
		    {
				short h = _input.read_short();
				int index = _input.read_long();

				int _result = (int)0;

				_result = getCallHistoryIndexByEventIndex(h, index);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 34: // TraceDataMgrModule/TraceDataMgrDef/getMergedCallHistoryIndexByEventIndex
		{
			try
		    {
				short h = _input.read_short();
				int index = _input.read_long();

				int _result = (int)0;

				_result = getMergedCallHistoryIndexByEventIndex(h, index);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
		    }
		}

		// Adds an isView flag after the handle and index used by the lookups above it.
		case 35: // TraceDataMgrModule/TraceDataMgrDef/getClosestCallHistoryEvent
		{
			try
		    {
				short h = _input.read_short();
				int index = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getClosestCallHistoryEvent(h, index, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
		    }
		}

		// Handle first, then a time read through ElapsedTimeTypeHelper, matching the order the
		// client writes them.
		case 36: // TraceDataMgrModule/TraceDataMgrDef/getClosestCallHistoryEventByTime
		{
			try
		    {
				short h = _input.read_short();
				long t = (long)ElapsedTimeTypeHelper.read(_input);

				int _result = (int)0;

				_result = getClosestCallHistoryEventByTime(h, t);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Same handle-then-time layout as the previous case, applied to the merged history.
		case 37: // TraceDataMgrModule/TraceDataMgrDef/getClosestMergedCallHistoryEventByTime
		{
			try
			{
				short mergeHandle = _input.read_short();
				long timeTicks =
						(long) ElapsedTimeTypeHelper
								.read(_input);

				int _result = (int) 0;

				_result =
						getClosestMergedCallHistoryEventByTime(mergeHandle, timeTicks);

				out = handler.createReply();
				out.write_long(_result);
				break;
			} catch (indexError _e) {
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		
		// The step operations from here through getStepOut share one layout: an int current frame,
		// then a boolean, returning an int, with indexError as the only declared failure.
		case 38: // TraceDataMgrModule/TraceDataMgrDef/getStepBackContext
		{
			try
		    {
				int currFrame = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getStepBackContext(currFrame, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 39: // TraceDataMgrModule/TraceDataMgrDef/getStepOutBack
		{
			try
		    {
				int currFrame = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getStepOutBack(currFrame, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 40: // TraceDataMgrModule/TraceDataMgrDef/getStepBack
		{
			try
		    {
				int currFrame = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getStepBack(currFrame, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 41: // TraceDataMgrModule/TraceDataMgrDef/getStep
		{
			try
		    {
				int currFrame = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getStep(currFrame, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 42: // TraceDataMgrModule/TraceDataMgrDef/getStepOver
		{
			try
		    {
				int currFrame = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getStepOver(currFrame, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 43: // TraceDataMgrModule/TraceDataMgrDef/getStepOut
		{
			try
		    {
				int currFrame = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getStepOut(currFrame, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Same layout as the step family, but the first argument is named index rather than
		// currFrame.
		case 44: // TraceDataMgrModule/TraceDataMgrDef/getStepContext
		{
			try
		    {
				int index = _input.read_long();
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getStepContext(index, isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// getEventIndex and getViewIndex each take one int and return one, and neither reads an
		// isView flag.
		case 45: // TraceDataMgrModule/TraceDataMgrDef/getEventIndex
		{
			try
		    {
				int index = _input.read_long();

				int _result = (int)0;

				_result = getEventIndex(index);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 46: // TraceDataMgrModule/TraceDataMgrDef/getViewIndex
		{
			try
		    {
				int index = _input.read_long();

				int _result = (int)0;

				_result = getViewIndex(index);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// The only operation here whose result is a double, written with write_double. The two
		// indices are read before the flag.
		case 47: // TraceDataMgrModule/TraceDataMgrDef/getTimeDifference
		{
			try
		    {
				int startIndex = _input.read_long();
				int endIndex = _input.read_long();
				boolean isView = _input.read_boolean();

				double _result = (double)0;

				_result = getTimeDifference(startIndex, endIndex, isView);

				out = handler.createReply();
				out.write_double(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Reads only the isView flag.
		case 48: // TraceDataMgrModule/TraceDataMgrDef/getTriggerIndex
		{
			try
		    {
				boolean isView = _input.read_boolean();

				int _result = (int)0;

				_result = getTriggerIndex(isView);

				out = handler.createReply();
				out.write_long(_result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// The list is read with the same EventListHelper that processSearch uses to write its
		// result, so both travel in one format.
		case 49: // TraceDataMgrModule/TraceDataMgrDef/getEViewDetails
    	{
			try
		    {
				int[] list = EventListHelper.read (_input);

				EViewDetail[] _result = null;

				_result = getEViewDetails(list);

				out = handler.createReply();
				EViewDetailListHelper.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
    	}

		// Getter and setter for one boolean setting. Neither declares an exception.
		case 50: // TraceDataMgrModule/TraceDataMgrDef/getRawDetailsSetting
		{
			boolean _result = false;
			_result = getRawDetailsSetting();

			out = handler.createReply();
			out.write_boolean(_result);
			break;
		}

		case 51: // TraceDataMgrModule/TraceDataMgrDef/setRawDetails
		{
			boolean on = _input.read_boolean();

			setRawDetails(on);

			out = handler.createReply();
			break;
		}

		// Reads a start and an end index, both ints. The merged variant below has the same layout
		// but a different detail type and helper.
		case 52: // TraceDataMgrModule/TraceDataMgrDef/getTraceViewDetails
		{
			try
	    	{
				int start = _input.read_long();
				int end = _input.read_long();

				TraceViewDetail[] _result = null;

				_result = getTraceViewDetails(start, end);

				out = handler.createReply();
				TraceViewDetailListHelper.write(out, _result);
				break;
	    	}
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 53: // TraceDataMgrModule/TraceDataMgrDef/getMergedTraceViewDetails
		{
			try
	    	{
				int start = _input.read_long();
				int end = _input.read_long();

				MergedTraceViewDetail[] _result = null;

				_result = getMergedTraceViewDetails(start, end);

				out = handler.createReply();
				MergedTraceViewDetailListHelper.write(out, _result);
				break;
	    	}
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// Returns a string array through StringsArrayHelper, with no arguments and no exception
		// path.
		case 54: // TraceDataMgrModule/TraceDataMgrDef/getSourceTraces
		{
			String[] _result = null;

			_result = getSourceTraces();

			out = handler.createReply();
			StringsArrayHelper.write(out, _result);
			break;
		}

		// getSourceTrace and getIndexInSrcTrace both read an index and a flag and return a short.
		case 55: // TraceDataMgrModule/TraceDataMgrDef/getSourceTrace
		{
			try
	    	{
				int index = _input.read_long();
				boolean isView = _input.read_boolean();

				short _result = (short)0;

				_result = getSourceTrace(index, isView);

				out = handler.createReply();
				out.write_short(_result);
				break;
	    	}
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		case 56: // TraceDataMgrModule/TraceDataMgrDef/getIndexInSrcTrace
		{
			try
	    	{
				int index = _input.read_long();
				boolean isView = _input.read_boolean();

				short _result = (short)0;

				_result = getIndexInSrcTrace(index, isView);

				out = handler.createReply();
				out.write_short(_result);
				break;
	    	}
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
		}

		// No arguments and no declared exception, so the boolean result is the only outcome the
		// client receives.
		case 57: // TraceDataMgrModule/TraceDataMgrDef/acquireSyncLicense
		{
			boolean _result = false;

			_result = acquireSyncLicense();

			out = handler.createReply();
			out.write_boolean(_result);
			break;
		}

		// Void with no arguments; only an empty reply is sent.
		case 58: // TraceDataMgrModule/TraceDataMgrDef/releaseSyncLicense
		{
			releaseSyncLicense();

			out = handler.createReply();
			break;
		}

		// getSPList returns ints through LongsArrayHelper and getSPTimeList returns longs through
		// LongLongsArrayHelper, matching the CORBA long and long long widths.
		case 59: // TraceDataMgrModule/TraceDataMgrDef/getSPList
		{
			int[] _result = null;

			_result = getSPList();

			out = handler.createReply();
			LongsArrayHelper.write(out, _result);
			break;
		}

		case 60: // TraceDataMgrModule/TraceDataMgrDef/getSPTimeList
		{
			long[] _result = null;

			_result = getSPTimeList();

			out = handler.createReply();
			LongLongsArrayHelper.write(out, _result);

			break;
		}

		// The only case that catches undefinedEventTypeError instead of indexError. It reads the
		// trace handle and then the event type handle, both shorts.
		case 61: // TraceDataMgrModule/TraceDataMgrDef/createSPList
		{
			try
	    	{
				short traceHandle = _input.read_short();
				short eventTypeHandle = _input.read_short();

				createSPList(traceHandle, eventTypeHandle);

				out = handler.createReply();
				break;
	    	}
			catch (undefinedEventTypeError _e)
			{
				out = handler.createExceptionReply();
				undefinedEventTypeErrorHelper
						.write(out, _e);
				break;
			}
		}

		// No case from here through setNewSPIndex has a try block. None of them declares a user
		// exception, and anything thrown by the implementation leaves _invoke unhandled here.
		case 62: // TraceDataMgrModule/TraceDataMgrDef/getSPIndex
		{
			int index = _input.read_long();

			int _result = (int)0;

			_result = getSPIndex(index);

			out = handler.createReply();
			out.write_long(_result);
			break;
		}

		// index is read before syncIndex, and the int result is written with write_long.
		case 63: // TraceDataMgrModule/TraceDataMgrDef/getDelta
		{
			int index = _input.read_long();
	    	int syncIndex = _input.read_long();

	    	int _result = (int)0;

	    	_result = getDelta(index, syncIndex);

	    	out = handler.createReply();
			out.write_long(_result);
			break;
		}

		// oldSPIndex is read before deltaValue, matching the parameter order of getNewEventIndex.
		case 64: // TraceDataMgrModule/TraceDataMgrDef/getNewEventIndex
		{
			int oldSPIndex = _input.read_long();
	    	int deltaValue = _input.read_long();

	    	int _result = (int)0;

	    	_result = getNewEventIndex(oldSPIndex, deltaValue);

	    	out = handler.createReply();
			out.write_long(_result);
			break;
		}

		case 65: // TraceDataMgrModule/TraceDataMgrDef/getClkMaxVal
		{
			long _result = (long)0;

			_result = getClkMaxVal();

			out = handler.createReply();
			out.write_longlong(_result);
			break;
		}

		// Reads one int and answers with a boolean.
		case 66: // TraceDataMgrModule/TraceDataMgrDef/isRollover
		{
			int syncIndex = _input.read_long();

			boolean _result = false;

			_result = isRollover(syncIndex);

			out = handler.createReply();
			out.write_boolean(_result);
			break;
		}

		case 67: // TraceDataMgrModule/TraceDataMgrDef/isMerged
		{
			boolean _result = false;

			_result = isMerged();

			out = handler.createReply();
			out.write_boolean(_result);
			break;
		}

		// Void setter; only an empty reply goes back.
		case 68: // TraceDataMgrModule/TraceDataMgrDef/setNewSPIndex
		{
			int newSPindex = _input.read_long();

			setNewSPIndex(newSPindex);

			out = handler.createReply();
			break;
		}

		// ByList variants take an int array of indices rather than a start and end pair, and reuse
		// the same detail list helpers for their replies.
		case 69: // TraceDataMgrModule/TraceDataMgrDef/getTraceViewDetailsByList
    	{
			try
		    {
				int[] list = EventListHelper.read (_input);

				TraceViewDetail[] _result = null;

				_result = getTraceViewDetailsByList(list);

				out = handler.createReply();
				TraceViewDetailListHelper.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
    	}

		case 70: // TraceDataMgrModule/TraceDataMgrDef/getMergedTraceViewDetailsByList
    	{
			try
		    {
				int[] list = EventListHelper.read (_input);

				MergedTraceViewDetail[] _result = null;

				_result = getMergedTraceViewDetailsByList(list);

				out = handler.createReply();
				MergedTraceViewDetailListHelper.write(out, _result);
				break;
		    }
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
    	}

		// Three declared exceptions, each caught separately so that its own helper writes it and
		// the client can tell them apart.
		case 71: // TraceDataMgrModule/TraceDataMgrDef/getSourceFileInfo
		{
			try
			{
				int index = _input.read_long();

				com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo _result =
					null;

				_result = getSourceFileInfo(index);

				out = handler.createReply();
				com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfoHelper.write(
					out,
					_result);
				break;
			}
			catch (indexError _e)
			{
				out = handler.createExceptionReply();
				indexErrorHelper.write(out, _e);
				break;
			}
			catch (com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException _e)
			{
				out = handler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.FileNotFoundExceptionHelper
					.write(
					out,
					_e);
				break;
			}
			catch (noSourceFileInfoError _e)
			{
				out = handler.createExceptionReply();
				noSourceFileInfoErrorHelper
					.write(
					out,
					_e);
				break;
			}
		}

		// Reads a filename, an ExportType, and then two chars for the delimiter and the text
		// qualifier. No user exception is declared, so the outcome reaches the client only through
		// the boolean result.
		case 72: // TraceDataMgrModule/TraceDataMgrDef/exportTraceViewDetails
		{
			String filename = _input.read_string();
			ExportType type = ExportTypeHelper.read(_input);
			char delim = _input.read_char();
			char textQualifier = _input.read_char();

			boolean _result = false;

			_result =
				exportTraceViewDetails(filename, type, delim, textQualifier);

			out = handler.createReply();
			out.write_boolean(_result);
			break;
		}

		// No arguments; the int result is written as a CORBA long.
		case 73: // TraceDataMgrModule/TraceDataMgrDef/checkTimes
		{
			int _result = (int)0;

			_result = checkTimes();

			out = handler.createReply();
			out.write_long(_result);
			break;
		}

		// Reads a callback object reference and then a short list of status bits before calling
		// subscribe. BadObserveTypeException is its declared failure.
		case 74: // TraceDataMgrModule/TraceDataMgrDef/subscribe
		{
			try
	    	{
				CallbackObjDef co =
						CallbackObjDefHelper.read(_input);
				short[] bl =
						StatusBitListHelper.read(_input);

				subscribe(co, bl);

				out = handler.createReply();
				break;
	    	}
			catch (BadObserveTypeException _e)
			{
				out = handler.createExceptionReply();
				BadObserveTypeExceptionHelper.write(out, _e);
				break;
			}
		}

		// The table and the cases both cover 0 to 74, so this branch is reached only if the two
		// fall out of step.
		default:
		   throw new org.omg.CORBA.
		      BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Every case assigns out before it breaks, so this is either a normal reply or an
		// exception reply.
		return out;
	}

	public String[]
		_all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// Returns a copy so that a caller who changes the array cannot alter the shared static
		// list.
		return (String[]) ids.clone();
	}

	public com.elnerix.analysis.stubs.TraceDataMgrModule.TraceDataMgrDef _this()
	{
		// Narrows the servant's generic object reference to the typed interface. This form relies
		// on the ORB the servant is already tied to.
		return TraceDataMgrDefHelper.narrow (_this_object());
	}

	public com.elnerix.analysis.stubs.TraceDataMgrModule.TraceDataMgrDef
		_this(org.omg.CORBA.ORB orb)
	{
		// Supplying an ORB lets the reference be obtained through that ORB. The helper then
		// narrows it to the typed interface.
		return TraceDataMgrDefHelper.narrow(_this_object(orb));
	}
}
