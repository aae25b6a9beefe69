/*
 * Dispatches incoming CORBA requests for the hardware data-source interface to the abstract
 * operations that a concrete subclass supplies. The ORB hands _invoke an operation name, a stream
 * of marshalled arguments and a response handler. The name is mapped through a static table to an
 * integer, and a switch reads that operation's arguments in wire order, calls it, and writes
 * either the result or a declared user exception into a reply stream. The ids array tells the POA
 * which repository ids this servant answers for, and both _this methods narrow the servant's
 * object reference to the typed interface. All lookup state is static and is fixed once the class
 * is loaded, so every instance shares it.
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
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.IDB_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.IDB_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Probe_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Probe_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDef;
import com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefHelper;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefPackage.AppSuiteVersionInfo;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefPackage.AppSuiteVersionInfoHelper;

import java.util.Hashtable;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Subclasses supply the body of every operation in SLI_HWIC_DataSourceDefOperations; this class
 * only unpacks requests and packs replies and keeps no per-instance fields, so one subclass
 * instance can serve concurrent requests as far as this layer is concerned.
 */
public abstract class SLI_HWIC_DataSourceDefPOA extends Servant
        implements SLI_HWIC_DataSourceDefOperations, InvokeHandler {
    /**
     * Takes the untyped reference that the inherited _this_object builds from the servant's
     * current POA context and narrows it with the Helper, so callers get an SLI_HWIC_DataSourceDef
     * they can pass to clients or invoke directly.
     */
    public SLI_HWIC_DataSourceDef _this() {
        return SLI_HWIC_DataSourceDefHelper.narrow(super._this_object());
    }

    /**
     * Same narrowing as the no-argument form, but the reference is obtained through the given ORB,
     * which is the variant to use outside a request, where the servant has no current POA context
     * to draw on.
     */
    public SLI_HWIC_DataSourceDef _this(org.omg.CORBA.ORB orb) {
        return SLI_HWIC_DataSourceDefHelper.narrow(super._this_object(orb));
    }

    /**
     * Maps each operation name, exactly as it arrives in the request, to the case label in
     * _invoke's switch; the numbers are internal only, but each one must equal the case that calls
     * the matching operation. Raw Hashtable with Integer values, filled once in the static block
     * and only read afterwards, so concurrent requests can share it.
     */
    private static Hashtable methods = new Hashtable();

    static {
        // Keys must match the IDL operation name byte for byte; a misspelt key makes that
        // operation unreachable, and every call to it fails with BAD_OPERATION. Example: a request
        // named getName looks up 32, and case 32 calls getName() and writes the returned string.
        methods.put("getProbeConfig", new Integer(0));
        methods.put("getHWEventSysConfig", new Integer(1));
        methods.put("checkAppSuiteVersion", new Integer(2));
        methods.put("downloadLatestAppSuite", new Integer(3));
        methods.put("getSocketConnectionConfig", new Integer(4));
        methods.put("getCollectionConfig", new Integer(5));
        methods.put("getIDBConfig", new Integer(6));
        methods.put("getSourceFilePathConfig", new Integer(7));
        methods.put("getSLITraceConfig", new Integer(8));
        methods.put("getABTimerConfig", new Integer(9));
        methods.put("getUDEConfig", new Integer(10));
        methods.put("getMapFileConfig", new Integer(11));
        methods.put("getCTRepository", new Integer(12));
        methods.put("continueMeas", new Integer(13));
        methods.put("cancelTrace", new Integer(14));
        methods.put("setCoverageLevel", new Integer(15));
        methods.put("getCoverageLevel", new Integer(16));
        methods.put("collectMemoryCallsData", new Integer(17));
        methods.put("collectMemoryErrorsData", new Integer(18));
        methods.put("collectCoverageData", new Integer(19));
        methods.put("collectABTimerData", new Integer(20));
        methods.put("collectPerformanceData", new Integer(21));
        methods.put("collectCallPairData", new Integer(22));
        methods.put("verifyRawData", new Integer(23));
        methods.put("cancelDiagnostic", new Integer(24));
        methods.put("startRawTrace", new Integer(25));
        methods.put("startRawCoverage", new Integer(26));
        methods.put("getAllocMemory", new Integer(27));
        methods.put("getFreeMemory", new Integer(28));
        // The names from info onward stand next to the data-source specific ones in the same
        // table, so one lookup and one switch serve every repository id listed in ids.
        methods.put("info", new Integer(29));
        methods.put("configModified", new Integer(30));
        methods.put("setName", new Integer(31));
        methods.put("getName", new Integer(32));
        methods.put("getCore", new Integer(33));
        methods.put("getGUID", new Integer(34));
        methods.put("getUIPlugin", new Integer(35));
        methods.put("getTargetConfigPlugin", new Integer(36));
        methods.put("getProgressMonitor", new Integer(37));
        methods.put("setDataFile", new Integer(38));
        methods.put("getDataFile", new Integer(39));
        methods.put("configureMeasurement", new Integer(40));
        methods.put("applyTargetConfig", new Integer(41));
        methods.put("startMeasurement", new Integer(42));
        methods.put("stopMeasurement", new Integer(43));
        methods.put("collectData", new Integer(44));
        methods.put("isCollecting", new Integer(45));
        methods.put("isProcessing", new Integer(46));
        methods.put("cancelProcessing", new Integer(47));
        methods.put("getBaseCollectionConfig", new Integer(48));
        methods.put("getConfigFile", new Integer(49));
        methods.put("save", new Integer(50));
        methods.put("saveAs", new Integer(51));
        methods.put("delete", new Integer(52));
        methods.put("getCycleCount", new Integer(53));
        methods.put("getCycleHistory", new Integer(54));
        methods.put("createDatafile", new Integer(55));
        methods.put("closeSession", new Integer(56));
        methods.put("resetTrace", new Integer(57));
        methods.put("setTraceEnabled", new Integer(58));
        methods.put("getTraceEnabled", new Integer(59));
        // subscribe is the last entry, so the ids run from 0 to 60 with no gaps; adding an
        // operation needs both a new entry here and a matching case in the switch, or the request
        // ends in the default branch.
        methods.put("subscribe", new Integer(60));
    }

    /**
     * Repository ids reported by _all_interfaces, most derived first, so a client that asks
     * whether this object supports any of these four interfaces gets a positive answer from the
     * same servant.
     */
    private static String[] ids = {
            "IDL:SLI_DataSourceM/SLI_HWIC_DataSourceDef:1.0",
            "IDL:SLI_DataSourceM/SLI_DataSourceDef:1.0",
            "IDL:DataSourceM/DataSourceDef:1.0",
            "IDL:ObserveM/RegisterDef:1.0"};

    /**
     * Entry point the ORB calls for every request on this servant. Returns the stream the response
     * handler created: a normal reply holding the result, or an exception reply holding a declared
     * user exception. Exceptions that a case does not catch, including runtime and CORBA system
     * exceptions, propagate out of this method unchanged.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input,
                                                       ResponseHandler responseHandler) {
        // Every case either assigns out or throws, so this null start value is never returned.
        org.omg.CORBA.portable.OutputStream out = null;
        // The raw Hashtable needs a cast to Integer; an operation name not present in the table
        // yields null rather than an exception.
        java.lang.Integer methodId = (java.lang.Integer) methods.get(method);
        // Unknown names are rejected before any argument is read from input; COMPLETED_MAYBE tells
        // the client that the server does not promise the call had no effect.
        if (methodId == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        switch (methodId.intValue()) {
            case 0:
            {
                // Shape of every result-returning case: call the operation first, then create the
                // reply and marshal the result with its type's Helper. Because the reply is
                // created only after the call returns, an operation that throws never has a normal
                // reply created for it.
                SLI_Probe_ConfigDef _result = null;
                _result = this.getProbeConfig();
                out = responseHandler.createReply();
                SLI_Probe_ConfigDefHelper.write(out, _result);
                break;
            }

            case 1:
            {
                HWEventSysConfigDef _result = null;
                _result = this.getHWEventSysConfig();
                out = responseHandler.createReply();
                HWEventSysConfigDefHelper.write(out, _result);
                break;
            }

            case 2:
            {
                // AppSuiteVersionInfo is a structured type, so it is written through its Helper
                // rather than a primitive write_ call on the stream.
                AppSuiteVersionInfo _result = null;
                _result = this.checkAppSuiteVersion();
                out = responseHandler.createReply();
                AppSuiteVersionInfoHelper.write(out, _result);
                break;
            }

            case 3:
            {
                // The argument read sits inside the try, so it happens before the call; NotStopped
                // is the only exception this operation declares, and anything else escapes
                // _invoke.
                try {
                    // Arguments must be read in the same order and with the same types that the
                    // client wrote them; for this operation that is a single boolean and nothing
                    // more.
                    boolean force = input.read_boolean();
                    this.downloadLatestAppSuite(force);
                    out = responseHandler.createReply();
                } catch (NotStopped ex) {
                    // A declared exception replaces the normal reply with an exception reply, and
                    // its Helper marshals it so the client side can raise the same typed
                    // exception.
                    out = responseHandler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            case 4:
            {
                SocketConnection_ConfigDef _result = null;
                _result = this.getSocketConnectionConfig();
                out = responseHandler.createReply();
                SocketConnection_ConfigDefHelper.write(out, _result);
                break;
            }

            case 5:
            {
                // The collection configuration is written with SLI_Collection_ConfigDefHelper, not
                // the base Collection_ConfigDefHelper used by getBaseCollectionConfig in case 48,
                // so the two calls put different types on the wire.
                SLI_Collection_ConfigDef _result = null;
                _result = this.getCollectionConfig();
                out = responseHandler.createReply();
                SLI_Collection_ConfigDefHelper.write(out, _result);
                break;
            }

            case 6:
            {
                IDB_ConfigDef _result = null;
                _result = this.getIDBConfig();
                out = responseHandler.createReply();
                IDB_ConfigDefHelper.write(out, _result);
                break;
            }

            case 7:
            {
                SourceFilePath_ConfigDef _result = null;
                _result = this.getSourceFilePathConfig();
                out = responseHandler.createReply();
                SourceFilePath_ConfigDefHelper.write(out, _result);
                break;
            }

            case 8:
            {
                SLI_Trace_ConfigDef _result = null;
                _result = this.getSLITraceConfig();
                out = responseHandler.createReply();
                SLI_Trace_ConfigDefHelper.write(out, _result);
                break;
            }

            case 9:
            {
                ABTimer_ConfigDef _result = null;
                _result = this.getABTimerConfig();
                out = responseHandler.createReply();
                ABTimer_ConfigDefHelper.write(out, _result);
                break;
            }

            case 10:
            {
                UDE_ConfigDef _result = null;
                _result = this.getUDEConfig();
                out = responseHandler.createReply();
                UDE_ConfigDefHelper.write(out, _result);
                break;
            }

            case 11:
            {
                MapFile_ConfigDef _result = null;
                _result = this.getMapFileConfig();
                out = responseHandler.createReply();
                MapFile_ConfigDefHelper.write(out, _result);
                break;
            }

            case 12:
            {
                CTRepository _result = null;
                _result = this.getCTRepository();
                out = responseHandler.createReply();
                CTRepositoryHelper.write(out, _result);
                break;
            }

            case 13:
            {
                // continueMeas takes no arguments and returns nothing, so success sends a normal
                // reply with no body; DataException and ConnectionFailed are each turned into
                // their own exception reply.
                try {
                    this.continueMeas();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 14:
            {
                // cancelTrace declares no user exceptions, so there is no try block, and any
                // exception it throws leaves _invoke without a reply being created here.
                this.cancelTrace();
                out = responseHandler.createReply();
                break;
            }

            case 15:
            {
                try {
                    // The coverage level is unmarshalled with its Helper before setCoverageLevel
                    // runs; a DataException thrown by the setter becomes an exception reply.
                    com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel covLevel = CoverageLevelHelper
                            .read(input);
                    this.setCoverageLevel(covLevel);
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 16:
            {
                try {
                    CoverageLevel _result = null;
                    // The getter sits inside the try because getCoverageLevel can throw
                    // DataException, unlike the plain configuration getters above.
                    _result = this.getCoverageLevel();
                    out = responseHandler.createReply();
                    CoverageLevelHelper.write(out, _result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 17:
            {
                // Cases 17 to 22 share one shape: no arguments, no result, and DataException or
                // ConnectionFailed sent back as an exception reply; only the operation called
                // differs.
                try {
                    this.collectMemoryCallsData();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 18:
            {
                try {
                    this.collectMemoryErrorsData();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 19:
            {
                try {
                    this.collectCoverageData();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 20:
            {
                try {
                    this.collectABTimerData();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 21:
            {
                try {
                    this.collectPerformanceData();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 22:
            {
                try {
                    this.collectCallPairData();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 23:
            {
                try {
                    // The file name string is read first; verifyRawData's boolean is written with
                    // write_boolean only after the reply exists, since out is null until
                    // createReply.
                    String rawTraceFile = input.read_string();
                    boolean _result = false;
                    _result = this.verifyRawData(rawTraceFile);
                    out = responseHandler.createReply();
                    out.write_boolean(_result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = responseHandler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            case 24:
            {
                try {
                    this.cancelDiagnostic();
                    out = responseHandler.createReply();
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 25:
            {
                try {
                    // startRawTrace takes the file name as its only argument and sends back an
                    // empty reply on success; the same three exceptions as verifyRawData are
                    // mapped.
                    String rawTraceFile = input.read_string();
                    this.startRawTrace(rawTraceFile);
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = responseHandler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            case 26:
            {
                try {
                    String _result = null;
                    // startRawCoverage takes no arguments but returns a string, which is written
                    // with write_string into the normal reply.
                    _result = this.startRawCoverage();
                    out = responseHandler.createReply();
                    out.write_string(_result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = responseHandler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            case 27:
            {
                try {
                    // The start value of 0 is overwritten by the call; if getAllocMemory throws,
                    // the value is never sent.
                    int _result = 0;
                    _result = this.getAllocMemory();
                    out = responseHandler.createReply();
                    // IDL long is 32 bits and corresponds to Java int, so write_long carries the
                    // whole int range; for example 1048576 travels as a 4-byte value and arrives
                    // unchanged.
                    out.write_long(_result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 28:
            {
                try {
                    int _result = 0;
                    // Same encoding as getAllocMemory, but this operation also declares
                    // NotStopped, so a third exception reply path exists.
                    _result = this.getFreeMemory();
                    out = responseHandler.createReply();
                    out.write_long(_result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = responseHandler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            case 29:
            {
                // info returns a two-dimensional string array; StringPropListHelper writes it as a
                // sequence of string sequences, each prefixed with its length under the stream's
                // CDR encoding.
                String _result[][] = null;
                _result = this.info();
                out = responseHandler.createReply();
                StringPropListHelper.write(out, _result);
                break;
            }

            case 30:
            {
                boolean _result = false;
                _result = this.configModified();
                out = responseHandler.createReply();
                out.write_boolean(_result);
                break;
            }

            case 31:
            {
                // setName declares no exceptions: the string is read, passed on, and an empty
                // reply is returned.
                String name = input.read_string();
                this.setName(name);
                out = responseHandler.createReply();
                break;
            }

            case 32:
            {
                String _result = null;
                _result = this.getName();
                out = responseHandler.createReply();
                out.write_string(_result);
                break;
            }

            case 33:
            {
                // getCore, getGUID, getUIPlugin, getTargetConfigPlugin, getDataFile and
                // getConfigFile all follow the string-getter shape of getName: no arguments, one
                // write_string.
                String _result = null;
                _result = this.getCore();
                out = responseHandler.createReply();
                out.write_string(_result);
                break;
            }

            case 34:
            {
                String _result = null;
                _result = this.getGUID();
                out = responseHandler.createReply();
                out.write_string(_result);
                break;
            }

            case 35:
            {
                String _result = null;
                _result = this.getUIPlugin();
                out = responseHandler.createReply();
                out.write_string(_result);
                break;
            }

            case 36:
            {
                String _result = null;
                _result = this.getTargetConfigPlugin();
                out = responseHandler.createReply();
                out.write_string(_result);
                break;
            }

            case 37:
            {
                // The progress monitor is written with ProgressMonitorDefHelper; no user
                // exceptions are declared for this call.
                ProgressMonitorDef _result = null;
                _result = this.getProgressMonitor();
                out = responseHandler.createReply();
                ProgressMonitorDefHelper.write(out, _result);
                break;
            }

            case 38:
            {
                try {
                    // setDataFile can refuse with NotStopped; the file name is read before the
                    // call, so a refusal still consumes the argument from the stream.
                    String filename = input.read_string();
                    this.setDataFile(filename);
                    out = responseHandler.createReply();
                } catch (NotStopped ex) {
                    out = responseHandler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }
                break;
            }

            case 39:
            {
                String _result = null;
                _result = this.getDataFile();
                out = responseHandler.createReply();
                out.write_string(_result);
                break;
            }

            case 40:
            {
                try {
                    // configureMeasurement reads one string argument and maps only DataException;
                    // connection failures are not declared for it.
                    String procname = input.read_string();
                    this.configureMeasurement(procname);
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 41:
            {
                try {
                    this.applyTargetConfig();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 42:
            {
                try {
                    // startMeasurement and stopMeasurement in the next case share one shape: no
                    // arguments, no result, DataException and ConnectionFailed mapped.
                    this.startMeasurement();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 43:
            {
                try {
                    this.stopMeasurement();
                    out = responseHandler.createReply();
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 44:
            {
                try {
                    DataFileDef _result = null;
                    // collectData hands back a DataFileDef written by its Helper; a normal reply
                    // is created only once that call has returned.
                    _result = this.collectData();
                    out = responseHandler.createReply();
                    DataFileDefHelper.write(out, _result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 45:
            {
                try {
                    boolean _result = false;
                    // Unlike isProcessing in case 46, isCollecting declares DataException and
                    // ConnectionFailed, so its boolean result is written inside the try.
                    _result = this.isCollecting();
                    out = responseHandler.createReply();
                    out.write_boolean(_result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = responseHandler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }
                break;
            }

            case 46:
            {
                // isProcessing declares no exceptions, so its boolean is written without a try
                // block.
                boolean _result = false;
                _result = this.isProcessing();
                out = responseHandler.createReply();
                out.write_boolean(_result);
                break;
            }

            case 47:
            {
                // cancelProcessing has no arguments, no result and no declared exceptions; the
                // reply carries no body.
                this.cancelProcessing();
                out = responseHandler.createReply();
                break;
            }

            case 48:
            {
                Collection_ConfigDef _result = null;
                _result = this.getBaseCollectionConfig();
                out = responseHandler.createReply();
                Collection_ConfigDefHelper.write(out, _result);
                break;
            }

            case 49:
            {
                String _result = null;
                _result = this.getConfigFile();
                out = responseHandler.createReply();
                out.write_string(_result);
                break;
            }

            case 50:
            {
                try {
                    String fileName = input.read_string();
                    boolean _result = false;
                    // save and saveAs in the next case have the same wire shape: one file name in,
                    // one boolean out, DataException mapped.
                    _result = this.save(fileName);
                    out = responseHandler.createReply();
                    out.write_boolean(_result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 51:
            {
                try {
                    String fileName = input.read_string();
                    boolean _result = false;
                    _result = this.saveAs(fileName);
                    out = responseHandler.createReply();
                    out.write_boolean(_result);
                } catch (DataException ex) {
                    out = responseHandler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }
                break;
            }

            case 52:
            {
                // delete, createDatafile, closeSession and resetTrace below share this shape: no
                // arguments, no declared exceptions, empty reply.
                this.delete();
                out = responseHandler.createReply();
                break;
            }

            case 53:
            {
                CycleHistItem _result = null;
                // getCycleCount returns a single CycleHistItem, while getCycleHistory in the next
                // case returns an array of them written as a sequence by CycleHistListHelper.
                _result = this.getCycleCount();
                out = responseHandler.createReply();
                CycleHistItemHelper.write(out, _result);
                break;
            }

            case 54:
            {
                CycleHistItem _result[] = null;
                _result = this.getCycleHistory();
                out = responseHandler.createReply();
                CycleHistListHelper.write(out, _result);
                break;
            }

            case 55:
            {
                this.createDatafile();
                out = responseHandler.createReply();
                break;
            }

            case 56:
            {
                this.closeSession();
                out = responseHandler.createReply();
                break;
            }

            case 57:
            {
                this.resetTrace();
                out = responseHandler.createReply();
                break;
            }

            case 58:
            {
                // The flag is read as a boolean and passed straight to setTraceEnabled;
                // getTraceEnabled in the next case returns it with write_boolean.
                boolean enabled = input.read_boolean();
                this.setTraceEnabled(enabled);
                out = responseHandler.createReply();
                break;
            }

            case 59:
            {
                boolean _result = false;
                _result = this.getTraceEnabled();
                out = responseHandler.createReply();
                out.write_boolean(_result);
                break;
            }

            case 60:
            {
                try {
                    // The callback reference is read first and the status-bit list second,
                    // matching subscribe's parameter order; reading them the other way round would
                    // misparse the stream.
                    com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = CallbackObjDefHelper.read(input);
                    short[] observerTypes = StatusBitListHelper.read(input);
                    this.subscribe(callback, observerTypes);
                    out = responseHandler.createReply();
                } catch (BadObserveTypeException ex) {
                    out = responseHandler.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }
                break;
            }

            default:
                // Reached only when the table holds a number that has no case here; the client
                // then gets the same BAD_OPERATION as for an unknown name.
                throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // The reply stream goes back to the ORB, which sends it to the client.
        return out;
    }

    /**
     * The POA calls this to learn which interfaces the servant implements; poa and objectId are
     * ignored, so every object served by this class reports the same list.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // A clone is returned so that a caller altering the array cannot change the shared static
        // ids seen by later calls.
        return (String[]) ids.clone();
    }
}
