/*
 * Turns incoming CORBA requests on an ETM/ETB data source into calls on abstract operations that a
 * concrete subclass must implement. The ORB calls _invoke with the operation name, the argument
 * stream and a response handler. The name is mapped through the static _methods table to an index,
 * and the matching switch case reads any arguments, calls the method on this servant, and writes
 * the result or a declared user exception into a reply stream from the handler. _all_interfaces
 * and the two _this methods give the repository IDs and a typed reference for this servant.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Collection_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_CtxIDComp_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_CtxIDComp_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ETB_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ETB_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_FIFOFULL_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_FIFOFULL_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper;

/** The ETM_ETB DataSource defines the default configuration 
  * and the publically available operations.
  */

public abstract class ARM_ETM_ETB_DataSourceDefPOA extends org.omg.PortableServer.Servant
 implements ARM_ETM_ETB_DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name a client may request to the case index used by the switch in _invoke.
   * A key must match the request's operation name exactly, so renaming an operation means changing
   * its key here as well as its case.
   */
  static private java.util.Hashtable _methods = new java.util.Hashtable();

  /**
   * Filled once when the class loads, so the table is complete before any request reaches _invoke;
   * 49 names map to the indices 0 to 48 with no gaps or repeats.
   */
  static
  {
    // Indices 0 and 1 are the two operations declared in ARM_ETM_ETB_DataSourceDefOperations; the
    // remaining names are reached through the ARM_ETM_DataSourceDefOperations interface it
    // extends.
    _methods.put("getCollectionConfig", new java.lang.Integer(0));
    _methods.put("getETBConfig", new java.lang.Integer(1));
    _methods.put("getGeneralSettingsConfig", new java.lang.Integer(2));
    _methods.put("getTraceEnableConfig", new java.lang.Integer(3));
    _methods.put("getTriggerConfig", new java.lang.Integer(4));
    _methods.put("getAddrCompsConfig", new java.lang.Integer(5));
    _methods.put("getDataCompsConfig", new java.lang.Integer(6));
    _methods.put("getCtxIDCompConfig", new java.lang.Integer(7));
    _methods.put("getFIFOFullConfig", new java.lang.Integer(8));
    _methods.put("getViewDataConfig", new java.lang.Integer(9));
    _methods.put("getExtInsSelsConfig", new java.lang.Integer(10));
    _methods.put("getExtOutsConfig", new java.lang.Integer(11));
    _methods.put("getCountersConfig", new java.lang.Integer(12));
    _methods.put("getSequencerConfig", new java.lang.Integer(13));
    _methods.put("getSourceFilePathConfig", new java.lang.Integer(14));
    _methods.put("getMapFileConfig", new java.lang.Integer(15));
    _methods.put("info", new java.lang.Integer(16));
    _methods.put("configModified", new java.lang.Integer(17));
    _methods.put("setName", new java.lang.Integer(18));
    _methods.put("getName", new java.lang.Integer(19));
    _methods.put("getCore", new java.lang.Integer(20));
    _methods.put("getGUID", new java.lang.Integer(21));
    _methods.put("getUIPlugin", new java.lang.Integer(22));
    _methods.put("getTargetConfigPlugin", new java.lang.Integer(23));
    _methods.put("getProgressMonitor", new java.lang.Integer(24));
    _methods.put("setDataFile", new java.lang.Integer(25));
    _methods.put("getDataFile", new java.lang.Integer(26));
    _methods.put("configureMeasurement", new java.lang.Integer(27));
    _methods.put("applyTargetConfig", new java.lang.Integer(28));
    _methods.put("startMeasurement", new java.lang.Integer(29));
    _methods.put("stopMeasurement", new java.lang.Integer(30));
    _methods.put("collectData", new java.lang.Integer(31));
    _methods.put("isCollecting", new java.lang.Integer(32));
    _methods.put("isProcessing", new java.lang.Integer(33));
    _methods.put("cancelProcessing", new java.lang.Integer(34));
    _methods.put("getBaseCollectionConfig", new java.lang.Integer(35));
    _methods.put("getConfigFile", new java.lang.Integer(36));
    _methods.put("save", new java.lang.Integer(37));
    _methods.put("saveAs", new java.lang.Integer(38));
    _methods.put("delete", new java.lang.Integer(39));
    _methods.put("getCycleCount", new java.lang.Integer(40));
    _methods.put("getCycleHistory", new java.lang.Integer(41));
    _methods.put("createDatafile", new java.lang.Integer(42));
    _methods.put("closeSession", new java.lang.Integer(43));
    _methods.put("resetTrace", new java.lang.Integer(44));
    _methods.put("setTraceEnabled", new java.lang.Integer(45));
    _methods.put("getTraceEnabled", new java.lang.Integer(46));
    _methods.put("subscribe", new java.lang.Integer(47));
    _methods.put("getTracePointConfig", new java.lang.Integer(48));
  }

  /**
   * Dispatches one request: $method is the operation name, in holds the marshalled arguments, and
   * $rh supplies the reply stream. It returns that stream with the result or a declared user
   * exception already written, for the ORB to send.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Starts null; each case assigns a normal or exception reply before its break, and if an
    // uncaught exception leaves _invoke nothing is returned.
    org.omg.CORBA.portable.OutputStream out = null;
    // For example "getETBConfig" yields 1, which selects the case that calls getETBConfig and
    // marshals its result with ARM_ETM_ETB_ConfigDefHelper.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An operation name missing from the table, such as a misspelled one, is rejected with
    // BAD_OPERATION before any argument is read, reported with the COMPLETED_MAYBE status.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each case number must equal the index stored for the same operation name in _methods; a
    // mismatch would run a different method than the one the client asked for.
    switch (__method.intValue ())
    {
       case 0: 
       {
         ARM_ETM_Collection_ConfigDef $result = null;
         $result = this.getCollectionConfig ();
         // The reply is created only after the method returns, so a method that throws never
         // leaves a half-built normal reply; the same order holds in each case below.
         out = $rh.createReply();
         // The helper for the declared return type writes the value, and the client must read it
         // as that same type, so changing a return type means changing the helper used here.
         ARM_ETM_Collection_ConfigDefHelper.write (out, $result);
         break;
       }

       case 1: 
       {
         ARM_ETM_ETB_ConfigDef $result = null;
         $result = this.getETBConfig ();
         out = $rh.createReply();
         ARM_ETM_ETB_ConfigDefHelper.write (out, $result);
         break;
       }

       case 2: 
       {
         ARM_ETM_GeneralSettings_ConfigDef $result = null;
         $result = this.getGeneralSettingsConfig ();
         out = $rh.createReply();
         ARM_ETM_GeneralSettings_ConfigDefHelper.write (out, $result);
         break;
       }

       case 3: 
       {
         ARM_ETM_TraceEnable_ConfigDef $result = null;
         $result = this.getTraceEnableConfig ();
         out = $rh.createReply();
         ARM_ETM_TraceEnable_ConfigDefHelper.write (out, $result);
         break;
       }

       case 4: 
       {
         ARM_ETM_Trigger_ConfigDef $result = null;
         $result = this.getTriggerConfig ();
         out = $rh.createReply();
         ARM_ETM_Trigger_ConfigDefHelper.write (out, $result);
         break;
       }

       case 5: 
       {
         ARM_ETM_AddrComps_ConfigDef $result = null;
         $result = this.getAddrCompsConfig ();
         out = $rh.createReply();
         ARM_ETM_AddrComps_ConfigDefHelper.write (out, $result);
         break;
       }

       case 6: 
       {
         ARM_ETM_DataComps_ConfigDef $result = null;
         $result = this.getDataCompsConfig ();
         out = $rh.createReply();
         ARM_ETM_DataComps_ConfigDefHelper.write (out, $result);
         break;
       }

       case 7: 
       {
         ARM_ETM_CtxIDComp_ConfigDef $result = null;
         $result = this.getCtxIDCompConfig ();
         out = $rh.createReply();
         ARM_ETM_CtxIDComp_ConfigDefHelper.write (out, $result);
         break;
       }

       case 8: 
       {
         ARM_ETM_FIFOFULL_ConfigDef $result = null;
         $result = this.getFIFOFullConfig ();
         out = $rh.createReply();
         ARM_ETM_FIFOFULL_ConfigDefHelper.write (out, $result);
         break;
       }

       case 9: 
       {
         ARM_ETM_ViewData_ConfigDef $result = null;
         $result = this.getViewDataConfig ();
         out = $rh.createReply();
         ARM_ETM_ViewData_ConfigDefHelper.write (out, $result);
         break;
       }

       case 10: 
       {
         ARM_ETM_ExtInsSels_ConfigDef $result = null;
         $result = this.getExtInsSelsConfig ();
         out = $rh.createReply();
         ARM_ETM_ExtInsSels_ConfigDefHelper.write (out, $result);
         break;
       }

       case 11: 
       {
         ARM_ETM_ExtOuts_ConfigDef $result = null;
         $result = this.getExtOutsConfig ();
         out = $rh.createReply();
         ARM_ETM_ExtOuts_ConfigDefHelper.write (out, $result);
         break;
       }

       case 12: 
       {
         ARM_ETM_Counters_ConfigDef $result = null;
         $result = this.getCountersConfig ();
         out = $rh.createReply();
         ARM_ETM_Counters_ConfigDefHelper.write (out, $result);
         break;
       }

       case 13: 
       {
         ARM_ETM_Seq_ConfigDef $result = null;
         $result = this.getSequencerConfig ();
         out = $rh.createReply();
         ARM_ETM_Seq_ConfigDefHelper.write (out, $result);
         break;
       }

       case 14: 
       {
         SourceFilePath_ConfigDef $result = null;
         $result = this.getSourceFilePathConfig ();
         out = $rh.createReply();
         SourceFilePath_ConfigDefHelper.write (out, $result);
         break;
       }

       case 15: 
       {
         MapFile_ConfigDef $result = null;
         $result = this.getMapFileConfig ();
         out = $rh.createReply();
         MapFile_ConfigDefHelper.write (out, $result);
         break;
       }

       case 16: 
       {
         // info returns a two-dimensional string array, which StringPropListHelper writes as one
         // StringPropList value.
         String $result[][] = null;
         $result = this.info ();
         out = $rh.createReply();
         StringPropListHelper.write (out,$result);
         break;
       }

       case 17: 
       {
         boolean $result = false;
         $result = this.configModified ();
         out = $rh.createReply();
         // Primitive results such as booleans and strings are written with the stream's own write
         // methods rather than through a helper.
         out.write_boolean ($result);
         break;
       }

       case 18: 
       {
         // Arguments are read from in before the call and in their declared order; reading them in
         // another order would misalign the stream.
         String name = in.read_string ();
         this.setName (name);
         out = $rh.createReply();
         // setName returns nothing, so the reply has no body, but sending it still tells the
         // caller the call finished.
         break;
       }

       case 19: 
       {
         String $result = null;
         $result = this.getName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 20: 
       {
         String $result = null;
         $result = this.getCore ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 21: 
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 22: 
       {
         String $result = null;
         $result = this.getUIPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 23: 
       {
         String $result = null;
         $result = this.getTargetConfigPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 24: 
       {
         ProgressMonitorDef $result = null;
         $result = this.getProgressMonitor ();
         out = $rh.createReply();
         ProgressMonitorDefHelper.write (out, $result);
         break;
       }

       case 25: 
       // Operations that declare user exceptions run inside a try: if setDataFile throws
       // NotStopped, an exception reply replaces the normal one and the exception is marshalled
       // into it.
       try {
         // The filename is read before the call, so a stream error while reading it happens
         // outside setDataFile and is not caught as NotStopped.
         String filename = in.read_string ();
         this.setDataFile (filename);
         out = $rh.createReply();
       } catch (NotStopped $ex) {
         // createExceptionReply marks the reply as carrying a user exception, so the client
         // decodes the body with the exception's helper instead of as a normal result.
         out = $rh.createExceptionReply();
         NotStoppedHelper.write (out, $ex);
       }
         // The break follows the whole try statement so both the normal and the exception path
         // leave the switch.
         break;

       case 26: 
       {
         String $result = null;
         $result = this.getDataFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 27: 
       // configureMeasurement takes a process name string, and only DataException is caught and
       // returned as an exception reply.
       try {
         String procname = in.read_string ();
         this.configureMeasurement (procname);
         out = $rh.createReply();
       } catch (DataException $ex) {
         out = $rh.createExceptionReply();
         DataExceptionHelper.write (out, $ex);
       }
         break;

       case 28: 
       // applyTargetConfig takes no arguments, so nothing is read from in before the call.
       try {
         this.applyTargetConfig ();
         out = $rh.createReply();
       } catch (DataException $ex) {
         out = $rh.createExceptionReply();
         DataExceptionHelper.write (out, $ex);
       }
         break;

       case 29: 
       // startMeasurement may fail with DataException or ConnectionFailed, and each has its own
       // catch so the matching helper writes it; any other exception, runtime ones included, is
       // not caught here and propagates out of _invoke.
       try {
         this.startMeasurement ();
         out = $rh.createReply();
       } catch (DataException $ex) {
         out = $rh.createExceptionReply();
         DataExceptionHelper.write (out, $ex);
       } catch (ConnectionFailed $ex) {
         out = $rh.createExceptionReply();
         ConnectionFailedHelper.write (out, $ex);
       }
         break;

       case 30: 
       try {
         this.stopMeasurement ();
         out = $rh.createReply();
       } catch (DataException $ex) {
         out = $rh.createExceptionReply();
         DataExceptionHelper.write (out, $ex);
       } catch (ConnectionFailed $ex) {
         out = $rh.createExceptionReply();
         ConnectionFailedHelper.write (out, $ex);
       }
         break;

       case 31: 
       // The result variable is declared inside the try, so it exists only on the path that
       // produces a normal reply.
       try {
         DataFileDef $result = null;
         $result = this.collectData ();
         out = $rh.createReply();
         DataFileDefHelper.write (out, $result);
       } catch (DataException $ex) {
         out = $rh.createExceptionReply();
         DataExceptionHelper.write (out, $ex);
       } catch (ConnectionFailed $ex) {
         out = $rh.createExceptionReply();
         ConnectionFailedHelper.write (out, $ex);
       }
         break;

       case 32: 
       // isCollecting is a query yet can still raise DataException or ConnectionFailed, so unlike
       // isProcessing it runs inside a try.
       try {
         boolean $result = false;
         $result = this.isCollecting ();
         out = $rh.createReply();
         out.write_boolean ($result);
       } catch (DataException $ex) {
         out = $rh.createExceptionReply();
         DataExceptionHelper.write (out, $ex);
       } catch (ConnectionFailed $ex) {
         out = $rh.createExceptionReply();
         ConnectionFailedHelper.write (out, $ex);
       }
         break;

       case 33: 
       {
         boolean $result = false;
         $result = this.isProcessing ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 34: 
       {
         // cancelProcessing declares no user exception here, so any failure it raises escapes
         // _invoke rather than becoming an exception reply.
         this.cancelProcessing ();
         out = $rh.createReply();
         break;
       }

       case 35: 
       {
         Collection_ConfigDef $result = null;
         $result = this.getBaseCollectionConfig ();
         out = $rh.createReply();
         Collection_ConfigDefHelper.write (out, $result);
         break;
       }

       case 36: 
       {
         String $result = null;
         $result = this.getConfigFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 37: 
       try {
         String fileName = in.read_string ();
         // save reads fileName and then returns a boolean that is written to the reply; a
         // DataException instead produces an exception reply carrying no boolean.
         boolean $result = false;
         $result = this.save (fileName);
         out = $rh.createReply();
         out.write_boolean ($result);
       } catch (DataException $ex) {
         out = $rh.createExceptionReply();
         DataExceptionHelper.write (out, $ex);
       }
         break;

       case 38: 
       try {
         String fileName = in.read_string ();
         boolean $result = false;
         $result = this.saveAs (fileName);
         out = $rh.createReply();
         out.write_boolean ($result);
       } catch (DataException $ex) {
         out = $rh.createExceptionReply();
         DataExceptionHelper.write (out, $ex);
       }
         break;

       case 39: 
       {
         // delete, like the other operations with no result and no declared exception, needs no
         // try and replies with an empty body.
         this.delete ();
         out = $rh.createReply();
         break;
       }

       case 40: 
       {
         CycleHistItem $result = null;
         $result = this.getCycleCount ();
         out = $rh.createReply();
         CycleHistItemHelper.write (out, $result);
         break;
       }

       case 41: 
       {
         // getCycleHistory returns an array of CycleHistItem, written as one CycleHistList
         // sequence rather than item by item with CycleHistItemHelper.
         CycleHistItem $result[] = null;
         $result = this.getCycleHistory ();
         out = $rh.createReply();
         CycleHistListHelper.write (out,$result);
         break;
       }

       case 42: 
       {
         this.createDatafile ();
         out = $rh.createReply();
         break;
       }

       case 43: 
       {
         this.closeSession ();
         out = $rh.createReply();
         break;
       }

       case 44: 
       {
         this.resetTrace ();
         out = $rh.createReply();
         break;
       }

       case 45: 
       {
         // The single boolean argument is read with read_boolean and passed straight to
         // setTraceEnabled.
         boolean enabled = in.read_boolean ();
         this.setTraceEnabled (enabled);
         out = $rh.createReply();
         break;
       }

       case 46: 
       {
         boolean $result = false;
         $result = this.getTraceEnabled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 47: 
       try {
         // The callback reference is read before the observer type list because that is the
         // parameter order; both reads sit inside the try, but only a BadObserveTypeException
         // thrown by subscribe is caught.
         CallbackObjDef callback = CallbackObjDefHelper.read (in);
         // The observer types arrive as an array of shorts through StatusBitListHelper, and an
         // empty list is passed to subscribe as it is.
         short observerTypes[] = StatusBitListHelper.read (in);
         this.subscribe (callback, observerTypes);
         out = $rh.createReply();
       } catch (BadObserveTypeException $ex) {
         out = $rh.createExceptionReply();
         BadObserveTypeExceptionHelper.write (out, $ex);
       }
         break;

       case 48: 
       {
         TracePoint_ConfigDef $result = null;
         $result = this.getTracePointConfig ();
         out = $rh.createReply();
         TracePoint_ConfigDefHelper.write (out, $result);
         break;
       }

       // Raises the same BAD_OPERATION as an unknown name, for any looked-up index that has no
       // case here.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Holds the normal or exception reply stream that the chosen case filled in.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  static private String[] __ids = {
    "IDL:ARM_DataSourceM/ARM_ETM_ETB_DataSourceDef:1.0", 
    "IDL:ARM_DataSourceM/ARM_ETM_DataSourceDef:1.0", 
    "IDL:DataSourceM/DataSourceDef:1.0", 
    "IDL:ObserveM/RegisterDef:1.0", 
    "IDL:DataSourceM/TracePointMixInDef:1.0"};

  /**
   * Returns the five repository IDs in __ids, starting with ARM_ETM_ETB_DataSourceDef's own ID;
   * poa and objectId are not consulted, so every object of this servant type reports the same
   * list.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // A clone is returned so that a caller who changes the array cannot alter the shared static
    // list seen by later calls.
    return (String[])__ids.clone ();
  }

  /**
   * Narrows the generic reference from Servant._this_object to the typed ARM_ETM_ETB_DataSourceDef
   * through the helper, so callers get the interface type directly.
   */
  public ARM_ETM_ETB_DataSourceDef _this() 
  {
    return ARM_ETM_ETB_DataSourceDefHelper.narrow(
    super._this_object());
  }

  /**
   * Works the same as _this(), but obtains the reference through the given ORB.
   */
  public ARM_ETM_ETB_DataSourceDef _this(org.omg.CORBA.ORB orb) 
  {
    return ARM_ETM_ETB_DataSourceDefHelper.narrow(
    super._this_object(orb));
  }


} // class ARM_ETM_ETB_DataSourceDefPOA
