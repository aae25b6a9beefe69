/*
 * Server-side dispatch layer for a CORBA object whose operations configure, run and collect
 * measurements, traces and coverage data. The ORB delivers each request to _invoke as an operation
 * name plus a marshalled argument stream. The name is looked up in a static table to get a case
 * number, and the matching case reads the arguments, calls the abstract operation that a subclass
 * implements, and writes either the result or a declared user exception into a reply built by the
 * ResponseHandler. The name table and the repository id list are static, filled once when the
 * class loads and only read afterwards; _all_interfaces reports the ids and the two _this
 * overloads turn the servant into a typed object reference.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

import com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel;
import com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelHelper;
import com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper;
import com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository;
import com.elnerix.analysis.stubs.CTRepositoryDef.CTRepositoryHelper;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDefHelper;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.IDB_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.IDB_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefHelper;

import java.util.Hashtable;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract because every operation in SLI_DataSourceDefOperations is left to a subclass; this
 * class only turns incoming requests into those Java calls and their outcomes back into replies,
 * and the ORB reaches it through InvokeHandler.
 */
public abstract class SLI_DataSourceDefPOA extends Servant implements SLI_DataSourceDefOperations,  org.omg.CORBA.portable.InvokeHandler
{
/**
 * Maps each operation name exactly as it arrives in a request to the case number used by the
 * switch in _invoke, 57 entries numbered 0 to 56; a name missing from this table is rejected with
 * BAD_OPERATION before any servant code runs.
 */
private static Hashtable methods = new Hashtable () ;
/**
 * Runs once at class load, so the table is complete before any request can be dispatched; adding
 * an operation needs both an entry here and a case with the same number, because a mismatched
 * number would silently route the request to a different method.
 */
static
{
methods.put ("getSocketConnectionConfig", new Integer (0));
methods.put ("getCollectionConfig", new Integer (1));
methods.put ("getIDBConfig", new Integer (2));
methods.put ("getSourceFilePathConfig", new Integer (3));
methods.put ("getSLITraceConfig", new Integer (4));
methods.put ("getABTimerConfig", new Integer (5));
methods.put ("getUDEConfig", new Integer (6));
methods.put ("getMapFileConfig", new Integer (7));
methods.put ("getCTRepository", new Integer (8));
methods.put ("continueMeas", new Integer (9));
methods.put ("cancelTrace", new Integer (10));
methods.put ("setCoverageLevel", new Integer (11));
methods.put ("getCoverageLevel", new Integer (12));
methods.put ("collectMemoryCallsData", new Integer (13));
methods.put ("collectMemoryErrorsData", new Integer (14));
methods.put ("collectCoverageData", new Integer (15));
methods.put ("collectABTimerData", new Integer (16));
methods.put ("collectPerformanceData", new Integer (17));
methods.put ("collectCallPairData", new Integer (18));
methods.put ("verifyRawData", new Integer (19));
methods.put ("cancelDiagnostic", new Integer (20));
methods.put ("startRawTrace", new Integer (21));
methods.put ("startRawCoverage", new Integer (22));
methods.put ("getAllocMemory", new Integer (23));
methods.put ("getFreeMemory", new Integer (24));
methods.put ("info", new Integer (25));
methods.put ("configModified", new Integer (26));
methods.put ("setName", new Integer (27));
methods.put ("getName", new Integer (28));
methods.put ("getCore", new Integer (29));
methods.put ("getGUID", new Integer (30));
methods.put ("getUIPlugin", new Integer (31));
methods.put ("getTargetConfigPlugin", new Integer (32));
methods.put ("getProgressMonitor", new Integer (33));
methods.put ("setDataFile", new Integer (34));
methods.put ("getDataFile", new Integer (35));
methods.put ("configureMeasurement", new Integer (36));
methods.put ("applyTargetConfig", new Integer (37));
methods.put ("startMeasurement", new Integer (38));
methods.put ("stopMeasurement", new Integer (39));
methods.put ("collectData", new Integer (40));
methods.put ("isCollecting", new Integer (41));
methods.put ("isProcessing", new Integer (42));
methods.put ("cancelProcessing", new Integer (43));
methods.put ("getBaseCollectionConfig", new Integer (44));
methods.put ("getConfigFile", new Integer (45));
methods.put ("save", new Integer (46));
methods.put ("saveAs", new Integer (47));
methods.put ("delete", new Integer (48));
methods.put ("getCycleCount", new Integer (49));
methods.put ("getCycleHistory", new Integer (50));
methods.put ("createDatafile", new Integer (51));
methods.put ("closeSession", new Integer (52));
methods.put ("resetTrace", new Integer (53));
methods.put ("setTraceEnabled", new Integer (54));
methods.put ("getTraceEnabled", new Integer (55));
// subscribe holds the highest number, 56, which is also the last case in the switch; a new entry
// would take 57.
methods.put ("subscribe", new Integer (56));
}
/**
 * Repository ids reported by _all_interfaces, with this servant's own interface first and then the
 * other two interface ids it answers for.
 */
private static String[] ids = {"IDL:SLI_DataSourceM/SLI_DataSourceDef:1.0", "IDL:DataSourceM/DataSourceDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};
/**
 * $method is the operation name, in supplies the arguments in the order the client wrote them, and
 * $rh creates the reply stream; the returned stream already holds the reply header plus either the
 * result or a user exception.
 */
public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh)
{
// Every case either assigns out through createReply or createExceptionReply or throws, so a null
// return cannot reach the ORB on a normal path.
OutputStream out = null;
Integer __method = (Integer)methods.get ($method);
// An unknown operation name gets a CORBA system exception with minor code 0 back at the client
// instead of a reply.
if (__method == null)
throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

// Each case reads its arguments, calls the operation, and only then calls createReply and writes
// the result; computing the result first means a declared exception can still switch to
// createExceptionReply, since no normal reply has been started yet.
switch (__method.intValue ())
{


       // Cases 0 through 8 take no arguments and declare no user exceptions, so anything thrown by
       // these getters is not turned into a reply here and propagates out of _invoke to the ORB.
       case 0:
       {
          SocketConnection_ConfigDef $result = null;
          $result = this.getSocketConnectionConfig ();
          out = $rh.createReply();
          // The helper marshals the returned object reference into the reply after the header that
          // createReply wrote.
          SocketConnection_ConfigDefHelper.write (out, $result);
          break;
       }

       case 1:
       {
          SLI_Collection_ConfigDef $result = null;
          $result = this.getCollectionConfig ();
          out = $rh.createReply();
          SLI_Collection_ConfigDefHelper.write (out, $result);
          break;
       }

       case 2:
       {
          IDB_ConfigDef $result = null;
          $result = this.getIDBConfig ();
          out = $rh.createReply();
          IDB_ConfigDefHelper.write (out, $result);
          break;
       }

       case 3:
       {
          SourceFilePath_ConfigDef $result = null;
          $result = this.getSourceFilePathConfig ();
          out = $rh.createReply();
          SourceFilePath_ConfigDefHelper.write (out, $result);
          break;
       }

       case 4:
       {
          SLI_Trace_ConfigDef $result = null;
          $result = this.getSLITraceConfig ();
          out = $rh.createReply();
          SLI_Trace_ConfigDefHelper.write (out, $result);
          break;
       }

       case 5:
       {
          ABTimer_ConfigDef $result = null;
          $result = this.getABTimerConfig ();
          out = $rh.createReply();
          ABTimer_ConfigDefHelper.write (out, $result);
          break;
       }

       case 6:
       {
          UDE_ConfigDef $result = null;
          $result = this.getUDEConfig ();
          out = $rh.createReply();
          UDE_ConfigDefHelper.write (out, $result);
          break;
       }

       case 7:
       {
          MapFile_ConfigDef $result = null;
          $result = this.getMapFileConfig ();
          out = $rh.createReply();
          MapFile_ConfigDefHelper.write (out, $result);
          break;
       }

       case 8:
       {
          CTRepository $result = null;
          $result = this.getCTRepository ();
          out = $rh.createReply();
          CTRepositoryHelper.write (out, $result);
          break;
       }

       // continueMeas can raise DataException or ConnectionFailed; each catch starts an exception
       // reply and marshals the exception with its own helper, so the client receives the same
       // exception type.
       case 9:
       {
          try {
             this.continueMeas ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 10:
       {
          // No try block because cancelTrace declares no user exceptions; the reply carries no
          // body, just the completion header.
          this.cancelTrace ();
          out = $rh.createReply();
          break;
       }

       case 11:
       {
          try {
             // The argument is read inside the try, but only DataException from setCoverageLevel
             // is caught, so a failure while reading the argument is not converted into a user
             // exception reply.
             CoverageLevel covLevel = CoverageLevelHelper.read (in);
             this.setCoverageLevel (covLevel);
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          }
          break;
       }

       case 12:
       {
          try {
             CoverageLevel $result = null;
             // Same getter shape as cases 0 to 8, but wrapped in a try because getCoverageLevel
             // may raise DataException.
             $result = this.getCoverageLevel ();
             out = $rh.createReply();
             CoverageLevelHelper.write (out, $result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          }
          break;
       }

       // Cases 13 through 18 all share the same shape: no arguments, no result, and the two
       // declared exceptions DataException and ConnectionFailed.
       case 13:
       {
          try {
             this.collectMemoryCallsData ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 14:
       {
          try {
             this.collectMemoryErrorsData ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 15:
       {
          try {
             this.collectCoverageData ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 16:
       {
          try {
             this.collectABTimerData ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 17:
       {
          try {
             this.collectPerformanceData ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 18:
       {
          try {
             this.collectCallPairData ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 19:
       {
          try {
             // The file path string is the only argument; the boolean outcome of verifyRawData is
             // written with write_boolean after the reply header.
             String rawTraceFile = in.read_string ();
             boolean $result = false;
             $result = this.verifyRawData (rawTraceFile);
             out = $rh.createReply();
             out.write_boolean ($result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
             out = $rh.createExceptionReply ();
             NotStoppedHelper.write (out, $ex);
          }
          break;
       }

       case 20:
       {
          try {
             this.cancelDiagnostic ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 21:
       {
          try {
             // Same argument and exception set as verifyRawData, but startRawTrace returns
             // nothing, so the reply holds only the header.
             String rawTraceFile = in.read_string ();
             this.startRawTrace (rawTraceFile);
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
             out = $rh.createExceptionReply ();
             NotStoppedHelper.write (out, $ex);
          }
          break;
       }

       case 22:
       {
          try {
             String $result = null;
             // Takes no argument yet returns a string, marshalled with write_string after the
             // reply is created.
             $result = this.startRawCoverage ();
             out = $rh.createReply();
             out.write_string ($result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
             out = $rh.createExceptionReply ();
             NotStoppedHelper.write (out, $ex);
          }
          break;
       }

       case 23:
       {
          try {
             int $result = 0;
             $result = this.getAllocMemory ();
             out = $rh.createReply();
             // IDL long is 32 bits and matches Java int, so a result of 4096 travels as a
             // four-byte integer and arrives unchanged.
             out.write_long ($result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          }
          break;
       }

       case 24:
       {
          try {
             int $result = 0;
             $result = this.getFreeMemory ();
             out = $rh.createReply();
             out.write_long ($result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
             // Unlike getAllocMemory in case 23, getFreeMemory can also raise NotStopped.
             out = $rh.createExceptionReply ();
             NotStoppedHelper.write (out, $ex);
          }
          break;
       }

       case 25:
       {
          // A two-dimensional string array, marshalled as a property list by StringPropListHelper.
          String $result[][] = null;
          $result = this.info ();
          out = $rh.createReply();
          StringPropListHelper.write (out, $result);
          break;
       }

       case 26:
       {
          boolean $result = false;
          $result = this.configModified ();
          out = $rh.createReply();
          out.write_boolean ($result);
          break;
       }

       case 27:
       {
          // Cases 26 through 33 declare no user exceptions; setName reads one string and returns
          // an empty reply.
          String name = in.read_string ();
          this.setName (name);
          out = $rh.createReply();
          break;
       }

       case 28:
       {
          String $result = null;
          $result = this.getName ();
          out = $rh.createReply();
          out.write_string ($result);
          break;
       }

       case 29:
       {
          String $result = null;
          $result = this.getCore ();
          out = $rh.createReply();
          out.write_string ($result);
          break;
       }

       case 30:
       {
          String $result = null;
          $result = this.getGUID ();
          out = $rh.createReply();
          out.write_string ($result);
          break;
       }

       case 31:
       {
          String $result = null;
          $result = this.getUIPlugin ();
          out = $rh.createReply();
          out.write_string ($result);
          break;
       }

       case 32:
       {
          String $result = null;
          $result = this.getTargetConfigPlugin ();
          out = $rh.createReply();
          out.write_string ($result);
          break;
       }

       case 33:
       {
          // The progress monitor is returned as an object reference rather than as data, so the
          // client calls it remotely.
          ProgressMonitorDef $result = null;
          $result = this.getProgressMonitor ();
          out = $rh.createReply();
          ProgressMonitorDefHelper.write (out, $result);
          break;
       }

       case 34:
       {
          try {
             // setDataFile can refuse with NotStopped, which is its only declared exception.
             String filename = in.read_string ();
             this.setDataFile (filename);
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex) {
             out = $rh.createExceptionReply ();
             NotStoppedHelper.write (out, $ex);
          }
          break;
       }

       case 35:
       {
          String $result = null;
          $result = this.getDataFile ();
          out = $rh.createReply();
          out.write_string ($result);
          break;
       }

       case 36:
       {
          try {
             // The process name is the single string argument; DataException is the only failure
             // turned into a reply.
             String procname = in.read_string ();
             this.configureMeasurement (procname);
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          }
          break;
       }

       case 37:
       {
          try {
             this.applyTargetConfig ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          }
          break;
       }

       case 38:
       {
          try {
             // startMeasurement and stopMeasurement in case 39 share the same two declared
             // exceptions and return no value.
             this.startMeasurement ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 39:
       {
          try {
             this.stopMeasurement ();
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 40:
       {
          try {
             DataFileDef $result = null;
             // collectData returns a DataFileDef object reference that DataFileDefHelper writes
             // into the reply.
             $result = this.collectData ();
             out = $rh.createReply();
             DataFileDefHelper.write (out, $result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 41:
       {
          try {
             boolean $result = false;
             // Unlike isProcessing in case 42, isCollecting may raise DataException or
             // ConnectionFailed, so it is wrapped in a try.
             $result = this.isCollecting ();
             out = $rh.createReply();
             out.write_boolean ($result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          } catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed $ex) {
             out = $rh.createExceptionReply ();
             ConnectionFailedHelper.write (out, $ex);
          }
          break;
       }

       case 42:
       {
          boolean $result = false;
          $result = this.isProcessing ();
          out = $rh.createReply();
          out.write_boolean ($result);
          break;
       }

       case 43:
       {
          // Cases 42 through 45 declare no user exceptions, so anything cancelProcessing throws is
          // left to propagate to the ORB.
          this.cancelProcessing ();
          out = $rh.createReply();
          break;
       }

       case 44:
       {
          Collection_ConfigDef $result = null;
          $result = this.getBaseCollectionConfig ();
          out = $rh.createReply();
          Collection_ConfigDefHelper.write (out, $result);
          break;
       }

       case 45:
       {
          String $result = null;
          $result = this.getConfigFile ();
          out = $rh.createReply();
          out.write_string ($result);
          break;
       }

       case 46:
       {
          try {
             // save and saveAs in case 47 share the same layout: one file name argument in, one
             // boolean out, DataException as the only declared failure.
             String fileName = in.read_string ();
             boolean $result = false;
             $result = this.save (fileName);
             out = $rh.createReply();
             out.write_boolean ($result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          }
          break;
       }

       case 47:
       {
          try {
             String fileName = in.read_string ();
             boolean $result = false;
             $result = this.saveAs (fileName);
             out = $rh.createReply();
             out.write_boolean ($result);
          } catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex) {
             out = $rh.createExceptionReply ();
             DataExceptionHelper.write (out, $ex);
          }
          break;
       }

       case 48:
       {
          // Cases 48 and 51 through 53 take no arguments and send back an empty reply.
          this.delete ();
          out = $rh.createReply();
          break;
       }

       case 49:
       {
          // getCycleCount returns a single CycleHistItem structure rather than a plain number, so
          // its helper marshals each field in turn.
          CycleHistItem $result = null;
          $result = this.getCycleCount ();
          out = $rh.createReply();
          CycleHistItemHelper.write (out, $result);
          break;
       }

       case 50:
       {
          // The history is an array of the same structure, written as a sequence by
          // CycleHistListHelper.
          CycleHistItem $result[] = null;
          $result = this.getCycleHistory ();
          out = $rh.createReply();
          CycleHistListHelper.write (out, $result);
          break;
       }

       case 51:
       {
          this.createDatafile ();
          out = $rh.createReply();
          break;
       }

       case 52:
       {
          this.closeSession ();
          out = $rh.createReply();
          break;
       }

       case 53:
       {
          this.resetTrace ();
          out = $rh.createReply();
          break;
       }

       case 54:
       {
          // The flag is read with read_boolean, matching the single boolean the client writes.
          boolean enabled = in.read_boolean ();
          this.setTraceEnabled (enabled);
          out = $rh.createReply();
          break;
       }

       case 55:
       {
          boolean $result = false;
          $result = this.getTraceEnabled ();
          out = $rh.createReply();
          out.write_boolean ($result);
          break;
       }

       case 56:
       {
          try {
             // Arguments are read in declaration order, the callback reference first and then the
             // short sequence, so swapping these two reads would misinterpret the stream.
             CallbackObjDef callback = CallbackObjDefHelper.read (in);
             short observerTypes[] = StatusBitListHelper.read (in);
             this.subscribe (callback, observerTypes);
             out = $rh.createReply();
          } catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
             out = $rh.createExceptionReply ();
             BadObserveTypeExceptionHelper.write (out, $ex);
          }
          break;
       }

       // No number from the table reaches here today because each of 0 through 56 has a case; this
       // guards a table entry added without a matching case.
       default:
           throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
}
return out;
}
/**
 * Both parameters are ignored, so every object id served by this servant reports the same
 * interface list.
 */
public String[] _all_interfaces (POA poa, byte[] objectId)
{
// Returns a copy so a caller cannot change the shared static array seen by later calls.
return (String[])ids.clone ();
}
public SLI_DataSourceDef _this()
{
// Obtains the reference from the Servant base class and narrows it with the helper to the typed
// SLI_DataSourceDef interface.
return SLI_DataSourceDefHelper.narrow(super._this_object());
}
public SLI_DataSourceDef _this(ORB orb)
{
// Same as the no-argument form, but passes the given ORB to the base class's _this_object.
return SLI_DataSourceDefHelper.narrow(super._this_object(orb));
}
}
