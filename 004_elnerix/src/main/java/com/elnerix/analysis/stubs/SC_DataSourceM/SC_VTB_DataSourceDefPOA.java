/*
 * Turns incoming requests for SC_VTB_DataSourceDef into calls on a subclass's implementation. The
 * ORB calls _invoke with an operation name, and the static table maps that name to an integer
 * index. The switch on that index unmarshals the arguments from the request stream, calls the
 * matching abstract operation, and marshals either the return value or a declared user exception
 * into the reply. The table and the switch cover the fifteen operations declared here, those
 * inherited from the base data-source interface, and those of three mix-in interfaces.
 * _all_interfaces and _this expose the repository ids and a narrowed reference for the servant.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

//  Server-side skeleton for SC_VTB_DataSourceDef.

public abstract class SC_VTB_DataSourceDefPOA
  extends org.omg.PortableServer.Servant
  implements SC_VTB_DataSourceDefOperations,
             org.omg.CORBA.portable.InvokeHandler
{

  // Maps operation names to dispatch indices
  private static java.util.Hashtable methods = new java.util.Hashtable ();

  /**
   * Fills the table once, at class load. Each key is an IDL operation name and each value is the
   * case label in _invoke that handles it, so a name added here needs a matching case or it falls
   * into the default branch. Indices 0-14 are this interface's own operations, 15-46 the inherited
   * data-source operations, and 47-49 the mix-in accessors.
   */
  static
  {
    methods.put ("setVTBPredefinedConfig", new java.lang.Integer (0));
    methods.put ("getVTBPredefinedConfig", new java.lang.Integer (1));
    methods.put ("setPCPredefinedConfig", new java.lang.Integer (2));
    methods.put ("getPCPredefinedConfig", new java.lang.Integer (3));
    methods.put ("setOCEPredefinedConfig", new java.lang.Integer (4));
    methods.put ("getOCEPredefinedConfig", new java.lang.Integer (5));
    methods.put ("setChofPredefinedConfig", new java.lang.Integer (6));
    methods.put ("getChofPredefinedConfig", new java.lang.Integer (7));
    methods.put ("getCollectionConfig", new java.lang.Integer (8));
    methods.put ("getVTBConfig", new java.lang.Integer (9));
    methods.put ("getSourceFilePathConfig", new java.lang.Integer (10));
    methods.put ("getMapFileConfig", new java.lang.Integer (11));
    methods.put ("getDPURegisters", new java.lang.Integer (12));
    methods.put ("saveMetricNames", new java.lang.Integer (13));
    methods.put ("setVTBNoConfigure", new java.lang.Integer (14));
    // From here on the names belong to inherited interfaces; the servant must still implement
    // them, because this abstract class implements the full Operations interface.
    methods.put ("info", new java.lang.Integer (15));
    methods.put ("configModified", new java.lang.Integer (16));
    methods.put ("setName", new java.lang.Integer (17));
    methods.put ("getName", new java.lang.Integer (18));
    methods.put ("getCore", new java.lang.Integer (19));
    methods.put ("getGUID", new java.lang.Integer (20));
    methods.put ("getUIPlugin", new java.lang.Integer (21));
    methods.put ("getTargetConfigPlugin", new java.lang.Integer (22));
    methods.put ("getProgressMonitor", new java.lang.Integer (23));
    methods.put ("setDataFile", new java.lang.Integer (24));
    methods.put ("getDataFile", new java.lang.Integer (25));
    methods.put ("configureMeasurement", new java.lang.Integer (26));
    methods.put ("applyTargetConfig", new java.lang.Integer (27));
    methods.put ("startMeasurement", new java.lang.Integer (28));
    methods.put ("stopMeasurement", new java.lang.Integer (29));
    methods.put ("collectData", new java.lang.Integer (30));
    methods.put ("isCollecting", new java.lang.Integer (31));
    methods.put ("isProcessing", new java.lang.Integer (32));
    methods.put ("cancelProcessing", new java.lang.Integer (33));
    methods.put ("getBaseCollectionConfig", new java.lang.Integer (34));
    methods.put ("getConfigFile", new java.lang.Integer (35));
    methods.put ("save", new java.lang.Integer (36));
    methods.put ("saveAs", new java.lang.Integer (37));
    methods.put ("delete", new java.lang.Integer (38));
    methods.put ("getCycleCount", new java.lang.Integer (39));
    methods.put ("getCycleHistory", new java.lang.Integer (40));
    methods.put ("createDatafile", new java.lang.Integer (41));
    methods.put ("closeSession", new java.lang.Integer (42));
    methods.put ("resetTrace", new java.lang.Integer (43));
    methods.put ("setTraceEnabled", new java.lang.Integer (44));
    methods.put ("getTraceEnabled", new java.lang.Integer (45));
    methods.put ("subscribe", new java.lang.Integer (46));
    // The last three entries come from the mix-in interfaces and share the same dispatch table, so
    // one servant answers all of them.
    methods.put ("getDPUConfig", new java.lang.Integer (47));
    methods.put ("getEOnCEConfig", new java.lang.Integer (48));
    methods.put ("getTracePointConfig", new java.lang.Integer (49));
  }

  // Methods
  public org.omg.CORBA.portable.OutputStream _invoke (String method,
          org.omg.CORBA.portable.InputStream input,
          org.omg.CORBA.portable.ResponseHandler handler)
  {
    // Stays null until a branch creates a normal or exception reply; every case that completes
    // without throwing assigns it.
    org.omg.CORBA.portable.OutputStream out = null;
    // Example: a request named getName maps to 18, so case 18 calls getName(), opens a normal
    // reply and writes the returned string.
    java.lang.Integer methodKey = (java.lang.Integer) methods.get (method);
    // An unknown operation name is rejected with BAD_OPERATION, marked COMPLETED_MAYBE, before any
    // argument is read.
    if (methodKey == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Switches on the integer from the table; each case label must equal the value stored under
    // its operation name.
    switch (methodKey.intValue ())
    {
      // Arguments are read from the request stream before the call, in declaration order.
      case 0:  // SC_DataSourceM/SC_VTB_DataSourceDef/setVTBPredefinedConfig
      {
        try {
          String pc = input.read_string ();
          setVTBPredefinedConfig(pc);
          // createReply runs only after the operation returns normally. If the setter throws, no
          // normal reply has been started, so the catch blocks can open an exception reply on the
          // same handler.
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          // The declared DataException is marshalled by its Helper into the exception reply, so
          // the client receives a typed user exception rather than a system exception.
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          // NotStopped is handled the same way, using its own Helper.
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;

      case 1:  // SC_DataSourceM/SC_VTB_DataSourceDef/getVTBPredefinedConfig
      {
        try {
          // The getter is called inside the try, so a thrown exception skips both createReply and
          // the write of the result.
          String result = null;    // retval 
          result = getVTBPredefinedConfig();
          out = handler.createReply();
          // The string is written only after createReply, so the reply body holds just this value.
          out.write_string (result);
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;
      // The PC, OCE and Chof setters and getters below follow the same pattern as the VTB pair and
      // differ only in the operation they call.
      case 2:  // SC_DataSourceM/SC_VTB_DataSourceDef/setPCPredefinedConfig
      {
        try {
          String pc = input.read_string ();
          setPCPredefinedConfig(pc);
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;

      case 3:  // SC_DataSourceM/SC_VTB_DataSourceDef/getPCPredefinedConfig
      {
        try {
          String result = null;    // retval 
          result = getPCPredefinedConfig();
          out = handler.createReply();
          out.write_string (result);
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;
      
      case 4:  // SC_DataSourceM/SC_VTB_DataSourceDef/setOCEPredefinedConfig
      {
        try {
          String pc = input.read_string ();
          setOCEPredefinedConfig(pc);
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;

      case 5:  // SC_DataSourceM/SC_VTB_DataSourceDef/getOCEPredefinedConfig
      {
        try {
          String result = null;    // retval 
          result = getOCEPredefinedConfig();
          out = handler.createReply();
          out.write_string (result);
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;
      case 6:  // SC_DataSourceM/SC_VTB_DataSourceDef/setChofPredefinedConfig
      {
        try {
          String pc = input.read_string ();
          setChofPredefinedConfig(pc);
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;

      case 7:  // SC_DataSourceM/SC_VTB_DataSourceDef/getChofPredefinedConfig
      {
        try {
          String result = null;    // retval 
          result = getChofPredefinedConfig();
          out = handler.createReply();
          out.write_string (result);
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;
      
      case 8:  // SC_DataSourceM/SC_VTB_DataSourceDef/getCollectionConfig
      {
        // No user exceptions are declared for this operation, so there is no try block; anything
        // the implementation throws is not caught here.
        com.elnerix.analysis.stubs.SC_ConfigM.SC_VTB_Collection_ConfigDef result = null;    // retval 
        result = getCollectionConfig();
        out = handler.createReply();
        // The result is marshalled by its type's Helper rather than by a primitive write on the
        // stream.
        com.elnerix.analysis.stubs.SC_ConfigM.SC_VTB_Collection_ConfigDefHelper.write (out, result);
      }
      break;

      case 9:  // SC_DataSourceM/SC_VTB_DataSourceDef/getVTBConfig
      {
        com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDef result = null;    // retval 
        result = getVTBConfig();
        out = handler.createReply();
        com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefHelper.write (out, result);
      }
      break;

      case 10:  // SC_DataSourceM/SC_VTB_DataSourceDef/getSourceFilePathConfig
      {
        com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef result = null;    // retval 
        result = getSourceFilePathConfig();
        out = handler.createReply();
        com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper.write (out, result);
      }
      break;

      case 11:  // SC_DataSourceM/SC_VTB_DataSourceDef/getMapFileConfig
      {
        com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef result = null;    // retval 
        result = getMapFileConfig();
        out = handler.createReply();
        com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper.write (out, result);
      }
      break;

      case 12:  // SC_DataSourceM/SC_VTB_DataSourceDef/getDPURegisters
      {
        com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.RegisterSet result = null;    // retval 
        result = getDPURegisters();
        out = handler.createReply();
        // The RegisterSet type comes from the nested DPU_ConfigDefPackage and is written with its
        // own Helper.
        com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.RegisterSetHelper.write (out, result);
      }
      break;

      case 13:  // SC_DataSourceM/SC_VTB_DataSourceDef/saveMetricNames
      {
        // The string array argument is unmarshalled by StringListHelper before saveMetricNames
        // runs, and the reply carries no body.
        java.lang.String[] metricNames = com.elnerix.analysis.stubs.CTCommonDef.StringListHelper.read (input);
        saveMetricNames(metricNames);
        out = handler.createReply();
      }
      break;

      case 14:  // SC_DataSourceM/SC_VTB_DataSourceDef/setVTBNoConfigure
      {
        // With no arguments and no result, the branch only calls the operation and opens an empty
        // reply.
        setVTBNoConfigure();
        out = handler.createReply();
      }
      break;

      case 15:  // DataSourceM/DataSourceDef/info
      {
        // info returns a two-dimensional string array, which is marshalled with
        // StringPropListHelper.
        String[][] result = null;    // retval 
        result = info();
        out = handler.createReply();
        com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write (out, result);
      }
      break;

      case 16:  // DataSourceM/DataSourceDef/configModified
      {
        // Boolean results start at false, but the call overwrites them before write_boolean runs.
        boolean result = false;    // retval 
        result = configModified();
        out = handler.createReply();
        out.write_boolean (result);
      }
      break;

      case 17:  // DataSourceM/DataSourceDef/setName
      {
        // setName declares no exceptions, so the read, the call and the reply sit directly in the
        // case block.
        java.lang.String name = input.read_string ();
        setName(name);
        out = handler.createReply();
      }
      break;

      case 18:  // DataSourceM/DataSourceDef/getName
      {
        // getName, getCore, getGUID, getUIPlugin and getTargetConfigPlugin share this shape: call,
        // open a reply, write one string.
        java.lang.String result = null;    // retval 
        result = getName();
        out = handler.createReply();
        out.write_string (result);
      }
      break;

      case 19:  // DataSourceM/DataSourceDef/getCore
      {
        java.lang.String result = null;    // retval 
        result = getCore();
        out = handler.createReply();
        out.write_string (result);
      }
      break;

      case 20:  // DataSourceM/DataSourceDef/getGUID
      {
        java.lang.String result = null;    // retval 
        result = getGUID();
        out = handler.createReply();
        out.write_string (result);
      }
      break;

      case 21:  // DataSourceM/DataSourceDef/getUIPlugin
      {
        java.lang.String result = null;    // retval 
        result = getUIPlugin();
        out = handler.createReply();
        out.write_string (result);
      }
      break;

      case 22:  // DataSourceM/DataSourceDef/getTargetConfigPlugin
      {
        java.lang.String result = null;    // retval 
        result = getTargetConfigPlugin();
        out = handler.createReply();
        out.write_string (result);
      }
      break;

      case 23:  // DataSourceM/DataSourceDef/getProgressMonitor
      {
        // The progress monitor result is marshalled by ProgressMonitorDefHelper.
        com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef result = null;    // retval 
        result = getProgressMonitor();
        out = handler.createReply();
        com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write (out, result);
      }
      break;

      // setDataFile declares only NotStopped, so unlike the predefined-config setters it has a
      // single catch.
      case 24:  // DataSourceM/DataSourceDef/setDataFile
      {
        try {
          java.lang.String filename = input.read_string ();
          setDataFile(filename);
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
        }
      }
      break;

      case 25:  // DataSourceM/DataSourceDef/getDataFile
      {
        java.lang.String result = null;    // retval 
        result = getDataFile();
        out = handler.createReply();
        out.write_string (result);
      }
      break;

      // configureMeasurement and applyTargetConfig each declare only DataException.
      case 26:  // DataSourceM/DataSourceDef/configureMeasurement
      {
        try {
          // The procname argument is read before the call. If configureMeasurement throws, a
          // DataException reply goes out in place of the normal one.
          java.lang.String procname = input.read_string ();
          configureMeasurement(procname);
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        }
      }
      break;

      case 27:  // DataSourceM/DataSourceDef/applyTargetConfig
      {
        try {
          applyTargetConfig();
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        }
      }
      break;

      // startMeasurement, stopMeasurement, collectData and isCollecting each declare DataException
      // and ConnectionFailed. Both are caught and marshalled by their own Helpers into an
      // exception reply.
      case 28:  // DataSourceM/DataSourceDef/startMeasurement
      {
        try {
          startMeasurement();
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, ex);
        }
      }
      break;

      case 29:  // DataSourceM/DataSourceDef/stopMeasurement
      {
        try {
          stopMeasurement();
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, ex);
        }
      }
      break;

      // collectData's result is written with DataFileDefHelper only after the call succeeds.
      case 30:  // DataSourceM/DataSourceDef/collectData
      {
        try {
          com.elnerix.analysis.stubs.DataFileM.DataFileDef result = null;    // retval 
          result = collectData();
          out = handler.createReply();
          com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.write (out, result);
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, ex);
        }
      }
      break;

      case 31:  // DataSourceM/DataSourceDef/isCollecting
      {
        try {
          boolean result = false;    // retval 
          result = isCollecting();
          out = handler.createReply();
          out.write_boolean (result);
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write (out, ex);
        }
      }
      break;

      case 32:  // DataSourceM/DataSourceDef/isProcessing
      {
        // isProcessing declares no exceptions, unlike isCollecting just above.
        boolean result = false;    // retval 
        result = isProcessing();
        out = handler.createReply();
        out.write_boolean (result);
      }
      break;

      case 33:  // DataSourceM/DataSourceDef/cancelProcessing
      {
        // cancelProcessing, delete, createDatafile, closeSession and resetTrace take nothing and
        // return nothing; each of these branches just calls the operation and opens an empty
        // reply.
        cancelProcessing();
        out = handler.createReply();
      }
      break;

      case 34:  // DataSourceM/DataSourceDef/getBaseCollectionConfig
      {
        // This is the DataSourceM-level Collection_ConfigDef, distinct from the
        // SC_VTB_Collection_ConfigDef returned at index 8.
        com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef result = null;    // retval 
        result = getBaseCollectionConfig();
        out = handler.createReply();
        com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.write (out, result);
      }
      break;

      case 35:  // DataSourceM/DataSourceDef/getConfigFile
      {
        java.lang.String result = null;    // retval 
        result = getConfigFile();
        out = handler.createReply();
        out.write_string (result);
      }
      break;

      // save and saveAs read the file name first, then write the boolean the operation returns; a
      // DataException from either becomes an exception reply.
      case 36:  // DataSourceM/DataSourceDef/save
      {
        try {
          java.lang.String fileName = input.read_string ();
          boolean result = false;    // retval 
          result = save(fileName);
          out = handler.createReply();
          out.write_boolean (result);
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        }
      }
      break;

      case 37:  // DataSourceM/DataSourceDef/saveAs
      {
        try {
          java.lang.String fileName = input.read_string ();
          boolean result = false;    // retval 
          result = saveAs(fileName);
          out = handler.createReply();
          out.write_boolean (result);
        } catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex) {
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
        }
      }
      break;

      case 38:  // DataSourceM/DataSourceDef/delete
      {
        delete();
        out = handler.createReply();
      }
      break;

      case 39:  // DataSourceM/DataSourceDef/getCycleCount
      {
        // getCycleCount returns a single CycleHistItem, while getCycleHistory returns an array of
        // them, marshalled with CycleHistListHelper.
        com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem result = null;    // retval 
        result = getCycleCount();
        out = handler.createReply();
        com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper.write (out, result);
      }
      break;

      case 40:  // DataSourceM/DataSourceDef/getCycleHistory
      {
        com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem[] result = null;    // retval 
        result = getCycleHistory();
        out = handler.createReply();
        com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper.write (out, result);
      }
      break;

      case 41:  // DataSourceM/DataSourceDef/createDatafile
      {
        createDatafile();
        out = handler.createReply();
      }
      break;

      case 42:  // DataSourceM/DataSourceDef/closeSession
      {
        closeSession();
        out = handler.createReply();
      }
      break;

      case 43:  // DataSourceM/DataSourceDef/resetTrace
      {
        resetTrace();
        out = handler.createReply();
      }
      break;

      case 44:  // DataSourceM/DataSourceDef/setTraceEnabled
      {
        // The boolean argument is read from the request before setTraceEnabled is called.
        boolean enabled = input.read_boolean ();
        setTraceEnabled(enabled);
        out = handler.createReply();
      }
      break;

      case 45:  // DataSourceM/DataSourceDef/getTraceEnabled
      {
        // Reads back the flag set through index 44.
        boolean result = false;    // retval 
        result = getTraceEnabled();
        out = handler.createReply();
        out.write_boolean (result);
      }
      break;

      case 46:  // DataSourceM/DataSourceDef/subscribe
      {
        try {
          // The two arguments must be read in this order, callback reference first and the short
          // array second, because that is their order in the request stream.
          com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (input);
          short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (input);
          subscribe(callback, observerTypes);
          out = handler.createReply();
        } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex) {
          // BadObserveTypeException is the only exception declared for subscribe.
          out = handler.createExceptionReply ();
          com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, ex);
        }
      }
      break;

      case 47:  // SC_DataSourceM/DPUMixInDef/getDPUConfig
      {
        // The mix-in accessors take no arguments and declare no exceptions; each writes its config
        // result with the matching Helper.
        com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef result = null;    // retval 
        result = getDPUConfig();
        out = handler.createReply();
        com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper.write (out, result);
      }
      break;

      case 48:  // SC_DataSourceM/EOnCEMixInDef/getEOnCEConfig
      {
        com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef result = null;    // retval 
        result = getEOnCEConfig();
        out = handler.createReply();
        com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefHelper.write (out, result);
      }
      break;

      case 49:  // DataSourceM/TracePointMixInDef/getTracePointConfig
      {
        // TracePointMixInDef belongs to the DataSourceM module, unlike the other two mix-ins,
        // which are in SC_DataSourceM.
        com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef result = null;    // retval 
        result = getTracePointConfig();
        out = handler.createReply();
        com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.write (out, result);
      }
      break;

      // The table holds exactly the indices 0 to 49 and each has a case, so this branch is reached
      // only if a table entry is added without a matching case.
      default:
        throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The returned stream is the normal or exception reply that the ORB sends back to the client.
    return out;
  } // _invoke

  // Type strings for this class and its superclasses
  private static final String _type_ids[] =
  {
    "IDL:SC_DataSourceM/SC_VTB_DataSourceDef:1.0",
    "IDL:DataSourceM/DataSourceDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0",
    "IDL:SC_DataSourceM/DPUMixInDef:1.0",
    "IDL:SC_DataSourceM/EOnCEMixInDef:1.0",
    "IDL:DataSourceM/TracePointMixInDef:1.0",
  };

  /**
   * Returns a copy of the repository ids, so a caller cannot alter the shared static array; the
   * first entry names this interface itself.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])_type_ids.clone ();
  }

  /**
   * Obtains this servant's reference from Servant._this_object and narrows it to
   * SC_VTB_DataSourceDef through the Helper.
   */
  public SC_VTB_DataSourceDef _this()
  {
    return SC_VTB_DataSourceDefHelper.narrow(
    super._this_object());
  }

  /**
   * Same as above, but passes the given ORB to _this_object.
   */
  public SC_VTB_DataSourceDef _this(org.omg.CORBA.ORB orb)
  {
    return SC_VTB_DataSourceDefHelper.narrow(
    super._this_object(orb));
  }


} // class
