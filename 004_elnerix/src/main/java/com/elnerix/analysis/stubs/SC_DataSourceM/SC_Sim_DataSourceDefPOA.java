/*
 * Serves incoming SC_Sim_DataSourceDef requests on a servant. _invoke maps the operation name
 * through the static _methods table to an index, reads any arguments from the request stream, and
 * calls the matching method, which a concrete subclass must implement. It then writes either the
 * result or a declared user exception into a reply obtained from the ResponseHandler. Indexes 0 to
 * 7 are operations this interface declares, and 8 to 40 are inherited through the parent
 * operations interfaces. _all_interfaces reports the repository IDs the servant answers to, and
 * _this returns a typed reference to the servant.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

public abstract class SC_Sim_DataSourceDefPOA extends org.omg.PortableServer.Servant
 implements SC_Sim_DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * The table is filled once in the static initializer and only read afterwards. Each name maps to
   * a case label in _invoke's switch, so a new operation needs both an entry here and a case with
   * the same number.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("setSimPredefinedConfig", new java.lang.Integer (0));
    _methods.put ("getSimPredefinedConfig", new java.lang.Integer (1));
    _methods.put ("getCollectionConfig", new java.lang.Integer (2));
    _methods.put ("getSimConfig", new java.lang.Integer (3));
    _methods.put ("getSourceFilePathConfig", new java.lang.Integer (4));
    _methods.put ("getMapFileConfig", new java.lang.Integer (5));
    _methods.put ("setSimNoConfigure", new java.lang.Integer (6));
    _methods.put ("syncTargetImages", new java.lang.Integer (7));
    // From this entry on, the names are operations the interface inherits rather than declares,
    // numbered on from 8.
    _methods.put ("info", new java.lang.Integer (8));
    _methods.put ("configModified", new java.lang.Integer (9));
    _methods.put ("setName", new java.lang.Integer (10));
    _methods.put ("getName", new java.lang.Integer (11));
    _methods.put ("getCore", new java.lang.Integer (12));
    _methods.put ("getGUID", new java.lang.Integer (13));
    _methods.put ("getUIPlugin", new java.lang.Integer (14));
    _methods.put ("getTargetConfigPlugin", new java.lang.Integer (15));
    _methods.put ("getProgressMonitor", new java.lang.Integer (16));
    _methods.put ("setDataFile", new java.lang.Integer (17));
    _methods.put ("getDataFile", new java.lang.Integer (18));
    _methods.put ("configureMeasurement", new java.lang.Integer (19));
    _methods.put ("applyTargetConfig", new java.lang.Integer (20));
    _methods.put ("startMeasurement", new java.lang.Integer (21));
    _methods.put ("stopMeasurement", new java.lang.Integer (22));
    _methods.put ("collectData", new java.lang.Integer (23));
    _methods.put ("isCollecting", new java.lang.Integer (24));
    _methods.put ("isProcessing", new java.lang.Integer (25));
    _methods.put ("cancelProcessing", new java.lang.Integer (26));
    _methods.put ("getBaseCollectionConfig", new java.lang.Integer (27));
    _methods.put ("getConfigFile", new java.lang.Integer (28));
    _methods.put ("save", new java.lang.Integer (29));
    _methods.put ("saveAs", new java.lang.Integer (30));
    _methods.put ("delete", new java.lang.Integer (31));
    _methods.put ("getCycleCount", new java.lang.Integer (32));
    _methods.put ("getCycleHistory", new java.lang.Integer (33));
    _methods.put ("createDatafile", new java.lang.Integer (34));
    _methods.put ("closeSession", new java.lang.Integer (35));
    _methods.put ("resetTrace", new java.lang.Integer (36));
    _methods.put ("setTraceEnabled", new java.lang.Integer (37));
    _methods.put ("getTraceEnabled", new java.lang.Integer (38));
    _methods.put ("subscribe", new java.lang.Integer (39));
    _methods.put ("getTracePointConfig", new java.lang.Integer (40));
  }

  /**
   * $method is the operation name from the request, and in holds its marshalled arguments. $rh
   * builds the normal or exception reply that this method returns.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // Lookup is by exact, case-sensitive name. For example, a request for getName yields 11 and
    // runs case 11.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown name fails before any argument is read and is reported as BAD_OPERATION with
    // completion status COMPLETED_MAYBE.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       // SC_DataSourceM/SC_Sim_DataSourceDef/setSimPredefinedConfig
       case 0:
       {
         // Only the user exceptions that setSimPredefinedConfig declares become exception replies.
         // Any other exception leaves _invoke without a reply being built here.
         try {
           // Arguments must be read before the call, in the order the client wrote them.
           String pc = in.read_string ();
           this.setSimPredefinedConfig (pc);
           // The reply is created only after the call returns, so a thrown exception leads to an
           // exception reply instead of a half-built normal one.
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           // The helper writes the exception into the stream that createExceptionReply prepared,
           // so the client can rebuild the same DataException.
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // SC_DataSourceM/SC_Sim_DataSourceDef/getSimPredefinedConfig
       case 1:
       {
         try {
           // The result is written only after createReply, because the reply header must come
           // before the return value on the stream.
           String $result = null;
           $result = this.getSimPredefinedConfig ();
           out = $rh.createReply();
           out.write_string ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       // SC_DataSourceM/SC_Sim_DataSourceDef/getCollectionConfig
       case 2:
       {
         // Operations that declare no exceptions have no try block. The returned config object
         // reference is marshalled with its own helper.
         com.elnerix.analysis.stubs.SC_ConfigM.SC_Sim_Collection_ConfigDef $result = null;
         $result = this.getCollectionConfig ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.SC_ConfigM.SC_Sim_Collection_ConfigDefHelper.write (out, $result);
         break;
       }

       // SC_DataSourceM/SC_Sim_DataSourceDef/getSimConfig
       case 3:
       {
         com.elnerix.analysis.stubs.SC_ConfigM.Sim_ConfigDef $result = null;
         $result = this.getSimConfig ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.SC_ConfigM.Sim_ConfigDefHelper.write (out, $result);
         break;
       }

       // SC_DataSourceM/SC_Sim_DataSourceDef/getSourceFilePathConfig
       case 4:
       {
         com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef $result = null;
         $result = this.getSourceFilePathConfig ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper.write (out, $result);
         break;
       }

       // SC_DataSourceM/SC_Sim_DataSourceDef/getMapFileConfig
       case 5:
       {
         com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef $result = null;
         $result = this.getMapFileConfig ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper.write (out, $result);
         break;
       }

       // SC_DataSourceM/SC_Sim_DataSourceDef/setSimNoConfigure
       case 6:
       {
         // An operation with no arguments and no result still sends an empty reply, which tells
         // the client the call has finished.
         this.setSimNoConfigure ();
         out = $rh.createReply();
         break;
       }

       // SC_DataSourceM/SC_Sim_DataSourceDef/syncTargetImages
       case 7:
       {
         this.syncTargetImages ();
         out = $rh.createReply();
         break;
       }

       // info returns a two-dimensional String array, which its helper writes as a StringPropList.
       case 8:
       {
         String $result[][] = null;
         $result = this.info ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write (out, $result);
         break;
       }

       case 9:
       {
         // Placeholder values such as false and null are replaced by the call's result before
         // anything is written.
         boolean $result = false;
         $result = this.configModified ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 10:
       {
         // The single string argument is taken from the request before setName runs.
         String name = in.read_string ();
         this.setName (name);
         out = $rh.createReply();
         break;
       }

       case 11:
       {
         String $result = null;
         $result = this.getName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 12:
       {
         String $result = null;
         $result = this.getCore ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 13:
       {
         String $result = null;
         $result = this.getGUID ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 14:
       {
         String $result = null;
         $result = this.getUIPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 15:
       {
         String $result = null;
         $result = this.getTargetConfigPlugin ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 16:
       {
         // A progress monitor object reference goes back to the client, written with
         // ProgressMonitorDefHelper.
         com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef $result = null;
         $result = this.getProgressMonitor ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write (out, $result);
         break;
       }

       case 17:
       {
         // setDataFile declares only NotStopped, so that is the only exception caught here.
         try {
           String filename = in.read_string ();
           this.setDataFile (filename);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
         }
         break;
       }

       case 18:
       {
         String $result = null;
         $result = this.getDataFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 19:
       {
         try {
           String procname = in.read_string ();
           this.configureMeasurement (procname);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 20:
       {
         try {
           this.applyTargetConfig ();
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 21:
       {
         // startMeasurement, stopMeasurement, collectData and isCollecting each turn DataException
         // and ConnectionFailed into exception replies, each written with its own helper.
         try {
           this.startMeasurement ();
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }

       case 22:
       {
         try {
           this.stopMeasurement ();
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }

       case 23:
       {
         try {
           com.elnerix.analysis.stubs.DataFileM.DataFileDef $result = null;
           // collectData returns a data file object reference, which DataFileDefHelper writes.
           $result = this.collectData ();
           out = $rh.createReply();
           com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.write (out, $result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }

       case 24:
       {
         try {
           boolean $result = false;
           $result = this.isCollecting ();
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, $ex);
         }
         break;
       }

       case 25:
       {
         // isProcessing declares no exceptions, unlike isCollecting just above, so it has no try
         // block.
         boolean $result = false;
         $result = this.isProcessing ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 26:
       {
         this.cancelProcessing ();
         out = $rh.createReply();
         break;
       }

       case 27:
       {
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef $result = null;
         $result = this.getBaseCollectionConfig ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.write (out, $result);
         break;
       }

       case 28:
       {
         String $result = null;
         $result = this.getConfigFile ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 29:
       {
         try {
           // save and saveAs both read a file name and reply with the boolean that the call
           // returns.
           String fileName = in.read_string ();
           boolean $result = false;
           $result = this.save (fileName);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 30:
       {
         try {
           String fileName = in.read_string ();
           boolean $result = false;
           $result = this.saveAs (fileName);
           out = $rh.createReply();
           out.write_boolean ($result);
         } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
           out = $rh.createExceptionReply ();
           com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 31:
       {
         this.delete ();
         out = $rh.createReply();
         break;
       }

       case 32:
       {
         // getCycleCount returns a single CycleHistItem struct, not an integer, and the struct's
         // helper writes its fields.
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem $result = null;
         $result = this.getCycleCount ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper.write (out, $result);
         break;
       }

       case 33:
       {
         // getCycleHistory returns an array of the same struct, written as a CycleHistList
         // sequence.
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem $result[] = null;
         $result = this.getCycleHistory ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper.write (out, $result);
         break;
       }

       case 34:
       {
         this.createDatafile ();
         out = $rh.createReply();
         break;
       }

       case 35:
       {
         this.closeSession ();
         out = $rh.createReply();
         break;
       }

       case 36:
       {
         this.resetTrace ();
         out = $rh.createReply();
         break;
       }

       case 37:
       {
         // The flag is read with read_boolean to match the boolean the client wrote.
         boolean enabled = in.read_boolean ();
         this.setTraceEnabled (enabled);
         out = $rh.createReply();
         break;
       }

       case 38:
       {
         boolean $result = false;
         $result = this.getTraceEnabled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 39:
       {
         try {
           // The callback reference is read first and the short array of observer types second,
           // matching the order of subscribe's parameters.
           com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
           short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
           this.subscribe (callback, observerTypes);
           out = $rh.createReply();
         } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
           out = $rh.createExceptionReply ();
           // BadObserveTypeException is the only exception subscribe declares, so it is the only
           // one sent back as an exception reply.
           com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 40:
       {
         // The trace point configuration object reference is returned and marshalled with
         // TracePoint_ConfigDefHelper.
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef $result = null;
         $result = this.getTracePointConfig ();
         out = $rh.createReply();
         com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.write (out, $result);
         break;
       }

       // This is reached only if _methods holds an index with no case. At present every index from
       // 0 to 40 has one.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // out holds the normal or exception reply built by the case that ran, and the ORB sends it
    // back to the client.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:SC_DataSourceM/SC_Sim_DataSourceDef:1.0",
    "IDL:DataSourceM/DataSourceDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0",
    "IDL:DataSourceM/TracePointMixInDef:1.0"};

  /**
   * A copy of __ids is returned, so a caller that changes the array cannot alter what later calls
   * report. The most derived ID comes first.
   */
  public String[] _all_interfaces (org.omg.PortableServer .POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public SC_Sim_DataSourceDef _this() 
  {
    // _this_object yields a plain CORBA reference for this servant. narrow turns it into an
    // SC_Sim_DataSourceDef and throws BAD_PARAM if the reference fails the _is_a test for this
    // interface's ID.
    return SC_Sim_DataSourceDefHelper.narrow(
    super._this_object());
  }

  public SC_Sim_DataSourceDef _this(org.omg.CORBA.ORB orb) 
  {
    // This works like _this but uses the given ORB to obtain the reference.
    return SC_Sim_DataSourceDefHelper.narrow(
    super._this_object(orb));
  }


} // class SC_Sim_DataSourceDefPOA
