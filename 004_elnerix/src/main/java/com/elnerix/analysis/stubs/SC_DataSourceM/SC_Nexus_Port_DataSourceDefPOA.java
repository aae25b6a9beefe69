/*
 * Takes incoming CORBA requests for SC_Nexus_Port_DataSourceDef objects and turns each one into a
 * call on the abstract operations that a concrete subclass supplies. The ORB calls _invoke with an
 * operation name, a request stream and a ResponseHandler. The name is looked up in a static table
 * shared by all instances to get a case number. The switch on that number reads the arguments from
 * the stream, calls the matching method, and writes the result or a declared user exception into a
 * reply stream obtained from the handler. The repository ID list and the two _this methods let the
 * ORB and callers treat the servant as this interface and as each of its base interfaces.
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
 * Subclasses provide the bodies of all the operations, and this class only encodes and decodes
 * around them. A change to an operation's signature must therefore be matched both in
 * SC_Nexus_Port_DataSourceDefOperations and in the read and write steps of that operation's case
 * below.
 */
public abstract class SC_Nexus_Port_DataSourceDefPOA extends Servant
    implements SC_Nexus_Port_DataSourceDefOperations, InvokeHandler
{
    /**
     * Maps each operation name the ORB can pass in to the case number used by the switch in
     * _invoke. It is filled once in the static block and only read afterwards. Because it is
     * static, every instance of every subclass shares the same table, and the synchronized
     * Hashtable lets concurrent requests look it up.
     */
    private static Hashtable _methods = new Hashtable();

    /**
     * Runs once when the class is loaded, before any request can reach _invoke, so the table is
     * complete by the first lookup. The 50 names get the numbers 0 to 49, and each number must
     * equal the case label that handles that name. Giving two names the same number, or
     * renumbering only the table or only the switch, would send requests to the wrong operation.
     */
    static
    {
        // Keys must match the operation names exactly as the ORB delivers them, because the lookup
        // is a case-sensitive string match; a request named getcollectionconfig would not be found
        // and would be refused.
        _methods.put("getCollectionConfig", new Integer (0));
        _methods.put("setPCPredefinedConfig", new Integer (1));
        _methods.put("getPCPredefinedConfig", new Integer (2));
        _methods.put("setOCEPredefinedConfig", new Integer (3));
        _methods.put("getOCEPredefinedConfig", new Integer (4));
        _methods.put("setChofPredefinedConfig", new Integer (5));
        _methods.put("getChofPredefinedConfig", new Integer (6));
        _methods.put("getSCNexusBusTraceConfig", new Integer (7));
        _methods.put("getNexusCoreTraceConfig", new Integer (8));
        _methods.put("setNexusPredefinedConfig", new Integer (9));
        _methods.put("getNexusPredefinedConfig", new Integer (10));
        _methods.put("getNexusPortControllerConfig", new Integer (11));
        _methods.put("getSourceFilePathConfig", new Integer (12));
        _methods.put("getMapFileConfig", new Integer (13));
        _methods.put("info", new Integer (14));
        _methods.put("configModified", new Integer (15));
        _methods.put("setName", new Integer (16));
        _methods.put("getName", new Integer (17));
        _methods.put("getCore", new Integer (18));
        _methods.put("getGUID", new Integer (19));
        _methods.put("getUIPlugin", new Integer (20));
        _methods.put("getTargetConfigPlugin", new Integer (21));
        _methods.put("getProgressMonitor", new Integer (22));
        _methods.put("setDataFile", new Integer (23));
        _methods.put("getDataFile", new Integer (24));
        _methods.put("configureMeasurement", new Integer (25));
        _methods.put("applyTargetConfig", new Integer (26));
        _methods.put("startMeasurement", new Integer (27));
        _methods.put("stopMeasurement", new Integer (28));
        _methods.put("collectData", new Integer (29));
        _methods.put("isCollecting", new Integer (30));
        _methods.put("isProcessing", new Integer (31));
        _methods.put("cancelProcessing", new Integer (32));
        _methods.put("getBaseCollectionConfig", new Integer (33));
        _methods.put("getConfigFile", new Integer (34));
        _methods.put("save", new Integer (35));
        _methods.put("saveAs", new Integer (36));
        _methods.put("delete", new Integer (37));
        _methods.put("getCycleCount", new Integer (38));
        _methods.put("getCycleHistory", new Integer (39));
        _methods.put("createDatafile", new Integer (40));
        _methods.put("closeSession", new Integer (41));
        _methods.put("resetTrace", new Integer (42));
        _methods.put("setTraceEnabled", new Integer (43));
        _methods.put("getTraceEnabled", new Integer (44));
        _methods.put("subscribe", new Integer (45));
        _methods.put("getTracePointConfig", new Integer (46));
        _methods.put("getEOnCEConfig", new Integer (47));
        _methods.put("getSocketConnectionConfig", new Integer (48));
        _methods.put("getProbeConfig", new Integer (49));
    }

    /**
     * Called by the ORB once per request on this servant. It returns the reply stream that the
     * handler created, holding either the encoded return value (nothing for void operations) or an
     * encoded user exception. Exceptions other than those caught inside a case are not caught here
     * and pass out of this method to the ORB unchanged.
     */
    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
    {
        // Stays null only until a case assigns it. Every case that finishes normally sets it from
        // createReply or createExceptionReply before its break.
        OutputStream out = null;
        // For example, the name setPCPredefinedConfig yields 1, so case 1 below handles it, while
        // a name that is not in the table yields null.
        Integer __method = (Integer) _methods.get(method);
        if (__method == null)
        {
            // An unknown operation name is answered with the standard BAD_OPERATION system
            // exception, minor code 0 and status COMPLETED_MAYBE, instead of a reply.
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        // Each case keeps the same order: read the arguments from _input in their declared order,
        // call the operation, then ask the handler for a reply and write the result. The reply is
        // created only after the call returns, so when the operation throws a caught user
        // exception no normal reply has been started, and createExceptionReply is used instead.
        // For example, setOCEPredefinedConfig maps to 3, reads one string and calls the setter; if
        // that throws NotStopped, the client receives an exception reply carrying that NotStopped.
        switch (__method.intValue())
        {
            // Takes no arguments, so nothing is read from _input. The port-specific collection
            // config struct is encoded by its Helper, which writes the fields in the layout the
            // client expects.
            case 0: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getCollectionConfig
                {
                    SC_Nexus_Port_Collection_ConfigDef result = null;
                    result = this.getCollectionConfig();
                    // createReply comes after the call, so if getCollectionConfig throws anything,
                    // out stays unset and the exception leaves _invoke.
                    out = handler.createReply();
                    SC_Nexus_Port_Collection_ConfigDefHelper.write(out, result);
                }
                break;


            // The operation is declared to throw DataException and NotStopped. Each one is caught
            // separately and encoded with its own Helper, so the client can raise the same
            // exception type on its side.
            case 1: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.setPCPredefinedConfig
                {
                    try
                    {
                        // The single string argument must be read before the call. Skipping the
                        // read or reading in another order would leave the stream out of step with
                        // what the client sent.
                        String pc = _input.read_string();
                        this.setPCPredefinedConfig(pc);
                        // A void operation still needs createReply, so the client receives an
                        // empty successful reply.
                        out = handler.createReply();
                    }
                    catch (DataException ex)
                    {
                        // createExceptionReply starts a reply marked as a user exception, and the
                        // Helper then writes the exception into it.
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            // The result is written only inside the try, after the getter returns, so a thrown
            // exception never leaves a half-written normal reply.
            case 2: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getPCPredefinedConfig
                {
                    try
                    {
                        String result = null;
                        result = this.getPCPredefinedConfig();
                        out = handler.createReply();
                        // Strings are written straight to the stream with write_string instead of
                        // through a Helper.
                        out.write_string(result);
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            // Follows the same pattern as cases 1 and 2: the setter reads one string, the getter
            // in the next case writes one string, and both map DataException and NotStopped to
            // exception replies.
            case 3: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.setOCEPredefinedConfig
                {
                    try
                    {
                        String pc = _input.read_string();
                        this.setOCEPredefinedConfig(pc);
                        out = handler.createReply();
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            case 4: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getOCEPredefinedConfig
                {
                    try
                    {
                        String result = null;
                        result = this.getOCEPredefinedConfig();
                        out = handler.createReply();
                        out.write_string(result);
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            // The Chof setter and getter repeat the same string-in, string-out shape and the same
            // two exceptions as the PC and OCE pairs.
            case 5: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.setChofPredefinedConfig
                {
                    try
                    {
                        String pc = _input.read_string();
                        this.setChofPredefinedConfig(pc);
                        out = handler.createReply();
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            case 6: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getChofPredefinedConfig
                {
                    try
                    {
                        String result = null;
                        result = this.getChofPredefinedConfig();
                        out = handler.createReply();
                        out.write_string(result);
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            // Operations that declare no exceptions have no try block, so anything they throw
            // passes out of _invoke to the ORB.
            case 7: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getSCNexusBusTraceConfig
                {
                    NexusBusTrace_ConfigDef result = null;
                    result = this.getSCNexusBusTraceConfig();
                    out = handler.createReply();
                    NexusBusTrace_ConfigDefHelper.write(out, result);
                }
                break;


            // Nexus core trace config is a separate struct from the bus trace config in case 7,
            // each with its own Helper.
            case 8: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getNexusCoreTraceConfig
                {
                    NexusCoreTrace_ConfigDef result = null;
                    result = this.getNexusCoreTraceConfig();
                    out = handler.createReply();
                    NexusCoreTrace_ConfigDefHelper.write(out, result);
                }
                break;


            // The Nexus setter and getter pair in cases 9 and 10 follows the same pattern as the
            // PC, OCE and Chof pairs above.
            case 9: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.setNexusPredefinedConfig
                {
                    try
                    {
                        String pc = _input.read_string();
                        this.setNexusPredefinedConfig(pc);
                        out = handler.createReply();
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            case 10: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getNexusPredefinedConfig
                {
                    try
                    {
                        String result = null;
                        result = this.getNexusPredefinedConfig();
                        out = handler.createReply();
                        out.write_string(result);
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            // Cases 11 to 13 are plain getters with no arguments and no declared exceptions, each
            // writing its struct with the Helper of its type.
            case 11: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getNexusPortControllerConfig
                {
                    NexusPortController_ConfigDef result = null;
                    result = this.getNexusPortControllerConfig();
                    out = handler.createReply();
                    NexusPortController_ConfigDefHelper.write(out, result);
                }
                break;


            case 12: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getSourceFilePathConfig
                {
                    SourceFilePath_ConfigDef result = null;
                    result = this.getSourceFilePathConfig();
                    out = handler.createReply();
                    SourceFilePath_ConfigDefHelper.write(out, result);
                }
                break;


            case 13: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getMapFileConfig
                {
                    MapFile_ConfigDef result = null;
                    result = this.getMapFileConfig();
                    out = handler.createReply();
                    MapFile_ConfigDefHelper.write(out, result);
                }
                break;


            case 14: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.info
                {
                    // The return type is an array of string arrays, which is the IDL type
                    // StringPropList named in the inline comment. StringPropListHelper writes the
                    // whole nested array in one call.
                    String[][] result = null /*com.elnerix.analysis.stubs.CTCommonDef.StringPropList*/ ;
                    result = this.info();
                    out = handler.createReply();
                    StringPropListHelper.write(out,result);
                }
                break;


            // Booleans go to the stream as a single primitive with write_boolean, with no Helper
            // needed.
            case 15: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.configModified
                {
                    boolean result = false;
                    result = this.configModified();
                    out = handler.createReply();
                    out.write_boolean(result);
                }
                break;


            // setName reads its one string argument but declares no exceptions, unlike the
            // predefined-config setters, so it has no try block.
            case 16: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.setName
                {
                    String name = _input.read_string();
                    this.setName(name);
                    out = handler.createReply();
                }
                break;


            // Cases 17 to 21 are plain string getters with no arguments and no declared
            // exceptions.
            case 17: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getName
                {
                    String result = null;
                    result = this.getName();
                    out = handler.createReply();
                    out.write_string(result);
                }
                break;


            case 18: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getCore
                {
                    String result = null;
                    result = this.getCore();
                    out = handler.createReply();
                    out.write_string(result);
                }
                break;


            case 19: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getGUID
                {
                    String result = null;
                    result = this.getGUID();
                    out = handler.createReply();
                    out.write_string(result);
                }
                break;


            case 20: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getUIPlugin
                {
                    String result = null;
                    result = this.getUIPlugin();
                    out = handler.createReply();
                    out.write_string(result);
                }
                break;


            case 21: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getTargetConfigPlugin
                {
                    String result = null;
                    result = this.getTargetConfigPlugin();
                    out = handler.createReply();
                    out.write_string(result);
                }
                break;


            // The progress monitor result is encoded with ProgressMonitorDefHelper after the
            // getter returns.
            case 22: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getProgressMonitor
                {
                    ProgressMonitorDef result = null;
                    result = this.getProgressMonitor();
                    out = handler.createReply();
                    ProgressMonitorDefHelper.write(out, result);
                }
                break;


            // setDataFile can fail only with NotStopped, so it has a single catch; DataException
            // is not mapped here.
            case 23: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.setDataFile
                {
                    try
                    {
                        String filename = _input.read_string();
                        this.setDataFile(filename);
                        out = handler.createReply();
                    }
                    catch (NotStopped ex)
                    {
                        out = handler.createExceptionReply();
                        NotStoppedHelper.write(out,ex);
                    }
                }
                break;


            case 24: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getDataFile
                {
                    String result = null;
                    result = this.getDataFile();
                    out = handler.createReply();
                    out.write_string(result);
                }
                break;


            // configureMeasurement reads one string, procname, and maps only DataException.
            case 25: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.configureMeasurement
                {
                    try
                    {
                        String procname = _input.read_string();
                        this.configureMeasurement(procname);
                        out = handler.createReply();
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                }
                break;


            // applyTargetConfig takes no arguments, so the try block starts directly with the
            // call.
            case 26: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.applyTargetConfig
                {
                    try
                    {
                        this.applyTargetConfig();
                        out = handler.createReply();
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                }
                break;


            // Cases 27 to 30 share DataException and ConnectionFailed as their declared
            // exceptions, and each one gets its own exception reply and Helper write.
            case 27: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.startMeasurement
                {
                    try
                    {
                        this.startMeasurement();
                        out = handler.createReply();
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (ConnectionFailed ex)
                    {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out,ex);
                    }
                }
                break;


            case 28: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.stopMeasurement
                {
                    try
                    {
                        this.stopMeasurement();
                        out = handler.createReply();
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (ConnectionFailed ex)
                    {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out,ex);
                    }
                }
                break;


            case 29: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.collectData
                {
                    try
                    {
                        DataFileDef result = null;
                        result = this.collectData();
                        out = handler.createReply();
                        // The DataFileDef result from collectData is encoded by DataFileDefHelper
                        // only after a successful return.
                        DataFileDefHelper.write(out, result);
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (ConnectionFailed ex)
                    {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out,ex);
                    }
                }
                break;


            // isCollecting can fail with either exception, while isProcessing in the next case
            // declares none, so only this case of the two has a try block.
            case 30: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.isCollecting
                {
                    try
                    {
                        boolean result = false;
                        result = this.isCollecting();
                        out = handler.createReply();
                        out.write_boolean(result);
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                    catch (ConnectionFailed ex)
                    {
                        out = handler.createExceptionReply();
                        ConnectionFailedHelper.write(out,ex);
                    }
                }
                break;


            case 31: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.isProcessing
                {
                    boolean result = false;
                    result = this.isProcessing();
                    out = handler.createReply();
                    out.write_boolean(result);
                }
                break;


            // cancelProcessing takes nothing and returns nothing, so its reply has no body.
            case 32: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.cancelProcessing
                {
                    this.cancelProcessing();
                    out = handler.createReply();
                }
                break;


            case 33: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getBaseCollectionConfig
                {
                    // Returns the base Collection_ConfigDef type, unlike case 0, which returns the
                    // port-specific SC_Nexus_Port_Collection_ConfigDef. The two results are
                    // written by different Helpers and so have different encodings.
                    Collection_ConfigDef result = null;
                    result = this.getBaseCollectionConfig();
                    out = handler.createReply();
                    Collection_ConfigDefHelper.write(out, result);
                }
                break;


            case 34: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getConfigFile
                {
                    String result = null;
                    result = this.getConfigFile();
                    out = handler.createReply();
                    out.write_string(result);
                }
                break;


            // save and saveAs each read a file name string, return a boolean, and map only
            // DataException.
            case 35: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.save
                {
                    try
                    {
                        String fileName = _input.read_string();
                        boolean result = false;
                        result = this.save(fileName);
                        out = handler.createReply();
                        out.write_boolean(result);
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                }
                break;


            case 36: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.saveAs
                {
                    try
                    {
                        String fileName = _input.read_string();
                        boolean result = false;
                        result = this.saveAs(fileName);
                        out = handler.createReply();
                        out.write_boolean(result);
                    }
                    catch (DataException ex)
                    {
                        out = handler.createExceptionReply();
                        DataExceptionHelper.write(out,ex);
                    }
                }
                break;


            // delete, createDatafile, closeSession and resetTrace all have the same shape: no
            // arguments, a call, and then an empty reply, with no declared exceptions.
            case 37: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.delete
                {
                    this.delete();
                    out = handler.createReply();
                }
                break;


            case 38: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getCycleCount
                {
                    CycleHistItem result = null;
                    result = this.getCycleCount();
                    out = handler.createReply();
                    // getCycleCount returns a single CycleHistItem struct, written by the Helper
                    // for one item.
                    CycleHistItemHelper.write(out, result);
                }
                break;


            case 39: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getCycleHistory
                {
                    // getCycleHistory returns an array of the same items, which is the IDL type
                    // CycleHistList, and CycleHistListHelper writes the whole sequence in one
                    // call.
                    CycleHistItem[] result = null /*com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistList*/ ;
                    result = this.getCycleHistory();
                    out = handler.createReply();
                    CycleHistListHelper.write(out,result);
                }
                break;


            case 40: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.createDatafile
                {
                    this.createDatafile();
                    out = handler.createReply();
                }
                break;


            case 41: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.closeSession
                {
                    this.closeSession();
                    out = handler.createReply();
                }
                break;


            case 42: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.resetTrace
                {
                    this.resetTrace();
                    out = handler.createReply();
                }
                break;


            case 43: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.setTraceEnabled
                {
                    // The boolean argument is read with read_boolean to match the one boolean the
                    // client writes.
                    boolean enabled = _input.read_boolean();
                    this.setTraceEnabled(enabled);
                    out = handler.createReply();
                }
                break;


            case 44: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getTraceEnabled
                {
                    boolean result = false;
                    result = this.getTraceEnabled();
                    out = handler.createReply();
                    out.write_boolean(result);
                }
                break;


            // subscribe is the only operation here with two arguments and the only one that maps
            // BadObserveTypeException.
            case 45: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.subscribe
                {
                    try
                    {
                        // Arguments are read in their declared order: first the callback
                        // reference, then the list of observer types as shorts. Swapping these two
                        // reads would decode the stream wrongly.
                        CallbackObjDef callback = CallbackObjDefHelper.read(_input);
                        short[] observerTypes = StatusBitListHelper.read(_input);
                        // The call is made only after both arguments have been decoded, so a
                        // decoding failure throws before subscribe is reached.
                        this.subscribe(callback,observerTypes);
                        out = handler.createReply();
                    }
                    catch (BadObserveTypeException ex)
                    {
                        out = handler.createExceptionReply();
                        BadObserveTypeExceptionHelper.write(out,ex);
                    }
                }
                break;


            // Cases 46 to 49 are plain getters that return config structs, each written with the
            // Helper of its type.
            case 46: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getTracePointConfig
                {
                    TracePoint_ConfigDef result = null;
                    result = this.getTracePointConfig();
                    out = handler.createReply();
                    TracePoint_ConfigDefHelper.write(out, result);
                }
                break;


            case 47: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getEOnCEConfig
                {
                    EOnCE_ConfigDef result = null;
                    result = this.getEOnCEConfig();
                    out = handler.createReply();
                    EOnCE_ConfigDefHelper.write(out, result);
                }
                break;


            case 48: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getSocketConnectionConfig
                {
                    SocketConnection_ConfigDef result = null;
                    result = this.getSocketConnectionConfig();
                    out = handler.createReply();
                    SocketConnection_ConfigDefHelper.write(out, result);
                }
                break;


            case 49: // com.elnerix.analysis.stubs.SC_DataSourceM.SC_Nexus_Port_DataSourceDef.getProbeConfig
                {
                    Probe_ConfigDef result = null;
                    result = this.getProbeConfig();
                    out = handler.createReply();
                    Probe_ConfigDefHelper.write(out, result);
                }
                break;


            default:
                // Cannot be reached while every number in the table has a case. If the table and
                // the switch ever disagree, it refuses the request the same way as an unknown
                // name.
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Every case either assigns out or throws, so the stream returned to the ORB is never
        // null.
        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:SC_DataSourceM/SC_Nexus_Port_DataSourceDef:1.0",
        "IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0",
        "IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0",
        "IDL:DataSourceM/DataSourceDef:1.0",
        "IDL:ObserveM/RegisterDef:1.0",
        "IDL:DataSourceM/TracePointMixInDef:1.0",
        "IDL:SC_DataSourceM/EOnCEMixInDef:1.0",
        "IDL:DataSourceM/ProbeMixInDef:1.0"};

    /**
     * Returns the repository IDs this servant supports, eight in all: SC_Nexus_Port_DataSourceDef
     * first, then the interfaces it inherits. The poa and objectId arguments are ignored, so every
     * object served through this class reports the same list. A clone is returned so that a caller
     * who changes the array cannot alter the shared static list.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return (String[])__ids.clone();
    }

    /**
     * Returns a typed reference to this servant by taking the object reference from _this_object
     * and narrowing it through SC_Nexus_Port_DataSourceDefHelper. Callers therefore get this
     * interface type instead of a plain CORBA Object.
     */
    public SC_Nexus_Port_DataSourceDef _this()
    {
        return SC_Nexus_Port_DataSourceDefHelper.narrow(super._this_object());
    }

    /**
     * Works like the no-argument form, but passes orb to _this_object so the servant can be tied
     * to that ORB when it is not already serving a request.
     */
    public SC_Nexus_Port_DataSourceDef _this(ORB orb)
    {
        return SC_Nexus_Port_DataSourceDefHelper.narrow(super._this_object(orb));
    }

} // class SC_Nexus_Port_DataSourceDefPOA
