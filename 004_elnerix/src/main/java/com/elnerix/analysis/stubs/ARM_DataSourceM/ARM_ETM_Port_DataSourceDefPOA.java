/*
 * Receives remote calls for one ARM ETM port data source and routes each to the abstract operation
 * a subclass implements, so this class only moves data between the request stream and those
 * operations. _invoke looks up the operation name in a static table to get a case number, reads
 * any arguments from the request, calls the operation, then writes the result or a declared
 * exception into a reply obtained from the response handler. The method table and the list of type
 * ids are static, shared by every instance and only read after class initialization. The type id
 * list names the interfaces this servant answers to, and the two _this methods narrow the
 * servant's object reference to the typed interface.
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
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefHelper;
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
import com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDefHelper;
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
 * DataSource Definition pertaining to the single view. Contains info on the methods<br>
 * to be used to configure a single ARM <tt>ETM_port</tt>.<br>
 * 
 */
public abstract class ARM_ETM_Port_DataSourceDefPOA extends Servant
    implements ARM_ETM_Port_DataSourceDefOperations, InvokeHandler
{

    //
    // Method table for the _invoke dispatch
    //
    private static Hashtable _methods = new java.util.Hashtable();
    static {
        // Each operation name maps to the case number that _invoke switches on. The numbers are
        // only labels, but each must be unique and match a case below. Adding an operation needs a
        // new entry here and a case with the same number, or a request for it ends in the default
        // branch and fails with BAD_OPERATION.
        _methods.put("getCollectionConfig",     new Integer( 0 ) );
        _methods.put("getGeneralSettingsConfig",new Integer( 1 ) );
        _methods.put("getTraceEnableConfig",    new Integer( 2 ) );
        _methods.put("getTriggerConfig",        new Integer( 3 ) );
        _methods.put("getAddrCompsConfig",      new Integer( 4 ) );
        _methods.put("getDataCompsConfig",      new Integer( 5 ) );
        _methods.put("getCtxIDCompConfig",      new Integer( 6 ) );
        _methods.put("getFIFOFullConfig",       new Integer( 7 ) );
        _methods.put("getViewDataConfig",       new Integer( 8 ) );
        _methods.put("getExtInsSelsConfig",     new Integer( 9 ) );
        _methods.put("getExtOutsConfig",        new Integer( 10 ) );
        _methods.put("getCountersConfig",       new Integer( 11 ) );
        _methods.put("getSequencerConfig",      new Integer( 12 ) );
        _methods.put("getSourceFilePathConfig", new Integer( 13 ) );
        _methods.put("getMapFileConfig",        new Integer( 14 ) );
        _methods.put("info",                    new Integer( 15 ) );
        _methods.put("configModified",          new Integer( 16 ) );
        _methods.put("setName",                 new Integer( 17 ) );
        _methods.put("getName",                 new Integer( 18 ) );
        _methods.put("getCore",                 new Integer( 19 ) );
        _methods.put("getGUID",                 new Integer( 20 ) );
        _methods.put("getUIPlugin",             new Integer( 21 ) );
        _methods.put("getTargetConfigPlugin",   new Integer( 22 ) );
        _methods.put("getProgressMonitor",      new Integer( 23 ) );
        _methods.put("setDataFile",             new Integer( 24 ) );
        _methods.put("getDataFile",             new Integer( 25 ) );
        _methods.put("configureMeasurement",    new Integer( 26 ) );
        _methods.put("applyTargetConfig",       new Integer( 27 ) );
        _methods.put("startMeasurement",        new Integer( 28 ) );
        _methods.put("stopMeasurement",         new Integer( 29 ) );
        _methods.put("collectData",             new Integer( 30 ) );
        _methods.put("isCollecting",            new Integer( 31 ) );
        _methods.put("isProcessing",            new Integer( 32 ) );
        _methods.put("cancelProcessing",        new Integer( 33 ) );
        _methods.put("getBaseCollectionConfig", new Integer( 34 ) );
        _methods.put("getConfigFile",           new Integer( 35 ) );
        _methods.put("save",                    new Integer( 36 ) );
        _methods.put("saveAs",                  new Integer( 37 ) );
        _methods.put("delete",                  new Integer( 38 ) );
        _methods.put("getCycleCount",           new Integer( 39 ) );
        _methods.put("getCycleHistory",         new Integer( 40 ) );
        _methods.put("createDatafile",          new Integer( 41 ) );
        _methods.put("closeSession",            new Integer( 42 ) );
        _methods.put("resetTrace",              new Integer( 43 ) );
        _methods.put("setTraceEnabled",         new Integer( 44 ) );
        _methods.put("getTraceEnabled",         new Integer( 45 ) );
        _methods.put("subscribe",               new Integer( 46 ) );
        _methods.put("getTracePointConfig",     new Integer( 47 ) );
        _methods.put("getSocketConnectionConfig", new Integer( 48 ) );
        // Entry 49 is the highest number, and the switch has a case for each number from 0 through
        // 49.
        _methods.put("getProbeConfig",          new Integer( 49 ));
    }

    //
    // Dispatches an incoming request to the named operation
    //
    public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh)
    {
        // Every case that finishes normally assigns out before its break, and the default case
        // throws, so the stream returned at the end is never null.
        OutputStream out = null;
        // The lookup is exact and case sensitive, and Hashtable.get is synchronized, so concurrent
        // requests can share the table. For example, "getTriggerConfig" looks up 3 and runs case
        // 3, while "gettriggerconfig" finds nothing and returns null.
        Integer __method = (Integer)_methods.get($method);
        // An unknown name is rejected with minor code 0 before any argument is read or any
        // operation is called.
        if ( __method == null )
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        // Each case keeps the same order: read the arguments from in, call the operation, then
        // create the reply and write the result. The reply is created only after the call returns,
        // so when a declared exception is caught no normal reply exists yet and an exception reply
        // can take its place. Exceptions that a case does not catch propagate out of _invoke.
        switch ( __method.intValue() )
        {

            // operation getCollectionConfig
            case 0:
                {
                    ARM_ETM_Port_Collection_ConfigDef r = null;
                    r = this.getCollectionConfig();
                    // The reply must be created before anything is written, because out is the
                    // stream the result is marshalled onto.
                    out = $rh.createReply();
                    // The helper writes the configuration in the encoding for its type, so the
                    // client has to read it back with the matching helper for the same type.
                    ARM_ETM_Port_Collection_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getGeneralSettingsConfig
            case 1:
                {
                    ARM_ETM_GeneralSettings_ConfigDef r;
                    r = this.getGeneralSettingsConfig();
                    out = $rh.createReply();
                    ARM_ETM_GeneralSettings_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getTraceEnableConfig
            case 2:
                {
                    ARM_ETM_TraceEnable_ConfigDef r;
                    r = this.getTraceEnableConfig();
                    out = $rh.createReply();
                    ARM_ETM_TraceEnable_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getTriggerConfig
            case 3:
                {
                    ARM_ETM_Trigger_ConfigDef r;
                    r = this.getTriggerConfig();
                    out = $rh.createReply();
                    ARM_ETM_Trigger_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getAddrCompsConfig
            case 4:
                {
                    ARM_ETM_AddrComps_ConfigDef r;
                    r = this.getAddrCompsConfig();
                    out = $rh.createReply();
                    ARM_ETM_AddrComps_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getDataCompsConfig
            case 5:
                {
                    ARM_ETM_DataComps_ConfigDef r;
                    r = this.getDataCompsConfig();
                    out = $rh.createReply();
                    ARM_ETM_DataComps_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getCtxIDCompConfig
            case 6:
                {
                    ARM_ETM_CtxIDComp_ConfigDef r;
                    r = this.getCtxIDCompConfig();
                    out = $rh.createReply();
                    ARM_ETM_CtxIDComp_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getFIFOFullConfig
            case 7:
                {
                    ARM_ETM_FIFOFULL_ConfigDef r;
                    r = this.getFIFOFullConfig();
                    out = $rh.createReply();
                    ARM_ETM_FIFOFULL_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getViewDataConfig
            case 8:
                {
                    ARM_ETM_ViewData_ConfigDef r;
                    r = this.getViewDataConfig();
                    out = $rh.createReply();
                    ARM_ETM_ViewData_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getExtInsSelsConfig
            case 9:
                {
                    ARM_ETM_ExtInsSels_ConfigDef r;
                    r = this.getExtInsSelsConfig();
                    out = $rh.createReply();
                    ARM_ETM_ExtInsSels_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getExtOutsConfig
            case 10:
                {
                    ARM_ETM_ExtOuts_ConfigDef r;
                    r = this.getExtOutsConfig();
                    out = $rh.createReply();
                    ARM_ETM_ExtOuts_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getCountersConfig
            case 11:
                {
                    ARM_ETM_Counters_ConfigDef r;
                    r = this.getCountersConfig();
                    out = $rh.createReply();
                    ARM_ETM_Counters_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getSequencerConfig
            case 12:
                {
                    ARM_ETM_Seq_ConfigDef r;
                    r = this.getSequencerConfig();
                    out = $rh.createReply();
                    ARM_ETM_Seq_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getSourceFilePathConfig
            case 13:
                {
                    // These two getters return types from the common configuration module rather
                    // than the ARM ETM one, which is why they use the ConfigM helpers.
                    SourceFilePath_ConfigDef r;
                    r = this.getSourceFilePathConfig();
                    out = $rh.createReply();
                    SourceFilePath_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation getMapFileConfig
            case 14:
                {
                    MapFile_ConfigDef r;
                    r = this.getMapFileConfig();
                    out = $rh.createReply();
                    MapFile_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation  info
            case 15:
                {
                    // info returns a two-dimensional string array, and StringPropListHelper
                    // marshals it as a single property list rather than as separate strings.
                    String[][] $result = null;
                    $result = this.info();
                    out = $rh.createReply();
                    StringPropListHelper.write(out, $result);
                    break;
                }

            // operation  configModified
            case 16:
                {
                    // Primitive results such as this boolean are written straight onto the stream
                    // with write_boolean, without a helper.
                    boolean $result = false;
                    $result = this.configModified();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            // operation  setName
            case 17:
                {
                    // setName's single string argument is read from the request before the call.
                    // The operation returns nothing, so its reply has no body and only tells the
                    // client the call completed.
                    String $name = in.read_string();
                    this.setName($name);
                    out = $rh.createReply();
                    break;
                }

            // operation  getName
            case 18:
                {
                    String $result = null;
                    $result = this.getName();
                    out = $rh.createReply();
                    out.write_string($result);
                    break;
                }

            // operation getCore
            case 19:
                {
                    // getCore, getGUID, getUIPlugin and getTargetConfigPlugin share one pattern:
                    // no arguments, with one string written using write_string.
                    String $result = null;
                    $result = this.getCore();
                    out = $rh.createReply();
                    out.write_string($result);
                    break;
                }

            // operation  getGUID
            case 20:
                {
                    String $result = null;
                    $result = this.getGUID();
                    out = $rh.createReply();
                    out.write_string($result);
                    break;
                }

            // operation getUIPlugin
            case 21:
                {
                    String $result = null;
                    $result = this.getUIPlugin();
                    out = $rh.createReply();
                    out.write_string($result);
                    break;
                }

            // operation getTargetConfigPlugin
            case 22:
                {
                    String $result = null;
                    $result = this.getTargetConfigPlugin();
                    out = $rh.createReply();
                    out.write_string($result);
                    break;
                }

            // operation getProgressMonitor
            case 23:
                {
                    // The progress monitor is marshalled by its own helper instead of a primitive
                    // write, because it is not a primitive value.
                    ProgressMonitorDef $result = null;
                    $result = this.getProgressMonitor();
                    out = $rh.createReply();
                    ProgressMonitorDefHelper.write(out,$result);
                    break;
                }

            // operation setDataFile
            case 24:
                // This case uses a try block instead of a plain block because setDataFile declares
                // NotStopped. The break inside the try leaves the switch after a normal reply.
                try {
                    String fileName = in.read_string();
                    this.setDataFile(fileName);
                    out = $rh.createReply();
                    break;
                } catch ( NotStopped $ex1 ) {
                    // When NotStopped is thrown, no normal reply has been created, so an exception
                    // reply is created and the exception is marshalled into it through its helper
                    // for the client to receive.
                    out = $rh.createExceptionReply();
                    NotStoppedHelper.write(out, $ex1);
                    break;
                }

            // operation getDataFile
            case 25:
                {
                    String $result = null;
                    $result = this.getDataFile();
                    out = $rh.createReply();
                    out.write_string($result);
                    break;
                }

            // operation  configureMeasurement
            case 26:
                try {
                    // The process name string is the only argument. A DataException from
                    // configureMeasurement becomes an exception reply in the same way as in the
                    // other guarded cases.
                    String procname = in.read_string();
                    this.configureMeasurement(procname);
                    out = $rh.createReply();
                    break;
                } catch ( DataException $ex1 ) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex1);
                    break;
                }

            // operation  applyTargetConfig
            case 27:
                try {
                    // applyTargetConfig takes no arguments, so nothing is read from in. Only its
                    // DataException is turned into a reply here.
                    this.applyTargetConfig();
                    out = $rh.createReply();
                    break;
                } catch ( DataException $ex1 ) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex1);
                    break;
                }

            // operation startMeasurement
            case 28:
                // startMeasurement declares two exceptions. Each catch writes its own exception
                // type, so the client can tell a data failure from a failed connection.
                try {
                    this.startMeasurement();
                    out = $rh.createReply();
                    break;
                } catch ( DataException $ex1 ) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex1);
                    break;
                } catch ( ConnectionFailed $ex2 ) {
                    out = $rh.createExceptionReply();
                    ConnectionFailedHelper.write(out, $ex2);
                    break;
                }

            // operation stopMeasurement
            case 29:
                try {
                    // stopMeasurement has the same marshalling as startMeasurement: no arguments,
                    // an empty reply, and the same two declared exceptions.
                    this.stopMeasurement();
                    out = $rh.createReply();
                    break;
                } catch ( DataException $ex1 ) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex1);
                    break;
                } catch ( ConnectionFailed $ex2 ) {
                    out = $rh.createExceptionReply();
                    ConnectionFailedHelper.write(out, $ex2);
                    break;
                }

            // operation collectData
            case 30:
                try {
                    DataFileDef $result = null;
                    // The data file is written only if collectData returns. If it throws, only an
                    // exception reply is created, so the client never gets both a result and an
                    // exception.
                    $result = this.collectData();
                    out = $rh.createReply();
                    DataFileDefHelper.write(out,$result);
                    break;
                } catch ( DataException $ex1 ) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex1);
                    break;
                } catch ( ConnectionFailed $ex2 ) {
                    out = $rh.createExceptionReply();
                    ConnectionFailedHelper.write(out, $ex2);
                    break;
                }

            // operation isCollecting
            case 31:
                try {
                    // This boolean query is guarded even though it only returns a flag, because
                    // isCollecting declares the same two exceptions as the measurement calls.
                    boolean $result = false;
                    $result = this.isCollecting();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                } catch ( DataException $ex1 ) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex1);
                    break;
                } catch ( ConnectionFailed $ex2 ) {
                    out = $rh.createExceptionReply();
                    ConnectionFailedHelper.write(out, $ex2);
                    break;
                }

            // operation isProcessing
            case 32:
                {
                    // isProcessing, unlike isCollecting, declares no exception here, so it runs in
                    // a plain block.
                    boolean $result = false;
                    $result = this.isProcessing();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            // operation cancelProcessing
            case 33:
                {
                    // cancelProcessing takes no arguments and returns nothing, so the empty reply
                    // only signals that the call finished.
                    this.cancelProcessing();
                    out = $rh.createReply();
                    break;
                }

            // operation getBaseCollectionConfig
            case 34:
                {
                    Collection_ConfigDef r;
                    // getBaseCollectionConfig returns the generic Collection_ConfigDef, while case
                    // 0 returns the ARM ETM port collection type. They are separate operations
                    // with separate helpers.
                    r = this.getBaseCollectionConfig();
                    out = $rh.createReply();
                    Collection_ConfigDefHelper.write(out, r);
                    break;
                }

            // operation  getConfigFile
            case 35:
                {
                    String $result = null;
                    $result = this.getConfigFile();
                    out = $rh.createReply();
                    out.write_string($result);
                    break;
                }

            // operation save
            case 36:
                try {
                    // save and saveAs share the same marshalling: one file name in, one boolean
                    // out, and DataException sent as an exception reply.
                    String fileName = in.read_string();    // get fileName
                    boolean $result = false;
                    $result = this.save(fileName);
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                } catch ( DataException $ex1 ) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex1);
                    break;
                }

            // operation saveAs
            case 37:
                try {
                    String fileName = in.read_string();
                    boolean $result = false;
                    $result = this.saveAs(fileName);
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                } catch ( DataException $ex1 ) {
                    out = $rh.createExceptionReply();
                    DataExceptionHelper.write(out, $ex1);
                    break;
                }

            // operation delete
            case 38:
                {
                    // delete, createDatafile, closeSession and resetTrace below read no arguments
                    // and send empty replies, so a client learns only that each call returned.
                    this.delete();
                    out = $rh.createReply();
                    break;
                }

            // operation  getCycleCount
            case 39:
                {
                    CycleHistItem $result = null;
                    // getCycleCount returns one CycleHistItem, written by CycleHistItemHelper.
                    $result = this.getCycleCount();
                    out = $rh.createReply();
                    CycleHistItemHelper.write(out, $result);
                    break;
                }

            // operation getCycleHistory
            case 40:
                {
                    CycleHistItem $result[] = null;
                    // getCycleHistory returns an array of items, written as one list by
                    // CycleHistListHelper rather than item by item.
                    $result = this.getCycleHistory();
                    out = $rh.createReply();
                    CycleHistListHelper.write(out, $result);
                    break;
                }

            // operation createDatafile
            case 41:
                {
                    this.createDatafile();
                    out = $rh.createReply();
                    break;
                }

            // operation closeSession
            case 42:
                {
                    this.closeSession();
                    out = $rh.createReply();
                    break;
                }

            // operation resetTrace
            case 43:
                {
                    this.resetTrace();
                    out = $rh.createReply();
                    break;
                }

            // operation setTraceEnabled
            case 44:
                {
                    // The flag is read before the call, so setTraceEnabled receives the client's
                    // value. getTraceEnabled in the next case returns a flag in the same encoding.
                    boolean enabled = in.read_boolean();
                    this.setTraceEnabled(enabled);
                    out = $rh.createReply();
                    break;
                }

            // operation getTraceEnabled
            case 45:
                {
                    boolean $result = false;
                    $result = this.getTraceEnabled();
                    out = $rh.createReply();
                    out.write_boolean($result);
                    break;
                }

            // operation subscribe
            case 46:
                try {
                    // Arguments are read in the order the request carries them, first the callback
                    // reference and then the list of status types. Reading them in another order
                    // would misinterpret the stream.
                    CallbackObjDef callback = CallbackObjDefHelper.read(in);
                    // The observer types arrive as a sequence of shorts, read in one step by
                    // StatusBitListHelper.
                    short[] observerTypes = StatusBitListHelper.read(in);
                    this.subscribe(callback, observerTypes);
                    out = $rh.createReply();
                    break;
                } catch ( BadObserveTypeException $ex1 ) {
                    // A BadObserveTypeException from subscribe is returned as an exception reply.
                    // Any other exception propagates out of _invoke.
                    out = $rh.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, $ex1);
                    break;
                }
            // operation  getTracePointConfig
            case 47:
                {
                    TracePoint_ConfigDef r;
                    // The last three operations return configuration types from the trace point,
                    // socket connection and probe modules, each marshalled by the helper for its
                    // type.
                    r = this.getTracePointConfig();
                    out = $rh.createReply();
                    TracePoint_ConfigDefHelper.write(out, r);
                    break;
                }
            // operation  getSocketConnectionConfig
            case 48:
                {
                    SocketConnection_ConfigDef r;
                    r = this.getSocketConnectionConfig();
                    out = $rh.createReply();
                    SocketConnection_ConfigDefHelper.write(out, r);
                    break;
                }
            // operation  getProbeConfig
            case 49:
                {
                    Probe_ConfigDef r;
                    r = this.getProbeConfig();
                    out = $rh.createReply();
                    Probe_ConfigDefHelper.write(out, r);
                    break;
                }
            // Reached only if _methods holds a number that has no case here. It is reported the
            // same way as an unknown operation name.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // The stream holds either the normal reply or the exception reply created in the case that
        // ran, and it goes back to the ORB that called _invoke.
        return out;
    } // _invoke


    //
    // Type strings for this interface and the interfaces it extends
    //
    private static final String[] _type_ids = {
        "IDL:ARM_DataSourceM/ARM_ETM_Port_DataSourceDef:1.0",
        "IDL:ARM_DataSourceM/ARM_ETM_DataSourceDef:1.0",
        "IDL:DataSourceM/DataSourceDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0",
        "IDL:DataSourceM/TracePointMixInDef:1.0",
        "IDL:DataSourceM/ProbeMixInDef:1.0",
        };

    /**
     * Reports the repository ids from the static list, starting with the most derived interface.
     * The poa and objectId arguments are ignored, so every instance reports the same list.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        // The static array is cloned so that a caller who changes the returned array cannot change
        // what later callers see.
        return (String[])_type_ids.clone();
    }

    /**
     * Returns a typed reference to this servant's object. _this_object() yields a generic CORBA
     * reference, and the helper's narrow converts it to the ARM ETM port interface.
     */
    public ARM_ETM_Port_DataSourceDef _this()
    {
        return ARM_ETM_Port_DataSourceDefHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), except that the given ORB is passed to _this_object, so the reference is
     * obtained through that ORB.
     */
    public ARM_ETM_Port_DataSourceDef _this(ORB orb)
    {
        return ARM_ETM_Port_DataSourceDefHelper.narrow(_this_object(orb));
    }

}
