/*
 * Server-side CORBA skeleton for the Nexus data source interface. The ORB passes each incoming
 * request's operation name and argument stream to _invoke. _invoke looks the name up in a static
 * table and reads any arguments in order from the input stream. It then calls the matching
 * abstract operation, which a subclass implements, and writes either the result or a declared user
 * exception into a reply from the ResponseHandler. The name table and the repository id list are
 * static and shared by every servant instance. The _this overloads turn the servant's object
 * reference into the typed Nexus_DataSourceDef interface.
 */
package com.elnerix.analysis.stubs.Nexus_DataSourceM;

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
 * Concrete servants extend this class and implement the Nexus_DataSourceDefOperations methods;
 * this class only turns wire requests into those Java calls and turns their results back into
 * replies.
 */
public abstract class Nexus_DataSourceDefPOA extends Servant implements Nexus_DataSourceDefOperations, InvokeHandler {

    /**
     * Maps each IDL operation name to the case number handled in _invoke's switch. Keys must match
     * the operation names exactly as clients send them, and each number must have a case below.
     * Adding an operation needs both a table entry and a case, or requests for it fail with
     * BAD_OPERATION.
     */
    private static Hashtable _methods = new Hashtable();

    static {
        _methods.put("setNexusPredefinedConfig", new Integer(0));
        _methods.put("getNexusPredefinedConfig", new Integer(1));
        _methods.put("getNexusPortControllerConfig", new Integer(2));
        _methods.put("getSourceFilePathConfig", new Integer(3));
        _methods.put("getMapFileConfig", new Integer(4));
        _methods.put("info", new Integer(5));
        _methods.put("configModified", new Integer(6));
        _methods.put("setName", new Integer(7));
        _methods.put("getName", new Integer(8));
        _methods.put("getCore", new Integer(9));
        _methods.put("getGUID", new Integer(10));
        _methods.put("getUIPlugin", new Integer(11));
        _methods.put("getTargetConfigPlugin", new Integer(12));
        _methods.put("getProgressMonitor", new Integer(13));
        _methods.put("setDataFile", new Integer(14));
        _methods.put("getDataFile", new Integer(15));
        _methods.put("configureMeasurement", new Integer(16));
        _methods.put("applyTargetConfig", new Integer(17));
        _methods.put("startMeasurement", new Integer(18));
        _methods.put("stopMeasurement", new Integer(19));
        _methods.put("collectData", new Integer(20));
        _methods.put("isCollecting", new Integer(21));
        _methods.put("isProcessing", new Integer(22));
        _methods.put("cancelProcessing", new Integer(23));
        _methods.put("getBaseCollectionConfig", new Integer(24));
        _methods.put("getConfigFile", new Integer(25));
        _methods.put("save", new Integer(26));
        _methods.put("saveAs", new Integer(27));
        _methods.put("delete", new Integer(28));
        _methods.put("getCycleCount", new Integer(29));
        _methods.put("getCycleHistory", new Integer(30));
        _methods.put("createDatafile", new Integer(31));
        _methods.put("closeSession", new Integer(32));
        _methods.put("resetTrace", new Integer(33));
        _methods.put("setTraceEnabled", new Integer(34));
        _methods.put("getTraceEnabled", new Integer(35));
        _methods.put("subscribe", new Integer(36));
        _methods.put("getTracePointConfig", new Integer(37));
    }
    /**
     * Repository ids returned by _all_interfaces, the most derived interface first, followed by
     * the interfaces it inherits from.
     */
    private static String[] ids = {"IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0", "IDL:DataSourceM/DataSourceDef:1.0", "IDL:ObserveM/RegisterDef:1.0", "IDL:DataSourceM/TracePointMixInDef:1.0"};

    /**
     * Returns the reply stream for one request. A name missing from the table, or a number with no
     * case, raises BAD_OPERATION. Only the user exceptions each case catches become exception
     * replies; anything else the operation throws leaves this method uncaught.
     */
    public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) {

        OutputStream out = null;
        // A null lookup means the name is absent from the table, for example a misspelled or newer
        // operation name from a client.
        Integer __method = (Integer) _methods.get(method);
        if (__method == null) {
            // COMPLETED_MAYBE is reported even though no argument has been read and no operation
            // has run at this point.
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        switch (__method.intValue()) {

            // setNexusPredefinedConfig takes one string argument and declares DataException and
            // NotStopped, so each gets its own catch.
            case 0:
            {
                try {
                    String pc = input.read_string();
                    this.setNexusPredefinedConfig(pc);
                    // The normal reply is created only after the call returns. If the call throws,
                    // the catch creates an exception reply instead, so only one kind of reply is
                    // created per request.
                    out = handler.createReply();
                } catch (DataException ex) {
                    // The caught exception is written with its helper, so the client can rebuild
                    // the same user exception type.
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }

                break;

            }
            case 1:
            {
                try {
                    // The null start value is always replaced by the call's return value before
                    // anything is written.
                    String $result = null;
                    $result = this.getNexusPredefinedConfig();
                    out = handler.createReply();
                    out.write_string($result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }

                break;

            }
            // No try block here: getNexusPortControllerConfig declares no user exceptions, so any
            // exception it throws is not turned into an exception reply by this method.
            case 2:
            {
                NexusPortController_ConfigDef $result = null;
                $result = this.getNexusPortControllerConfig();
                out = handler.createReply();
                // The config object is written with its helper, not as a primitive.
                NexusPortController_ConfigDefHelper.write(out, $result);

                break;

            }
            case 3:
            {
                SourceFilePath_ConfigDef $result = null;
                $result = this.getSourceFilePathConfig();
                out = handler.createReply();
                SourceFilePath_ConfigDefHelper.write(out, $result);

                break;

            }
            case 4:
            {
                MapFile_ConfigDef $result = null;
                $result = this.getMapFileConfig();
                out = handler.createReply();
                MapFile_ConfigDefHelper.write(out, $result);

                break;

            }
            case 5:
            {
                // info returns a two-dimensional string array, written as a StringPropList by its
                // helper.
                String[][] $result = null;
                $result = this.info();
                out = handler.createReply();
                StringPropListHelper.write(out, $result);

                break;

            }
            case 6:
            {
                boolean $result = false;
                $result = this.configModified();
                out = handler.createReply();
                out.write_boolean($result);

                break;

            }
            case 7:
            {
                // The argument is read from the stream before the operation is called; setName
                // returns nothing, so the reply has no body.
                String name = input.read_string();
                this.setName(name);
                out = handler.createReply();

                break;

            }
            case 8:
            {
                String $result = null;
                $result = this.getName();
                out = handler.createReply();
                out.write_string($result);

                break;

            }
            case 9:
            {
                String $result = null;
                $result = this.getCore();
                out = handler.createReply();
                out.write_string($result);

                break;

            }
            case 10:
            {
                String $result = null;
                $result = this.getGUID();
                out = handler.createReply();
                out.write_string($result);

                break;

            }
            case 11:
            {
                String $result = null;
                $result = this.getUIPlugin();
                out = handler.createReply();
                out.write_string($result);

                break;

            }
            case 12:
            {
                String $result = null;
                $result = this.getTargetConfigPlugin();
                out = handler.createReply();
                out.write_string($result);

                break;

            }
            case 13:
            {
                ProgressMonitorDef $result = null;
                $result = this.getProgressMonitor();
                out = handler.createReply();
                ProgressMonitorDefHelper.write(out, $result);

                break;

            }
            // setDataFile declares only NotStopped, so a DataException thrown here would not be
            // written as a user exception.
            case 14:
            {
                try {
                    String filename = input.read_string();
                    this.setDataFile(filename);
                    out = handler.createReply();
                } catch (NotStopped ex) {
                    out = handler.createExceptionReply();
                    NotStoppedHelper.write(out, ex);
                }

                break;

            }
            case 15:
            {
                String $result = null;
                $result = this.getDataFile();
                out = handler.createReply();
                out.write_string($result);

                break;

            }
            case 16:
            {
                try {
                    String procname = input.read_string();
                    // configureMeasurement takes one string argument and can fail only with a
                    // declared DataException.
                    this.configureMeasurement(procname);
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }

                break;

            }
            case 17:
            {
                try {
                    this.applyTargetConfig();
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }

                break;

            }
            // startMeasurement and stopMeasurement share the same pair of declared exceptions,
            // DataException and ConnectionFailed.
            case 18:
            {
                try {
                    this.startMeasurement();
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }

                break;

            }
            case 19:
            {
                try {
                    this.stopMeasurement();
                    out = handler.createReply();
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }

                break;

            }
            case 20:
            {
                try {
                    // collectData returns a DataFileDef, written with DataFileDefHelper; either
                    // declared failure replaces the reply with an exception reply.
                    DataFileDef $result = null;
                    $result = this.collectData();
                    out = handler.createReply();
                    DataFileDefHelper.write(out, $result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }

                break;

            }
            case 21:
            {
                // isCollecting can raise the same exceptions as collectData, while isProcessing in
                // the next case declares none.
                try {
                    boolean $result = false;
                    $result = this.isCollecting();
                    out = handler.createReply();
                    out.write_boolean($result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                } catch (ConnectionFailed ex) {
                    out = handler.createExceptionReply();
                    ConnectionFailedHelper.write(out, ex);
                }

                break;

            }
            case 22:
            {
                boolean $result = false;
                $result = this.isProcessing();
                out = handler.createReply();
                out.write_boolean($result);

                break;

            }
            case 23:
            {
                // cancelProcessing has no arguments and no result, so the reply carries no data.
                this.cancelProcessing();
                out = handler.createReply();

                break;

            }
            case 24:
            {
                Collection_ConfigDef $result = null;
                $result = this.getBaseCollectionConfig();
                out = handler.createReply();
                Collection_ConfigDefHelper.write(out, $result);

                break;

            }
            case 25:
            {
                String $result = null;
                $result = this.getConfigFile();
                out = handler.createReply();
                out.write_string($result);

                break;

            }
            case 26:
            {
                // The file name is read inside the try, but only DataException is caught. A
                // failure while reading the stream is therefore not turned into a user exception
                // reply.
                try {
                    String fileName = input.read_string();
                    boolean $result = false;
                    $result = this.save(fileName);
                    out = handler.createReply();
                    out.write_boolean($result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }

                break;

            }
            case 27:
            {
                try {
                    String fileName = input.read_string();
                    boolean $result = false;
                    // saveAs follows the same pattern as save: one string in, one boolean out, and
                    // DataException as its only declared failure.
                    $result = this.saveAs(fileName);
                    out = handler.createReply();
                    out.write_boolean($result);
                } catch (DataException ex) {
                    out = handler.createExceptionReply();
                    DataExceptionHelper.write(out, ex);
                }

                break;

            }
            case 28:
            {
                this.delete();
                out = handler.createReply();

                break;

            }
            case 29:
            {
                // getCycleCount returns a single CycleHistItem, written with the item helper.
                // getCycleHistory below returns an array, written with the list helper instead.
                CycleHistItem $result = null;
                $result = this.getCycleCount();
                out = handler.createReply();
                CycleHistItemHelper.write(out, $result);

                break;

            }
            case 30:
            {
                CycleHistItem[] $result = null;
                $result = this.getCycleHistory();
                out = handler.createReply();
                CycleHistListHelper.write(out, $result);

                break;

            }
            case 31:
            {
                // createDatafile, closeSession and resetTrace take no arguments and return
                // nothing, so each reply is empty.
                this.createDatafile();
                out = handler.createReply();

                break;

            }
            case 32:
            {
                this.closeSession();
                out = handler.createReply();

                break;

            }
            case 33:
            {
                this.resetTrace();
                out = handler.createReply();

                break;

            }
            case 34:
            {
                // The boolean flag is the only argument and is read directly with the stream
                // primitive.
                boolean enabled = input.read_boolean();
                this.setTraceEnabled(enabled);
                out = handler.createReply();

                break;

            }
            case 35:
            {
                boolean $result = false;
                $result = this.getTraceEnabled();
                out = handler.createReply();
                out.write_boolean($result);

                break;

            }
            case 36:
            {
                try {
                    // Arguments are read in IDL parameter order: first the callback object
                    // reference, then the short array of observe types. Reading them in a
                    // different order would misread the stream.
                    CallbackObjDef callback = CallbackObjDefHelper.read(input);
                    short[] observerTypes = StatusBitListHelper.read(input);
                    // A BadObserveTypeException from subscribe becomes an exception reply; the
                    // other cases' exception types are not caught here.
                    this.subscribe(callback, observerTypes);
                    out = handler.createReply();
                } catch (BadObserveTypeException ex) {
                    out = handler.createExceptionReply();
                    BadObserveTypeExceptionHelper.write(out, ex);
                }

                break;

            }
            case 37:
            {
                // getTracePointConfig declares no user exceptions, so it has no try block.
                TracePoint_ConfigDef $result = null;
                $result = this.getTracePointConfig();
                out = handler.createReply();
                TracePoint_ConfigDefHelper.write(out, $result);

                break;

            }
            // Reached only if the table holds a number with no matching case; with the table
            // above, the numbers 0 to 37 each have a case.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case either sets out or throws, so the stream returned here always comes from the
        // handler.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    public String[] _all_interfaces(POA poa, byte[] objectId) {
        // A clone is returned so callers cannot change the shared static ids array.
        return (String[]) ids.clone();
    }

    /**
     * Gets the object reference from the Servant base, which depends on the servant's POA context.
     * The result is narrowed to the typed interface.
     */
    public Nexus_DataSourceDef _this() {
        return Nexus_DataSourceDefHelper.narrow(
                super._this_object());
    }

    /**
     * Uses the given ORB to get the reference, then narrows it to the typed interface the same way
     * as the no-argument overload.
     */
    public Nexus_DataSourceDef _this(ORB orb) {
        return Nexus_DataSourceDefHelper.narrow(
                super._this_object(orb));
    }
}
