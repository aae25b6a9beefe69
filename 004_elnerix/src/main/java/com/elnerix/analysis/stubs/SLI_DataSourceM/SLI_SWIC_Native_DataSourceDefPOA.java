/*
 * Serves the SLI_SWIC_Native_DataSourceDef CORBA interface on the server side by turning each
 * incoming request into a call on an abstract operation that a concrete subclass supplies. A
 * static table maps each operation name to a case index. _invoke looks the name up, reads any
 * arguments from the request stream in declaration order and calls the operation. It then writes
 * either the result into a normal reply or a declared user exception into an exception reply. The
 * name table and the repository ID list are static, shared by every servant instance and only read
 * after class initialization, while _all_interfaces and the two _this methods give the POA and
 * callers the supported type IDs and a typed object reference.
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
 * Concrete data sources extend this class and implement every operation from
 * SLI_SWIC_Native_DataSourceDefOperations. The ORB reaches them only through _invoke via
 * InvokeHandler, so the subclass never reads or writes the CORBA streams itself.
 */
public abstract class SLI_SWIC_Native_DataSourceDefPOA extends Servant
        implements SLI_SWIC_Native_DataSourceDefOperations, InvokeHandler {
    /**
     * Maps operation names to case indices for _invoke. It holds 59 entries, 0 through 58, each
     * matching exactly one case label of the switch. Lookups are exact string matches, so a name
     * differing only in case finds nothing and is rejected.
     */
    private static Hashtable methods = new Hashtable();

    static {
        // Filled once when the class is initialized and never modified afterwards, so concurrent
        // _invoke calls on different threads only read it. An index changed here must also change
        // in the matching case label, or the request would silently run a different operation.
        methods.put("getFixedMemory", Integer.valueOf(0));
        methods.put("getAvailableMemory", Integer.valueOf(1));
        methods.put("getSocketConnectionConfig", Integer.valueOf(2));
        methods.put("getCollectionConfig", Integer.valueOf(3));
        methods.put("getIDBConfig", Integer.valueOf(4));
        methods.put("getSourceFilePathConfig", Integer.valueOf(5));
        methods.put("getSLITraceConfig", Integer.valueOf(6));
        methods.put("getABTimerConfig", Integer.valueOf(7));
        methods.put("getUDEConfig", Integer.valueOf(8));
        methods.put("getMapFileConfig", Integer.valueOf(9));
        methods.put("getCTRepository", Integer.valueOf(10));
        methods.put("continueMeas", Integer.valueOf(11));
        methods.put("cancelTrace", Integer.valueOf(12));
        methods.put("setCoverageLevel", Integer.valueOf(13));
        methods.put("getCoverageLevel", Integer.valueOf(14));
        methods.put("collectMemoryCallsData", Integer.valueOf(15));
        methods.put("collectMemoryErrorsData", Integer.valueOf(16));
        methods.put("collectCoverageData", Integer.valueOf(17));
        methods.put("collectABTimerData", Integer.valueOf(18));
        methods.put("collectPerformanceData", Integer.valueOf(19));
        methods.put("collectCallPairData", Integer.valueOf(20));
        methods.put("verifyRawData", Integer.valueOf(21));
        methods.put("cancelDiagnostic", Integer.valueOf(22));
        methods.put("startRawTrace", Integer.valueOf(23));
        methods.put("startRawCoverage", Integer.valueOf(24));
        methods.put("getAllocMemory", Integer.valueOf(25));
        methods.put("getFreeMemory", Integer.valueOf(26));
        // Entries from info onward are dispatched exactly like the earlier ones. The switch only
        // compares numbers, so the position of a name in this list matters only through the index
        // given to it.
        methods.put("info", Integer.valueOf(27));
        methods.put("configModified", Integer.valueOf(28));
        methods.put("setName", Integer.valueOf(29));
        methods.put("getName", Integer.valueOf(30));
        methods.put("getCore", Integer.valueOf(31));
        methods.put("getGUID", Integer.valueOf(32));
        methods.put("getUIPlugin", Integer.valueOf(33));
        methods.put("getTargetConfigPlugin", Integer.valueOf(34));
        methods.put("getProgressMonitor", Integer.valueOf(35));
        methods.put("setDataFile", Integer.valueOf(36));
        methods.put("getDataFile", Integer.valueOf(37));
        methods.put("configureMeasurement", Integer.valueOf(38));
        methods.put("applyTargetConfig", Integer.valueOf(39));
        methods.put("startMeasurement", Integer.valueOf(40));
        methods.put("stopMeasurement", Integer.valueOf(41));
        methods.put("collectData", Integer.valueOf(42));
        methods.put("isCollecting", Integer.valueOf(43));
        methods.put("isProcessing", Integer.valueOf(44));
        methods.put("cancelProcessing", Integer.valueOf(45));
        methods.put("getBaseCollectionConfig", Integer.valueOf(46));
        methods.put("getConfigFile", Integer.valueOf(47));
        methods.put("save", Integer.valueOf(48));
        methods.put("saveAs", Integer.valueOf(49));
        methods.put("delete", Integer.valueOf(50));
        methods.put("getCycleCount", Integer.valueOf(51));
        methods.put("getCycleHistory", Integer.valueOf(52));
        methods.put("createDatafile", Integer.valueOf(53));
        methods.put("closeSession", Integer.valueOf(54));
        methods.put("resetTrace", Integer.valueOf(55));
        methods.put("setTraceEnabled", Integer.valueOf(56));
        methods.put("getTraceEnabled", Integer.valueOf(57));
        // subscribe is the highest index, 58. The default case in _invoke covers any index added
        // here without a matching case label.
        methods.put("subscribe", Integer.valueOf(58));
    }

    /**
     * Called by the ORB once per request with the operation name, a stream positioned at the
     * marshalled arguments, and a handler that creates the reply stream. The returned stream is
     * the reply sent back; for example the name getName maps to 30, which calls getName() and
     * writes its string into a normal reply.
     */
    @Override
    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler) {
        // Every case assigns out on each path that ends in break, either as a normal or an
        // exception reply, so a known operation never returns null here.
        OutputStream out = null;
        // Every value put into the table is an Integer, so the cast holds. An operation name that
        // is not in the table yields null.
        java.lang.Integer index = (java.lang.Integer) methods.get(method);
        // Unknown names get a CORBA system exception with minor code 0 and COMPLETED_MAYBE, which
        // tells the client it cannot assume whether anything ran.
        if (index == null) {
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        } else {
            // Switches on the auto-unboxed index. Each case reads its arguments from in, calls the
            // operation, and only then creates the reply and writes the result, so a thrown user
            // exception produces an exception reply alone. Exceptions a case does not catch,
            // including system exceptions raised while reading arguments, propagate out of _invoke
            // to the ORB.
            switch (index) {
                // Parameterless getters like this one read nothing from in and send the returned
                // int as a 32-bit CORBA long.
                case 0: // getFixedMemory
                {
                    int fixedmemory = 0;
                    fixedmemory = this.getFixedMemory();
                    // createReply has to come before any write, because the result bytes go into
                    // the stream it returns.
                    out = handler.createReply();
                    out.write_long(fixedmemory);
                    break;
                }

                // Same shape as index 0: no arguments, no declared exceptions, and the int result
                // sent as a CORBA long.
                case 1: // getAvailableMemory
                {
                    int avamemory = 0;
                    avamemory = this.getAvailableMemory();
                    out = handler.createReply();
                    out.write_long(avamemory);
                    break;
                }

                // Object results are written by the Helper of their IDL type, which knows that
                // type's wire layout; this call declares no user exceptions.
                case 2: // getSocketConnectionConfig
                {
                    SocketConnection_ConfigDef socketConnectionConfig = null;
                    socketConnectionConfig = this.getSocketConnectionConfig();
                    out = handler.createReply();
                    SocketConnection_ConfigDefHelper.write(out, socketConnectionConfig);
                    break;
                }

                // Writes the SLI-specific collection configuration. The base Collection_ConfigDef
                // is returned separately by index 46.
                case 3: // getCollectionConfig
                {
                    SLI_Collection_ConfigDef collectionConfig = null;
                    collectionConfig = this.getCollectionConfig();
                    out = handler.createReply();
                    SLI_Collection_ConfigDefHelper.write(out, collectionConfig);
                    break;
                }

                // The config getters at indices 4 through 9 follow one pattern, each with its own
                // Helper. None declares a user exception, so any failure propagates to the ORB
                // rather than becoming an exception reply.
                case 4: // getIDBConfig
                {
                    IDB_ConfigDef idConfig = null;
                    idConfig = this.getIDBConfig();
                    out = handler.createReply();
                    IDB_ConfigDefHelper.write(out, idConfig);
                    break;
                }

                case 5: // getSourceFilePathConfig
                {
                    SourceFilePath_ConfigDef sourceFileConfig = null;
                    sourceFileConfig = this.getSourceFilePathConfig();
                    out = handler.createReply();
                    SourceFilePath_ConfigDefHelper.write(out, sourceFileConfig);
                    break;
                }

                case 6: // getSLITraceConfig
                {
                    SLI_Trace_ConfigDef sliTraceConfig = null;
                    sliTraceConfig = this.getSLITraceConfig();
                    out = handler.createReply();
                    SLI_Trace_ConfigDefHelper.write(out, sliTraceConfig);
                    break;
                }

                case 7: // getABTimerConfig
                {
                    ABTimer_ConfigDef abTimerConfig = null;
                    abTimerConfig = this.getABTimerConfig();
                    out = handler.createReply();
                    ABTimer_ConfigDefHelper.write(out, abTimerConfig);
                    break;
                }

                case 8: // getUDEConfig
                {
                    UDE_ConfigDef udeConfig = null;
                    udeConfig = this.getUDEConfig();
                    out = handler.createReply();
                    UDE_ConfigDefHelper.write(out, udeConfig);
                    break;
                }

                case 9: // getMapFileConfig
                {
                    MapFile_ConfigDef mapFileConfig = null;
                    mapFileConfig = this.getMapFileConfig();
                    out = handler.createReply();
                    MapFile_ConfigDefHelper.write(out, mapFileConfig);
                    break;
                }

                // getCTRepository reads no arguments and writes the CTRepository through its
                // Helper.
                case 10: // getCTRepository
                {
                    CTRepository ctHeader = null;
                    ctHeader = this.getCTRepository();
                    out = handler.createReply();
                    CTRepositoryHelper.write(out, ctHeader);
                    break;
                }

                // Operations that declare user exceptions wrap the call in try, and each caught
                // exception is written into an exception reply by its Helper so the client can
                // rethrow the same type. These exceptions are checked in Java, so adding a throws
                // clause to an operation needs a matching catch here or this class stops
                // compiling.
                case 11: // continueMeas
                {
                    try {
                        this.continueMeas();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        // createExceptionReply starts a separate stream for the error. The Helper
                        // then writes the DataException so the client side can rebuild it.
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                // cancelTrace declares no user exceptions, so anything it throws is not turned
                // into a reply here and goes straight to the ORB.
                case 12: // cancelTrace
                {
                    this.cancelTrace();
                    out = handler.createReply();
                    break;
                }

                // Reads one CoverageLevel argument with its Helper before calling the setter. The
                // read sits inside try, but a failure while reading is not one of the caught
                // types.
                case 13: // setCoverageLevel
                {
                    try {
                        CoverageLevel covLevel = CoverageLevelHelper.read(in);
                        this.setCoverageLevel(covLevel);
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    }
                    break;
                }

                // If the getter throws DataException, no CoverageLevel is written and the client
                // receives the exception reply instead.
                case 14: // getCoverageLevel
                {
                    try {
                        CoverageLevel covLevel = null;
                        covLevel = this.getCoverageLevel();
                        out = handler.createReply();
                        CoverageLevelHelper.write(out, covLevel);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    }
                    break;
                }

                // Indices 15 to 20 each start one kind of collection with no arguments and no
                // result. Each maps DataException and ConnectionFailed to exception replies.
                case 15: // collectMemoryCallsData
                {
                    try {
                        this.collectMemoryCallsData();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                case 16: // collectMemoryErrorsData
                {
                    try {
                        this.collectMemoryErrorsData();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                case 17: // collectCoverageData
                {
                    try {
                        this.collectCoverageData();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                case 18: // collectABTimerData
                {
                    try {
                        this.collectABTimerData();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                case 19: // collectPerformanceData
                {
                    try {
                        this.collectPerformanceData();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                case 20: // collectCallPairData
                {
                    try {
                        this.collectCallPairData();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                // Reads the raw trace file name as a string, then returns the operation's boolean
                // result. NotStopped is a third declared exception here, alongside DataException
                // and ConnectionFailed.
                case 21: // verifyRawData
                {
                    try {
                        String rawTraceFile = in.read_string();
                        boolean processingdone = false;
                        // The boolean is held in a local until the reply is created, so nothing is
                        // written if verifyRawData throws.
                        processingdone = this.verifyRawData(rawTraceFile);

                        out = handler.createReply();
                        out.write_boolean(processingdone);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    } catch (NotStopped notStoppedExp) {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out, notStoppedExp);
                    }
                    break;
                }

                // cancelDiagnostic declares only ConnectionFailed, so that is the only exception
                // that becomes an exception reply.
                case 22: // cancelDiagnostic
                {
                    try {
                        this.cancelDiagnostic();
                        out = handler.createReply();
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                // Uses the same three declared exceptions as verifyRawData, but the operation
                // returns nothing, so the normal reply carries no value.
                case 23: // startRawTrace
                {
                    try {
                        String rawTraceFile = in.read_string();

                        this.startRawTrace(rawTraceFile);
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    } catch (NotStopped notStoppedExp) {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out, notStoppedExp);
                    }
                    break;
                }

                // Reads no argument and writes the returned string as the reply value once
                // startRawCoverage succeeds.
                case 24: // startRawCoverage
                {
                    try {
                        String covFile = null;
                        covFile = this.startRawCoverage();

                        out = handler.createReply();
                        out.write_string(covFile);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    } catch (NotStopped notStoppedExp) {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out, notStoppedExp);
                    }
                    break;
                }

                // Unlike getFixedMemory and getAvailableMemory, this memory getter declares
                // DataException. getFreeMemory below declares NotStopped as well.
                case 25: // getAllocMemory
                {
                    try {
                        int allocmemory = 0;
                        allocmemory = this.getAllocMemory();
                        out = handler.createReply();
                        out.write_long(allocmemory);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    }
                    break;
                }

                case 26: // getFreeMemory
                {
                    try {
                        int freememory = 0;
                        freememory = this.getFreeMemory();
                        out = handler.createReply();
                        out.write_long(freememory);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (NotStopped notStoppedExp) {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out, notStoppedExp);
                    }
                    break;
                }

                // info returns a two-dimensional String array, which StringPropListHelper writes
                // as one value.
                case 27: // info
                {
                    String[][] dataSourceInfo = (String[][]) null;
                    dataSourceInfo = this.info();
                    out = handler.createReply();
                    StringPropListHelper.write(out, dataSourceInfo);
                    break;
                }

                // configModified takes no arguments and its boolean result is written with
                // write_boolean.
                case 28: // configModified
                {
                    boolean isModified = false;
                    isModified = this.configModified();
                    out = handler.createReply();
                    out.write_boolean(isModified);
                    break;
                }

                // Reads the new name as a string before calling setName. The empty normal reply
                // only acknowledges completion.
                case 29: // setName
                {
                    String name = in.read_string();
                    this.setName(name);
                    out = handler.createReply();
                    break;
                }

                // Indices 30 to 34 read nothing and each write one string result. None declares a
                // user exception.
                case 30: // getName
                {
                    String strName = null;
                    strName = this.getName();
                    out = handler.createReply();
                    out.write_string(strName);
                    break;
                }

                case 31: // getCore
                {
                    String coreID = null;
                    coreID = this.getCore();
                    out = handler.createReply();
                    out.write_string(coreID);
                    break;
                }

                case 32: // getGUID
                {
                    String guid = null;
                    guid = this.getGUID();
                    out = handler.createReply();
                    out.write_string(guid);
                    break;
                }

                case 33: // getUIPlugin
                {
                    String plugin = null;
                    plugin = this.getUIPlugin();
                    out = handler.createReply();
                    out.write_string(plugin);
                    break;
                }

                case 34: // getTargetConfigPlugin
                {
                    String plugin = null;
                    plugin = this.getTargetConfigPlugin();
                    out = handler.createReply();
                    out.write_string(plugin);
                    break;
                }

                // Writes the progress monitor through ProgressMonitorDefHelper with no arguments
                // read.
                case 35: // getProgressMonitor
                {
                    ProgressMonitorDef pm = null;
                    pm = this.getProgressMonitor();
                    out = handler.createReply();
                    ProgressMonitorDefHelper.write(out, pm);
                    break;
                }

                // Reads the file name first. If setDataFile throws NotStopped, that exception is
                // sent back in an exception reply.
                case 36: // setDataFile
                {
                    try {
                        String filename = in.read_string();
                        this.setDataFile(filename);
                        out = handler.createReply();
                    } catch (NotStopped notStoppedExp) {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out, notStoppedExp);
                    }
                    break;
                }

                // Writes the string returned by getDataFile; nothing is read from in.
                case 37: // getDataFile
                {
                    String datafile = null;
                    datafile = this.getDataFile();
                    out = handler.createReply();
                    out.write_string(datafile);
                    break;
                }

                // Reads one string argument, procname, then calls configureMeasurement. Only
                // DataException is mapped to an exception reply.
                case 38: // configureMeasurement
                {
                    try {
                        String procname = in.read_string();
                        this.configureMeasurement(procname);
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    }
                    break;
                }

                // applyTargetConfig takes no arguments. Only DataException becomes an exception
                // reply.
                case 39: // applyTargetConfig
                {
                    try {
                        this.applyTargetConfig();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    }
                    break;
                }

                // startMeasurement and stopMeasurement both take no arguments and map
                // DataException and ConnectionFailed to exception replies.
                case 40: // startMeasurement
                {
                    try {
                        this.startMeasurement();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                case 41: // stopMeasurement
                {
                    try {
                        this.stopMeasurement();
                        out = handler.createReply();
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                // The DataFileDef returned by collectData is written by its Helper only after the
                // call succeeds.
                case 42: // collectData
                {
                    try {
                        DataFileDef dataFile = null;
                        dataFile = this.collectData();
                        out = handler.createReply();
                        DataFileDefHelper.write(out, dataFile);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                // isCollecting declares DataException and ConnectionFailed, unlike isProcessing at
                // index 44.
                case 43: // isCollecting
                {
                    try {
                        boolean isCollect = false;
                        isCollect = this.isCollecting();
                        out = handler.createReply();
                        out.write_boolean(isCollect);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    } catch (ConnectionFailed connectionFailExp) {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out, connectionFailExp);
                    }
                    break;
                }

                // isProcessing declares no user exceptions, so its boolean goes straight into the
                // reply.
                case 44: // isProcessing
                {
                    boolean isProc = false;
                    isProc = this.isProcessing();
                    out = handler.createReply();
                    out.write_boolean(isProc);
                    break;
                }

                // cancelProcessing has no arguments, no result and no declared exceptions.
                case 45: // cancelProcessing
                {
                    this.cancelProcessing();
                    out = handler.createReply();
                    break;
                }

                // Returns the base Collection_ConfigDef, in contrast to the
                // SLI_Collection_ConfigDef of index 3.
                case 46: // getBaseCollectionConfig
                {
                    Collection_ConfigDef collectionConfig = null;
                    collectionConfig = this.getBaseCollectionConfig();
                    out = handler.createReply();
                    Collection_ConfigDefHelper.write(out, collectionConfig);
                    break;
                }

                // getConfigFile reads nothing and its string is written as the reply value.
                case 47: // getConfigFile
                {
                    String filename = null;
                    filename = this.getConfigFile();
                    out = handler.createReply();
                    out.write_string(filename);
                    break;
                }

                // save and saveAs each read a file name, return a boolean and declare only
                // DataException.
                case 48: // save
                {
                    try {
                        String fileName = in.read_string();
                        boolean isSaved = false;
                        isSaved = this.save(fileName);
                        out = handler.createReply();
                        out.write_boolean(isSaved);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    }
                    break;
                }

                case 49: // saveAs
                {
                    try {
                        String fileName = in.read_string();
                        boolean isSavedAs = false;
                        isSavedAs = this.saveAs(fileName);
                        out = handler.createReply();
                        out.write_boolean(isSavedAs);
                    } catch (DataException dataExp) {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out, dataExp);
                    }
                    break;
                }

                // Indices 50 and 53 to 55 take no arguments, declare no user exceptions, and send
                // an empty reply once the operation returns.
                case 50: // delete
                {
                    this.delete();
                    out = handler.createReply();
                    break;
                }

                // getCycleCount returns a single CycleHistItem written by its Helper.
                // getCycleHistory below returns an array written by CycleHistListHelper.
                case 51: // getCycleCount
                {
                    CycleHistItem cycleCount = null;
                    cycleCount = this.getCycleCount();
                    out = handler.createReply();
                    CycleHistItemHelper.write(out, cycleCount);
                    break;
                }

                case 52: // getCycleHistory
                {
                    CycleHistItem[] cycleHistory = null;
                    cycleHistory = this.getCycleHistory();
                    out = handler.createReply();
                    CycleHistListHelper.write(out, cycleHistory);
                    break;
                }

                case 53: // createDatafile
                {
                    this.createDatafile();
                    out = handler.createReply();
                    break;
                }

                case 54: // closeSession
                {
                    this.closeSession();
                    out = handler.createReply();
                    break;
                }

                case 55: // resetTrace
                {
                    this.resetTrace();
                    out = handler.createReply();
                    break;
                }

                // Reads one boolean argument for setTraceEnabled before the call.
                case 56: // setTraceEnabled
                {
                    boolean enabled = in.read_boolean();
                    this.setTraceEnabled(enabled);
                    out = handler.createReply();
                    break;
                }

                // Counterpart of index 56: writes the boolean returned by getTraceEnabled.
                case 57: // getTraceEnabled
                {
                    boolean isTraceEnabled = false;
                    isTraceEnabled = this.getTraceEnabled();
                    out = handler.createReply();
                    out.write_boolean(isTraceEnabled);
                    break;
                }

                // Reads two arguments in a fixed order, the callback object and then the observer
                // status bits as shorts; swapping these reads would misparse the stream. A
                // BadObserveTypeException from subscribe goes back as an exception reply.
                case 58: // subscribe
                {
                    try {
                        CallbackObjDef classname = CallbackObjDefHelper.read(in);
                        short[] observerTypes = StatusBitListHelper.read(in);
                        this.subscribe(classname, observerTypes);
                        out = handler.createReply();
                    } catch (BadObserveTypeException badObserveExp) {
                        out = handler.createExceptionReply();
                        BadObserveTypeExceptionHelper.write(out, badObserveExp);
                    }
                    break;
                }

                // Reached only if the table held an index with no case label. It is rejected the
                // same way as an unknown name.
                default: {
                    throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
                }
            }
        }
        // Holds either the normal or the exception reply built by the case that ran.
        return out;
    }

    /**
     * Repository IDs this servant reports. The first entry is its own most derived interface, and
     * the others are the further interfaces it also answers to.
     */
    private static String[] ids = {
            "IDL:SLI_DataSourceM/SLI_SWIC_Native_DataSourceDef:1.0",
            "IDL:SLI_DataSourceM/SLI_DataSourceDef:1.0",
            "IDL:DataSourceM/DataSourceDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Returns a copy of ids, so a caller that modifies the array cannot change the shared static
     * list. The POA and object id arguments are not used.
     */
    @Override
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return (String[]) ids.clone();
    }

    /**
     * Obtains an object reference for this servant through _this_object and narrows it to the
     * typed interface with the Helper.
     */
    public SLI_SWIC_Native_DataSourceDef _this() {
        return SLI_SWIC_Native_DataSourceDefHelper.narrow(super._this_object());
    }

    /**
     * Works like _this(), but hands the given ORB to _this_object so the reference comes from that
     * ORB.
     */
    public SLI_SWIC_Native_DataSourceDef _this(ORB orb) {
        return SLI_SWIC_Native_DataSourceDefHelper.narrow(super._this_object(orb));
    }
}
