/*
 * Server-side skeleton that turns incoming CORBA requests into calls on an
 * MCU_HCS08_DataSourceDefOperations implementation supplied by a subclass. _invoke maps the
 * operation name to an index through a static table, reads the arguments from the request stream,
 * calls the method and writes the result or a declared user exception into the reply.
 * _all_interfaces reports the repository ids this servant supports, and _this turns the servant
 * into a typed reference through the helper's narrow.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;

abstract public class MCU_HCS08_DataSourceDefPOA extends org.omg.PortableServer.Servant
	implements MCU_HCS08_DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler {
    /**
     * Shared by all instances and filled once in the static block; keys are operation names as
     * they arrive on the wire, and values are the case labels used in _invoke.
     */
    private static java.util.Hashtable methods = new java.util.Hashtable();
    static {
	// Indices 0 to 8 are the operations declared directly in MCU_HCS08_DataSourceDefOperations; 9
	// to 41 are operations reached through its parent interfaces, which the servant must also
	// implement.
	methods.put("setPredefinedConfig",new java.lang.Integer(0));
	methods.put("getPredefinedConfig",new java.lang.Integer(1));
	methods.put("getCollectionConfig",new java.lang.Integer(2));
	methods.put("getDBGVersion",new java.lang.Integer(3));
	methods.put("getConfig",new java.lang.Integer(4));
	methods.put("getSourceFilePathConfig",new java.lang.Integer(5));
	methods.put("getMapFileConfig",new java.lang.Integer(6));
	methods.put("setNoConfigure",new java.lang.Integer(7));
	methods.put("syncTargetImages",new java.lang.Integer(8));
	methods.put("info",new java.lang.Integer(9));
	methods.put("configModified",new java.lang.Integer(10));
	methods.put("setName",new java.lang.Integer(11));
	methods.put("getName",new java.lang.Integer(12));
	methods.put("getCore",new java.lang.Integer(13));
	methods.put("getGUID",new java.lang.Integer(14));
	methods.put("getUIPlugin",new java.lang.Integer(15));
	methods.put("getTargetConfigPlugin",new java.lang.Integer(16));
	methods.put("getProgressMonitor",new java.lang.Integer(17));
	methods.put("setDataFile",new java.lang.Integer(18));
	methods.put("getDataFile",new java.lang.Integer(19));
	methods.put("configureMeasurement",new java.lang.Integer(20));
	methods.put("applyTargetConfig",new java.lang.Integer(21));
	methods.put("startMeasurement",new java.lang.Integer(22));
	methods.put("stopMeasurement",new java.lang.Integer(23));
	methods.put("collectData",new java.lang.Integer(24));
	methods.put("isCollecting",new java.lang.Integer(25));
	methods.put("isProcessing",new java.lang.Integer(26));
	methods.put("cancelProcessing",new java.lang.Integer(27));
	methods.put("getBaseCollectionConfig",new java.lang.Integer(28));
	methods.put("getConfigFile",new java.lang.Integer(29));
	methods.put("save",new java.lang.Integer(30));
	methods.put("saveAs",new java.lang.Integer(31));
	methods.put("delete",new java.lang.Integer(32));
	methods.put("getCycleCount",new java.lang.Integer(33));
	methods.put("getCycleHistory",new java.lang.Integer(34));
	methods.put("createDatafile",new java.lang.Integer(35));
	methods.put("closeSession",new java.lang.Integer(36));
	methods.put("resetTrace",new java.lang.Integer(37));
	methods.put("setTraceEnabled",new java.lang.Integer(38));
	methods.put("getTraceEnabled",new java.lang.Integer(39));
	methods.put("subscribe",new java.lang.Integer(40));
	methods.put("getTracePointConfig",new java.lang.Integer(41));
    }

    /**
     * Lists the most derived id first, followed by the inherited interface ids; the ORB uses this
     * list to answer type queries about the servant.
     */
    private static String ids[] = {
	"IDL:MCU_DataSourceM/MCU_HCS08_DataSourceDef:1.0",
	"IDL:DataSourceM/DataSourceDef:1.0",
	"IDL:ObserveM/RegisterDef:1.0",
	"IDL:DataSourceM/TracePointMixInDef:1.0", };

    /**
     * Requests are decoded strictly in the order the caller marshalled them. A user exception
     * declared for an operation is caught and encoded into an exception reply through its helper.
     * Any other exception, including one from an operation with no try block, leaves _invoke and
     * is left to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, final org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler handler) {
	org.omg.CORBA.portable.OutputStream out = null;
	// For example, "getDBGVersion" yields 3; an unknown name yields null and a BAD_OPERATION with
	// COMPLETED_MAYBE.
	java.lang.Integer methodIndex = (java.lang.Integer)methods.get(method);
	if (methodIndex == null)
	    throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	switch (methodIndex.intValue()) {
	// Reads one string argument, calls the setter and sends an empty reply. DataException and
	// NotStopped become exception replies instead.
	case 0: /* setPredefinedConfig */ {
	    try {
		String pc = (java.lang.String)_in.read_string();
		setPredefinedConfig(pc);
		// The reply is created only after the call returns, so a thrown exception never leaves a
		// half-built normal reply behind.
		out = handler.createReply();
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    } catch (NotStopped ex) {
		out = handler.createExceptionReply();
		NotStoppedHelper.write(out, ex);
	    }
	} break;
	case 1: /* getPredefinedConfig */ {
	    try {
		// The result is written after createReply because the reply stream does not exist until
		// then.
		java.lang.String result = null;
		result = getPredefinedConfig();
		out = handler.createReply();
		out.write_string(result);
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    } catch (NotStopped ex) {
		out = handler.createExceptionReply();
		NotStoppedHelper.write(out, ex);
	    }
	} break;
	// This operation declares no user exceptions, so there is no try block and any failure
	// propagates out of _invoke.
	case 2: /* getCollectionConfig */ {
		com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDef result = null;
	    result = getCollectionConfig();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefHelper.write(out, result);
	} break;
	// For example, a call with processor name "X" that returns 2 produces a normal reply carrying
	// the 32-bit value 2.
	case 3: /* getDBGVersion */ {
	    try {
		java.lang.String proc = (java.lang.String)_in.read_string();
		int result = 0;
		result = getDBGVersion(proc);
		out = handler.createReply();
		out.write_long(result);
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    } catch (NotStopped ex) {
		out = handler.createExceptionReply();
		NotStoppedHelper.write(out, ex);
	    }
	} break;
	case 4: /* getConfig */ {
		com.elnerix.analysis.stubs.MCU_ConfigM.HCS08_ConfigDef result = null;
	    result = getConfig();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.MCU_ConfigM.HCS08_ConfigDefHelper.write(out, result);
	} break;
	case 5: /* getSourceFilePathConfig */ {
		com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef result = null;
	    result = getSourceFilePathConfig();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper.write(out, result);
	} break;
	case 6: /* getMapFileConfig */ {
		com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef result = null;
	    result = getMapFileConfig();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper.write(out, result);
	} break;
	case 7: /* setNoConfigure */ {
	    setNoConfigure();
	    out = handler.createReply();
	} break;
	case 8: /* syncTargetImages */ {
	    syncTargetImages();
	    out = handler.createReply();
	} break;
	// The two-dimensional string array is marshalled as a whole by StringPropListHelper, not
	// element by element here.
	case 9: /* info */ {
		java.lang.String result [] [] = null;
	    result = info();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write(out, result);
	} break;
	case 10: /* configModified */ {
	    boolean result = false;
	    result = configModified();
	    out = handler.createReply();
	    out.write_boolean(result);
	} break;
	// The single string argument is passed straight to setName; no check is made here.
	case 11: /* setName */ {
	    java.lang.String newregName = (java.lang.String)_in.read_string();
	    setName(newregName);
	    out = handler.createReply();
	} break;
	case 12: /* getName */ {
	    java.lang.String result = null;
	    result = getName();
	    out = handler.createReply();
	    out.write_string(result);
	} break;
	case 13: /* getCore */ {
	    java.lang.String result = null;
	    result = getCore();
	    out = handler.createReply();
	    out.write_string(result);
	} break;
	case 14: /* getGUID */ {
	    java.lang.String result = null;
	    result = getGUID();
	    out = handler.createReply();
	    out.write_string(result);
	} break;
	case 15: /* getUIPlugin */ {
	    java.lang.String result = null;
	    result = getUIPlugin();
	    out = handler.createReply();
	    out.write_string(result);
	} break;
	case 16: /* getTargetConfigPlugin */ {
	    java.lang.String result = null;
	    result = getTargetConfigPlugin();
	    out = handler.createReply();
	    out.write_string(result);
	} break;
	case 17: /* getProgressMonitor */ {
		com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef result = null;
	    result = getProgressMonitor();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write(out, result);
	} break;
	// Only NotStopped is declared here, so a DataException-type failure from the implementation is
	// not turned into a user exception reply.
	case 18: /* setDataFile */ {
	    try {
		java.lang.String filename = (java.lang.String)_in.read_string();
		setDataFile(filename);
		out = handler.createReply();
	    } catch (NotStopped ex) {
		out = handler.createExceptionReply();
		NotStoppedHelper.write(out, ex);
	    }
	} break;
	case 19: /* getDataFile */ {
	    java.lang.String result = null;
	    result = getDataFile();
	    out = handler.createReply();
	    out.write_string(result);
	} break;
	case 20: /* configureMeasurement */ {
	    try {
		java.lang.String procname = (java.lang.String)_in.read_string();
		configureMeasurement(procname);
		out = handler.createReply();
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    }
	} break;
	case 21: /* applyTargetConfig */ {
	    try {
		applyTargetConfig();
		out = handler.createReply();
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    }
	} break;
	// The start and stop measurement calls, along with collectData and isCollecting, can also
	// report ConnectionFailed, encoded through ConnectionFailedHelper.
	case 22: /* startMeasurement */ {
	    try {
		startMeasurement();
		out = handler.createReply();
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    } catch (ConnectionFailed ex) {
		out = handler.createExceptionReply();
		ConnectionFailedHelper.write(out, ex);
	    }
	} break;
	case 23: /* stopMeasurement */ {
	    try {
		stopMeasurement();
		out = handler.createReply();
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    } catch (ConnectionFailed ex) {
		out = handler.createExceptionReply();
		ConnectionFailedHelper.write(out, ex);
	    }
	} break;
	// The returned data file reference is marshalled by DataFileDefHelper, so the client receives
	// an object reference rather than a copy of the data.
	case 24: /* collectData */ {
	    try {
		com.elnerix.analysis.stubs.DataFileM.DataFileDef result = null;
		result = collectData();
		out = handler.createReply();
		com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.write(out, result);
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    } catch (ConnectionFailed ex) {
		out = handler.createExceptionReply();
		ConnectionFailedHelper.write(out, ex);
	    }
	} break;
	case 25: /* isCollecting */ {
	    try {
		boolean result = false;
		result = isCollecting();
		out = handler.createReply();
		out.write_boolean(result);
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    } catch (ConnectionFailed ex) {
		out = handler.createExceptionReply();
		ConnectionFailedHelper.write(out, ex);
	    }
	} break;
	case 26: /* isProcessing */ {
	    boolean result = false;
	    result = isProcessing();
	    out = handler.createReply();
	    out.write_boolean(result);
	} break;
	case 27: /* cancelProcessing */ {
	    cancelProcessing();
	    out = handler.createReply();
	} break;
	case 28: /* getBaseCollectionConfig */ {
		com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef result = null;
	    result = getBaseCollectionConfig();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.write(out, result);
	} break;
	case 29: /* getConfigFile */ {
	    java.lang.String result = null;
	    result = getConfigFile();
	    out = handler.createReply();
	    out.write_string(result);
	} break;
	// save and saveAs each read a file name and return a boolean result, which is written only
	// when no DataException occurred.
	case 30: /* save */ {
	    try {
		java.lang.String filename = (java.lang.String)_in.read_string();
		boolean result = false;
		result = save(filename);
		out = handler.createReply();
		out.write_boolean(result);
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    }
	} break;
	case 31: /* saveAs */ {
	    try {
		java.lang.String filename = (java.lang.String)_in.read_string();
		boolean result = false;
		result = saveAs(filename);
		out = handler.createReply();
		out.write_boolean(result);
	    } catch (DataException ex) {
		out = handler.createExceptionReply();
		DataExceptionHelper.write(out, ex);
	    }
	} break;
	case 32: /* delete */ {
	    delete();
	    out = handler.createReply();
	} break;
	case 33: /* getCycleCount */ {
		com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem result = null;
	    result = getCycleCount();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper.write(out, result);
	} break;
	// The array of cycle history items is marshalled by CycleHistListHelper, while getCycleCount
	// above returns a single item.
	case 34: /* getCycleHistory */ {
		com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem result [] = null;
	    result = getCycleHistory();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper.write(out, result);
	} break;
	case 35: /* createDatafile */ {
	    createDatafile();
	    out = handler.createReply();
	} break;
	case 36: /* closeSession */ {
	    closeSession();
	    out = handler.createReply();
	} break;
	case 37: /* resetTrace */ {
	    resetTrace();
	    out = handler.createReply();
	} break;
	case 38: /* setTraceEnabled */ {
	    boolean value = (boolean)_in.read_boolean();
	    setTraceEnabled(value);
	    out = handler.createReply();
	} break;
	case 39: /* getTraceEnabled */ {
	    boolean result = false;
	    result = getTraceEnabled();
	    out = handler.createReply();
	    out.write_boolean(result);
	} break;
	// The callback reference is read before the list of short observer types, which matches the
	// order the caller sends them; reversing the reads would corrupt both arguments.
	case 40: /* subscribe */ {
	    try {
		com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(_in);
		short [] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(_in);
		subscribe(callback, observerTypes);
		out = handler.createReply();
	    } catch (BadObserveTypeException ex) {
		out = handler.createExceptionReply();
		BadObserveTypeExceptionHelper.write(out, ex);
	    }
	} break;
	case 41: /* getTracePointConfig */ {
		com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef result = null;
	    result = getTracePointConfig();
	    out = handler.createReply();
		com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.write(out, result);
	} break;
	// Only reached if the table holds an index with no matching case, since each name in the table
	// maps to 0 through 41.
	default:
	    throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	}
	// Every handled case assigns out before breaking, either a normal reply or an exception reply.
	return out;
    }

    /**
     * Returns a copy so a caller cannot alter the shared static id list; the POA and object id
     * arguments are not used.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
	return (String[])ids.clone();
    }

    /**
     * Gets a reference for this servant from the POA machinery and narrows it to the typed
     * interface, so the caller can invoke it like any remote data source.
     */
    public MCU_HCS08_DataSourceDef _this() {
	return MCU_HCS08_DataSourceDefHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but takes an explicit ORB for obtaining the reference.
     */
    public MCU_HCS08_DataSourceDef _this(org.omg.CORBA.ORB orb) {
	return MCU_HCS08_DataSourceDefHelper.narrow(super._this_object(orb));
    }

} // class MCU_HCS08_DataSourceDefPOA
