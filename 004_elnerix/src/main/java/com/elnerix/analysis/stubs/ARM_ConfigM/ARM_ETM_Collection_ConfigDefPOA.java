/*
 * Server-side skeleton that turns incoming CORBA requests into calls on the abstract operations a
 * concrete servant implements. _invoke looks up the operation name in the shared _methods table to
 * get an index and switches on it. Each case reads the arguments from the request stream in their
 * declared order, calls the operation, and writes either a normal reply or, for a declared
 * exception, an exception reply. _all_interfaces reports the repository ids held in ids, and both
 * _this methods return a typed reference to this servant through the helper's narrow.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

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

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract, so a concrete servant must supply the ETM getters and setters plus all operations
 * inherited through Collection_ConfigDefOperations; the ORB reaches them through _invoke as an
 * InvokeHandler.
 */
public abstract class ARM_ETM_Collection_ConfigDefPOA extends Servant
  implements ARM_ETM_Collection_ConfigDefOperations, InvokeHandler
{
  /**
   * Maps each IDL operation name to the case index used by the switch in _invoke. It is static and
   * shared by all servants, filled once in the static block and only read afterwards. A name
   * missing here is rejected as BAD_OPERATION even if a case exists for it.
   */
  private static Hashtable _methods = new Hashtable();
  static
  {
    // Indices 0 to 7 are the ETM-specific operations and 8 to 29 are the inherited ones. Each
    // number must equal its case label in _invoke, or a request would run a different operation.
    _methods.put("setCollectEventTraceData", new Integer(0));
    _methods.put("getCollectEventTraceData", new Integer(1));
    _methods.put("setCollectPerformanceData", new Integer(2));
    _methods.put("getCollectPerformanceData", new Integer(3));
    _methods.put("setCollectTaskData", new Integer(4));
    _methods.put("getCollectTaskData", new Integer(5));
    _methods.put("setCollectCoverageData", new Integer(6));
    _methods.put("getCollectCoverageData", new Integer(7));
    _methods.put("setUpdatePolicy", new Integer(8));
    _methods.put("getUpdatePolicy", new Integer(9));
    _methods.put("setUpdateMethod", new Integer(10));
    _methods.put("getUpdateMethod", new Integer(11));
    _methods.put("setAutoUpdateInterval", new Integer(12));
    _methods.put("getAutoUpdateInterval", new Integer(13));
    _methods.put("setAutoUploadMeasurement", new Integer(14));
    _methods.put("getAutoUploadMeasurement", new Integer(15));
    _methods.put("setTargetImages", new Integer(16));
    _methods.put("getTargetImages", new Integer(17));
    _methods.put("validateTargetImages", new Integer(18));
    _methods.put("setTgtConfigureOnRun", new Integer(19));
    _methods.put("setStartMeasurementOnRun", new Integer(20));
    _methods.put("setConfigClockRate", new Integer(21));
    _methods.put("getConfigClockRate", new Integer(22));
    _methods.put("setExeFile", new Integer(23));
    _methods.put("setAutoCollect", new Integer(24));
    _methods.put("getAutoCollect", new Integer(25));
    _methods.put("getGUID", new Integer(26));
    _methods.put("getOwner", new Integer(27));
    _methods.put("validate", new Integer(28));
    _methods.put("subscribe", new Integer(29));
  }
  /**
   * Repository ids, most derived first and then the inherited interfaces; they are what this
   * servant reports when the ORB asks which types it supports.
   */
  private static String  ids[] = {
    "IDL:ARM_ConfigM/ARM_ETM_Collection_ConfigDef:1.0",
    "IDL:ConfigM/Collection_ConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"
  };

  // Methods
  public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
  {
    // Stays null until a case builds the reply; every case that finishes assigns it before its
    // break.
    OutputStream _output = null;
    // For example "getCollectTaskData" gives 5. An unknown name gives null and is answered with
    // BAD_OPERATION, status COMPLETED_MAYBE, before any argument is read.
    Integer _method = (Integer)_methods.get(method);
    if (_method == null)
    {
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
    switch (_method.intValue())
    {
      // Each try block ends in break, so cases never fall through. The reply is created only after
      // the operation returns, so a NotStopped from the setter leads to an exception reply instead
      // of a half-built normal one.
      case 0: // setCollectEventTraceData(boolean onoff)
        try
        {
          // Reads the single boolean argument. A request carrying true calls
          // setCollectEventTraceData(true) and is answered with an empty reply body.
          boolean onoff = _input.read_boolean();
          setCollectEventTraceData(onoff);
          _output = handler.createReply();
          break;
        }
        catch (NotStopped ex)
        {
          // createExceptionReply marks the reply as a user exception, and NotStoppedHelper writes
          // the exception into it so the client side can raise it again.
          _output = handler.createExceptionReply();
          NotStoppedHelper.write(_output, ex);
          break;
        }

      case 1: // boolean getCollectEventTraceData()
        try
        {
          // The getter runs before createReply so that a DataException can still switch to an
          // exception reply; the boolean is written only after the reply has been created.
          boolean _result = false;
          _result = getCollectEventTraceData();
          _output = handler.createReply();
          _output.write_boolean(_result);
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      // Cases 2 to 7 repeat the pattern of cases 0 and 1 for the performance, task and coverage
      // flags: setters answer NotStopped and getters DataException.
      case 2: // setCollectPerformanceData(boolean onoff)
        try
        {
          boolean onoff = _input.read_boolean();
          setCollectPerformanceData(onoff);
          _output = handler.createReply();
          break;
        }
        catch (NotStopped ex)
        {
          _output = handler.createExceptionReply();
          NotStoppedHelper.write(_output, ex);
          break;
        }

      case 3: // boolean getCollectPerformanceData()
        try
        {
          boolean _result = false;
          _result = getCollectPerformanceData();
          _output = handler.createReply();
          _output.write_boolean(_result);
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 4: // setCollectTaskData(boolean onoff)
        try
        {
          boolean onoff = _input.read_boolean();
          setCollectTaskData(onoff);
          _output = handler.createReply();
          break;
        }
        catch (NotStopped ex)
        {
          _output = handler.createExceptionReply();
          NotStoppedHelper.write(_output, ex);
          break;
        }

      case 5: // boolean getCollectTaskData()
        try
        {
          boolean _result = false;
          _result = getCollectTaskData();
          _output = handler.createReply();
          _output.write_boolean(_result);
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 6: // setCollectCoverageData(boolean onoff)
        try
        {
          boolean onoff = _input.read_boolean();
          setCollectCoverageData(onoff);
          _output = handler.createReply();
          break;
        }
        catch (NotStopped ex)
        {
          _output = handler.createExceptionReply();
          NotStoppedHelper.write(_output, ex);
          break;
        }

      case 7: // boolean getCollectCoverageData()
        try
        {
          boolean _result = false;
          _result = getCollectCoverageData();
          _output = handler.createReply();
          _output.write_boolean(_result);
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      // This case has no catch, so anything the implementation throws leaves _invoke directly and
      // is handled by the ORB rather than written here as an exception reply.
      case 8: // setUpdatePolicy(UpdatePolicy updatePolicy)
        {
          UpdatePolicy updatePolicy = UpdatePolicyHelper.read(_input);
          setUpdatePolicy(updatePolicy);
          _output = handler.createReply();
          break;
        }

      case 9: // UpdatePolicy getUpdatePolicy()
        {
          UpdatePolicy _result = null;
          _result = getUpdatePolicy();
          _output = handler.createReply();
          UpdatePolicyHelper.write(_output, _result);
          break;
        }

      // Unlike setUpdatePolicy, setUpdateMethod declares DataException, so of this pair only this
      // setter can produce an exception reply.
      case 10: // setUpdateMethod(UpdateMethod updateMethod)
        try
        {
          UpdateMethod updMethod = UpdateMethodHelper.read(_input);
          setUpdateMethod(updMethod);
          _output = handler.createReply();
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 11: // UpdateMethod getUpdateMethod()
        {
          UpdateMethod _result = null;
          _result = getUpdateMethod();
          _output = handler.createReply();
          UpdateMethodHelper.write(_output, _result);
          break;
        }

      case 12: // setAutoUpdateInterval(int updateInterval)
        try
        {
          // An IDL long is 32 bits and maps to a Java int, hence read_long here and write_long in
          // case 13. The interval is passed on with no range check in this skeleton.
          int updInterval = _input.read_long();
          setAutoUpdateInterval(updInterval);
          _output = handler.createReply();
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 13: // int getAutoUpdateInterval()
        {
          int _result = 0;
          _result = getAutoUpdateInterval();
          _output = handler.createReply();
          _output.write_long(_result);
          break;
        }

      // The auto-upload pair follows the ETM pattern: NotStopped from the setter and DataException
      // from the getter.
      case 14: // setAutoUploadMeasurement(boolean autoUploadMeas)
        try
        {
          boolean autoUploadMeas = _input.read_boolean();
          setAutoUploadMeasurement(autoUploadMeas);
          _output = handler.createReply();
          break;
        }
        catch (NotStopped ex)
        {
          _output = handler.createExceptionReply();
          NotStoppedHelper.write(_output, ex);
          break;
        }

      case 15: // boolean getAutoUploadMeasurement()
        try
        {
          boolean _result = false;
          _result = getAutoUploadMeasurement();
          _output = handler.createReply();
          _output.write_boolean(_result);
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 16: // setTargetImages(in string filenames[])
        try
        {
          String filenames[] = null;
          // StringListHelper reads the file name list from the request, and the array it returns
          // is passed to setTargetImages unchanged.
          filenames = StringListHelper.read(_input);
          setTargetImages(filenames);
          _output = handler.createReply();
          break;
        }
        catch (NotStopped ex)
        {
          _output = handler.createExceptionReply();
          NotStoppedHelper.write(_output, ex);
          break;
        }

      case 17: // string getTargetImages()[]
        try
        {
          String _result[] = null;
          _result = getTargetImages();
          _output = handler.createReply();
          // The returned array is written back through the same StringListHelper that case 16 uses
          // for reading.
          StringListHelper.write(_output, _result);
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      // Takes the same list format as setTargetImages but reports problems as DataException and
      // returns nothing, so success gives an empty reply.
      case 18: // validateTargetImages(in string filenames[])
        try
        {
          String filenames[] = null;
          filenames = StringListHelper.read(_input);
          validateTargetImages(filenames);
          _output = handler.createReply();
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 19: // setTgtConfigureOnRun(boolean writeToTarget, boolean firstRunOnly)
        try
        {
          // The two booleans are read in their declared order, writeToTarget first and then
          // firstRunOnly. Because both have the same type, swapping these reads would silently
          // swap the flags.
          boolean writeToTarget = _input.read_boolean();
          boolean firstRunOnly = _input.read_boolean();
          setTgtConfigureOnRun(writeToTarget, firstRunOnly);
          _output = handler.createReply();
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 20: // setStartMeasurementOnRun(boolean startMeasurement, boolean firstRunOnly)
        try
        {
          // Same two-boolean order as case 19: startMeasurement first, then firstRunOnly.
          boolean startMeasurement = _input.read_boolean();
          boolean firstRunOnly = _input.read_boolean();
          setStartMeasurementOnRun(startMeasurement, firstRunOnly);
          _output = handler.createReply();
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 21: // setConfigClockRate(int freq)
        try
        {
          // freq arrives as a 32-bit IDL long, so the rate must fit in an int; case 22 writes it
          // back the same way.
          int freq = _input.read_long();
          setConfigClockRate(freq);
          _output = handler.createReply();
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 22: // int getConfigClockRate()
        {
          int _result = 0;
          _result = getConfigClockRate();
          _output = handler.createReply();
          _output.write_long(_result);
          break;
        }

      case 23: // setExeFile(string exefile)
        try
        {
          // The executable path arrives as a single IDL string and is passed on without checks.
          String exefile = _input.read_string();
          setExeFile(exefile);
          _output = handler.createReply();
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 24: // void setAutoCollect(boolean autoCollect)
        try
        {
          boolean collect = _input.read_boolean();
          setAutoCollect(collect);
          _output = handler.createReply();
          break;
        }
        catch (DataException ex)
        {
          _output = handler.createExceptionReply();
          DataExceptionHelper.write(_output, ex);
          break;
        }

      case 25: // boolean getAutoCollect()
        {
          // Cases 25 to 28 declare no user exceptions, so they have no catch, and each builds its
          // reply only after the call returns.
          boolean _result = false;
          _result = getAutoCollect();
          _output = handler.createReply();
          _output.write_boolean(_result);
          break;
        }

      case 26: // getGUID()
        {
          String _result = null;
          _result = getGUID();
          _output = handler.createReply();
          _output.write_string(_result);
          break;
        }

      case 27: // getOwner()
        {
          DataSourceDef _result = null;
          _result = getOwner();
          _output = handler.createReply();
          DataSourceDefHelper.write(_output, _result);
          break;
        }

      case 28: // validate(boolean logCmds)
        {
          // The logCmds flag is read before the call. A false result from validate is sent as a
          // normal boolean reply, not as an exception.
          boolean logCmds = _input.read_boolean();
          boolean _result = false;
          _result = validate(logCmds);
          _output = handler.createReply();
          _output.write_boolean(_result);
          break;
        }

      case 29: // void subscribe(in CallbackObjDef callback, in StatusBitList observeType)
        try
        {
          // The callback reference is read first and then the StatusBitList as a short array,
          // matching the IDL parameter order. A BadObserveTypeException from subscribe becomes an
          // exception reply.
          CallbackObjDef callback = CallbackObjDefHelper.read(_input);
          short observerTypes[] = StatusBitListHelper.read(_input);
          subscribe(callback, observerTypes);
          _output = handler.createReply();
          break;
        }
        catch (BadObserveTypeException ex)
        {
          _output = handler.createExceptionReply();
          BadObserveTypeExceptionHelper.write(_output, ex);
          break;
        }

      // Reached only if _methods holds an index with no case here; the current table entries 0 to
      // 29 each have one.
      default:
        throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
		// The ORB sends this stream back. When an operation throws an undeclared exception,
		// control never gets here because the exception propagates.
		return _output;
  }

  // this method returns the id of all of the repository interfaces that this
  // object supports. It is needed by all CORBA objects
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    // Returns a copy so callers cannot change the shared static array. The poa and objectId
    // arguments are not consulted, so every object served by this class reports the same ids.
    return (String[])ids.clone();
  }

  // this method returns a narrowed object reference for this servant
  public ARM_ETM_Collection_ConfigDef _this()
  {
    // _this_object() without an ORB needs the servant to be already tied to an ORB or to be
    // running inside a request. The helper's narrow then gives the typed reference.
    return ARM_ETM_Collection_ConfigDefHelper.narrow(super._this_object());
  }
  public ARM_ETM_Collection_ConfigDef _this(ORB orb)
  {
    // Passing the ORB ties this servant to it first, so this form can be used before the servant
    // is tied to any ORB.
    return ARM_ETM_Collection_ConfigDefHelper.narrow(super._this_object(orb));
  }
}
