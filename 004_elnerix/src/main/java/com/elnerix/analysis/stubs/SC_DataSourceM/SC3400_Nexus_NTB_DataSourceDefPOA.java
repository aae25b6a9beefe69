/*
 * Dispatches incoming CORBA requests for the SC3400 Nexus NTB data source to abstract operation
 * methods that a concrete subclass provides through SC3400_Nexus_NTB_DataSourceDefOperations. The
 * ORB calls _invoke with an operation name, and the static methods table turns that name into an
 * index. The matching switch case reads any arguments from the request stream, calls the operation
 * on this servant, and writes either the result or a declared user exception into a reply stream
 * taken from the ResponseHandler. The ids array lists the repository ids the servant reports, and
 * the two _this overloads turn its object reference into the typed interface. Both static fields
 * are filled at class load, and the shown code only reads them after that.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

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
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Collection_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Collection_ConfigDefHelper;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper;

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
 * Abstract servant base whose subclass implements every operation, while the ORB reaches those
 * operations only through _invoke. Adding an operation therefore means adding a name and index to
 * methods, a matching switch case, and the Operations method, all in step.
 */
public abstract class SC3400_Nexus_NTB_DataSourceDefPOA
        extends Servant
        implements SC3400_Nexus_NTB_DataSourceDefOperations, InvokeHandler {
    // operation name -> dispatch index used by _invoke
    private static Hashtable methods = new Hashtable();

    static {
        // Each index must equal the case label in _invoke that handles the operation. Each name
        // must match the operation name in the request exactly, because the lookup is a plain
        // case-sensitive Hashtable key. For example, a request named "getNTBConfig" maps to 1 and
        // runs case 1. Indices run without gaps from 0 to 50, giving 51 operations in all.
        methods.put("getCollectionConfig", new java.lang.Integer(0));
        methods.put("getNTBConfig", new java.lang.Integer(1));
        methods.put("setPCPredefinedConfig", new java.lang.Integer(2));
        methods.put("getPCPredefinedConfig", new java.lang.Integer(3));
        methods.put("setOCEPredefinedConfig", new java.lang.Integer(4));
        methods.put("getOCEPredefinedConfig", new java.lang.Integer(5));
        methods.put("setChofPredefinedConfig", new java.lang.Integer(6));
        methods.put("getChofPredefinedConfig", new java.lang.Integer(7));
        methods.put("getSCNexusBusTraceConfig", new java.lang.Integer(8));
        methods.put("getNexusCoreTraceConfig", new java.lang.Integer(9));
        methods.put("setNexusPredefinedConfig", new java.lang.Integer(10));
        methods.put("getNexusPredefinedConfig", new java.lang.Integer(11));
        methods.put("getNexusPortControllerConfig", new java.lang.Integer(12));
        methods.put("getSourceFilePathConfig", new java.lang.Integer(13));
        methods.put("getMapFileConfig", new java.lang.Integer(14));
        // The table is flat: operations such as info, subscribe or getDPUConfig share one index
        // space with the NTB-specific ones, so an index may never be reused.
        methods.put("info", new java.lang.Integer(15));
        methods.put("configModified", new java.lang.Integer(16));
        methods.put("setName", new java.lang.Integer(17));
        methods.put("getName", new java.lang.Integer(18));
        methods.put("getCore", new java.lang.Integer(19));
        methods.put("getGUID", new java.lang.Integer(20));
        methods.put("getUIPlugin", new java.lang.Integer(21));
        methods.put("getTargetConfigPlugin", new java.lang.Integer(22));
        methods.put("getProgressMonitor", new java.lang.Integer(23));
        methods.put("setDataFile", new java.lang.Integer(24));
        methods.put("getDataFile", new java.lang.Integer(25));
        methods.put("configureMeasurement", new java.lang.Integer(26));
        methods.put("applyTargetConfig", new java.lang.Integer(27));
        methods.put("startMeasurement", new java.lang.Integer(28));
        methods.put("stopMeasurement", new java.lang.Integer(29));
        methods.put("collectData", new java.lang.Integer(30));
        methods.put("isCollecting", new java.lang.Integer(31));
        methods.put("isProcessing", new java.lang.Integer(32));
        methods.put("cancelProcessing", new java.lang.Integer(33));
        methods.put("getBaseCollectionConfig", new java.lang.Integer(34));
        methods.put("getConfigFile", new java.lang.Integer(35));
        methods.put("save", new java.lang.Integer(36));
        methods.put("saveAs", new java.lang.Integer(37));
        methods.put("delete", new java.lang.Integer(38));
        methods.put("getCycleCount", new java.lang.Integer(39));
        methods.put("getCycleHistory", new java.lang.Integer(40));
        methods.put("createDatafile", new java.lang.Integer(41));
        methods.put("closeSession", new java.lang.Integer(42));
        methods.put("resetTrace", new java.lang.Integer(43));
        methods.put("setTraceEnabled", new java.lang.Integer(44));
        methods.put("getTraceEnabled", new java.lang.Integer(45));
        methods.put("subscribe", new java.lang.Integer(46));
        methods.put("getTracePointConfig", new java.lang.Integer(47));
        methods.put("getEOnCEConfig", new java.lang.Integer(48));
        methods.put("getDPUConfig", new java.lang.Integer(49));
        methods.put("getDPUNexusConfig", new java.lang.Integer(50));
    }

    // repository ids of this interface and all interfaces it inherits
    private static String[] ids = {"IDL:SC_DataSourceM/SC3400_Nexus_NTB_DataSourceDef:1.0", "IDL:SC_DataSourceM/SC_Nexus_NTB_DataSourceDef:1.0", "IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0", "IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0", "IDL:DataSourceM/DataSourceDef:1.0", "IDL:ObserveM/RegisterDef:1.0", "IDL:DataSourceM/TracePointMixInDef:1.0", "IDL:SC_DataSourceM/EOnCEMixInDef:1.0", "IDL:SC_DataSourceM/DPUMixInDef:1.0", "IDL:SC_DataSourceM/DPUNexusMixInDef:1.0"};

    /**
     * Called by the ORB once per request. The in stream holds that operation's marshalled
     * arguments in declaration order. The returned stream is the reply the ORB sends back, holding
     * either the normal result or a user exception written by a catch block. Exceptions that a
     * case does not catch, including runtime exceptions from the operation, propagate out of this
     * method.
     */
    public OutputStream _invoke(String opName, final InputStream in, ResponseHandler rh) {
        OutputStream out = null;
        // Hashtable lookup returns null for an unknown operation name, including one that differs
        // only in letter case.
        java.lang.Integer __method = (java.lang.Integer) methods.get(opName);
        // An unknown name is answered with the system exception BAD_OPERATION, minor code 0,
        // before any argument is read from the stream.
        if (__method == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        switch (__method.intValue()) {
            case 0:
                // Getter cases share one order: call the operation, only then create the reply,
                // then marshal the result with the type's Helper. If the call throws, no normal
                // reply has been started.
                SC_Nexus_Collection_ConfigDef getCollectionConfig_out = null;
                getCollectionConfig_out = this.getCollectionConfig();
                // createReply comes after the operation returns, so a failing operation never
                // leaves a half-written normal reply behind.
                out = rh.createReply();
                SC_Nexus_Collection_ConfigDefHelper.write(out, getCollectionConfig_out);
                break;
            case 1:
                NTB_ConfigDef getNTBConfig_out = null;
                getNTBConfig_out = this.getNTBConfig();
                out = rh.createReply();
                NTB_ConfigDefHelper.write(out, getNTBConfig_out);
                break;
            // Setter cases read their argument before calling the operation. Arguments must be
            // read in exactly the order the client wrote them, or later values are misread from
            // the stream.
            case 2:
                // The read sits inside the try, but only DataException and NotStopped are caught.
                // A failure while reading therefore does not become a user-exception reply.
                try {
                    String configFileName = in.read_string();
                    this.setPCPredefinedConfig(configFileName);
                    // Reaching this line means setPCPredefinedConfig returned normally; the reply
                    // carries no body because the operation is void.
                    out = rh.createReply();
                } catch (DataException $ex) {
                    // createExceptionReply starts a reply marked as a user exception.
                    // DataExceptionHelper then writes the exception into it, so the client side
                    // can rebuild and throw a DataException.
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            case 3:
                try {
                    String getPCPredefinedConfig_out = null;
                    // If getPCPredefinedConfig throws, write_string never runs, and the client
                    // receives the exception reply instead of a string.
                    getPCPredefinedConfig_out = this.getPCPredefinedConfig();
                    out = rh.createReply();
                    out.write_string(getPCPredefinedConfig_out);
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            // The OCE, Chof and Nexus predefined-config cases repeat the PC pair. Each setter
            // takes one file name string, each getter returns one string, and both may answer with
            // DataException or NotStopped.
            case 4:
                try {
                    String configFileName = in.read_string();
                    this.setOCEPredefinedConfig(configFileName);
                    out = rh.createReply();
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            case 5:
                try {
                    String getOCEPredefinedConfig_out = null;
                    getOCEPredefinedConfig_out = this.getOCEPredefinedConfig();
                    out = rh.createReply();
                    out.write_string(getOCEPredefinedConfig_out);
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            case 6:
                try {
                    String configFileName = in.read_string();
                    this.setChofPredefinedConfig(configFileName);
                    out = rh.createReply();
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            case 7:
                try {
                    String getChofPredefinedConfig_out = null;
                    getChofPredefinedConfig_out = this.getChofPredefinedConfig();
                    out = rh.createReply();
                    out.write_string(getChofPredefinedConfig_out);
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            // Cases 8, 9 and 12 to 14 return configuration objects and declare no user exceptions,
            // so they have no try block and no exception reply path.
            case 8:
                NexusBusTrace_ConfigDef getSCNexusBusTraceConfig_out = null;
                getSCNexusBusTraceConfig_out = this.getSCNexusBusTraceConfig();
                out = rh.createReply();
                NexusBusTrace_ConfigDefHelper.write(out, getSCNexusBusTraceConfig_out);
                break;
            case 9:
                NexusCoreTrace_ConfigDef getNexusCoreTraceConfig_out = null;
                getNexusCoreTraceConfig_out = this.getNexusCoreTraceConfig();
                out = rh.createReply();
                NexusCoreTrace_ConfigDefHelper.write(out, getNexusCoreTraceConfig_out);
                break;
            case 10:
                try {
                    String configFileName = in.read_string();
                    this.setNexusPredefinedConfig(configFileName);
                    out = rh.createReply();
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            case 11:
                try {
                    String getNexusPredefinedConfig_out = null;
                    getNexusPredefinedConfig_out = this.getNexusPredefinedConfig();
                    out = rh.createReply();
                    out.write_string(getNexusPredefinedConfig_out);
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            case 12:
                NexusPortController_ConfigDef getNexusPortControllerConfig_out = null;
                getNexusPortControllerConfig_out = this.getNexusPortControllerConfig();
                out = rh.createReply();
                NexusPortController_ConfigDefHelper.write(out, getNexusPortControllerConfig_out);
                break;
            case 13:
                SourceFilePath_ConfigDef getSourceFilePathConfig_out = null;
                getSourceFilePathConfig_out = this.getSourceFilePathConfig();
                out = rh.createReply();
                SourceFilePath_ConfigDefHelper.write(out, getSourceFilePathConfig_out);
                break;
            case 14:
                MapFile_ConfigDef getMapFileConfig_out = null;
                getMapFileConfig_out = this.getMapFileConfig();
                out = rh.createReply();
                MapFile_ConfigDefHelper.write(out, getMapFileConfig_out);
                break;
            // info returns a two-dimensional String array, which StringPropListHelper marshals in
            // a single write call.
            case 15:
                String info_out[][] = null;
                info_out = this.info();
                out = rh.createReply();
                StringPropListHelper.write(out, info_out);
                break;
            case 16:
                // The false initial value only satisfies Java's definite-assignment rule; the
                // operation's result always overwrites it before it is written.
                boolean configModified_out = false;
                configModified_out = this.configModified();
                out = rh.createReply();
                out.write_boolean(configModified_out);
                break;
            // setName reads one string and returns nothing. Because it declares no user exception,
            // nothing thrown inside setName is turned into an exception reply here.
            case 17:
                String name = in.read_string();
                this.setName(name);
                out = rh.createReply();
                break;
            case 18:
                String getName_out = null;
                getName_out = this.getName();
                out = rh.createReply();
                out.write_string(getName_out);
                break;
            case 19:
                String getCore_out = null;
                getCore_out = this.getCore();
                out = rh.createReply();
                out.write_string(getCore_out);
                break;
            case 20:
                String getGUID_out = null;
                getGUID_out = this.getGUID();
                out = rh.createReply();
                out.write_string(getGUID_out);
                break;
            case 21:
                String getUIPlugin_out = null;
                getUIPlugin_out = this.getUIPlugin();
                out = rh.createReply();
                out.write_string(getUIPlugin_out);
                break;
            case 22:
                String getTargetConfigPlugin_out = null;
                getTargetConfigPlugin_out = this.getTargetConfigPlugin();
                out = rh.createReply();
                out.write_string(getTargetConfigPlugin_out);
                break;
            case 23:
                ProgressMonitorDef getProgressMonitor_out = null;
                getProgressMonitor_out = this.getProgressMonitor();
                out = rh.createReply();
                ProgressMonitorDefHelper.write(out, getProgressMonitor_out);
                break;
            // setDataFile catches only NotStopped, unlike the predefined-config setters, which
            // also catch DataException.
            case 24:
                try {
                    String filename = in.read_string();
                    this.setDataFile(filename);
                    out = rh.createReply();
                } catch (NotStopped $ex) {
                    out = rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex);
                }
                break;
            case 25:
                String getDataFile_out = null;
                getDataFile_out = this.getDataFile();
                out = rh.createReply();
                out.write_string(getDataFile_out);
                break;
            // configureMeasurement reads its procname string and can answer only with
            // DataException. applyTargetConfig in case 27 takes no argument and has the same
            // single exception.
            case 26:
                try {
                    String procname = in.read_string();
                    this.configureMeasurement(procname);
                    out = rh.createReply();
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                }
                break;
            case 27:
                try {
                    this.applyTargetConfig();
                    out = rh.createReply();
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                }
                break;
            // startMeasurement, stopMeasurement, collectData and isCollecting each declare
            // DataException and ConnectionFailed. Each exception gets its own exception reply
            // written by its own Helper.
            case 28:
                try {
                    this.startMeasurement();
                    out = rh.createReply();
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (ConnectionFailed $ex) {
                    out = rh.createExceptionReply();
                    ConnectionFailedHelper.write(out, $ex);
                }
                break;
            case 29:
                try {
                    this.stopMeasurement();
                    out = rh.createReply();
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (ConnectionFailed $ex) {
                    out = rh.createExceptionReply();
                    ConnectionFailedHelper.write(out, $ex);
                }
                break;
            // collectData returns a DataFileDef, which DataFileDefHelper writes only after the
            // call has returned without throwing.
            case 30:
                try {
                    DataFileDef collectData_out = null;
                    collectData_out = this.collectData();
                    out = rh.createReply();
                    DataFileDefHelper.write(out, collectData_out);
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (ConnectionFailed $ex) {
                    out = rh.createExceptionReply();
                    ConnectionFailedHelper.write(out, $ex);
                }
                break;
            case 31:
                try {
                    boolean isCollecting_out = false;
                    isCollecting_out = this.isCollecting();
                    out = rh.createReply();
                    out.write_boolean(isCollecting_out);
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                } catch (ConnectionFailed $ex) {
                    out = rh.createExceptionReply();
                    ConnectionFailedHelper.write(out, $ex);
                }
                break;
            case 32:
                boolean isProcessing_out = false;
                isProcessing_out = this.isProcessing();
                out = rh.createReply();
                out.write_boolean(isProcessing_out);
                break;
            case 33:
                // cancelProcessing, delete, createDatafile, closeSession and resetTrace take no
                // arguments, return nothing and declare no exceptions, so their reply is empty.
                this.cancelProcessing();
                out = rh.createReply();
                break;
            case 34:
                Collection_ConfigDef getBaseCollectionConfig_out = null;
                getBaseCollectionConfig_out = this.getBaseCollectionConfig();
                out = rh.createReply();
                Collection_ConfigDefHelper.write(out, getBaseCollectionConfig_out);
                break;
            case 35:
                String getConfigFile_out = null;
                getConfigFile_out = this.getConfigFile();
                out = rh.createReply();
                out.write_string(getConfigFile_out);
                break;
            // save reads the file name, calls save, and only then creates the reply and writes the
            // boolean result. saveAs in case 37 keeps the same order and the same single
            // DataException.
            case 36:
                try {
                    String fileName = in.read_string();
                    boolean save_out = false;
                    save_out = this.save(fileName);
                    out = rh.createReply();
                    out.write_boolean(save_out);
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                }
                break;
            case 37:
                try {
                    String fileName = in.read_string();
                    boolean saveAs_out = false;
                    saveAs_out = this.saveAs(fileName);
                    out = rh.createReply();
                    out.write_boolean(saveAs_out);
                } catch (DataException $ex) {
                    out = rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex);
                }
                break;
            case 38:
                this.delete();
                out = rh.createReply();
                break;
            // getCycleCount returns a single CycleHistItem, while getCycleHistory in case 40
            // returns an array of them. The two are marshalled by different Helpers: one item
            // versus a list.
            case 39:
                CycleHistItem getCycleCount_out = null;
                getCycleCount_out = this.getCycleCount();
                out = rh.createReply();
                CycleHistItemHelper.write(out, getCycleCount_out);
                break;
            case 40:
                CycleHistItem getCycleHistory_out[] = null;
                getCycleHistory_out = this.getCycleHistory();
                out = rh.createReply();
                CycleHistListHelper.write(out, getCycleHistory_out);
                break;
            case 41:
                this.createDatafile();
                out = rh.createReply();
                break;
            case 42:
                this.closeSession();
                out = rh.createReply();
                break;
            case 43:
                this.resetTrace();
                out = rh.createReply();
                break;
            case 44:
                // The boolean argument is read with read_boolean before setTraceEnabled is called;
                // getTraceEnabled in case 45 writes the value back with write_boolean.
                boolean enabled = in.read_boolean();
                this.setTraceEnabled(enabled);
                out = rh.createReply();
                break;
            case 45:
                boolean getTraceEnabled_out = false;
                getTraceEnabled_out = this.getTraceEnabled();
                out = rh.createReply();
                out.write_boolean(getTraceEnabled_out);
                break;
            // subscribe reads two arguments in a fixed order: first a callback object reference,
            // then a short array of observe flags. Swapping the reads would misread the stream.
            case 46:
                try {
                    CallbackObjDef statusNotify = CallbackObjDefHelper.read(in);
                    short observeFlags[] = StatusBitListHelper.read(in);
                    // If subscribe throws BadObserveTypeException, the catch creates an exception
                    // reply instead of the empty normal one.
                    this.subscribe(statusNotify, observeFlags);
                    out = rh.createReply();
                } catch (BadObserveTypeException $ex) {
                    out = rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, $ex);
                }
                break;
            case 47:
                // Cases 47 to 50 return the trace point, EOnCE, DPU and DPU Nexus configuration
                // objects with no declared exceptions.
                TracePoint_ConfigDef getTracePointConfig_out = null;
                getTracePointConfig_out = this.getTracePointConfig();
                out = rh.createReply();
                TracePoint_ConfigDefHelper.write(out, getTracePointConfig_out);
                break;
            case 48:
                EOnCE_ConfigDef getEOnCEConfig_out = null;
                getEOnCEConfig_out = this.getEOnCEConfig();
                out = rh.createReply();
                EOnCE_ConfigDefHelper.write(out, getEOnCEConfig_out);
                break;
            case 49:
                DPU_ConfigDef getDPUConfig_out = null;
                getDPUConfig_out = this.getDPUConfig();
                out = rh.createReply();
                DPU_ConfigDefHelper.write(out, getDPUConfig_out);
                break;
            case 50:
                DPUNexus_ConfigDef getDPUNexusConfig_out = null;
                getDPUNexusConfig_out = this.getDPUNexusConfig();
                out = rh.createReply();
                DPUNexus_ConfigDefHelper.write(out, getDPUNexusConfig_out);
                break;
            // Never reached while every index in methods has a case. It keeps the same
            // BAD_OPERATION answer if an index is added to the table without a matching case.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case that reaches break has assigned out, whether to a normal reply or to an
        // exception reply.
        return out;
    }

    /**
     * poa and objectId are not used, so the same list is returned for every object this servant
     * serves.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // Cloning keeps callers from changing the shared static ids through the returned array.
        return (String[]) ids.clone();
    }

    /**
     * _this_object gets the generic object reference for this servant. narrow converts it to the
     * typed interface so callers can invoke operations on it directly.
     */
    public SC3400_Nexus_NTB_DataSourceDef _this() {
        return SC3400_Nexus_NTB_DataSourceDefHelper.narrow(super._this_object());
    }

    /**
     * This overload passes the given ORB to _this_object, which ties the servant to that ORB
     * before the reference is obtained and narrowed.
     */
    public SC3400_Nexus_NTB_DataSourceDef _this(ORB orb) {
        return SC3400_Nexus_NTB_DataSourceDefHelper.narrow(super._this_object(orb));
    }


}
