/*
 * Dispatches incoming CORBA requests for SC_Nexus_Collection_ConfigDef to Java methods that a
 * concrete subclass supplies. The static _methods table turns an operation name into an index.
 * _invoke switches on that index to unmarshal the arguments from the request stream, call the
 * matching abstract method on this servant, and marshal either the result or a declared exception
 * into the reply. The table and the switch must stay in step, with each name mapping to exactly
 * one case number. _all_interfaces and the two _this methods let the ORB and callers see this
 * servant as a typed object reference.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;

/**
 * Abstract because it implements none of the operations of SC_Nexus_Collection_ConfigDefOperations
 * or its parent interfaces; a subclass supplies them and this class supplies only the request
 * plumbing.
 */
public abstract class SC_Nexus_Collection_ConfigDefPOA extends org.omg.PortableServer.Servant
 implements SC_Nexus_Collection_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Operation name -> dispatch index used by _invoke
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Filled once when the class loads and only read afterwards by _invoke. Indices 0-7 are this
   * interface's own operations; 8-29 are the ones inherited from Collection_ConfigDef, ConfigDef
   * and RegisterDef, as the case labels show. Adding an operation needs both a new entry here and
   * a case with the same number.
   */
  static
  {
    _methods.put ("setCollectEventTraceData", new java.lang.Integer (0));
    _methods.put ("getCollectEventTraceData", new java.lang.Integer (1));
    _methods.put ("setCollectPerformanceData", new java.lang.Integer (2));
    _methods.put ("getCollectPerformanceData", new java.lang.Integer (3));
    _methods.put ("setCollectTaskData", new java.lang.Integer (4));
    _methods.put ("getCollectTaskData", new java.lang.Integer (5));
    _methods.put ("setCollectCoverageData", new java.lang.Integer (6));
    _methods.put ("getCollectCoverageData", new java.lang.Integer (7));
    _methods.put ("setUpdatePolicy", new java.lang.Integer (8));
    _methods.put ("getUpdatePolicy", new java.lang.Integer (9));
    _methods.put ("setUpdateMethod", new java.lang.Integer (10));
    _methods.put ("getUpdateMethod", new java.lang.Integer (11));
    _methods.put ("setAutoUpdateInterval", new java.lang.Integer (12));
    _methods.put ("getAutoUpdateInterval", new java.lang.Integer (13));
    _methods.put ("setAutoUploadMeasurement", new java.lang.Integer (14));
    _methods.put ("getAutoUploadMeasurement", new java.lang.Integer (15));
    _methods.put ("setTargetImages", new java.lang.Integer (16));
    _methods.put ("getTargetImages", new java.lang.Integer (17));
    _methods.put ("validateTargetImages", new java.lang.Integer (18));
    _methods.put ("setTgtConfigureOnRun", new java.lang.Integer (19));
    _methods.put ("setStartMeasurementOnRun", new java.lang.Integer (20));
    _methods.put ("setConfigClockRate", new java.lang.Integer (21));
    _methods.put ("getConfigClockRate", new java.lang.Integer (22));
    _methods.put ("setExeFile", new java.lang.Integer (23));
    _methods.put ("setAutoCollect", new java.lang.Integer (24));
    _methods.put ("getAutoCollect", new java.lang.Integer (25));
    _methods.put ("getGUID", new java.lang.Integer (26));
    _methods.put ("getOwner", new java.lang.Integer (27));
    _methods.put ("validate", new java.lang.Integer (28));
    _methods.put ("subscribe", new java.lang.Integer (29));
  }

  /**
   * Repository IDs this servant answers to, most derived first and then each ancestor interface,
   * returned by _all_interfaces.
   */
  private static String [] __ids = {
    "IDL:SC_ConfigM/SC_Nexus_Collection_ConfigDef:1.0", 
    "IDL:ConfigM/Collection_ConfigDef:1.0", 
    "IDL:ConfigM/ConfigDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  /**
   * Called by the ORB with the operation name, the request's argument stream and a handler that
   * creates reply streams. Returns the reply stream with the result or exception already written
   * into it.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // A name absent from the table, such as an operation this interface lacks, gives null and is
    // rejected as BAD_OPERATION with minor code 0 and status COMPLETED_MAYBE.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       // Setter pattern: read the argument, call the servant method, and create a normal reply
       // only after the call returns. A NotStopped thrown by the method then yields an exception
       // reply instead of a normal one.
       case 0:  // SC_ConfigM/SC_Nexus_Collection_ConfigDef/setCollectEventTraceData
       {
         try {
           // Arguments must be taken from in before any reply is created, and in the order the
           // caller wrote them.
           boolean onoff = in.read_boolean ();
           this.setCollectEventTraceData (onoff);
           out = $rh.createReply();
         } catch (NotStopped $ex) {
           // createExceptionReply starts a reply that the caller reads as a user exception, and
           // NotStoppedHelper writes the exception's body into it.
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 1:  // SC_ConfigM/SC_Nexus_Collection_ConfigDef/getCollectEventTraceData
       {
         try {
           // Getter pattern: the value is obtained first, then the reply is created and the
           // boolean is written into the stream createReply returned. A DataException therefore
           // never leaves a half-written normal reply.
           boolean $result = false;
           $result = this.getCollectEventTraceData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // SC_ConfigM/SC_Nexus_Collection_ConfigDef/setCollectPerformanceData
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setCollectPerformanceData (onoff);
           out = $rh.createReply();
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // SC_ConfigM/SC_Nexus_Collection_ConfigDef/getCollectPerformanceData
       {
         try {
           boolean $result = false;
           $result = this.getCollectPerformanceData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // SC_ConfigM/SC_Nexus_Collection_ConfigDef/setCollectTaskData
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setCollectTaskData (onoff);
           out = $rh.createReply();
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // SC_ConfigM/SC_Nexus_Collection_ConfigDef/getCollectTaskData
       {
         try {
           boolean $result = false;
           $result = this.getCollectTaskData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // SC_ConfigM/SC_Nexus_Collection_ConfigDef/setCollectCoverageData
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setCollectCoverageData (onoff);
           out = $rh.createReply();
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // SC_ConfigM/SC_Nexus_Collection_ConfigDef/getCollectCoverageData
       {
         try {
           boolean $result = false;
           $result = this.getCollectCoverageData ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 8:  // ConfigM/Collection_ConfigDef/setUpdatePolicy
       {
         // Cases without a try block call operations that declare no user exception in this
         // dispatch, so anything they throw propagates out of _invoke uncaught.
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy policy = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.read (in);
         this.setUpdatePolicy (policy);
         out = $rh.createReply();
         break;
       }

       case 9:  // ConfigM/Collection_ConfigDef/getUpdatePolicy
       {
         // $result takes whatever getUpdatePolicy returns, and that value is handed unchanged to
         // UpdatePolicyHelper.write.
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicy $result = null;
         $result = this.getUpdatePolicy ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdatePolicyHelper.write (out, $result);
         break;
       }

       case 10:  // ConfigM/Collection_ConfigDef/setUpdateMethod
       {
         try {
           com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod updMethod = com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.read (in);
           this.setUpdateMethod (updMethod);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 11:  // ConfigM/Collection_ConfigDef/getUpdateMethod
       {
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethod $result = null;
         $result = this.getUpdateMethod ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefPackage.UpdateMethodHelper.write (out, $result);
         break;
       }

       case 12:  // ConfigM/Collection_ConfigDef/setAutoUpdateInterval
       {
         try {
           // An IDL long is 32 bits and maps to a Java int, hence read_long here and write_long in
           // the matching getter.
           int interval = in.read_long ();
           this.setAutoUpdateInterval (interval);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // ConfigM/Collection_ConfigDef/getAutoUpdateInterval
       {
         int $result = (int)0;
         $result = this.getAutoUpdateInterval ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 14:  // ConfigM/Collection_ConfigDef/setAutoUploadMeasurement
       {
         try {
           boolean onoff = in.read_boolean ();
           this.setAutoUploadMeasurement (onoff);
           out = $rh.createReply();
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 15:  // ConfigM/Collection_ConfigDef/getAutoUploadMeasurement
       {
         try {
           boolean $result = false;
           $result = this.getAutoUploadMeasurement ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 16:  // ConfigM/Collection_ConfigDef/setTargetImages
       {
         try {
           // The string list is read through StringListHelper inside the try, but only a
           // NotStopped from setTargetImages is caught.
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           this.setTargetImages (filenames);
           out = $rh.createReply();
         } catch (NotStopped $ex) {
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 17:  // ConfigM/Collection_ConfigDef/getTargetImages
       {
         try {
           String $result[] = null;
           $result = this.getTargetImages ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.write (out, $result);
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 18:  // ConfigM/Collection_ConfigDef/validateTargetImages
       {
         try {
           String filenames[] = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (in);
           this.validateTargetImages (filenames);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 19:  // ConfigM/Collection_ConfigDef/setTgtConfigureOnRun
       {
         try {
           // Read in parameter order, applyTgtConfig then firstRunOnly. Both are booleans, so
           // swapping these reads would silently exchange the two flags.
           boolean applyTgtConfig = in.read_boolean ();
           boolean firstRunOnly = in.read_boolean ();
           this.setTgtConfigureOnRun (applyTgtConfig, firstRunOnly);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 20:  // ConfigM/Collection_ConfigDef/setStartMeasurementOnRun
       {
         try {
           boolean startMeasurement = in.read_boolean ();
           boolean firstRunOnly = in.read_boolean ();
           this.setStartMeasurementOnRun (startMeasurement, firstRunOnly);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 21:  // ConfigM/Collection_ConfigDef/setConfigClockRate
       {
         try {
           int freq = in.read_long ();
           this.setConfigClockRate (freq);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 22:  // ConfigM/Collection_ConfigDef/getConfigClockRate
       {
         int $result = (int)0;
         $result = this.getConfigClockRate ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 23:  // ConfigM/ConfigDef/setExeFile
       {
         try {
           String exefile = in.read_string ();
           this.setExeFile (exefile);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 24:  // ConfigM/ConfigDef/setAutoCollect
       {
         try {
           boolean collect = in.read_boolean ();
           this.setAutoCollect (collect);
           out = $rh.createReply();
         } catch (DataException $ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 25:  // ConfigM/ConfigDef/getAutoCollect
       {
         boolean $result = false;
         $result = this.getAutoCollect ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 26:  // ObserveM/RegisterDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 27:  // ObserveM/RegisterDef/getOwner
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
         $result = this.getOwner ();
         out = $rh.createReply();
         // The owner goes out as an object reference written by DataSourceDefHelper.
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
         break;
       }

       case 28:  // ObserveM/RegisterDef/validate
       {
         // The log flag is read before the call, and only the boolean result comes back; validate
         // declares no user exception here.
         boolean log = in.read_boolean ();
         boolean $result = false;
         $result = this.validate (log);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 29:  // ObserveM/RegisterDef/subscribe
       {
         try {
           // The callback reference is read before the list of shorts, matching subscribe's
           // parameter order. A BadObserveTypeException from subscribe becomes an exception reply.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Every index in _methods, 0 through 29, has its own case, so this branch is reached only
       // if the table gains an index with no matching case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // out is never null here, because each case either assigns a reply stream in both its normal
    // and catch paths or throws.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so callers cannot alter the shared static __ids array.
    return (String[])__ids.clone ();
  }

  public SC_Nexus_Collection_ConfigDef _this() 
  {
    // Gets this servant's object reference from the Servant base class and converts it to the
    // typed interface with SC_Nexus_Collection_ConfigDefHelper.narrow.
    return SC_Nexus_Collection_ConfigDefHelper.narrow(
    super._this_object());
  }

  public SC_Nexus_Collection_ConfigDef _this(org.omg.CORBA.ORB orb) 
  {
    // Same as _this(), but hands the given ORB to _this_object.
    return SC_Nexus_Collection_ConfigDefHelper.narrow(
    super._this_object(orb));
  }


} // class SC_Nexus_Collection_ConfigDefPOA
