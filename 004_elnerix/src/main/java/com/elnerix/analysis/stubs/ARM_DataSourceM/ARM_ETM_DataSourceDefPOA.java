/*
 * Dispatches incoming remote requests to the abstract operations that a concrete subclass
 * supplies. The ORB hands each request to _invoke with an operation name, and the shared _methods
 * table maps that name to a case number. That case reads any arguments from the request stream in
 * declaration order and calls the matching operation on this object. It then writes either a
 * normal reply holding the result or an exception reply holding a declared user exception.
 * _all_interfaces reports the identifiers held in __ids, and the two _this variants yield a typed
 * reference to this servant.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_CtxIDComp_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_CtxIDComp_ConfigDefHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefHelper;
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

import java.util.Hashtable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because the operations of ARM_ETM_DataSourceDefOperations are left to a subclass;
 * extending Servant lets a POA host it, and InvokeHandler is the hook through which requests reach
 * _invoke.
 */
public abstract class ARM_ETM_DataSourceDefPOA extends Servant implements ARM_ETM_DataSourceDefOperations, InvokeHandler
{

  /**
   * Maps each operation name to its case number in _invoke; being static, one table serves every
   * instance, filled once in the static block and only read afterwards. Hashtable.get matches
   * names exactly and case-sensitively, so an unlisted or misspelt name yields null.
   */
  private static Hashtable _methods = new Hashtable ();
  /**
   * Numbers run from 0 to 46 without gaps or repeats, one per switch case; adding an operation
   * needs both an entry here and a case with the same number, and renumbering only one side sends
   * requests to the wrong method.
   */
  static
  {
    _methods.put ("getGeneralSettingsConfig", new Integer (0));
    _methods.put ("getTraceEnableConfig", new Integer (1));
    _methods.put ("getTriggerConfig", new Integer (2));
    _methods.put ("getAddrCompsConfig", new Integer (3));
    _methods.put ("getDataCompsConfig", new Integer (4));
    _methods.put ("getCtxIDCompConfig", new Integer (5));
    _methods.put ("getFIFOFullConfig", new Integer (6));
    _methods.put ("getViewDataConfig", new Integer (7));
    _methods.put ("getExtInsSelsConfig", new Integer (8));
    _methods.put ("getExtOutsConfig", new Integer (9));
    _methods.put ("getCountersConfig", new Integer (10));
    _methods.put ("getSequencerConfig", new Integer (11));
    _methods.put ("getSourceFilePathConfig", new Integer (12));
    _methods.put ("getMapFileConfig", new Integer (13));
    _methods.put ("info", new Integer (14));
    _methods.put ("configModified", new Integer (15));
    _methods.put ("setName", new Integer (16));
    _methods.put ("getName", new Integer (17));
    _methods.put ("getCore", new Integer (18));
    _methods.put ("getGUID", new Integer (19));
    _methods.put ("getUIPlugin", new Integer (20));
    _methods.put ("getTargetConfigPlugin", new Integer (21));
    _methods.put ("getProgressMonitor", new Integer (22));
    _methods.put ("setDataFile", new Integer (23));
    _methods.put ("getDataFile", new Integer (24));
    _methods.put ("configureMeasurement", new Integer (25));
    _methods.put ("applyTargetConfig", new Integer (26));
    _methods.put ("startMeasurement", new Integer (27));
    _methods.put ("stopMeasurement", new Integer (28));
    _methods.put ("collectData", new Integer (29));
    _methods.put ("isCollecting", new Integer (30));
    _methods.put ("isProcessing", new Integer (31));
    _methods.put ("cancelProcessing", new Integer (32));
    _methods.put ("getBaseCollectionConfig", new Integer (33));
    _methods.put ("getConfigFile", new Integer (34));
    _methods.put ("save", new Integer (35));
    _methods.put ("saveAs", new Integer (36));
    _methods.put ("delete", new Integer (37));
    _methods.put ("getCycleCount", new Integer (38));
    _methods.put ("getCycleHistory", new Integer (39));
    _methods.put ("createDatafile", new Integer (40));
    _methods.put ("closeSession", new Integer (41));
    _methods.put ("resetTrace", new Integer (42));
    _methods.put ("setTraceEnabled", new Integer (43));
    _methods.put ("getTraceEnabled", new Integer (44));
    _methods.put ("subscribe", new Integer (45));
    _methods.put ("getTracePointConfig", new Integer (46));
  }

  /**
   * Interface identifiers this servant answers to, the first naming its own interface and the rest
   * the interfaces it inherits, reported through _all_interfaces.
   */
  private static String[] __ids = {
      "IDL:ARM_DataSourceM/ARM_ETM_DataSourceDef:1.0", 
      "IDL:DataSourceM/DataSourceDef:1.0", 
      "IDL:ObserveM/RegisterDef:1.0", 
      "IDL:DataSourceM/TracePointMixInDef:1.0"};

  /**
   * Returns the stream holding the reply, or throws BAD_OPERATION for an unknown name; a declared
   * user exception still ends in a normal return carrying an exception reply, while any exception
   * no case catches, such as a runtime exception from the subclass, leaves this method and is left
   * to the ORB.
   */
  public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
  {
    // Every case assigns out exactly once, from either createReply or createExceptionReply, so a
    // handled request never returns null.
    OutputStream out = null;
    // The cast holds because only Integer values are ever stored in _methods.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Unknown names are rejected before any argument is read, with minor code 0 and
    // COMPLETED_MAYBE.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getGeneralSettingsConfig
       {
         ARM_ETM_GeneralSettings_ConfigDef $result = null;
         $result = this.getGeneralSettingsConfig ();
         // The reply is created only after the operation returns, so if the subclass throws, no
         // normal reply has been started; the same order holds in every case below.
         out = $rh.createReply();
         // Each config type has its own helper that knows how to marshal it onto the reply stream.
         ARM_ETM_GeneralSettings_ConfigDefHelper.write (out, $result);
         break;
       }

       case 1:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getTraceEnableConfig
       {
         ARM_ETM_TraceEnable_ConfigDef $result = null;
         $result = this.getTraceEnableConfig ();
         out = $rh.createReply();
         ARM_ETM_TraceEnable_ConfigDefHelper.write (out, $result);
         break;
       }

       case 2:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getTriggerConfig
       {
         ARM_ETM_Trigger_ConfigDef $result = null;
         $result = this.getTriggerConfig ();
         out = $rh.createReply();
         ARM_ETM_Trigger_ConfigDefHelper.write (out, $result);
         break;
       }

       case 3:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getAddrCompsConfig
       {
         ARM_ETM_AddrComps_ConfigDef $result = null;
         $result = this.getAddrCompsConfig ();
         out = $rh.createReply();
         ARM_ETM_AddrComps_ConfigDefHelper.write (out, $result);
         break;
       }

       case 4:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getDataCompsConfig
       {
         ARM_ETM_DataComps_ConfigDef $result = null;
         $result = this.getDataCompsConfig ();
         out = $rh.createReply();
         ARM_ETM_DataComps_ConfigDefHelper.write (out, $result);
         break;
       }

       case 5:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getCtxIDCompConfig
       {
         ARM_ETM_CtxIDComp_ConfigDef $result = null;
         $result = this.getCtxIDCompConfig ();
         out = $rh.createReply();
         ARM_ETM_CtxIDComp_ConfigDefHelper.write (out, $result);
         break;
       }

       case 6:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getFIFOFullConfig
       {
         ARM_ETM_FIFOFULL_ConfigDef $result = null;
         $result = this.getFIFOFullConfig ();
         out = $rh.createReply();
         ARM_ETM_FIFOFULL_ConfigDefHelper.write (out, $result);
         break;
       }

       case 7:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getViewDataConfig
       {
         ARM_ETM_ViewData_ConfigDef $result = null;
         $result = this.getViewDataConfig ();
         out = $rh.createReply();
         ARM_ETM_ViewData_ConfigDefHelper.write (out, $result);
         break;
       }

       case 8:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getExtInsSelsConfig
       {
         ARM_ETM_ExtInsSels_ConfigDef $result = null;
         $result = this.getExtInsSelsConfig ();
         out = $rh.createReply();
         ARM_ETM_ExtInsSels_ConfigDefHelper.write (out, $result);
         break;
       }

       case 9:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getExtOutsConfig
       {
         ARM_ETM_ExtOuts_ConfigDef $result = null;
         $result = this.getExtOutsConfig ();
         out = $rh.createReply();
         ARM_ETM_ExtOuts_ConfigDefHelper.write (out, $result);
         break;
       }

       case 10:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getCountersConfig
       {
         ARM_ETM_Counters_ConfigDef $result = null;
         $result = this.getCountersConfig ();
         out = $rh.createReply();
         ARM_ETM_Counters_ConfigDefHelper.write (out, $result);
         break;
       }

       case 11:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getSequencerConfig
       {
         ARM_ETM_Seq_ConfigDef $result = null;
         $result = this.getSequencerConfig ();
         out = $rh.createReply();
         ARM_ETM_Seq_ConfigDefHelper.write (out, $result);
         break;
       }

       case 12:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getSourceFilePathConfig
       {
         SourceFilePath_ConfigDef $result = null;
         // This getter and getMapFileConfig below return config types from the shared ConfigM
         // package rather than ARM-specific ones, each still written by its own helper.
         $result = this.getSourceFilePathConfig ();
         out = $rh.createReply();
         SourceFilePath_ConfigDefHelper.write (out, $result);
         break;
       }

       case 13:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getMapFileConfig
       {
         MapFile_ConfigDef $result = null;
         $result = this.getMapFileConfig ();
         out = $rh.createReply();
         MapFile_ConfigDefHelper.write (out, $result);
         break;
       }

       case 14:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/info
       {
         // A two-dimensional array of strings, marshalled as one value by StringPropListHelper
         // rather than element by element here.
         String $result[][] = null;
         $result = this.info ();
         out = $rh.createReply();
         StringPropListHelper.write (out, $result);
         break;
       }

       case 15:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/configModified
       {
         boolean $result = false;
         $result = this.configModified ();
         out = $rh.createReply();
         // Booleans go straight onto the stream with write_boolean and need no helper.
         out.write_boolean ($result);
         break;
       }

       case 16:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/setName
       {
         // Arguments are taken from the request stream before the call, in the order the caller
         // wrote them; setName returns nothing, so the caller gets an empty reply.
         String name = in.read_string ();
         this.setName (name);
         out = $rh.createReply();
         break;
       }

       case 17:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getName
       {
         String $result = null;
         $result = this.getName ();
         out = $rh.createReply();
         // String results are likewise written directly with write_string.
         out.write_string ($result);
         break;
       }

       case 18:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getCore
       {
         String $result = null;
         $result = this.getCore ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 19:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getGUID
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 20:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getUIPlugin
       {
         String $result = null;
         $result = this.getUIPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 21:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getTargetConfigPlugin
       {
         String $result = null;
         $result = this.getTargetConfigPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 22:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getProgressMonitor
       {
         ProgressMonitorDef $result = null;
         $result = this.getProgressMonitor ();
         out = $rh.createReply();
         // The progress monitor is an object reference, so its helper writes the reference rather
         // than any state behind it.
         ProgressMonitorDefHelper.write (out, $result);
         break;
       }

       case 23:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/setDataFile
       {
         // The argument read sits inside the try too, but only NotStopped is caught; any other
         // exception passes out of _invoke.
         try {
           String filename = in.read_string ();
           this.setDataFile (filename);
           out = $rh.createReply();
         } catch (NotStopped ex) {
           // createExceptionReply takes the place of the normal reply, and the helper writes the
           // NotStopped data into it so the caller can raise the same exception type.
           out = $rh.createExceptionReply ();
           NotStoppedHelper.write (out, ex);
         }
         break;
       }

       case 24:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getDataFile
       {
         String $result = null;
         $result = this.getDataFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 25:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/configureMeasurement
       {
         try {
           String procname = in.read_string ();
           // The process name read just before is the only input; a DataException from the
           // operation becomes an exception reply.
           this.configureMeasurement (procname);
           out = $rh.createReply();
         } catch (DataException ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 26:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/applyTargetConfig
       {
         try {
           this.applyTargetConfig ();
           out = $rh.createReply();
         } catch (DataException ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, ex);
         }
         break;
       }

       // Two user exceptions are declared here, each with its own catch writing an exception reply
       // through its own helper; which one the caller sees depends only on what startMeasurement
       // threw.
       case 27:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/startMeasurement
       {
         try {
           this.startMeasurement ();
           out = $rh.createReply();
         } catch (DataException ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, ex);
         } catch (ConnectionFailed ex) {
           out = $rh.createExceptionReply ();
           ConnectionFailedHelper.write (out, ex);
         }
         break;
       }

       case 28:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/stopMeasurement
       {
         try {
           this.stopMeasurement ();
           out = $rh.createReply();
         } catch (DataException ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, ex);
         } catch (ConnectionFailed ex) {
           out = $rh.createExceptionReply ();
           ConnectionFailedHelper.write (out, ex);
         }
         break;
       }

       case 29:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/collectData
       {
         try {
           DataFileDef $result = null;
           $result = this.collectData ();
           out = $rh.createReply();
           // If collectData throws, this write never happens and the exception reply carries no
           // data file.
           DataFileDefHelper.write (out, $result);
         } catch (DataException ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, ex);
         } catch (ConnectionFailed ex) {
           out = $rh.createExceptionReply ();
           ConnectionFailedHelper.write (out, ex);
         }
         break;
       }

       case 30:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/isCollecting
       {
         // Unlike isProcessing below, isCollecting can fail with DataException or
         // ConnectionFailed, so its boolean reply is built inside the try.
         try {
           boolean $result = false;
           $result = this.isCollecting ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, ex);
         } catch (ConnectionFailed ex) {
           out = $rh.createExceptionReply ();
           ConnectionFailedHelper.write (out, ex);
         }
         break;
       }

       case 31:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/isProcessing
       {
         boolean $result = false;
         $result = this.isProcessing ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 32:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/cancelProcessing
       {
         // Operations with neither arguments nor result just run and answer with an empty reply.
         this.cancelProcessing ();
         out = $rh.createReply();
         break;
       }

       case 33:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getBaseCollectionConfig
       {
         Collection_ConfigDef $result = null;
         $result = this.getBaseCollectionConfig ();
         out = $rh.createReply();
         // The collection config is written by its own helper, as with the ARM-specific getters
         // above.
         Collection_ConfigDefHelper.write (out, $result);
         break;
       }

       case 34:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getConfigFile
       {
         String $result = null;
         $result = this.getConfigFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 35:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/save
       {
         try {
           // save and saveAs share one shape: a single string argument in, a boolean out, and
           // DataException turned into an exception reply.
           String fileName = in.read_string ();
           boolean $result = false;
           $result = this.save (fileName);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 36:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/saveAs
       {
         try {
           String fileName = in.read_string ();
           boolean $result = false;
           $result = this.saveAs (fileName);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (DataException ex) {
           out = $rh.createExceptionReply ();
           DataExceptionHelper.write (out, ex);
         }
         break;
       }

       case 37:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/delete
       {
         this.delete ();
         out = $rh.createReply();
         break;
       }

       case 38:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getCycleCount
       {
         CycleHistItem $result = null;
         $result = this.getCycleCount ();
         out = $rh.createReply();
         // A single item written with CycleHistItemHelper, whereas getCycleHistory below writes a
         // whole array.
         CycleHistItemHelper.write (out, $result);
         break;
       }

       case 39:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getCycleHistory
       {
         CycleHistItem $result[] = null;
         $result = this.getCycleHistory ();
         out = $rh.createReply();
         // CycleHistListHelper marshals the full array as one sequence value.
         CycleHistListHelper.write (out, $result);
         break;
       }

       case 40:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/createDatafile
       {
         this.createDatafile ();
         out = $rh.createReply();
         break;
       }

       case 41:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/closeSession
       {
         this.closeSession ();
         out = $rh.createReply();
         break;
       }

       case 42:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/resetTrace
       {
         this.resetTrace ();
         out = $rh.createReply();
         break;
       }

       case 43:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/setTraceEnabled
       {
         // The flag is read with read_boolean, matching the single boolean the caller sends.
         boolean enabled = in.read_boolean ();
         this.setTraceEnabled (enabled);
         out = $rh.createReply();
         break;
       }

       case 44:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getTraceEnabled
       {
         boolean $result = false;
         $result = this.getTraceEnabled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 45:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/subscribe
       {
         try {
           // The callback reference is read before the list of status codes; this order has to
           // match how the caller writes them, or the bytes are read as the wrong types.
           CallbackObjDef callback = CallbackObjDefHelper.read (in);
           // StatusBitListHelper yields an array of shorts naming the observer types requested.
           short observerTypes[] = StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (BadObserveTypeException ex) {
           // Only BadObserveTypeException gets an exception reply here.
           out = $rh.createExceptionReply ();
           BadObserveTypeExceptionHelper.write (out, ex);
         }
         break;
       }

       case 46:  // ARM_DataSourceM/ARM_ETM_DataSourceDef/getTracePointConfig
       {
         TracePoint_ConfigDef $result = null;
         $result = this.getTracePointConfig ();
         out = $rh.createReply();
         // The trace point config is the last operation in the table and is written by its own
         // helper.
         TracePoint_ConfigDefHelper.write (out, $result);
         break;
       }

       // Reached only if _methods holds a number with no matching case; as the table stands, each
       // stored number has one.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The reply stream goes back to the ORB, which sends it to the caller.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // Returns a shallow copy of __ids, so changing the returned array cannot alter what other
    // callers see; poa and objectId are not consulted.
    return (String[])__ids.clone ();
  }

  public ARM_ETM_DataSourceDef _this() 
  {
    // _this_object from Servant gives a plain object reference to this servant, and the helper's
    // narrow turns it into the typed interface.
    return ARM_ETM_DataSourceDefHelper.narrow(
    super._this_object());
  }

  public ARM_ETM_DataSourceDef _this(org.omg.CORBA.ORB orb) 
  {
    // Same as _this(), except the given ORB is passed to _this_object, which lets a servant not
    // yet tied to an ORB obtain a reference.
    return ARM_ETM_DataSourceDefHelper.narrow(
    super._this_object(orb));
  }

} // class ARM_ETM_DataSourceDefPOA
