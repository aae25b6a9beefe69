/*
 * Dispatches remote requests for the Nexus port collection configuration interface to abstract
 * operations that a subclass implements. A static table turns each operation name into an index.
 * The switch case for that index reads the arguments from the request stream in parameter order
 * and calls the operation on this servant. It then writes either a normal reply, carrying any
 * result, or an exception reply carrying a declared user exception. A static list of repository
 * ids names the supported interfaces, and the _this methods return a typed reference to the
 * servant. The table and the switch must stay in step.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract: a concrete subclass supplies every operation, and the ORB hands each request routed to
 * this servant to _invoke.
 */
public abstract class SC_Nexus_Port_Collection_ConfigDefPOA extends Servant implements SC_Nexus_Port_Collection_ConfigDefOperations, InvokeHandler
{

	// Constructor

	public SC_Nexus_Port_Collection_ConfigDefPOA()
	{
	}

	// a hashtable containing all the method names

	private static Hashtable methods = new Hashtable ();
	/**
	 * Runs once at class load. Each operation name maps to a distinct index from 0 to 39, and that
	 * index must equal a case label in _invoke, so adding, renaming or renumbering an operation
	 * means changing both places. Keys are matched with String equality, so names are case
	 * sensitive.
	 */
	static
	{
		// For example, a request named setTraceBufferSize finds index 0, so _invoke reads one long
		// argument, calls setTraceBufferSize and returns an empty reply.
		methods.put ("setTraceBufferSize", new Integer (0));
		methods.put ("getTraceBufferSize", new Integer (1));
		methods.put ("setTriggerPosition", new Integer (2));
		methods.put ("getTriggerPosition", new Integer (3));
		methods.put ("setStopCondition", new Integer (4));
		methods.put ("getStopCondition", new Integer (5));
		methods.put ("setIncludeSyncID", new Integer (6));
		methods.put ("getIncludeSyncID", new Integer (7));
		methods.put ("setCollectionMode", new Integer (8));
		methods.put ("getCollectionMode", new Integer (9));
		methods.put ("setCollectEventTraceData", new Integer (10));
		methods.put ("getCollectEventTraceData", new Integer (11));
		methods.put ("setCollectPerformanceData", new Integer (12));
		methods.put ("getCollectPerformanceData", new Integer (13));
		methods.put ("setCollectTaskData", new Integer (14));
		methods.put ("getCollectTaskData", new Integer (15));
		methods.put ("setCollectCoverageData", new Integer (16));
		methods.put ("getCollectCoverageData", new Integer (17));
		methods.put ("setUpdatePolicy", new Integer (18));
		methods.put ("getUpdatePolicy", new Integer (19));
		methods.put ("setUpdateMethod", new Integer (20));
		methods.put ("getUpdateMethod", new Integer (21));
		methods.put ("setAutoUpdateInterval", new Integer (22));
		methods.put ("getAutoUpdateInterval", new Integer (23));
		methods.put ("setAutoUploadMeasurement", new Integer (24));
		methods.put ("getAutoUploadMeasurement", new Integer (25));
		methods.put ("setTargetImages", new Integer (26));
		methods.put ("getTargetImages", new Integer (27));
		methods.put ("validateTargetImages", new Integer (28));
		methods.put ("setTgtConfigureOnRun", new Integer (29));
		methods.put ("setStartMeasurementOnRun", new Integer (30));
		methods.put ("setConfigClockRate", new Integer (31));
		methods.put ("getConfigClockRate", new Integer (32));
		methods.put ("setExeFile", new Integer (33));
		methods.put ("setAutoCollect", new Integer (34));
		methods.put ("getAutoCollect", new Integer (35));
		methods.put ("getGUID", new Integer (36));
		methods.put ("getOwner", new Integer (37));
		methods.put ("validate", new Integer (38));
		// subscribe holds the highest index, 39; any index the switch does not list would reach
		// the default branch and fail.
		methods.put ("subscribe", new Integer (39));
	}

	// repository ids of all supported interfaces

	private static String[] ids;
	/**
	 * Repository ids reported by _all_interfaces: the servant's own interface first, then the
	 * interfaces it inherits, so a type check against any of these ids can match.
	 */
	static
	{
		ids = new String []
		{
		"IDL:SC_ConfigM/SC_Nexus_Port_Collection_ConfigDef:1.0",
		"IDL:SC_ConfigM/SC_Nexus_Collection_ConfigDef:1.0",
		"IDL:ConfigM/Collection_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"
		};
	}


	/**
	 * Entry point for each request: method is the operation name, _in holds the marshalled
	 * arguments, and handler creates the reply stream that is returned to the ORB.
	 */
	public OutputStream _invoke (String method,
			InputStream _in,
			ResponseHandler handler)
	{
		OutputStream	out		= null;
		// Boxed index, or null when the name is not in the table.
		Integer			methodId	= (Integer) methods.get (method);
		// An unknown name fails with BAD_OPERATION, minor code 0, before any argument is read or
		// any operation runs.
		if (methodId == null)
			throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		switch (methodId.intValue ())
		{
			// Every case keeps the same order: read the arguments, invoke, then create the reply.
			// The reply is created only after the call returns, so when the call throws a declared
			// exception the catch can still build an exception reply instead of a normal one.
			case 0: try 
			{
				// An IDL long arrives as a 32-bit Java int.
				int traceBufferEntries = _in.read_long ();

				// invocation

				this.setTraceBufferSize (traceBufferEntries);

				// alloc the out buffer

				out = handler.createReply ();
				// A void operation still gets an empty reply so the client learns that the call
				// completed.
				break;
			}
			catch (DataException _exception)
			{
				// A declared user exception becomes an exception reply whose body its helper
				// writes. The break stops control from falling into the next case.
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			catch (NotStopped _notStopped)
			{
				// setTraceBufferSize is the only operation here that may report both DataException
				// and NotStopped.
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			// Getters read no arguments; their result goes into the reply body after the reply has
			// been created.
			case 1: try 
			{
				int _result = (int) 0;

				// invocation

				_result = this.getTraceBufferSize ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_long (_result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			// Example: setTriggerPosition reads one TriggerPosition through its helper and answers
			// with an empty reply, or with a NotStopped exception reply if the setter throws.
			case 2: try 
			{
				// A typed argument is read by its helper, which must consume exactly what the
				// client's helper wrote, or every later read on the stream would be misaligned.
				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.TriggerPosition pos = com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.TriggerPositionHelper.read (_in);

				// invocation

				this.setTriggerPosition (pos);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			// The matching getter reports only DataException and writes its result with the same
			// helper that reads the setter's argument.
			case 3: try 
			{
				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.TriggerPosition _result = null;

				// invocation

				_result = this.getTriggerPosition ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.TriggerPositionHelper.write (out, _result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 4: try 
			{
				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.StopCondition cond = com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.StopConditionHelper.read (_in);

				// invocation

				this.setStopCondition (cond);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 5: try 
			{
				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.StopCondition _result = null;

				// invocation

				_result = this.getStopCondition ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.StopConditionHelper.write (out, _result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			// This boolean setter and those in cases 10, 12, 14 and 16 report only NotStopped;
			// their getters in cases 7, 11, 13, 15 and 17 report only DataException.
			case 6: try 
			{
				boolean onoff = _in.read_boolean ();

				// invocation

				this.setIncludeSyncID (onoff);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 7: try 
			{
				boolean _result = (boolean) false;

				// invocation

				_result = this.getIncludeSyncID ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_boolean (_result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 8: try 
			{
				// CollectionMode follows the same set/get pattern as TriggerPosition and
				// StopCondition: read and written through its helper, with NotStopped on set and
				// DataException on get.
				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.CollectionMode mode = com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.CollectionModeHelper.read (_in);

				// invocation

				this.setCollectionMode (mode);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 9: try 
			{
				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.CollectionMode _result = null;

				// invocation

				_result = this.getCollectionMode ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage.CollectionModeHelper.write (out, _result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 10: try 
			{
				boolean onoff = _in.read_boolean ();

				// invocation

				this.setCollectEventTraceData (onoff);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 11: try 
			{
				boolean _result = (boolean) false;

				// invocation

				_result = this.getCollectEventTraceData ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_boolean (_result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 12: try 
			{
				boolean onoff = _in.read_boolean ();

				// invocation

				this.setCollectPerformanceData (onoff);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 13: try 
			{
				boolean _result = (boolean) false;

				// invocation

				_result = this.getCollectPerformanceData ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_boolean (_result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 14: try 
			{
				boolean onoff = _in.read_boolean ();

				// invocation

				this.setCollectTaskData (onoff);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 15: try 
			{
				boolean _result = (boolean) false;

				// invocation

				_result = this.getCollectTaskData ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_boolean (_result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 16: try 
			{
				boolean onoff = _in.read_boolean ();

				// invocation

				this.setCollectCoverageData (onoff);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 17: try 
			{
				boolean _result = (boolean) false;

				// invocation

				_result = this.getCollectCoverageData ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_boolean (_result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			// No try block: no user exception is caught for this operation, so anything
			// setUpdatePolicy throws leaves _invoke without an exception reply being built here.
			// The same holds for cases 19, 21, 23, 32 and 35 to 38.
			case 18:
			{
				com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy policy = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.read (_in);

				// invocation

				this.setUpdatePolicy (policy);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			case 19:
			{
				com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy _result = null;

				// invocation

				_result = this.getUpdatePolicy ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.write (out, _result);
				break;
			}
			// setUpdateMethod reports DataException, not NotStopped, while its getter in case 21
			// has no declared exception handling.
			case 20: try 
			{
				com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod updMethod = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.read (_in);

				// invocation

				this.setUpdateMethod (updMethod);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 21:
			{
				com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod _result = null;

				// invocation

				_result = this.getUpdateMethod ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.write (out, _result);
				break;
			}
			case 22: try 
			{
				// The interval arrives as a 32-bit int, read the same way as the trace buffer
				// size.
				int interval = _in.read_long ();

				// invocation

				this.setAutoUpdateInterval (interval);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 23:
			{
				int _result = (int) 0;

				// invocation

				_result = this.getAutoUpdateInterval ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_long (_result);
				break;
			}
			case 24: try 
			{
				// setAutoUploadMeasurement is the only setter after case 17 that reports
				// NotStopped instead of DataException.
				boolean onoff = _in.read_boolean ();

				// invocation

				this.setAutoUploadMeasurement (onoff);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 25: try 
			{
				boolean _result = (boolean) false;

				// invocation

				_result = this.getAutoUploadMeasurement ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_boolean (_result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 26: try 
			{
				// A string list arrives as a Java String array read by its list helper;
				// getTargetImages writes its result with the same helper.
				java.lang.String filenames [] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (_in);

				// invocation

				this.setTargetImages (filenames);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (NotStopped _notStopped)
			{
				out = handler.createExceptionReply ();
				NotStoppedHelper.write (out, _notStopped);
				break;
			}
			case 27: try 
			{
				java.lang.String _result [] = null;

				// invocation

				_result = this.getTargetImages ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, _result);
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 28: try 
			{
				// validateTargetImages reads the same list type as setTargetImages, reports
				// DataException instead of NotStopped, and sends back an empty reply.
				java.lang.String filenames [] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (_in);

				// invocation

				this.validateTargetImages (filenames);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 29: try 
			{
				boolean applyTgtConfig = _in.read_boolean ();
				// The two booleans are read in parameter order, applyTgtConfig first. Both have
				// the same type, so swapping these reads would silently exchange the flags.
				boolean firstRunOnly = _in.read_boolean ();

				// invocation

				this.setTgtConfigureOnRun (applyTgtConfig, firstRunOnly);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 30: try 
			{
				boolean startMeasurement = _in.read_boolean ();
				// The same ordering rule applies: startMeasurement is read before firstRunOnly.
				boolean firstRunOnly = _in.read_boolean ();

				// invocation

				this.setStartMeasurementOnRun (startMeasurement, firstRunOnly);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 31: try 
			{
				// The clock rate arrives as a 32-bit int, and the getter in case 32 sends it back
				// the same way.
				int freq = _in.read_long ();

				// invocation

				this.setConfigClockRate (freq);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 32:
			{
				int _result = (int) 0;

				// invocation

				_result = this.getConfigClockRate ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_long (_result);
				break;
			}
			case 33: try 
			{
				// The executable file name arrives as an IDL string.
				java.lang.String exefile = _in.read_string ();

				// invocation

				this.setExeFile (exefile);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 34: try 
			{
				boolean collect = _in.read_boolean ();

				// invocation

				this.setAutoCollect (collect);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (DataException _exception)
			{
				out = handler.createExceptionReply ();
				DataExceptionHelper.write (out, _exception);
				break;
			}
			case 35:
			{
				boolean _result = (boolean) false;

				// invocation

				_result = this.getAutoCollect ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_boolean (_result);
				break;
			}
			case 36:
			{
				// getGUID takes no arguments and sends its result back as an IDL string.
				java.lang.String _result = null;

				// invocation

				_result = this.getGUID ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_string (_result);
				break;
			}
			case 37:
			{
				// The owner is sent back through the DataSourceDef helper.
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef _result = null;

				// invocation

				_result = this.getOwner ();

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, _result);
				break;
			}
			case 38:
			{
				// validate is the only operation here with both an argument and a result: it reads
				// the log flag, then the reply carries the boolean it returns.
				boolean log = _in.read_boolean ();
				boolean _result = (boolean) false;

				// invocation

				_result = this.validate (log);

				// alloc the out buffer

				out = handler.createReply ();

				// put the results into the out buffer

				out.write_boolean (_result);
				break;
			}
			case 39: try 
			{
				// The callback reference is read before the list of shorts, matching the parameter
				// order of subscribe.
				com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = CallbackObjDefHelper.read (_in);
				// The status bits arrive as a Java short array, one element per requested observe
				// type.
				short observerTypes [] = StatusBitListHelper.read (_in);

				// invocation

				this.subscribe (callback, observerTypes);

				// alloc the out buffer

				out = handler.createReply ();
				break;
			}
			catch (BadObserveTypeException _exception)
			{
				// BadObserveTypeException is the only exception subscribe reports through an
				// exception reply.
				out = handler.createExceptionReply ();
				BadObserveTypeExceptionHelper.write (out, _exception);
				break;
			}


			// Reached only if the table holds an index with no case. With indices 0 to 39 all
			// handled, this needs the table and the switch to fall out of step.
			default:
				throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}

		// out is not null here: every case either assigns it on each path or throws.
		return out;
	}
	/**
	 * poa and objectId are ignored, so every instance reports the same interfaces.
	 */
	public String[] _all_interfaces (POA poa, byte[] objectId)
	{
		// Returns a copy so callers cannot change the shared static array.
		return (String[])ids.clone ();
	}

	/**
	 * Returns a typed reference for this servant: _this_object yields a plain CORBA object, and
	 * the helper narrows it to the Nexus port interface so its operations can be called directly.
	 */
	public SC_Nexus_Port_Collection_ConfigDef _this ()
	{
		return SC_Nexus_Port_Collection_ConfigDefHelper.narrow (super._this_object ());
	}

	/**
	 * Same as the no-argument form, but passes the given ORB to _this_object when obtaining the
	 * reference.
	 */
	public SC_Nexus_Port_Collection_ConfigDef _this (org.omg.CORBA.ORB orb)
	{
		return SC_Nexus_Port_Collection_ConfigDefHelper.narrow (super._this_object (orb));
	}

}
