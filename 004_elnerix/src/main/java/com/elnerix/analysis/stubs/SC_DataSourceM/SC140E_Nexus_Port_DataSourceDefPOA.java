/*
 * Receives remote requests for a Nexus port data source and passes each one to an abstract
 * operation that a subclass must supply. A static table maps each operation name to an integer.
 * _invoke switches on that integer, reads the in-arguments from the request stream in their
 * declared order and calls the operation. It then writes either a normal reply holding the result,
 * or an exception reply for each checked exception that operation declares. _all_interfaces
 * reports the repository IDs the object answers to, and the two _this methods turn the servant
 * into a typed object reference.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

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
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef;
import com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef;
import com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefHelper;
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
 * Abstract because none of the operations from the Operations interface has a body here; this
 * class only routes requests, so a concrete subclass becomes both a servant and an InvokeHandler
 * that the ORB can call with raw streams.
 */
public abstract class SC140E_Nexus_Port_DataSourceDefPOA extends Servant implements SC140E_Nexus_Port_DataSourceDefOperations, InvokeHandler
{

    /**
     * Shared by all instances and filled once when the class loads; _invoke only reads it
     * afterwards. Keys must be the exact operation names clients send, and each number must match
     * a case label in the switch below. A misspelled key leaves that operation unreachable, and
     * clients calling it get BAD_OPERATION.
     */
    private static Hashtable _methods = new Hashtable();    //< Method lookup table


    static { // Initialize the method lookup table
        _methods.put("getCollectionConfig", new Integer(0));
        _methods.put("setPCPredefinedConfig", new Integer(1));
        _methods.put("getPCPredefinedConfig", new Integer(2));
        _methods.put("setOCEPredefinedConfig", new Integer(3));
        _methods.put("getOCEPredefinedConfig", new Integer(4));
        _methods.put("setChofPredefinedConfig", new Integer(5));
        _methods.put("getChofPredefinedConfig", new Integer(6));
        _methods.put("getSCNexusBusTraceConfig", new Integer(7));
        _methods.put("getNexusCoreTraceConfig", new Integer(8));
        _methods.put("setNexusPredefinedConfig", new Integer(9));
        _methods.put("getNexusPredefinedConfig", new Integer(10));
        _methods.put("getNexusPortControllerConfig", new Integer(11));
        _methods.put("getSourceFilePathConfig", new Integer(12));
        _methods.put("getMapFileConfig", new Integer(13));
        _methods.put("info", new Integer(14));
        _methods.put("configModified", new Integer(15));
        _methods.put("setName", new Integer(16));
        _methods.put("getName", new Integer(17));
        _methods.put("getCore", new Integer(18));
        _methods.put("getGUID", new Integer(19));
        _methods.put("getUIPlugin", new Integer(20));
        _methods.put("getTargetConfigPlugin", new Integer(21));
        _methods.put("getProgressMonitor", new Integer(22));
        _methods.put("setDataFile", new Integer(23));
        _methods.put("getDataFile", new Integer(24));
        _methods.put("configureMeasurement", new Integer(25));
        _methods.put("applyTargetConfig", new Integer(26));
        _methods.put("startMeasurement", new Integer(27));
        _methods.put("stopMeasurement", new Integer(28));
        _methods.put("collectData", new Integer(29));
        _methods.put("isCollecting", new Integer(30));
        _methods.put("isProcessing", new Integer(31));
        _methods.put("cancelProcessing", new Integer(32));
        _methods.put("getBaseCollectionConfig", new Integer(33));
        _methods.put("getConfigFile", new Integer(34));
        _methods.put("save", new Integer(35));
        _methods.put("saveAs", new Integer(36));
        _methods.put("delete", new Integer(37));
        _methods.put("getCycleCount", new Integer(38));
        _methods.put("getCycleHistory", new Integer(39));
        _methods.put("createDatafile", new Integer(40));
        _methods.put("closeSession", new Integer(41));
        _methods.put("resetTrace", new Integer(42));
        _methods.put("setTraceEnabled", new Integer(43));
        _methods.put("getTraceEnabled", new Integer(44));
        _methods.put("subscribe", new Integer(45));
        _methods.put("getTracePointConfig", new Integer(46));
        _methods.put("getEOnCEConfig", new Integer(47));
        _methods.put("getSocketConnectionConfig", new Integer(48));
        _methods.put("getProbeConfig", new Integer(49));
    }

    /**
     * Called by the ORB for each incoming request: method is the operation name, _input holds the
     * marshaled in-arguments and handler creates the reply stream. Returns the stream the reply
     * was written to.
     */
    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
    {
        OutputStream _output = null;
        // The lookup is by exact, case-sensitive name; for example "getName" yields 17, which
        // lands in the case that reads no arguments and writes back one string.
        Integer methodId = ( Integer ) _methods.get(method);
        if ( methodId == null){
            // An unknown operation name is answered with a CORBA system exception instead of a
            // reply, carrying COMPLETED_MAYBE as its completion status.
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        switch ( methodId.intValue() ) {
            case 0: // getCollectionConfig
            {
                // Operations with no in-arguments read nothing from _input. The result is fetched
                // before the reply is created, so if the call throws, no normal reply has been
                // started.
                SC_Nexus_Port_Collection_ConfigDef result = null;
                result = this.getCollectionConfig( );
                _output = handler.createReply();
                SC_Nexus_Port_Collection_ConfigDefHelper.write( _output, result );
                break;
            }

            case 1: // setPCPredefinedConfig
            {
                // Setter pattern: read the one string argument, call the operation, then create an
                // empty normal reply. createReply comes after the call, so if the operation throws
                // DataException or NotStopped, only the exception reply is created.
                try {
                    String pc = _input.read_string();
                    this.setPCPredefinedConfig( pc );
                    _output = handler.createReply();
                }
                 catch (DataException ex) {
                    // Each declared checked exception becomes an exception reply with the
                    // exception written by its own helper. Exceptions not caught here leave
                    // _invoke.
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 2: // getPCPredefinedConfig
            {
                // Getters that declare exceptions wrap both the call and the write in the try, so
                // a thrown DataException or NotStopped becomes an exception reply instead of a
                // string.
                try {
                    String result = null;
                    result = this.getPCPredefinedConfig( );
                    _output = handler.createReply();
                    _output.write_string(result);
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 3: // setOCEPredefinedConfig
            {
                try {
                    // The single string is the whole argument list for this operation, so one
                    // read_string consumes it.
                    String pc = _input.read_string();
                    this.setOCEPredefinedConfig( pc );
                    _output = handler.createReply();
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 4: // getOCEPredefinedConfig
            {
                try {
                    String result = null;
                    result = this.getOCEPredefinedConfig( );
                    _output = handler.createReply();
                    _output.write_string(result);
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 5: // setChofPredefinedConfig
            {
                try {
                    // Same argument handling as the other predefined-config setters: one string in
                    // and an empty reply out, with DataException and NotStopped mapped to
                    // exception replies.
                    String pc = _input.read_string();
                    this.setChofPredefinedConfig( pc );
                    _output = handler.createReply();
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 6: // getChofPredefinedConfig
            {
                try {
                    String result = null;
                    result = this.getChofPredefinedConfig( );
                    _output = handler.createReply();
                    _output.write_string(result);
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 7: // getSCNexusBusTraceConfig
            {
                // A struct result is marshaled by its helper's write, which must be given the
                // reply stream that was just created.
                NexusBusTrace_ConfigDef result = null;
                result = this.getSCNexusBusTraceConfig( );
                _output = handler.createReply();
                NexusBusTrace_ConfigDefHelper.write( _output, result );
                break;
            }

            case 8: // getNexusCoreTraceConfig
            {
                NexusCoreTrace_ConfigDef result = null;
                result = this.getNexusCoreTraceConfig( );
                _output = handler.createReply();
                NexusCoreTrace_ConfigDefHelper.write( _output, result );
                break;
            }

            case 9: // setNexusPredefinedConfig
            {
                try {
                    // Same shape as the other predefined-config setters. A different operation
                    // name selects a different abstract method, but the wire format is identical.
                    String pc = _input.read_string();
                    this.setNexusPredefinedConfig( pc );
                    _output = handler.createReply();
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 10: // getNexusPredefinedConfig
            {
                try {
                    String result = null;
                    result = this.getNexusPredefinedConfig( );
                    _output = handler.createReply();
                    _output.write_string(result);
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 11: // getNexusPortControllerConfig
            {
                // No exceptions are declared here, so there is no try and the result goes straight
                // to its helper.
                NexusPortController_ConfigDef result = null;
                result = this.getNexusPortControllerConfig( );
                _output = handler.createReply();
                NexusPortController_ConfigDefHelper.write( _output, result );
                break;
            }

            case 12: // getSourceFilePathConfig
            {
                SourceFilePath_ConfigDef result = null;
                result = this.getSourceFilePathConfig( );
                _output = handler.createReply();
                SourceFilePath_ConfigDefHelper.write( _output, result );
                break;
            }

            case 13: // getMapFileConfig
            {
                MapFile_ConfigDef result = null;
                result = this.getMapFileConfig( );
                _output = handler.createReply();
                MapFile_ConfigDefHelper.write( _output, result );
                break;
            }

            case 14: // info
            {
                // The result is a two-dimensional string array, written as a StringPropList by its
                // helper. The layout of each row is set by that helper and the implementing
                // operation, not here.
                String result[][] = null;
                result = this.info( );
                _output = handler.createReply();
                StringPropListHelper.write( _output, result );
                break;
            }

            case 15: // configModified
            {
                // Booleans are written directly with write_boolean; no helper is needed.
                boolean result = false;
                result = this.configModified( );
                _output = handler.createReply();
                _output.write_boolean(result);
                break;
            }

            case 16: // setName
            {
                // No exceptions are declared, so there is no try. The reply has no body and only
                // tells the client that the call returned.
                String name = _input.read_string();
                this.setName( name );
                _output = handler.createReply();
                break;
            }

            case 17: // getName
            {
                String result = null;
                result = this.getName( );
                _output = handler.createReply();
                _output.write_string(result);
                break;
            }

            case 18: // getCore
            {
                // Plain string getters all follow the same pattern: call, create the reply, then
                // write_string.
                String result = null;
                result = this.getCore( );
                _output = handler.createReply();
                _output.write_string(result);
                break;
            }

            case 19: // getGUID
            {
                String result = null;
                result = this.getGUID( );
                _output = handler.createReply();
                _output.write_string(result);
                break;
            }

            case 20: // getUIPlugin
            {
                String result = null;
                result = this.getUIPlugin( );
                _output = handler.createReply();
                _output.write_string(result);
                break;
            }

            case 21: // getTargetConfigPlugin
            {
                String result = null;
                result = this.getTargetConfigPlugin( );
                _output = handler.createReply();
                _output.write_string(result);
                break;
            }

            case 22: // getProgressMonitor
            {
                // The result is written through its helper like the struct results, after the
                // reply has been created.
                ProgressMonitorDef result = null;
                result = this.getProgressMonitor( );
                _output = handler.createReply();
                ProgressMonitorDefHelper.write( _output, result );
                break;
            }

            case 23: // setDataFile
            {
                // Unlike the predefined-config setters, only NotStopped is mapped to an exception
                // reply here.
                try {
                    String filename = _input.read_string();
                    this.setDataFile( filename );
                    _output = handler.createReply();
                }
                 catch (NotStopped ex) {
                    _output = handler.createExceptionReply();
                    NotStoppedHelper.write( _output, ex );
                }
                break;
            }

            case 24: // getDataFile
            {
                String result = null;
                result = this.getDataFile( );
                _output = handler.createReply();
                _output.write_string(result);
                break;
            }

            case 25: // configureMeasurement
            {
                // The string argument is read before the call, and only DataException is mapped to
                // an exception reply.
                try {
                    String procname = _input.read_string();
                    this.configureMeasurement( procname );
                    _output = handler.createReply();
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                break;
            }

            case 26: // applyTargetConfig
            {
                // Takes no arguments; only DataException is mapped, so the empty normal reply is
                // created only after the call succeeds.
                try {
                    this.applyTargetConfig( );
                    _output = handler.createReply();
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                break;
            }

            case 27: // startMeasurement
            {
                // Measurement start and stop map both DataException and ConnectionFailed to
                // exception replies. Which one the client sees depends on what the operation
                // throws.
                try {
                    this.startMeasurement( );
                    _output = handler.createReply();
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (ConnectionFailed ex) {
                    _output = handler.createExceptionReply();
                    ConnectionFailedHelper.write( _output, ex );
                }
                break;
            }

            case 28: // stopMeasurement
            {
                try {
                    this.stopMeasurement( );
                    _output = handler.createReply();
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (ConnectionFailed ex) {
                    _output = handler.createExceptionReply();
                    ConnectionFailedHelper.write( _output, ex );
                }
                break;
            }

            case 29: // collectData
            {
                // The DataFileDef is written by its helper only after the call returns. If either
                // declared exception is thrown, the client gets that exception instead of a data
                // file.
                try {
                    DataFileDef result = null;
                    result = this.collectData( );
                    _output = handler.createReply();
                    DataFileDefHelper.write( _output, result );
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (ConnectionFailed ex) {
                    _output = handler.createExceptionReply();
                    ConnectionFailedHelper.write( _output, ex );
                }
                break;
            }

            case 30: // isCollecting
            {
                // Unlike isProcessing below, this call declares both DataException and
                // ConnectionFailed, so the boolean is written inside the try.
                try {
                    boolean result = false;
                    result = this.isCollecting( );
                    _output = handler.createReply();
                    _output.write_boolean(result);
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                 catch (ConnectionFailed ex) {
                    _output = handler.createExceptionReply();
                    ConnectionFailedHelper.write( _output, ex );
                }
                break;
            }

            case 31: // isProcessing
            {
                // Declares no exceptions, so the call and the write are not wrapped.
                boolean result = false;
                result = this.isProcessing( );
                _output = handler.createReply();
                _output.write_boolean(result);
                break;
            }

            case 32: // cancelProcessing
            {
                // A void call with no arguments; the empty reply only confirms that the call
                // returned.
                this.cancelProcessing( );
                _output = handler.createReply();
                break;
            }

            case 33: // getBaseCollectionConfig
            {
                Collection_ConfigDef result = null;
                result = this.getBaseCollectionConfig( );
                _output = handler.createReply();
                Collection_ConfigDefHelper.write( _output, result );
                break;
            }

            case 34: // getConfigFile
            {
                String result = null;
                result = this.getConfigFile( );
                _output = handler.createReply();
                _output.write_string(result);
                break;
            }

            case 35: // save
            {
                // The file name is read before the call, and the boolean result is sent only when
                // no DataException is thrown.
                try {
                    String fileName = _input.read_string();
                    boolean result = false;
                    result = this.save( fileName );
                    _output = handler.createReply();
                    _output.write_boolean(result);
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                break;
            }

            case 36: // saveAs
            {
                try {
                    // Same marshaling as save: a string in and a boolean out, with DataException
                    // mapped to an exception reply.
                    String fileName = _input.read_string();
                    boolean result = false;
                    result = this.saveAs( fileName );
                    _output = handler.createReply();
                    _output.write_boolean(result);
                }
                 catch (DataException ex) {
                    _output = handler.createExceptionReply();
                    DataExceptionHelper.write( _output, ex );
                }
                break;
            }

            case 37: // delete
            {
                // A void call with no declared exceptions, so an empty reply follows it directly.
                this.delete( );
                _output = handler.createReply();
                break;
            }

            case 38: // getCycleCount
            {
                // Returns a single CycleHistItem struct; getCycleHistory below returns an array,
                // written through the list helper instead.
                CycleHistItem result = null;
                result = this.getCycleCount( );
                _output = handler.createReply();
                CycleHistItemHelper.write( _output, result );
                break;
            }

            case 39: // getCycleHistory
            {
                // The array is written by CycleHistListHelper, which writes the whole sequence in
                // one call.
                CycleHistItem result[] = null;
                result = this.getCycleHistory( );
                _output = handler.createReply();
                CycleHistListHelper.write( _output, result );
                break;
            }

            case 40: // createDatafile
            {
                // Like the other void no-argument calls from here to resetTrace, nothing is read
                // and an empty reply is created after the call.
                this.createDatafile( );
                _output = handler.createReply();
                break;
            }

            case 41: // closeSession
            {
                this.closeSession( );
                _output = handler.createReply();
                break;
            }

            case 42: // resetTrace
            {
                this.resetTrace( );
                _output = handler.createReply();
                break;
            }

            case 43: // setTraceEnabled
            {
                // The one boolean argument is read with read_boolean, matching the single boolean
                // in-argument this operation takes.
                boolean enabled = _input.read_boolean();
                this.setTraceEnabled( enabled );
                _output = handler.createReply();
                break;
            }

            case 44: // getTraceEnabled
            {
                // A boolean getter with no declared exceptions: the result is written straight
                // after the reply is created.
                boolean result = false;
                result = this.getTraceEnabled( );
                _output = handler.createReply();
                _output.write_boolean(result);
                break;
            }

            case 45: // subscribe
            {
                try {
                    // The two in-arguments are read in declared order: the callback object first,
                    // then the short array of status bits. Reading them in the other order would
                    // misparse the stream.
                    CallbackObjDef callback = CallbackObjDefHelper.read( _input );
                    short[] observerTypes = StatusBitListHelper.read( _input );
                    this.subscribe( callback, observerTypes );
                    _output = handler.createReply();
                }
                 catch (BadObserveTypeException ex) {
                    // Only BadObserveTypeException is turned into an exception reply for this
                    // operation.
                    _output = handler.createExceptionReply();
                    BadObserveTypeExceptionHelper.write( _output, ex );
                }
                break;
            }

            case 46: // getTracePointConfig
            {
                // Cases 46 to 49 take no arguments and declare no exceptions; each writes its
                // struct result with its own helper.
                TracePoint_ConfigDef result = null;
                result = this.getTracePointConfig( );
                _output = handler.createReply();
                TracePoint_ConfigDefHelper.write( _output, result );
                break;
            }

            case 47: // getEOnCEConfig
            {
                EOnCE_ConfigDef result = null;
                result = this.getEOnCEConfig( );
                _output = handler.createReply();
                EOnCE_ConfigDefHelper.write( _output, result );
                break;
            }

            case 48: // getSocketConnectionConfig
            {
                // Same pattern as the other mix-in getters: call, create the reply, then write
                // through the helper.
                SocketConnection_ConfigDef result = null;
                result = this.getSocketConnectionConfig( );
                _output = handler.createReply();
                SocketConnection_ConfigDefHelper.write( _output, result );
                break;
            }

            case 49: // getProbeConfig
            {
                Probe_ConfigDef result = null;
                result = this.getProbeConfig( );
                _output = handler.createReply();
                Probe_ConfigDefHelper.write( _output, result );
                break;
            }

            default:
                // Reached only if the table holds a number with no case label. With the current
                // table, every number from 0 to 49 has a case.
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case that reaches its break has assigned _output in either its try or one of its
        // catch blocks, so the stream returned here is the one that was written.
        return _output;
    }

    /**
     * Repository IDs, most derived interface first, followed by the interfaces it inherits and the
     * mix-ins. _all_interfaces returns copies of this array.
     */
    private static String[] __ids = {
        "IDL:SC_DataSourceM/SC140E_Nexus_Port_DataSourceDef:1.0",
      "IDL:SC_DataSourceM/SC_Nexus_Port_DataSourceDef:1.0",
      "IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0",
      "IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0",
      "IDL:DataSourceM/DataSourceDef:1.0",
      "IDL:ObserveM/RegisterDef:1.0",
      "IDL:DataSourceM/TracePointMixInDef:1.0",
      "IDL:SC_DataSourceM/EOnCEMixInDef:1.0",
      "IDL:DataSourceM/ProbeMixInDef:1.0"};

    /**
     * Returns a clone so callers cannot change the shared static array. poa and objectId are not
     * used, so every object served by this class reports the same list.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return ( String[] ) __ids.clone();
    }

    public SC140E_Nexus_Port_DataSourceDef _this()
    {
        // Narrows the servant's object reference to the typed interface. The no-argument
        // _this_object needs the servant to already be associated with an ORB, for example while
        // handling a request.
        return SC140E_Nexus_Port_DataSourceDefHelper.narrow(super._this_object());
    }

    public SC140E_Nexus_Port_DataSourceDef _this(ORB orb)
    {
        // Passing an ORB lets a reference be made for a servant not yet tied to one; the result is
        // narrowed the same way.
        return SC140E_Nexus_Port_DataSourceDefHelper.narrow(super._this_object(orb));
    }


}
