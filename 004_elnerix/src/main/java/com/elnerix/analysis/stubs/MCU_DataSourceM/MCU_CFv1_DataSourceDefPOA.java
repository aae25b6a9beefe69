/*
 * Server-side skeleton that turns incoming CORBA requests into calls on the abstract operation
 * methods a subclass implements. _invoke looks the operation name up in a static table and reads
 * the arguments from the request stream in declared order. It then calls the method and writes
 * either a normal reply with the result or an exception reply carrying a declared user exception.
 * The repository id list tells the POA which interfaces the servant answers to, and _this hands
 * back a typed reference to the servant.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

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
import com.elnerix.analysis.stubs.MCU_ConfigM.CFv1_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.CFv1_ConfigDefHelper;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDef;
import com.elnerix.analysis.stubs.MCU_ConfigM.MCU_CFv1_Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper;

/**
 * A subclass supplies the operation bodies; once the servant is registered with a POA, each
 * request for it arrives through _invoke.
 */
public abstract class MCU_CFv1_DataSourceDefPOA extends org.omg.PortableServer.Servant
    implements MCU_CFv1_DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Maps each operation name to its switch case in _invoke. Names must match the wire operation
   * names exactly, case included. The map is filled once in the static block and only read
   * afterwards.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    // Indices 0 to 7 are the operations declared in MCU_CFv1_DataSourceDefOperations, in
    // declaration order.
    _methods.put ("setPredefinedConfig", new java.lang.Integer (0));
    _methods.put ("getPredefinedConfig", new java.lang.Integer (1));
    _methods.put ("getCollectionConfig", new java.lang.Integer (2));
    _methods.put ("getConfig", new java.lang.Integer (3));
    _methods.put ("getSourceFilePathConfig", new java.lang.Integer (4));
    _methods.put ("getMapFileConfig", new java.lang.Integer (5));
    _methods.put ("setNoConfigure", new java.lang.Integer (6));
    _methods.put ("syncTargetImages", new java.lang.Integer (7));
    // Indices 8 to 40 are the inherited operations; every index from 0 to 40 has exactly one case
    // in the switch below.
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
   * Returns the stream holding the reply for the ORB to send; each case fills it or throws.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
      org.omg.CORBA.portable.InputStream in,
      org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown name, such as a misspelled operation from a client, yields null here and leads to
    // BAD_OPERATION with minor code 0, reported as COMPLETED_MAYBE.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Case labels are the integers stored in _methods, so renumbering an entry there means moving
    // its case as well.
    switch (__method.intValue ())
    {
      // MCU_CFv1_DataSourceDef
      case 0:
        // In each try block the arguments are read before the call, and createReply runs only
        // after the call returns, so a declared exception never leaves a half-built normal reply.
        // The catch block starts an exception reply instead and marshals the exception with its
        // Helper.
        try
        {
          String pc = in.read_string ();
          setPredefinedConfig (pc);
          out = $rh.createReply ();
          break;
        }
        catch (DataException ex)
        {
          // Only DataException and NotStopped are caught for this operation; any other exception
          // leaves _invoke and goes to the ORB.
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
        catch (NotStopped ex)
        {
          out = $rh.createExceptionReply ();
          NotStoppedHelper.write (out, ex);
          break;
        }
      case 1:
        try
        {
          // The result is written only after createReply, because the reply header must come
          // before the body in the stream.
          String $result = null;
          $result = getPredefinedConfig ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
        catch (NotStopped ex)
        {
          out = $rh.createExceptionReply ();
          NotStoppedHelper.write (out, ex);
          break;
        }
      // Operations that declare no exceptions run without a try block, so anything they throw
      // leaves _invoke directly.
      case 2:       // MCU_CFv1_DataSourceDef
        {
          MCU_CFv1_Collection_ConfigDef $result = null;
          $result = getCollectionConfig ();
          out = $rh.createReply ();
          MCU_CFv1_Collection_ConfigDefHelper.write (out, $result);
          break;
        }
      case 3:       // MCU_CFv1_DataSourceDef
        {
          CFv1_ConfigDef $result = null;
          $result = getConfig ();
          out = $rh.createReply ();
          CFv1_ConfigDefHelper.write (out, $result);
          break;
        }
      case 4:       // MCU_CFv1_DataSourceDef
        {
          SourceFilePath_ConfigDef $result = null;
          $result = getSourceFilePathConfig ();
          out = $rh.createReply ();
          SourceFilePath_ConfigDefHelper.write (out, $result);
          break;
        }
      case 5:       // MCU_CFv1_DataSourceDef
        {
          MapFile_ConfigDef $result = null;
          $result = getMapFileConfig ();
          out = $rh.createReply ();
          MapFile_ConfigDefHelper.write (out, $result);
          break;
        }
      case 6:       // MCU_CFv1_DataSourceDef
        {
          // Void operations with no arguments just call the method and send an empty reply.
          setNoConfigure ();
          out = $rh.createReply ();
          break;
        }
      case 7:       // MCU_CFv1_DataSourceDef
        {
          syncTargetImages ();
          out = $rh.createReply ();
          break;
        }
      case 8:
        {
          // info returns a two-dimensional string array, which is marshalled in one piece as a
          // StringPropList.
          String $result[][] = (String[][])null;
          $result = info ();
          out = $rh.createReply ();
          StringPropListHelper.write (out, $result);
          break;
        }
      case 9:
        {
          // The initial false only gives the local a definite value; the call's result always
          // replaces it.
          boolean $result = false;
          $result = configModified ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
      case 10:
        {
          // The name is read from the request before setName runs, and the reply is created only
          // after it returns.
          String name = in.read_string ();
          setName (name);
          out = $rh.createReply ();
          break;
        }
      case 11:
        {
          String $result = null;
          $result = getName ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
      case 12:
        {
          String $result = null;
          $result = getCore ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
      case 13:
        {
          String $result = null;
          $result = getGUID ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
      case 14:
        {
          String $result = null;
          $result = getUIPlugin ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
      case 15:
        {
          String $result = null;
          $result = getTargetConfigPlugin ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
      case 16:
        {
          ProgressMonitorDef $result = null;
          $result = getProgressMonitor ();
          out = $rh.createReply ();
          ProgressMonitorDefHelper.write (out, $result);
          break;
        }
      // setDataFile declares only NotStopped, so that is the only exception turned into an
      // exception reply here.
      case 17:
        try
        {
          String filename = in.read_string ();
          setDataFile (filename);
          out = $rh.createReply ();
          break;
        }
        catch (NotStopped ex)
        {
          out = $rh.createExceptionReply ();
          NotStoppedHelper.write (out, ex);
          break;
        }
      case 18:
        {
          String $result = null;
          $result = getDataFile ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
      case 19:
        try
        {
          // configureMeasurement receives the string as procname and declares only DataException.
          String procname = in.read_string ();
          configureMeasurement (procname);
          out = $rh.createReply ();
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
      case 20:
        try
        {
          applyTargetConfig ();
          out = $rh.createReply ();
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
      // Cases 21 to 24 also catch ConnectionFailed and marshal it with its own Helper, so the
      // exception reply names that type rather than DataException.
      case 21:
        try
        {
          startMeasurement ();
          out = $rh.createReply ();
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
        catch (ConnectionFailed ex)
        {
          out = $rh.createExceptionReply ();
          ConnectionFailedHelper.write (out, ex);
          break;
        }
      case 22:
        try
        {
          stopMeasurement ();
          out = $rh.createReply ();
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
        catch (ConnectionFailed ex)
        {
          out = $rh.createExceptionReply ();
          ConnectionFailedHelper.write (out, ex);
          break;
        }
      case 23:
        try
        {
          // If collectData throws, no result is written; the catch blocks below start an exception
          // reply instead.
          DataFileDef $result = null;
          $result = collectData ();
          out = $rh.createReply ();
          DataFileDefHelper.write (out, $result);
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
        catch (ConnectionFailed ex)
        {
          out = $rh.createExceptionReply ();
          ConnectionFailedHelper.write (out, ex);
          break;
        }
      // Unlike isProcessing in the next case, isCollecting can fail with DataException or
      // ConnectionFailed, which is then sent in place of the boolean.
      case 24:
        try
        {
          boolean $result = false;
          $result = isCollecting ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
        catch (ConnectionFailed ex)
        {
          out = $rh.createExceptionReply ();
          ConnectionFailedHelper.write (out, ex);
          break;
        }
      case 25:
        {
          boolean $result = false;
          $result = isProcessing ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
      case 26:
        {
          cancelProcessing ();
          out = $rh.createReply ();
          break;
        }
      case 27:
        {
          Collection_ConfigDef $result = null;
          $result = getBaseCollectionConfig ();
          out = $rh.createReply ();
          Collection_ConfigDefHelper.write (out, $result);
          break;
        }
      case 28:
        {
          String $result = null;
          $result = getConfigFile ();
          out = $rh.createReply ();
          out.write_string ($result);
          break;
        }
      // save and saveAs follow the same steps: read the file name, call the method, and return its
      // boolean. The two cases differ only in which method they call.
      case 29:
        try
        {
          String fileName = in.read_string ();
          boolean $result = false;
          $result = save (fileName);
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
      case 30:
        try
        {
          String fileName = in.read_string ();
          boolean $result = false;
          $result = saveAs (fileName);
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
        catch (DataException ex)
        {
          out = $rh.createExceptionReply ();
          DataExceptionHelper.write (out, ex);
          break;
        }
      case 31:
        {
          delete ();
          out = $rh.createReply ();
          break;
        }
      // getCycleCount returns a single CycleHistItem, while getCycleHistory in the next case
      // returns an array written as a CycleHistList.
      case 32:
        {
          CycleHistItem $result = null;
          $result = getCycleCount ();
          out = $rh.createReply ();
          CycleHistItemHelper.write (out, $result);
          break;
        }
      case 33:
        {
          CycleHistItem $result[] = null;
          $result = getCycleHistory ();
          out = $rh.createReply ();
          CycleHistListHelper.write (out, $result);
          break;
        }
      case 34:
        {
          createDatafile ();
          out = $rh.createReply ();
          break;
        }
      case 35:
        {
          closeSession ();
          out = $rh.createReply ();
          break;
        }
      case 36:
        {
          resetTrace ();
          out = $rh.createReply ();
          break;
        }
      // The boolean argument is read from the request before setTraceEnabled runs.
      case 37:
        {
          boolean enabled = in.read_boolean ();
          setTraceEnabled (enabled);
          out = $rh.createReply ();
          break;
        }
      case 38:
        {
          boolean $result = false;
          $result = getTraceEnabled ();
          out = $rh.createReply ();
          out.write_boolean ($result);
          break;
        }
      case 39:
        try
        {
          // Arguments must be read in the order the client wrote them: first the callback
          // reference, then the short sequence of observer types.
          CallbackObjDef callback = CallbackObjDefHelper.read (in);
          short observerTypes[] = StatusBitListHelper.read (in);
          subscribe (callback, observerTypes);
          out = $rh.createReply ();
          break;
        }
        catch (BadObserveTypeException ex)
        {
          out = $rh.createExceptionReply ();
          BadObserveTypeExceptionHelper.write (out, ex);
          break;
        }
      case 40:
        {
          TracePoint_ConfigDef $result = null;
          $result = getTracePointConfig ();
          out = $rh.createReply ();
          TracePoint_ConfigDefHelper.write (out, $result);
          break;
        }
      // Every value stored in _methods has its own case, so this branch is reached only if the
      // table holds an index the switch lacks.
      default:
        throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    } //switch
    // out has been assigned by the case that ran, either as a normal reply or as an exception
    // reply.
    return out;
  } //_invoke

  /**
   * Repository ids the servant supports, with the interface's own id first, as in the Helper,
   * followed by the base interfaces it answers to.
   */
  private static String[] __ids = {
                                    "IDL:MCU_DataSourceM/MCU_CFv1_DataSourceDef:1.0",
                                    "IDL:DataSourceM/DataSourceDef:1.0",
                                    "IDL:ObserveM/RegisterDef:1.0",
                                    "IDL:DataSourceM/TracePointMixInDef:1.0"
                                  };

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy so that callers cannot alter the shared static array.
    return (String[])__ids.clone ();
  } //_all_interfaces

  /**
   * Gets a reference to this servant through _this_object and narrows it to the typed interface
   * with the Helper.
   */
  public MCU_CFv1_DataSourceDef _this()
  {
    return MCU_CFv1_DataSourceDefHelper.narrow (super._this_object());
  }

  /**
   * Same as _this(), but obtains the reference through the supplied ORB.
   */
  public MCU_CFv1_DataSourceDef _this(org.omg.CORBA.ORB orb)
  {
    return MCU_CFv1_DataSourceDefHelper.narrow (super._this_object(orb));
  }
} // class MCU_CFv1_DataSourceDefPOA
