/*
 * Server-side skeleton that turns incoming CORBA requests for ARM_ETM_Port_Collection_ConfigDef
 * into calls on a subclass that implements the operations. The static _methods table maps each
 * operation name to a case number. _invoke looks the name up, decodes the arguments from the
 * request stream in parameter order and calls the abstract operation on this servant. It then
 * builds either a normal reply carrying any result or an exception reply carrying a caught user
 * exception. __ids lists the repository ids the servant answers to, and the _this methods return
 * the servant's reference typed through the Helper's narrow.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionModeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopConditionHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPositionHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper;

/**
 * A concrete subclass must supply every operation of ARM_ETM_Port_Collection_ConfigDefOperations
 * and of the interfaces it extends. The ORB reaches those operations through _invoke, the single
 * entry point that InvokeHandler requires.
 */
public abstract class ARM_ETM_Port_Collection_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements ARM_ETM_Port_Collection_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Static, so it is shared by all servants, and filled once when the class loads. The shown code
   * only reads it after that. Each number is a switch label in _invoke, so a name added here needs
   * a matching case there, or its requests fall to the default branch.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    // Numbers 0 to 9 are the ten operations declared directly in
    // ARM_ETM_Port_Collection_ConfigDefOperations, one setter and one getter per option.
    _methods.put ("setTraceBufferSize", new java.lang.Integer (0));
    _methods.put ("getTraceBufferSize", new java.lang.Integer (1));
    _methods.put ("setTriggerPosition", new java.lang.Integer (2));
    _methods.put ("getTriggerPosition", new java.lang.Integer (3));
    _methods.put ("setStopCondition", new java.lang.Integer (4));
    _methods.put ("getStopCondition", new java.lang.Integer (5));
    _methods.put ("setIncludeSyncID", new java.lang.Integer (6));
    _methods.put ("getIncludeSyncID", new java.lang.Integer (7));
    _methods.put ("setCollectionMode", new java.lang.Integer (8));
    _methods.put ("getCollectionMode", new java.lang.Integer (9));
    // Numbers 10 to 39 name operations that ARM_ETM_Port_Collection_ConfigDefOperations does not
    // declare itself, so they come from the interfaces it extends. They still have to be listed
    // here because this one table routes every operation the servant accepts, inherited ones
    // included.
    _methods.put ("setCollectEventTraceData", new java.lang.Integer (10));
    _methods.put ("getCollectEventTraceData", new java.lang.Integer (11));
    _methods.put ("setCollectPerformanceData", new java.lang.Integer (12));
    _methods.put ("getCollectPerformanceData", new java.lang.Integer (13));
    _methods.put ("setCollectTaskData", new java.lang.Integer (14));
    _methods.put ("getCollectTaskData", new java.lang.Integer (15));
    _methods.put ("setCollectCoverageData", new java.lang.Integer (16));
    _methods.put ("getCollectCoverageData", new java.lang.Integer (17));
    _methods.put ("setUpdatePolicy", new java.lang.Integer (18));
    _methods.put ("getUpdatePolicy", new java.lang.Integer (19));
    _methods.put ("setUpdateMethod", new java.lang.Integer (20));
    _methods.put ("getUpdateMethod", new java.lang.Integer (21));
    _methods.put ("setAutoUpdateInterval", new java.lang.Integer (22));
    _methods.put ("getAutoUpdateInterval", new java.lang.Integer (23));
    _methods.put ("setAutoUploadMeasurement", new java.lang.Integer (24));
    _methods.put ("getAutoUploadMeasurement", new java.lang.Integer (25));
    _methods.put ("setTargetImages", new java.lang.Integer (26));
    _methods.put ("getTargetImages", new java.lang.Integer (27));
    _methods.put ("validateTargetImages", new java.lang.Integer (28));
    _methods.put ("setTgtConfigureOnRun", new java.lang.Integer (29));
    _methods.put ("setStartMeasurementOnRun", new java.lang.Integer (30));
    _methods.put ("setConfigClockRate", new java.lang.Integer (31));
    _methods.put ("getConfigClockRate", new java.lang.Integer (32));
    _methods.put ("setExeFile", new java.lang.Integer (33));
    _methods.put ("setAutoCollect", new java.lang.Integer (34));
    _methods.put ("getAutoCollect", new java.lang.Integer (35));
    _methods.put ("getGUID", new java.lang.Integer (36));
    _methods.put ("getOwner", new java.lang.Integer (37));
    _methods.put ("validate", new java.lang.Integer (38));
    _methods.put ("subscribe", new java.lang.Integer (39));
  }

  /**
   * $method is the operation name carried by the request, in holds its marshalled arguments, and
   * $rh creates the reply stream. The returned stream is the reply the ORB sends back to the
   * caller.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Names are plain Hashtable keys, so matching is exact and case-sensitive:
    // "settracebuffersize" finds no entry and yields null.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown name throws BAD_OPERATION with minor code 0 and COMPLETED_MAYBE, even though in
    // this path no servant operation has been called.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Every case follows the same order: read the arguments, call the operation, then create the
    // reply. Because the reply is created only after the call returns, an exception from the
    // operation never leaves a half-written normal reply behind.
    switch (__method.intValue ())
    {

      /** Support set/get of TraceBufferSize option. */
       case 0:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setTraceBufferSize
       {
         try {
           // IDL long maps to Java int, so the entry count arrives as a signed 32-bit value. It is
           // passed on unchanged, with no range check at this level, so a value such as -1 reaches
           // setTraceBufferSize as it is.
           int numEntries = in.read_long ();
           this.setTraceBufferSize (numEntries);
           // A setter has no result, so nothing is written after createReply, and the caller gets
           // an empty normal reply.
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           // setTraceBufferSize can throw either DataException or NotStopped, and each gets its
           // own catch. createExceptionReply starts a user-exception reply, and the matching
           // Helper writes the exception into it so it reaches the caller as that same type.
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getTraceBufferSize
       {
         try {
           // The zero only satisfies definite assignment and is replaced by the call. If
           // getTraceBufferSize throws, control jumps to the catch and no value is written.
           int $result = (int)0;
           $result = this.getTraceBufferSize ();
           out = $rh.createReply();
           // The result has to go into the stream returned by createReply, which is why the write
           // follows it.
           out.write_long ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure what portion of trace data should be saved in the trace buffer.
           @param where Indicates where, relative to the trigger, the data is saved. */
       case 2:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setTriggerPosition
       {
         try {
           // TriggerPositionHelper decodes the enum from the request stream. setTriggerPosition
           // declares only NotStopped, so that is the single user exception turned into an
           // exception reply here.
           TriggerPosition where = TriggerPositionHelper.read (in);
           this.setTriggerPosition (where);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getTriggerPosition
       {
         try {
           TriggerPosition $result = null;
           $result = this.getTriggerPosition ();
           out = $rh.createReply();
           TriggerPositionHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure when to stop collecting trace data.
           @param when Indicates when tracing should stop collecting data. */
       case 4:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setStopCondition
       {
         try {
           // Same read, call, reply order as case 2, with StopConditionHelper handling the enum's
           // stream form.
           StopCondition when = StopConditionHelper.read (in);
           this.setStopCondition (when);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getStopCondition
       {
         try {
           StopCondition $result = null;
           $result = this.getStopCondition ();
           out = $rh.createReply();
           // The result goes out through StopConditionHelper, the same Helper that decodes the
           // argument in case 4, so both directions share one encoding.
           StopConditionHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure whether sync IDs are included in the trace data. */
       case 6:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setIncludeSyncID
       {
         try {
           // read_boolean decodes a single boolean from the request, and that flag is passed
           // straight to setIncludeSyncID.
           boolean onoff = in.read_boolean ();
           this.setIncludeSyncID (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getIncludeSyncID
       {
         try {
           boolean $result = false;
           $result = this.getIncludeSyncID ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure the collection mode. */
       case 8:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setCollectionMode
       {
         try {
           // CollectionModeHelper decodes the mode. The setter can only report NotStopped, and the
           // getter in case 9 can only report DataException, so together the two cases cover both
           // exception types.
           CollectionMode mode = CollectionModeHelper.read (in);
           this.setCollectionMode (mode);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getCollectionMode
       {
         try {
           CollectionMode $result = null;
           $result = this.getCollectionMode ();
           out = $rh.createReply();
           CollectionModeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure whether collection of trace-based event data for event plots is enabled. */
       case 10:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setCollectEventTraceData
       {
         try {
           // Cases 10 to 17 share one shape. Each pair has a boolean setter that may throw
           // NotStopped and a boolean getter that may throw DataException, and the cases within a
           // pair differ only in the operation they call.
           boolean onoff = in.read_boolean ();
           this.setCollectEventTraceData (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 11:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getCollectEventTraceData
       {
         try {
           boolean $result = false;
           $result = this.getCollectEventTraceData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure whether processing of performance profile data is enabled. */
       case 12:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setCollectPerformanceData
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setCollectPerformanceData (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getCollectPerformanceData
       {
         try {
           boolean $result = false;
           $result = this.getCollectPerformanceData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure whether collection of trace-based event data for tasks events is enabled. */
       case 14:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setCollectTaskData
       {
         try {
           // The flag is read before the call, so a malformed request fails while decoding, before
           // setCollectTaskData runs.
           boolean onoff = in.read_boolean ();
           this.setCollectTaskData (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 15:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getCollectTaskData
       {
         try {
           boolean $result = false;
           $result = this.getCollectTaskData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure whether collection of trace-based event data for code coverage is enabled. */
       case 16:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setCollectCoverageData
       {
         try {
           // The coverage flag follows the same decode, call, reply order as the other boolean
           // options; only the operation name differs.
           boolean onoff = in.read_boolean ();
           this.setCollectCoverageData (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 17:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getCollectCoverageData
       {
         try {
           boolean $result = false;
           $result = this.getCollectCoverageData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Set the update policy.
           @param policy Indicates what scope of update is required. */
       case 18:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setUpdatePolicy
       {
         // Cases 18 and 19 have no try block because setUpdatePolicy and getUpdatePolicy throw no
         // checked user exceptions. Anything they do throw propagates out of _invoke to the ORB
         // instead of becoming an exception reply.
         UpdatePolicy policy = UpdatePolicyHelper.read (in);
         this.setUpdatePolicy (policy);
         out = $rh.createReply();
         break;
       }

       case 19:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getUpdatePolicy
       {
         UpdatePolicy $result = null;
         $result = this.getUpdatePolicy ();
         out = $rh.createReply();
         // A successful getUpdatePolicy result is encoded with UpdatePolicyHelper, the counterpart
         // of the read in case 18.
         UpdatePolicyHelper.write (out, $result);
         break;
       }

      /** Configure the update method. */
       case 20:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setUpdateMethod
       {
         try {
           // Unlike the ETM option setters above, setUpdateMethod reports DataException rather
           // than NotStopped, so DataException is what is caught here.
           UpdateMethod updMethod = UpdateMethodHelper.read (in);
           this.setUpdateMethod (updMethod);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 21:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getUpdateMethod
       {
         // getUpdateMethod runs without a try block, so of this pair only the setter can send back
         // an exception reply.
         UpdateMethod $result = null;
         $result = this.getUpdateMethod ();
         out = $rh.createReply();
         UpdateMethodHelper.write (out, $result);
         break;
       }

      /** Configure automatic update interval. */
       case 22:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setAutoUpdateInterval
       {
         try {
           // The interval is read as a 32-bit IDL long into an int. No unit conversion or range
           // check happens at this level.
           int interval = in.read_long ();
           this.setAutoUpdateInterval (interval);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 23:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getAutoUpdateInterval
       {
         // As with case 21, the getter here has no checked exception, so the default zero is
         // simply replaced by the call's result.
         int $result = (int)0;
         $result = this.getAutoUpdateInterval ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

      /** Configure automatic measurement upload after collection completes. */
       case 24:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setAutoUploadMeasurement
       {
         try {
           // The auto-upload pair uses the same boolean setter and getter pattern as cases 10 to
           // 17, with NotStopped and DataException respectively.
           boolean onoff = in.read_boolean ();
           this.setAutoUploadMeasurement (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 25:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getAutoUploadMeasurement
       {
         try {
           boolean $result = false;
           $result = this.getAutoUploadMeasurement ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure which target (image) files data is collected from. */
       case 26:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setTargetImages
       {
         try {
           // StringListHelper decodes a sequence of strings into a Java array, and setTargetImages
           // receives that array as it was decoded.
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           this.setTargetImages (filenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 27:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getTargetImages
       {
         try {
           String $result[] = null;
           $result = this.getTargetImages ();
           out = $rh.createReply();
           // The array from getTargetImages is written with the same StringListHelper that reads
           // the argument in case 26, so the caller decodes it as a string list.
           com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 28:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/validateTargetImages
       {
         try {
           // validateTargetImages takes the same string-list argument as setTargetImages but
           // reports problems as DataException. On success it returns only an empty reply.
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           this.validateTargetImages (filenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure whether target configuration is performed on run. */
       case 29:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setTgtConfigureOnRun
       {
         try {
           // The two flags are read in parameter order, applyTgtConfig first and firstRunOnly
           // second. Both are booleans and the stream carries no names, so swapping these two
           // reads would silently swap the values.
           boolean applyTgtConfig = in.read_boolean ();
           boolean firstRunOnly = in.read_boolean ();
           this.setTgtConfigureOnRun (applyTgtConfig, firstRunOnly);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Configure whether run operation will start measurement. */
       case 30:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setStartMeasurementOnRun
       {
         try {
           // Same two-boolean order as case 29: startMeasurement is read first, then firstRunOnly,
           // matching the parameter order of setStartMeasurementOnRun.
           boolean startMeasurement = in.read_boolean ();
           boolean firstRunOnly = in.read_boolean ();
           this.setStartMeasurementOnRun (startMeasurement, firstRunOnly);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Support passing target's clock rate to the agent. */
       case 31:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setConfigClockRate
       {
         try {
           // The rate arrives as a signed 32-bit int, so it can only carry rates up to 2147483647
           // Hz. It is passed on unchanged.
           int hz = in.read_long ();
           this.setConfigClockRate (hz);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 32:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getConfigClockRate
       {
         int $result = (int)0;
         // The getter returns the rate in the same 32-bit form the setter receives and writes it
         // with write_long.
         $result = this.getConfigClockRate ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

      /** Set the executable file of the target. */
       case 33:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setExeFile
       {
         try {
           // read_string decodes the file name, which is passed on as received. DataException from
           // setExeFile is the only exception sent back as a reply.
           String exefile = in.read_string ();
           this.setExeFile (exefile);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

      /** Support automatic data collection. */
       case 34:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/setAutoCollect
       {
         try {
           // setAutoCollect reports DataException. By contrast, getAutoCollect in case 35 has no
           // checked exception and so no try block.
           boolean collect = in.read_boolean ();
           this.setAutoCollect (collect);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 35:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getAutoCollect
       {
         boolean $result = false;
         $result = this.getAutoCollect ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 36:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getGUID
       {
         String $result = null;
         // The identifier string is written with write_string. With no checked exception to catch,
         // this case needs no exception reply.
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 37:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         // The owner is written as a DataSourceDef through DataSourceDefHelper.
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       case 38:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/validate
       {
         // The log flag is the only argument. validate has no checked exception, so its outcome
         // reaches the caller only as the boolean written below.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 39:  // ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef/subscribe
       {
         try {
           // The callback reference must be read before the status-bit list, in the order of
           // subscribe's parameters. The list decodes as a short array, and
           // BadObserveTypeException is the only exception returned as a user-exception reply.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Every number stored in _methods has a case above, so this branch is reached only if the
       // table and the switch fall out of step.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // out is never null here: every case that reaches break has assigned either a normal reply or
    // an exception reply.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:ARM_ConfigM/ARM_ETM_Port_Collection_ConfigDef:1.0", "IDL:ARM_ConfigM/ARM_ETM_Collection_ConfigDef:1.0", "IDL:ConfigM/Collection_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Returns the repository ids the servant supports: its own interface first, then the four it
   * inherits. The static array is cloned, so a caller that changes the returned array cannot alter
   * later results. poa and objectId are not used.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  /**
   * _this_object() supplies the reference for this servant, and narrow returns it typed as
   * ARM_ETM_Port_Collection_ConfigDef, wrapping it in a new stub when it is not already of that
   * type.
   */
  public ARM_ETM_Port_Collection_ConfigDef _this() 
  {
    return ARM_ETM_Port_Collection_ConfigDefHelper.narrow(
    super._this_object());
  }

  /**
   * Same as _this(), except that the reference is obtained through the ORB passed in.
   */
  public ARM_ETM_Port_Collection_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    return ARM_ETM_Port_Collection_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


}
