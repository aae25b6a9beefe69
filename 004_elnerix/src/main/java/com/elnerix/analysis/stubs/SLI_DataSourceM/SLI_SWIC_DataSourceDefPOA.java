/*
 * Server-side dispatch for the SLI_SWIC_DataSourceDef remote interface: a concrete subclass
 * supplies the operations, and the ORB calls _invoke with an operation name, a stream of
 * marshalled arguments and a handler for building the reply. _invoke maps the name to an index
 * through a static table filled once when the class loads, reads any arguments in declared order,
 * calls the matching abstract operation, and then writes either a normal reply with the result or
 * an exception reply for each declared user exception. _all_interfaces reports the repository IDs
 * the servant supports, and the two _this methods turn the servant into a typed object reference.
 * The static tables are shared by every instance and are only read after class initialization.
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

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Abstract servant base: subclasses implement the operations from
 * SLI_SWIC_DataSourceDefOperations, and this class handles only request decoding and reply
 * encoding. Because it is an InvokeHandler, the ORB routes every incoming request on this object
 * through _invoke, so an implementation needs no marshalling code of its own.
 */
public abstract class SLI_SWIC_DataSourceDefPOA extends Servant implements
        SLI_SWIC_DataSourceDefOperations, InvokeHandler {

    // Hashtable to store method, index pairs
    private static Hashtable _methods = new Hashtable();
    /**
     * Repository IDs this servant answers to, ordered from the most derived interface down to its
     * bases; the first entry identifies the servant's own type and the remaining three are the
     * interfaces it inherits. Clients that narrow or type-check a reference to any of these four
     * IDs are accepted. Adding a base interface to the remote contract means adding its ID here as
     * well.
     */
    private static String[] __ids = {
    /* IDL:SLI_DataSourceM/SLI_SWIC_DataSourceDef:1.0 */
    "IDL:SLI_DataSourceM/SLI_SWIC_DataSourceDef:1.0",
     /* IDL:SLI_DataSourceM/SLI_DataSourceDef:1.0 */
     "IDL:SLI_DataSourceM/SLI_DataSourceDef:1.0",
                                    /* IDL:DataSourceM/DataSourceDef:1.0 */
     "IDL:DataSourceM/DataSourceDef:1.0",
                                    /* IDL:ObserveM/RegisterDef:1.0 */
     "IDL:ObserveM/RegisterDef:1.0" };
    static {
        // Each operation name is paired with a distinct index from 0 to 58, and the indices must
        // line up exactly with the case labels in _invoke. Keys are compared exactly, case
        // included, against the name the client sends, so renaming an entry here without renaming
        // the remote operation makes that call fail with BAD_OPERATION. Example: a request named
        // getName looks up 30 and runs case 30.
        _methods.put("getFixedMemory", new java.lang.Integer(0));
        _methods.put("getAvailableMemory", new java.lang.Integer(1));
        _methods.put("getSocketConnectionConfig", new java.lang.Integer(2));
        _methods.put("getCollectionConfig", new java.lang.Integer(3));
        _methods.put("getIDBConfig", new java.lang.Integer(4));
        _methods.put("getSourceFilePathConfig", new java.lang.Integer(5));
        _methods.put("getSLITraceConfig", new java.lang.Integer(6));
        _methods.put("getABTimerConfig", new java.lang.Integer(7));
        _methods.put("getUDEConfig", new java.lang.Integer(8));
        _methods.put("getMapFileConfig", new java.lang.Integer(9));
        _methods.put("getCTRepository", new java.lang.Integer(10));
        _methods.put("continueMeas", new java.lang.Integer(11));
        _methods.put("cancelTrace", new java.lang.Integer(12));
        _methods.put("setCoverageLevel", new java.lang.Integer(13));
        _methods.put("getCoverageLevel", new java.lang.Integer(14));
        _methods.put("collectMemoryCallsData", new java.lang.Integer(15));
        _methods.put("collectMemoryErrorsData", new java.lang.Integer(16));
        _methods.put("collectCoverageData", new java.lang.Integer(17));
        _methods.put("collectABTimerData", new java.lang.Integer(18));
        _methods.put("collectPerformanceData", new java.lang.Integer(19));
        _methods.put("collectCallPairData", new java.lang.Integer(20));
        _methods.put("verifyRawData", new java.lang.Integer(21));
        _methods.put("cancelDiagnostic", new java.lang.Integer(22));
        _methods.put("startRawTrace", new java.lang.Integer(23));
        _methods.put("startRawCoverage", new java.lang.Integer(24));
        _methods.put("getAllocMemory", new java.lang.Integer(25));
        _methods.put("getFreeMemory", new java.lang.Integer(26));
        _methods.put("info", new java.lang.Integer(27));
        _methods.put("configModified", new java.lang.Integer(28));
        _methods.put("setName", new java.lang.Integer(29));
        _methods.put("getName", new java.lang.Integer(30));
        _methods.put("getCore", new java.lang.Integer(31));
        _methods.put("getGUID", new java.lang.Integer(32));
        _methods.put("getUIPlugin", new java.lang.Integer(33));
        _methods.put("getTargetConfigPlugin", new java.lang.Integer(34));
        _methods.put("getProgressMonitor", new java.lang.Integer(35));
        _methods.put("setDataFile", new java.lang.Integer(36));
        _methods.put("getDataFile", new java.lang.Integer(37));
        _methods.put("configureMeasurement", new java.lang.Integer(38));
        _methods.put("applyTargetConfig", new java.lang.Integer(39));
        _methods.put("startMeasurement", new java.lang.Integer(40));
        _methods.put("stopMeasurement", new java.lang.Integer(41));
        _methods.put("collectData", new java.lang.Integer(42));
        _methods.put("isCollecting", new java.lang.Integer(43));
        _methods.put("isProcessing", new java.lang.Integer(44));
        _methods.put("cancelProcessing", new java.lang.Integer(45));
        _methods.put("getBaseCollectionConfig", new java.lang.Integer(46));
        _methods.put("getConfigFile", new java.lang.Integer(47));
        _methods.put("save", new java.lang.Integer(48));
        _methods.put("saveAs", new java.lang.Integer(49));
        _methods.put("delete", new java.lang.Integer(50));
        _methods.put("getCycleCount", new java.lang.Integer(51));
        _methods.put("getCycleHistory", new java.lang.Integer(52));
        _methods.put("createDatafile", new java.lang.Integer(53));
        _methods.put("closeSession", new java.lang.Integer(54));
        _methods.put("resetTrace", new java.lang.Integer(55));
        _methods.put("setTraceEnabled", new java.lang.Integer(56));
        _methods.put("getTraceEnabled", new java.lang.Integer(57));
        // Last entry; 59 names in all. A new operation needs a new unused index here plus a
        // matching case in _invoke, otherwise it is rejected as unknown.
        _methods.put("subscribe", new java.lang.Integer(58));
    }

    /**
     * Decodes one request and returns the reply stream the ORB sends back. Every branch reads
     * arguments from _input first, calls the operation, and only afterwards asks the handler for a
     * reply stream. That order matters: if the operation throws a declared exception, the branch
     * can still choose createExceptionReply instead of a normal reply, because no reply stream
     * exists yet. Exceptions that are not caught here, such as runtime errors from the
     * implementation, propagate out of this method to the ORB.
     */
    @Override
    public OutputStream _invoke(String method, InputStream _input,
            ResponseHandler handler) {
        // Stays null only if a branch neither replies nor throws; every case shown assigns it
        // before breaking.
        OutputStream _out = null;
        // Check which method has been called
        java.lang.Integer methodNumber = (java.lang.Integer) _methods
                .get(method);
        // Unknown operation name, for example a client sending foo: the lookup yields null and the
        // request is rejected with a CORBA system exception, minor code 0, with completion status
        // maybe.
        if (methodNumber == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        // The boxed index selects the branch; a value outside 0 to 58 can only arise if the table
        // and the cases drift apart, which the default case catches.
        switch (methodNumber.intValue()) {
            case 0: // getFixedMemory
            {
                // The zero initializer is overwritten immediately; the local only carries the int
                // result to the reply.
                int result = (int) 0;
                result = this.getFixedMemory();
                _out = handler.createReply();
                // write_long marshals the Java int as a 32-bit CORBA long, so the result keeps its
                // full int range and sign on the wire.
                _out.write_long(result);
                break;
            }
            case 1: // getAvailableMemory
            {
                int result = (int) 0;
                result = this.getAvailableMemory();
                _out = handler.createReply();
                _out.write_long(result);
                break;
            }
            case 2: // getSocketConnectionConfig
            {
                SocketConnection_ConfigDef __result = null;
                __result = this.getSocketConnectionConfig();
                _out = handler.createReply();
                // Object references and structured results are marshalled through their Helper
                // classes, which must match the helper the client uses to read the reply, or the
                // reply is decoded wrongly.
                SocketConnection_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 3: // getCollectionConfig
            {
                SLI_Collection_ConfigDef __result = null;
                __result = this.getCollectionConfig();
                _out = handler.createReply();
                SLI_Collection_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 4: // getIDBConfig
            {
                IDB_ConfigDef __result = null;
                __result = this.getIDBConfig();
                _out = handler.createReply();
                IDB_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 5: // getSourceFilePathConfig
            {
                SourceFilePath_ConfigDef __result = null;
                __result = this.getSourceFilePathConfig();
                _out = handler.createReply();
                SourceFilePath_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 6: // getSLITraceConfig
            {
                SLI_Trace_ConfigDef __result = null;
                __result = this.getSLITraceConfig();
                _out = handler.createReply();
                SLI_Trace_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 7: // getABTimerConfig
            {
                ABTimer_ConfigDef __result = null;
                __result = this.getABTimerConfig();
                _out = handler.createReply();
                ABTimer_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 8: // getUDEConfig
            {
                UDE_ConfigDef __result = null;
                __result = this.getUDEConfig();
                _out = handler.createReply();
                UDE_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 9: // getMapFileConfig
            {
                MapFile_ConfigDef __result = null;
                __result = this.getMapFileConfig();
                _out = handler.createReply();
                MapFile_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 10: // getCTRepository
            {
                // No exception is declared for this operation, so any failure in getCTRepository
                // leaves _invoke without a reply and is handled by the ORB.
                CTRepository __result = null;
                __result = this.getCTRepository();
                _out = handler.createReply();
                CTRepositoryHelper.write(_out, __result);
                break;
            }
            case 11: // continueMeas
            {
                try
                {
                    // An operation with no result still needs an empty normal reply so the waiting
                    // client returns; createReply is called only after the call completes without
                    // a declared exception.
                    this.continueMeas();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    // A DataException is turned into an exception reply: the helper writes the
                    // exception's repository ID and fields so the client stub can rethrow it as
                    // the same checked type.
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    // ConnectionFailed takes the same path as DataException but with its own
                    // helper; each declared exception needs its own catch, since an undeclared one
                    // would escape to the ORB instead.
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 12: // cancelTrace
            {
                // cancelTrace declares no exceptions, so it gets no try block and always answers
                // with an empty reply once the call returns.
                this.cancelTrace();
                _out = handler.createReply();
                break;
            }
            case 13: // setCoverageLevel
            {
                try
                {
                    // The single argument is read before the call; if the input does not hold a
                    // valid coverage level the read fails before setCoverageLevel runs, so the
                    // implementation never sees a partial value.
                    CoverageLevel covLevel = CoverageLevelHelper.read(_input);
                    this.setCoverageLevel(covLevel);
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
            }
            case 14: // getCoverageLevel
            {
                try
                {
                    // Both the read of the result and its marshalling sit inside the try, but only
                    // getCoverageLevel itself can raise the declared DataException.
                    CoverageLevel __result = null;
                    __result = this.getCoverageLevel();
                    _out = handler.createReply();
                    CoverageLevelHelper.write(_out, __result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
            }
            case 15: // collectMemoryCallsData
            {
                try
                {
                    // collectMemoryCallsData and the four following collect operations share one
                    // pattern: no arguments, no result, and two declared exceptions each mapped to
                    // an exception reply.
                    this.collectMemoryCallsData();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 16: // collectMemoryErrorsData
            {
                try
                {
                    this.collectMemoryErrorsData();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 17: // collectCoverageData
            {
                try
                {
                    this.collectCoverageData();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 18: // collectABTimerData
            {
                try
                {
                    this.collectABTimerData();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 19: // collectPerformanceData
            {
                try
                {
                    this.collectPerformanceData();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 20: // collectCallPairData
            {
                try
                {
                    this.collectCallPairData();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 21: // verifyRawData
            {
                try
                {
                    // The file name argument is read from the request stream before any reply
                    // exists; verifyRawData is one of the few operations that may also raise
                    // NotStopped.
                    String rawTraceFile = _input.read_string();
                    boolean result = (boolean) false;
                    result = this.verifyRawData(rawTraceFile);
                    _out = handler.createReply();
                    // The boolean result is written only on the success path; an exception reply
                    // carries no result value.
                    _out.write_boolean(result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write(_out, ex);
                    break;
                }
            }
            case 22: // cancelDiagnostic
            {
                try
                {
                    // cancelDiagnostic declares only ConnectionFailed, so a DataException thrown
                    // by an implementation would not be caught here.
                    this.cancelDiagnostic();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 23: // startRawTrace
            {
                try
                {
                    // startRawTrace takes one string and returns nothing; the same three
                    // exceptions as verifyRawData are mapped to exception replies.
                    String fileName = _input.read_string();
                    this.startRawTrace(fileName);
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write(_out, ex);
                    break;
                }
            }
            case 24: // startRawCoverage
            {
                try
                {
                    // startRawCoverage takes no arguments but returns a string, written with
                    // write_string after a normal reply is created.
                    String __result = null;
                    __result = this.startRawCoverage();
                    _out = handler.createReply();
                    _out.write_string(__result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write(_out, ex);
                    break;
                }
            }
            case 25: // getAllocMemory
            {
                try
                {
                    // getAllocMemory and getFreeMemory both return an int as a 32-bit long, but
                    // their declared exceptions differ: only getFreeMemory can also answer with
                    // NotStopped.
                    int result = (int) 0;
                    result = this.getAllocMemory();
                    _out = handler.createReply();
                    _out.write_long(result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
            }
            case 26: // getFreeMemory
            {
                try
                {
                    int result = (int) 0;
                    result = this.getFreeMemory();
                    _out = handler.createReply();
                    _out.write_long(result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write(_out, ex);
                    break;
                }
            }
            case 27: // info
            {
                // The cast on null only gives the literal the array type; the value is replaced by
                // the result of info.
                String[][] __result = (String[][]) null;
                __result = this.info();
                _out = handler.createReply();
                // The two-dimensional string array is marshalled as a property list by
                // StringPropListHelper, which encodes both the outer and inner lengths so ragged
                // rows survive the trip.
                StringPropListHelper.write(_out, __result);
                break;
            }
            case 28: // configModified
            {
                boolean result = (boolean) false;
                result = this.configModified();
                _out = handler.createReply();
                _out.write_boolean(result);
                break;
            }
            case 29: // setName
            {
                // setName reads one string and replies with nothing; it declares no exceptions, so
                // any error from the implementation reaches the ORB directly.
                String name = _input.read_string();
                this.setName(name);
                _out = handler.createReply();
                break;
            }
            case 30: // getName
            {
                String __result = null;
                __result = this.getName();
                _out = handler.createReply();
                _out.write_string(__result);
                break;
            }
            case 31: // getCore
            {
                String __result = null;
                __result = this.getCore();
                _out = handler.createReply();
                _out.write_string(__result);
                break;
            }
            case 32: // getGUID
            {
                String __result = null;
                __result = this.getGUID();
                _out = handler.createReply();
                _out.write_string(__result);
                break;
            }
            case 33: // getUIPlugin
            {
                String __result = null;
                __result = this.getUIPlugin();
                _out = handler.createReply();
                _out.write_string(__result);
                break;
            }
            case 34: // getTargetConfigPlugin
            {
                String __result = null;
                __result = this.getTargetConfigPlugin();
                _out = handler.createReply();
                _out.write_string(__result);
                break;
            }
            // Only the reference to the progress monitor is marshalled; the client then talks to
            // that object separately.
            case 35: // getProgressMonitor
            {
                ProgressMonitorDef __result = null;
                __result = this.getProgressMonitor();
                _out = handler.createReply();
                ProgressMonitorDefHelper.write(_out, __result);
                break;
            }
            case 36: // setDataFile
            {
                try
                {
                    // setDataFile may refuse with NotStopped; the argument is still consumed from
                    // the stream before the call either way.
                    String filename = _input.read_string();
                    this.setDataFile(filename);
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
                {
                    _out = handler.createExceptionReply();
                    NotStoppedHelper.write(_out, ex);
                    break;
                }
            }
            case 37: // getDataFile
            {
                String __result = null;
                __result = this.getDataFile();
                _out = handler.createReply();
                _out.write_string(__result);
                break;
            }
            case 38: // configureMeasurement
            {
                try
                {
                    // The process name is read and handed to configureMeasurement; only
                    // DataException is mapped to an exception reply for this operation.
                    String procname = _input.read_string();
                    this.configureMeasurement(procname);
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
            }
            case 39: // applyTargetConfig
            {
                try
                {
                    // applyTargetConfig takes no arguments; its only declared failure is
                    // DataException.
                    this.applyTargetConfig();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
            }
            case 40: // startMeasurement
            {
                try
                {
                    // startMeasurement and stopMeasurement both declare DataException and
                    // ConnectionFailed and send an empty reply on success.
                    this.startMeasurement();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 41: // stopMeasurement
            {
                try
                {
                    this.stopMeasurement();
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 42: // collectData
            {
                try
                {
                    // collectData returns a data file reference, marshalled through
                    // DataFileDefHelper after a successful call.
                    DataFileDef __result = null;
                    __result = this.collectData();
                    _out = handler.createReply();
                    DataFileDefHelper.write(_out, __result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 43: // isCollecting
            {
                try
                {
                    // isCollecting is a query that can still fail with either declared exception,
                    // unlike isProcessing below, which declares none.
                    boolean result = (boolean) false;
                    result = this.isCollecting();
                    _out = handler.createReply();
                    _out.write_boolean(result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
                {
                    _out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(_out, ex);
                    break;
                }
            }
            case 44: // isProcessing
            {
                boolean result = (boolean) false;
                result = this.isProcessing();
                _out = handler.createReply();
                _out.write_boolean(result);
                break;
            }
            case 45: // cancelProcessing
            {
                // cancelProcessing declares no exceptions and always sends an empty reply when the
                // call returns.
                this.cancelProcessing();
                _out = handler.createReply();
                break;
            }
            case 46: // getBaseCollectionConfig
            {
                // Returns the base collection config type, marshalled with
                // Collection_ConfigDefHelper rather than the SLI-specific helper used in case 3.
                Collection_ConfigDef __result = null;
                __result = this.getBaseCollectionConfig();
                _out = handler.createReply();
                Collection_ConfigDefHelper.write(_out, __result);
                break;
            }
            case 47: // getConfigFile
            {
                String __result = null;
                __result = this.getConfigFile();
                _out = handler.createReply();
                _out.write_string(__result);
                break;
            }
            case 48: // save
            {
                try
                {
                    // save and saveAs share the same shape: one string argument, a boolean result
                    // and DataException as the only declared failure.
                    String fileName = _input.read_string();
                    boolean result = (boolean) false;
                    result = this.save(fileName);
                    _out = handler.createReply();
                    _out.write_boolean(result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
            }
            case 49: // saveAs
            {
                try
                {
                    String fileName = _input.read_string();
                    boolean result = (boolean) false;
                    result = this.saveAs(fileName);
                    _out = handler.createReply();
                    _out.write_boolean(result);
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
                {
                    _out = handler.createExceptionReply();
                    DataExceptionHelper.write(_out, ex);
                    break;
                }
            }
            case 50: // delete
            {
                // delete, createDatafile, closeSession and resetTrace take no arguments, return
                // nothing and declare no exceptions.
                this.delete();
                _out = handler.createReply();
                break;
            }
            case 51: // getCycleCount
            {
                // getCycleCount returns one CycleHistItem, written with CycleHistItemHelper, while
                // getCycleHistory below returns an array of them through CycleHistListHelper.
                CycleHistItem __result = null;
                __result = this.getCycleCount();
                _out = handler.createReply();
                CycleHistItemHelper.write(_out, __result);
                break;
            }
            case 52: // getCycleHistory
            {
                // The list helper writes the array length before the items, so an empty history is
                // sent as a zero-length sequence.
                CycleHistItem[] __result = null;
                __result = this.getCycleHistory();
                _out = handler.createReply();
                CycleHistListHelper.write(_out, __result);
                break;
            }
            case 53: // createDatafile
            {
                this.createDatafile();
                _out = handler.createReply();
                break;
            }
            case 54: // closeSession
            {
                this.closeSession();
                _out = handler.createReply();
                break;
            }
            case 55: // resetTrace
            {
                this.resetTrace();
                _out = handler.createReply();
                break;
            }
            case 56: // setTraceEnabled
            {
                // The boolean flag is read from the request before the call; no result is
                // returned.
                boolean enabled = _input.read_boolean();
                this.setTraceEnabled(enabled);
                _out = handler.createReply();
                break;
            }
            case 57: // getTraceEnabled
            {
                boolean result = (boolean) false;
                result = this.getTraceEnabled();
                _out = handler.createReply();
                _out.write_boolean(result);
                break;
            }
            case 58: // subscribe
            {
                try
                {
                    // Arguments are read in the order the remote interface declares them: first
                    // the callback reference, then the list of status bits. Reading them in
                    // another order would misinterpret the request bytes.
                    CallbackObjDef cbobj = CallbackObjDefHelper.read(_input);
                    // The status bits arrive as a sequence of shorts; the helper reads its length
                    // first, so a zero-length list reaches subscribe as an empty array.
                    short observeType[] = StatusBitListHelper.read(_input);
                    this.subscribe(cbobj, observeType);
                    _out = handler.createReply();
                    break;
                }
                catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
                {
                    // An observe type that subscribe rejects is reported with
                    // BadObserveTypeException, the only declared exception for this operation.
                    _out = handler.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(_out, ex);
                    break;
                }
            }
            // Reached only if an index in the table has no matching case; reported the same way as
            // an unknown operation name.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        // Returned to the ORB, which sends it to the client as either a normal or an exception
        // reply.
        return _out;
    }

    /**
     * Ignores poa and objectId and always reports the same four repository IDs.
     */
    @Override
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // The static array is cloned so a caller that changes the returned array cannot alter the
        // IDs seen by later callers.
        return (String[]) __ids.clone();
    }

    /**
     * Gets the object reference for this servant from the ORB and narrows it to the typed
     * interface. Narrowing checks the reference against the repository ID and returns a stub of
     * type SLI_SWIC_DataSourceDef.
     */
    public SLI_SWIC_DataSourceDef _this() {
        return SLI_SWIC_DataSourceDefHelper.narrow(super._this_object());
    }

    /**
     * Same as the no-argument form, but first binds this servant to the given ORB, so a reference
     * can be obtained without an existing connection to an ORB.
     */
    public SLI_SWIC_DataSourceDef _this(ORB orb) {
        return SLI_SWIC_DataSourceDefHelper.narrow(super._this_object(orb));
    }

}
