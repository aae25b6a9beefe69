/*
 * Dispatches incoming remote calls for a collection configuration object. The ORB hands _invoke an
 * operation name and a request stream. The name is looked up in a shared static table to get an
 * index, and the matching case reads the arguments, calls the abstract operation a subclass
 * implements through SLI_Collection_ConfigDefOperations, and writes either the result or a caught
 * user exception into the reply built by the response handler. The table is filled once when the
 * class loads and is shared by every instance. The repository id list and the two _this methods
 * let the ORB and callers treat the servant as the typed interface.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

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
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

public abstract class SLI_Collection_ConfigDefPOA
	extends Servant
	implements SLI_Collection_ConfigDefOperations, InvokeHandler
{

	/**
	 * Keys are operation names exactly as they arrive in a request, and values are the case labels
	 * of the switch in _invoke. Adding an operation therefore needs both a table entry and a
	 * matching case. The table is only written in the static block below.
	 */
	static private Hashtable methods = new Hashtable();
	static
	{
		// Indexes run from 0 through 37 with no gaps or repeats. Where a setting has both a setter
		// and a getter, they take consecutive numbers, setter first.
		methods.put("setAutoUploadTrace",new java.lang.Integer(0));
		methods.put("getAutoUploadTrace",new java.lang.Integer(1));
		methods.put("setCollectEventTraceData",new java.lang.Integer(2));
		methods.put("getCollectEventTraceData",new java.lang.Integer(3));
		methods.put("setCollectPerformanceData",new java.lang.Integer(4));
		methods.put("getCollectPerformanceData",new java.lang.Integer(5));
		methods.put("setCollectABTimerData",new java.lang.Integer(6));
		methods.put("getCollectABTimerData",new java.lang.Integer(7));
		methods.put("setCollectTaskData",new java.lang.Integer(8));
		methods.put("getCollectTaskData",new java.lang.Integer(9));
		methods.put("setCollectMemoryCallData",new java.lang.Integer(10));
		methods.put("getCollectMemoryCallData",new java.lang.Integer(11));
		methods.put("setCollectMemoryErrorData",new java.lang.Integer(12));
		methods.put("getCollectMemoryErrorData",new java.lang.Integer(13));
		methods.put("setCollectCoverageData",new java.lang.Integer(14));
		methods.put("getCollectCoverageData",new java.lang.Integer(15));
		methods.put("setUpdatePolicy",new java.lang.Integer(16));
		methods.put("getUpdatePolicy",new java.lang.Integer(17));
		methods.put("setUpdateMethod",new java.lang.Integer(18));
		methods.put("getUpdateMethod",new java.lang.Integer(19));
		methods.put("setAutoUpdateInterval",new java.lang.Integer(20));
		methods.put("getAutoUpdateInterval",new java.lang.Integer(21));
		methods.put("setAutoUploadMeasurement",new java.lang.Integer(22));
		methods.put("getAutoUploadMeasurement",new java.lang.Integer(23));
		methods.put("setTargetImages",new java.lang.Integer(24));
		methods.put("getTargetImages",new java.lang.Integer(25));
		// validateTargetImages, setTgtConfigureOnRun, setStartMeasurementOnRun and setExeFile have
		// no getter in this table.
		methods.put("validateTargetImages",new java.lang.Integer(26));
		methods.put("setTgtConfigureOnRun",new java.lang.Integer(27));
		methods.put("setStartMeasurementOnRun",new java.lang.Integer(28));
		methods.put("setConfigClockRate",new java.lang.Integer(29));
		methods.put("getConfigClockRate",new java.lang.Integer(30));
		methods.put("setExeFile",new java.lang.Integer(31));
		methods.put("setAutoCollect",new java.lang.Integer(32));
		methods.put("getAutoCollect",new java.lang.Integer(33));
		methods.put("getGUID",new java.lang.Integer(34));
		methods.put("getOwner",new java.lang.Integer(35));
		methods.put("validate",new java.lang.Integer(36));
		methods.put("subscribe",new java.lang.Integer(37));
	}

	/**
	 * Repository ids the servant answers to, its own type first and then three further interfaces.
	 * _all_interfaces returns a copy of this list.
	 */
	static private String[]  ids={"IDL:SLI_ConfigM/SLI_Collection_ConfigDef:1.0","IDL:ConfigM/Collection_ConfigDef:1.0","IDL:ConfigM/ConfigDef:1.0","IDL:ObserveM/RegisterDef:1.0"};
	/**
	 * For a known name, returns the reply stream from $rh: either a normal reply carrying any
	 * result, or an exception reply carrying the user exception that case catches. Any other
	 * exception thrown by an operation is not caught here and leaves _invoke.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(
		String		$method,
		org.omg.CORBA.portable.InputStream	in,
		org.omg.CORBA.portable.ResponseHandler	$rh)
	{

	org.omg.CORBA.portable.OutputStream	out = null;
		// Example: the name "getAutoCollect" maps to 33, so the switch reads nothing from in,
		// calls getAutoCollect() and writes the returned boolean into a normal reply.
		java.lang.Integer		__method = (java.lang.Integer)methods.get($method);
		if ( __method == null )
		{
			// An unknown name fails with BAD_OPERATION before anything is read from in, and
			// COMPLETED_MAYBE is passed as the completion status.
			throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		switch (__method.intValue())
		{
			case 0: // setAutoUploadTrace
			{
				try
				{
					// Arguments must be read in the order and with the types the client wrote
					// them; one wrong read misaligns every read after it. Example:
					// setCollectTaskData(true) arrives as index 8 and one boolean, and its normal
					// reply has no body.
					boolean  onoff = in.read_boolean();
					setAutoUploadTrace(onoff);
					// The reply is created only after the call returns. If the operation throws,
					// no normal reply exists yet, and the catch block can still start an exception
					// reply.
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					// Only the one user exception this case names is caught and written with its
					// helper. Each on/off setter here catches NotStopped, while each matching
					// getter catches DataException.
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 1: // getAutoUploadTrace
			{
				try
				{
					// The false default is overwritten by the call. If getAutoUploadTrace throws,
					// nothing is written and the DataException goes back as an exception reply.
					boolean	 $result = false;
					$result = getAutoUploadTrace();
					out = $rh.createReply();
					// The result is written after createReply, so it follows the reply header in
					// the stream.
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 2: // setCollectEventTraceData
			{
				try
				{
					boolean  onoff = in.read_boolean();
					setCollectEventTraceData(onoff);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 3: // getCollectEventTraceData
			{
				try
				{
					boolean	 $result = false;
					$result = getCollectEventTraceData();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 4: // setCollectPerformanceData
			{
				try
				{
					boolean  onoff = in.read_boolean();
					setCollectPerformanceData(onoff);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 5: // getCollectPerformanceData
			{
				try
				{
					boolean	 $result = false;
					$result = getCollectPerformanceData();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 6: // setCollectABTimerData
			{
				try
				{
					boolean  onoff = in.read_boolean();
					setCollectABTimerData(onoff);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 7: // getCollectABTimerData
			{
				try
				{
					boolean	 $result = false;
					$result = getCollectABTimerData();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 8: // setCollectTaskData
			{
				try
				{
					boolean  onoff = in.read_boolean();
					setCollectTaskData(onoff);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 9: // getCollectTaskData
			{
				try
				{
					boolean	 $result = false;
					$result = getCollectTaskData();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 10: // setCollectMemoryCallData
			{
				try
				{
					boolean  onoff = in.read_boolean();
					setCollectMemoryCallData(onoff);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 11: // getCollectMemoryCallData
			{
				try
				{
					boolean	 $result = false;
					$result = getCollectMemoryCallData();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 12: // setCollectMemoryErrorData
			{
				try
				{
					boolean  onoff = in.read_boolean();
					setCollectMemoryErrorData(onoff);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 13: // getCollectMemoryErrorData
			{
				try
				{
					boolean	 $result = false;
					$result = getCollectMemoryErrorData();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 14: // setCollectCoverageData
			{
				try
				{
					boolean  onoff = in.read_boolean();
					setCollectCoverageData(onoff);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 15: // getCollectCoverageData
			{
				try
				{
					boolean	 $result = false;
					$result = getCollectCoverageData();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 16: // setUpdatePolicy
			{
				// This case has no try block, so nothing that setUpdatePolicy throws is turned
				// into an exception reply; it propagates out of _invoke.
				UpdatePolicy  policy = UpdatePolicyHelper.read(in);
				setUpdatePolicy(policy);
				out = $rh.createReply();
				break;
			}
			case 17: // getUpdatePolicy
			{
				UpdatePolicy $result = null;
				$result = getUpdatePolicy();
				out = $rh.createReply();
				UpdatePolicyHelper.write(out,$result);
				break;
			}
			case 18: // setUpdateMethod
			{
				try
				{
					// This setter catches DataException rather than NotStopped, unlike the on/off
					// flag setters above.
					UpdateMethod  updMethod = UpdateMethodHelper.read(in);
					setUpdateMethod(updMethod);
					out = $rh.createReply();
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 19: // getUpdateMethod
			{
				// Like getUpdatePolicy, this getter catches nothing, so the result always goes
				// back as a normal reply when the call returns.
				UpdateMethod $result = null;
				$result = getUpdateMethod();
				out = $rh.createReply();
				UpdateMethodHelper.write(out,$result);
				break;
			}
			case 20: // setAutoUpdateInterval
			{
				try
				{
					// An IDL long is read as a 32-bit Java int.
					int  interval = in.read_long();
					setAutoUpdateInterval(interval);
					out = $rh.createReply();
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 21: // getAutoUpdateInterval
			{
				int	 $result = 0;
				$result = getAutoUpdateInterval();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 22: // setAutoUploadMeasurement
			{
				try
				{
					boolean  onoff = in.read_boolean();
					setAutoUploadMeasurement(onoff);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 23: // getAutoUploadMeasurement
			{
				try
				{
					boolean	 $result = false;
					$result = getAutoUploadMeasurement();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 24: // setTargetImages
			{
				try
				{
					// The filename list is read into a String[] before the call, and a NotStopped
					// from setTargetImages becomes an exception reply.
					String[]  filenames = StringListHelper.read(in);
					setTargetImages(filenames);
					out = $rh.createReply();
				}
				catch( NotStopped $ex )
				{
					out = $rh.createExceptionReply();
					NotStoppedHelper.write(out,$ex);
				}
				break;
			}
			case 25: // getTargetImages
			{
				try
				{
					String[]  $result = null;
					$result = getTargetImages();
					out = $rh.createReply();
					StringListHelper.write(out,$result);
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 26: // validateTargetImages
			{
				try
				{
					// Reads the same string-list form as setTargetImages, but reports failure as
					// DataException.
					String[]  filenames = StringListHelper.read(in);
					validateTargetImages(filenames);
					out = $rh.createReply();
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 27: // setTgtConfigureOnRun
			{
				try
				{
					// Two booleans are read in a fixed order, applyTgtConfig first and then
					// firstRunOnly. A client that swaps them gets its flags swapped.
					boolean  applyTgtConfig = in.read_boolean();
					boolean  firstRunOnly = in.read_boolean();
					setTgtConfigureOnRun(applyTgtConfig, firstRunOnly);
					out = $rh.createReply();
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 28: // setStartMeasurementOnRun
			{
				try
				{
					boolean  startMeasurement = in.read_boolean();
					boolean  firstRunOnly = in.read_boolean();
					setStartMeasurementOnRun(startMeasurement, firstRunOnly);
					out = $rh.createReply();
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 29: // setConfigClockRate
			{
				try
				{
					// The clock rate also travels as a 32-bit IDL long.
					int  freq = in.read_long();
					setConfigClockRate(freq);
					out = $rh.createReply();
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 30: // getConfigClockRate
			{
				int	 $result = 0;
				$result = getConfigClockRate();
				out = $rh.createReply();
				out.write_long($result);
				break;
			}
			case 31: // setExeFile
			{
				try
				{
					// One string is read for the executable file name.
					String  exefile = in.read_string();
					setExeFile(exefile);
					out = $rh.createReply();
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 32: // setAutoCollect
			{
				try
				{
					boolean  collect = in.read_boolean();
					setAutoCollect(collect);
					out = $rh.createReply();
				}
				catch( DataException $ex )
				{
					out = $rh.createExceptionReply();
					DataExceptionHelper.write(out,$ex);
				}
				break;
			}
			case 33: // getAutoCollect
			{
				boolean	 $result = false;
				$result = getAutoCollect();
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 34: // getGUID
			{
				String	 $result = null;
				$result = getGUID();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}
			case 35: // getOwner
			{
				DataSourceDef $result = null;
				$result = getOwner();
				out = $rh.createReply();
				DataSourceDefHelper.write(out,$result);
				break;
			}
			case 36: // validate
			{
				// The log flag is read from the request, and the boolean result of validate goes
				// into a normal reply; this case catches no user exception.
				boolean  log = in.read_boolean();
				boolean	 $result = false;
				$result = validate(log);
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}
			case 37: // subscribe
			{
				try
				{
					// The callback object reference is read before the short array of status bits.
					// A BadObserveTypeException from subscribe is sent back as an exception reply.
					CallbackObjDef  callback = CallbackObjDefHelper.read(in);
					short[]  observerTypes = StatusBitListHelper.read(in);
					subscribe(callback, observerTypes);
					out = $rh.createReply();
				}
				catch( BadObserveTypeException $ex )
				{
					out = $rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out,$ex);
				}
				break;
			}
			// Each index from 0 through 37 in the table has its own case. This branch runs only if
			// the table gains an index with no case, and it then fails the same way as an unknown
			// name.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		// On reaching this line, out is never null: every case that finishes assigns it on the
		// normal or the exception path, and any other outcome throws.
		return out;
	}
	/**
	 * Ignores poa and objectId, so every instance answers with the same list. The clone stops
	 * callers from changing the shared static array.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte [] objectId)
	{
		return (String[] )ids.clone();
	}

	/**
	 * Takes the servant's object reference from the Servant base class and narrows it to
	 * SLI_Collection_ConfigDef through the helper.
	 */
	public SLI_Collection_ConfigDef _this()
	{
		return SLI_Collection_ConfigDefHelper.narrow(super._this_object());
	}

	/**
	 * Same as _this(), but gets the reference through the given ORB.
	 */
	public SLI_Collection_ConfigDef _this(org.omg.CORBA.ORB orb)
	{
		return SLI_Collection_ConfigDefHelper.narrow(super._this_object(orb));
	}

}
