/*
 * Serves incoming CORBA requests for the ARM_NexusAHB_Collection_ConfigDef interface as an
 * abstract servant, leaving the actual operations to a concrete subclass that implements
 * ARM_NexusAHB_Collection_ConfigDefOperations. _invoke looks up the operation name in the static
 * _methods table to get a case index, reads the arguments from the request stream, and calls the
 * matching operation on this object. It then writes either the return value or a declared user
 * exception into a reply from the response handler. The _methods table is filled once by the
 * static initializer and only read afterwards, and its indices must stay in step with the case
 * labels in _invoke. _all_interfaces reports the repository IDs this servant answers to, and the
 * two _this methods turn the servant into a typed object reference.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public abstract class ARM_NexusAHB_Collection_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements ARM_NexusAHB_Collection_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name as it arrives in a request to the integer case label used by the
   * switch in _invoke; a name missing from the table yields null and is rejected with
   * BAD_OPERATION.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Indices run densely from 0 to 39, one per operation; a new operation needs both a unique entry
   * here and a case with the same number, because an entry without a case falls into the default
   * branch and a case without an entry can never be reached.
   */
  static
  {
    _methods.put ("setTraceBufferSize", new java.lang.Integer (0));
    _methods.put ("getTraceBufferSize", new java.lang.Integer (1));
    _methods.put ("setTriggerPosition", new java.lang.Integer (2));
    _methods.put ("getTriggerPosition", new java.lang.Integer (3));
    _methods.put ("setStopCondition", new java.lang.Integer (4));
    _methods.put ("getStopCondition", new java.lang.Integer (5));
    _methods.put ("setIncludeSyncID", new java.lang.Integer (6));
    _methods.put ("getIncludeSyncID", new java.lang.Integer (7));
    _methods.put ("setCollectEventTraceData", new java.lang.Integer (8));
    _methods.put ("getCollectEventTraceData", new java.lang.Integer (9));
    _methods.put ("setCollectPerformanceData", new java.lang.Integer (10));
    _methods.put ("getCollectPerformanceData", new java.lang.Integer (11));
    _methods.put ("setCollectTaskData", new java.lang.Integer (12));
    _methods.put ("getCollectTaskData", new java.lang.Integer (13));
    _methods.put ("setCollectCoverageData", new java.lang.Integer (14));
    _methods.put ("getCollectCoverageData", new java.lang.Integer (15));
    _methods.put ("setCollectionMode", new java.lang.Integer (16));
    _methods.put ("getCollectionMode", new java.lang.Integer (17));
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
   * Repository IDs with the most derived interface first, followed by the interfaces it inherits
   * from the ConfigM and ObserveM modules; _all_interfaces hands out a copy of this list.
   */
  private static String[] __ids = {
    "IDL:ARM_Nexus_ConfigM/ARM_NexusAHB_Collection_ConfigDef:1.0",
    "IDL:ConfigM/Collection_ConfigDef:1.0",
    "IDL:ConfigM/ConfigDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * $method is the operation name from the request, in is positioned at the first marshalled
   * argument, and $rh creates the reply; the returned stream is either a normal reply with any
   * result written after its header or an exception reply holding one user exception. Exceptions
   * that a case does not catch, including runtime exceptions from the operations and CORBA system
   * exceptions, propagate out of _invoke to the ORB and are not written here.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Each case that completes normally assigns out, either by createReply or
    // createExceptionReply, so null survives only when a branch throws.
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // The name is checked before any argument is read, so an unknown operation leaves the input
    // stream untouched; COMPLETED_MAYBE is what the ORB reports to the caller.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       // Setter cases follow one order: read every argument, call the operation, and create the
       // normal reply only after it returns, so an exception from the operation is answered with
       // an exception reply and no half-written normal reply exists. For example, if the stream
       // carries 4096 and setTraceBufferSize throws NotStopped, the second catch writes NotStopped
       // into the reply instead.
       case 0:
       {
         try {
           // An IDL long maps to a 32-bit Java int, so read_long consumes exactly four bytes of
           // argument data.
           int traceBufferEntries = in.read_long ();
           this.setTraceBufferSize (traceBufferEntries);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       // Getter cases call the operation first and create the reply afterwards, so a DataException
       // thrown while computing the value produces only an exception reply; the initial value of
       // $result is always overwritten or never used.
       case 1:
       {
         try {
           int $result = (int)0;
           $result = this.getTraceBufferSize ();
           out = $rh.createReply();
           out.write_long ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // setTriggerPosition maps only NotStopped to a reply, unlike case 0 which also maps
       // DataException.
       case 2:
       {
         try {
           // The helper reads the whole TriggerPosition value from the stream; the reply is
           // created only after the call succeeds.
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.TriggerPosition pos = com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.TriggerPositionHelper.read (in);
           this.setTriggerPosition (pos);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 3:
       {
         try {
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.TriggerPosition $result = null;
           $result = this.getTriggerPosition ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.TriggerPositionHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 4:
       {
         try {
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.StopCondition cond = com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.StopConditionHelper.read (in);
           this.setStopCondition (cond);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 5:
       {
         try {
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.StopCondition $result = null;
           $result = this.getStopCondition ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.StopConditionHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // Boolean setters in cases 6, 8, 10, 12, 14 and 24 each read one boolean and map only
       // NotStopped, while their paired getters in the odd cases map only DataException.
       case 6:
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setIncludeSyncID (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 7:
       {
         try {
           boolean $result = false;
           $result = this.getIncludeSyncID ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 8:
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setCollectEventTraceData (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 9:
       {
         try {
           boolean $result = false;
           $result = this.getCollectEventTraceData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 10:
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setCollectPerformanceData (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 11:
       {
         try {
           boolean $result = false;
           $result = this.getCollectPerformanceData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 12:
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setCollectTaskData (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 13:
       {
         try {
           boolean $result = false;
           $result = this.getCollectTaskData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 14:
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setCollectCoverageData (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 15:
       {
         try {
           boolean $result = false;
           $result = this.getCollectCoverageData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 16:
       {
         try {
           // CollectionModeHelper reads the mode value from the request before the setter runs.
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.CollectionMode mode = com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.CollectionModeHelper.read (in);
           this.setCollectionMode (mode);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 17:
       {
         try {
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.CollectionMode $result = null;
           $result = this.getCollectionMode ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage.CollectionModeHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // No try block here because setUpdatePolicy declares no user exception mapped by this case;
       // any exception it throws goes to the ORB.
       case 18:
       {
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy policy = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.read (in);
         this.setUpdatePolicy (policy);
         out = $rh.createReply();
         break;
       }

       // The update policy getter likewise maps no user exception, and its result is written with
       // UpdatePolicyHelper after the reply header.
       case 19:
       {
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy $result = null;
         $result = this.getUpdatePolicy ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.write (out, $result);
         break;
       }

       // Unlike the update policy setter, setUpdateMethod reports bad input through DataException,
       // which becomes an exception reply.
       case 20:
       {
         try {
           com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod updMethod = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.read (in);
           this.setUpdateMethod (updMethod);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 21:
       {
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod $result = null;
         $result = this.getUpdateMethod ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.write (out, $result);
         break;
       }

       case 22:
       {
         try {
           // The interval arrives as a 32-bit long; any check on its value is left to
           // setAutoUpdateInterval, which can reject it with DataException.
           int interval = in.read_long ();
           this.setAutoUpdateInterval (interval);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // Cases 23, 32, 35, 36 and 37 call their getter without a try block, so none of them maps a
       // user exception into the reply.
       case 23:
       {
         int $result = (int)0;
         $result = this.getAutoUpdateInterval ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 24:
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setAutoUploadMeasurement (onoff);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 25:
       {
         try {
           boolean $result = false;
           $result = this.getAutoUploadMeasurement ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // StringListHelper reads the file names as a sequence of strings into a Java array before
       // setTargetImages runs; NotStopped is the only user exception mapped.
       case 26:
       {
         try {
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           this.setTargetImages (filenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 27:
       {
         try {
           String $result[] = null;
           $result = this.getTargetImages ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // Reads the same string list shape as case 26, but reports problems only through
       // DataException; success returns an empty normal reply since the operation has no result.
       case 28:
       {
         try {
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           this.validateTargetImages (filenames);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // The two booleans are read in declaration order with no names on the wire, so swapping
       // these reads would silently swap applyTgtConfig and firstRunOnly.
       case 29:
       {
         try {
           boolean applyTgtConfig = in.read_boolean ();
           boolean firstRunOnly = in.read_boolean ();
           this.setTgtConfigureOnRun (applyTgtConfig, firstRunOnly);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // Same two-boolean order rule as case 29: startMeasurement comes first, then firstRunOnly.
       case 30:
       {
         try {
           boolean startMeasurement = in.read_boolean ();
           boolean firstRunOnly = in.read_boolean ();
           this.setStartMeasurementOnRun (startMeasurement, firstRunOnly);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 31:
       {
         try {
           int freq = in.read_long ();
           this.setConfigClockRate (freq);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 32:
       {
         int $result = (int)0;
         $result = this.getConfigClockRate ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 33:
       {
         try {
           // read_string reads one string argument as the executable file name passed to
           // setExeFile.
           String exefile = in.read_string ();
           this.setExeFile (exefile);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 34:
       {
         try {
           boolean collect = in.read_boolean ();
           this.setAutoCollect (collect);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 35:
       {
         boolean $result = false;
         $result = this.getAutoCollect ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // getGUID's string result is written with write_string after the reply header.
       case 36:
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       // getOwner returns an object reference, which DataSourceDefHelper writes as a reference
       // into the reply.
       case 37:
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       // validate takes one boolean argument and returns a boolean; with no try block, no user
       // exception is mapped into the reply.
       case 38:
       {
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       // The callback reference is read before the list of short status bits, matching the order
       // of the subscribe parameters; BadObserveTypeException is the only user exception written
       // back.
       case 39:
       {
         try {
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, ex);
         }
         break;
       }

       // Reached only if _methods holds a name whose index has no case, because unknown names are
       // already rejected before the switch.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Handing the stream back lets the ORB send the reply that $rh created.
    return out;
  } // _invoke

  /**
   * Returns a clone so a caller cannot change the shared static __ids array; poa and objectId are
   * ignored, so every object served by this class reports the same four IDs.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  /**
   * Gets this servant's object reference through the Servant base class and narrows it with the
   * helper to the typed interface.
   */
  public ARM_NexusAHB_Collection_ConfigDef _this() 
  {
    return ARM_NexusAHB_Collection_ConfigDefHelper.narrow(
    super._this_object());
  }

  /**
   * Same as the no-argument form, but passes the given ORB to _this_object when asking for the
   * reference.
   */
  public ARM_NexusAHB_Collection_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    return ARM_NexusAHB_Collection_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


} // class ARM_NexusAHB_Collection_ConfigDefPOA
