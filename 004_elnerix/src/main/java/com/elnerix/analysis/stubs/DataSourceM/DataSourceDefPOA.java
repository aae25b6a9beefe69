/*
 * Serves DataSourceDef requests on the server side: a concrete subclass supplies the
 * DataSourceDefOperations methods, and _invoke receives each request's operation name, argument
 * stream and reply handler. _invoke looks the name up in the static _methods table and reads the
 * arguments in their declared order. It then calls the matching method on this servant and writes
 * either the result or a declared user exception into a stream taken from the handler. _this turns
 * the servant into a typed DataSourceDef reference through DataSourceDefHelper, and
 * _all_interfaces reports the repository ids the servant answers to.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public abstract class DataSourceDefPOA extends org.omg.PortableServer.Servant
 implements com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Gets the object reference the POA associates with this servant and narrows it. A reference
   * that fails the DataSourceDef _is_a check makes narrow throw BAD_PARAM.
   */
  public DataSourceDef _this() 
  {
    return DataSourceDefHelper.narrow(super._this_object());
  }

  /**
   * Same as _this(), but obtains the reference through the given ORB.
   */
  public DataSourceDef _this(org.omg.CORBA.ORB orb) 
  {
    return DataSourceDefHelper.narrow(super._this_object(orb));
  }

  /**
   * Maps each operation name, as it arrives in a request, to the case number used by the switch in
   * _invoke. Each number from 0 to 31 appears once. Entry 31 is subscribe, which
   * DataSourceDefOperations does not declare and therefore inherits from RegisterDefOperations.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("info", new java.lang.Integer (0));
    _methods.put ("configModified", new java.lang.Integer (1));
    _methods.put ("setName", new java.lang.Integer (2));
    _methods.put ("getName", new java.lang.Integer (3));
    _methods.put ("getCore", new java.lang.Integer (4));
    _methods.put ("getGUID", new java.lang.Integer (5));
    _methods.put ("getUIPlugin", new java.lang.Integer (6));
    _methods.put ("getTargetConfigPlugin", new java.lang.Integer (7));
    _methods.put ("getProgressMonitor", new java.lang.Integer (8));
    _methods.put ("setDataFile", new java.lang.Integer (9));
    _methods.put ("getDataFile", new java.lang.Integer (10));
    _methods.put ("configureMeasurement", new java.lang.Integer (11));
    _methods.put ("applyTargetConfig", new java.lang.Integer (12));
    _methods.put ("startMeasurement", new java.lang.Integer (13));
    _methods.put ("stopMeasurement", new java.lang.Integer (14));
    _methods.put ("collectData", new java.lang.Integer (15));
    _methods.put ("isCollecting", new java.lang.Integer (16));
    _methods.put ("isProcessing", new java.lang.Integer (17));
    _methods.put ("cancelProcessing", new java.lang.Integer (18));
    _methods.put ("getBaseCollectionConfig", new java.lang.Integer (19));
    _methods.put ("getConfigFile", new java.lang.Integer (20));
    _methods.put ("save", new java.lang.Integer (21));
    _methods.put ("saveAs", new java.lang.Integer (22));
    _methods.put ("delete", new java.lang.Integer (23));
    _methods.put ("getCycleCount", new java.lang.Integer (24));
    _methods.put ("getCycleHistory", new java.lang.Integer (25));
    _methods.put ("createDatafile", new java.lang.Integer (26));
    _methods.put ("closeSession", new java.lang.Integer (27));
    _methods.put ("resetTrace", new java.lang.Integer (28));
    _methods.put ("setTraceEnabled", new java.lang.Integer (29));
    _methods.put ("getTraceEnabled", new java.lang.Integer (30));
    _methods.put ("subscribe", new java.lang.Integer (31));
  }

  /**
   * Returns the reply stream for one request. Arguments must be read from in in exactly the order
   * the caller wrote them, and results are written only into a stream obtained from $rh. Any
   * exception that is not one of the user exceptions caught below propagates out of _invoke.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
   {
     org.omg.CORBA.portable.OutputStream out = null;
     // An unknown name gives a null lookup. For example, a request for "reset" matches no entry
     // and raises BAD_OPERATION with minor code 0 and COMPLETED_MAYBE before any method is called.
     java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
     if (__method == null)
       throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
     switch (__method.intValue ())
     {
       case 0: // info
       {
         String $result[][] = null;
         $result = this.info ();
         out = $rh.createReply();
         // The nested string array returned by info is marshalled as a whole by
         // StringPropListHelper, not string by string.
         com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write (out, $result);
         break;
       }
       case 1: // configModified
       {
         boolean $result = false;
         $result = this.configModified ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }
       case 2: // setName
       {
         // The single string argument is read before the call. setName returns nothing, so the
         // reply created afterwards carries no body.
         String name = in.read_string ();
         this.setName (name);
         out = $rh.createReply();
         break;
       }
       case 3: // getName
       {
         String $result = null;
         $result = this.getName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }
       case 4: // getCore
       {
         String $result = null;
         $result = this.getCore ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }
       case 5: // getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }
       case 6: // getUIPlugin
       {
         String $result = null;
         $result = this.getUIPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }
       case 7: // getTargetConfigPlugin
       {
         String $result = null;
         $result = this.getTargetConfigPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }
       case 8: // getProgressMonitor
       {
         com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef $result = null;
         $result = this.getProgressMonitor ();
         out = $rh.createReply();
         // The result is an object reference, so it is marshalled through the ProgressMonitorDef
         // helper rather than as plain data.
         com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write (out, $result);
         break;
       }
       case 9: // setDataFile
       {
         // setDataFile sets the pattern for operations that declare user exceptions. If the call
         // throws NotStopped, the normal reply is never created; out becomes an exception reply
         // and the exception is written into it by its helper.
         try {
           String datafile = in.read_string ();
           this.setDataFile (datafile);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }
       case 10: // getDataFile
       {
         String $result = null;
         $result = this.getDataFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }
       case 11: // configureMeasurement
       {
         try {
           String configured_by = in.read_string ();
           this.configureMeasurement (configured_by);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }
       case 12: // applyTargetConfig
       {
         try {
           this.applyTargetConfig ();
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }
       case 13: // startMeasurement
       {
         // startMeasurement can throw two declared exceptions. Each has its own catch clause and
         // helper, so the caller can tell DataException apart from ConnectionFailed.
         try {
           this.startMeasurement ();
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }
       case 14: // stopMeasurement
       {
         try {
           this.stopMeasurement ();
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }
       case 15: // collectData
       {
         try {
           // The DataFileDef reference is written only after collectData returns. If it throws,
           // the reply holds just the marshalled exception and no partial result.
           com.elnerix.analysis.stubs.DataFileM.DataFileDef $result = null;
           $result = this.collectData ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.write (out, $result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }
       case 16: // isCollecting
       {
         try {
           // Even a boolean query can fail here; isCollecting declares the same two exceptions as
           // the measurement calls, so it runs inside the same try and catch structure.
           boolean $result = false;
           $result = this.isCollecting ();
           out = $rh.createReply();
           out.write_boolean ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }
       case 17: // isProcessing
       {
         boolean $result = false;
         $result = this.isProcessing ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }
       case 18: // cancelProcessing
       {
         // cancelProcessing takes no arguments and returns nothing, so the servant call is
         // followed only by an empty reply.
         this.cancelProcessing ();
         out = $rh.createReply();
         break;
       }
       case 19: // getBaseCollectionConfig
       {
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef $result = null;
         $result = this.getBaseCollectionConfig ();
         out = $rh.createReply();
         // The configuration object is returned as a reference marshalled through
         // Collection_ConfigDefHelper.
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.write (out, $result);
         break;
       }
       case 20: // getConfigFile
       {
         String $result = null;
         $result = this.getConfigFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }
       case 21: // save
       {
         try {
           // Worked example: the request name "save" maps to 21, one string is read as the path,
           // save is called, and its boolean is written into the normal reply. A DataException
           // thrown by save is sent back instead of the boolean.
           String fileName = in.read_string ();
           boolean $result = false;
           $result = this.save (fileName);
           out = $rh.createReply();
           out.write_boolean ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }
       case 22: // saveAs
       {
         try {
           // Identical in wire form to save; only the servant method differs.
           String fileName = in.read_string ();
           boolean $result = false;
           $result = this.saveAs (fileName);
           out = $rh.createReply();
           out.write_boolean ($result);
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
         {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }
       case 23: // delete
       {
         this.delete ();
         out = $rh.createReply();
         break;
       }
       case 24: // getCycleCount
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem $result = null;
         $result = this.getCycleCount ();
         out = $rh.createReply();
         // A single cycle item is written with CycleHistItemHelper.
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper.write (out, $result);
         break;
       }
       case 25: // getCycleHistory
       {
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem $result[] = null;
         $result = this.getCycleHistory ();
         out = $rh.createReply();
         // The item array from getCycleHistory goes through CycleHistListHelper, which handles the
         // whole sequence.
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper.write (out, $result);
         break;
       }
       case 26: // createDatafile
       {
         this.createDatafile ();
         out = $rh.createReply();
         break;
       }
       case 27: // closeSession
       {
         this.closeSession ();
         out = $rh.createReply();
         break;
       }
       case 28: // resetTrace
       {
         this.resetTrace ();
         out = $rh.createReply();
         break;
       }
       case 29: // setTraceEnabled
       {
         // The boolean argument is read with read_boolean, matching the single boolean the caller
         // writes for setTraceEnabled.
         boolean enabled = in.read_boolean ();
         this.setTraceEnabled (enabled);
         out = $rh.createReply();
         break;
       }
       case 30: // getTraceEnabled
       {
         boolean $result = false;
         $result = this.getTraceEnabled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }
       case 31: // subscribe
       {
         try {
           // The callback reference is read first and the short array second; this order must
           // match the order in which the caller marshalled them.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         }
         catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
         {
           out = $rh.createExceptionReply ();
           // A BadObserveTypeException from subscribe is returned to the caller as an exception
           // reply through its helper.
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Catches any table entry that has no matching case; each number from 0 to 31 currently has
       // one.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
     }

     // out holds either a normal or an exception reply, depending on which branch ran.
     return out;
   } // _invoke

  /**
   * The first id is this interface's own, the same string as DataSourceDefHelper.id(); the second
   * is the id of the inherited RegisterDef interface.
   */
  private static String[] __ids = {
    "IDL:DataSourceM/DataSourceDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy, so callers cannot change the static array shared by every servant.
    return (String[])__ids.clone ();
  }

}
