/*
 * Dispatches incoming requests for the ARM_Nexus_Port_DataSourceDef interface to a server-side
 * implementation. A static table turns each operation name into a case number. _invoke reads the
 * arguments from the request stream, calls the matching operation that a subclass implements, and
 * writes either the result or a caught user exception into a reply from the ResponseHandler. The
 * helper class marshals object references and narrows the reference returned by _this, and
 * _all_interfaces reports the repository ids the servant claims. Subclasses supply the operations;
 * this class owns all unmarshalling and reply creation.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

/**
 * Abstract because it supplies the request dispatch but none of the operations of
 * ARM_Nexus_Port_DataSourceDefOperations or its parent interfaces; a concrete servant subclass
 * must implement them.
 */
public abstract class ARM_Nexus_Port_DataSourceDefPOA extends org.omg.PortableServer.Servant 
    implements ARM_Nexus_Port_DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Maps each operation name as it arrives in a request to the case label used in _invoke. It is
     * private, filled once in the static block and only read afterwards, so a name missing here is
     * rejected before any argument is read.
     */
    private static java.util.Hashtable methods = new java.util.Hashtable();
    static
    {
	// Indices 0 to 3 are the four operations ARM_Nexus_Port_DataSourceDefOperations declares
	// itself. Each number must equal a case label in _invoke, so adding an operation means adding
	// both a table entry and a case.
	methods.put("getCollectionConfig", new java.lang.Integer(0));
	methods.put("getNexusBusTrace1Config", new java.lang.Integer(1));
	methods.put("getNexusBusTrace2Config", new java.lang.Integer(2));
	methods.put("getNexusBusTrace3Config", new java.lang.Integer(3));
	// From index 4 up to getProbeConfig at 43, the names are not declared in
	// ARM_Nexus_Port_DataSourceDefOperations itself but reach this servant through the interfaces
	// it extends, and they are dispatched here as well.
	methods.put("setNexusPredefinedConfig", new java.lang.Integer(4));
	methods.put("getNexusPredefinedConfig", new java.lang.Integer(5));
	methods.put("getNexusPortControllerConfig", new java.lang.Integer(6));
	methods.put("getSourceFilePathConfig", new java.lang.Integer(7));
	methods.put("getMapFileConfig", new java.lang.Integer(8));
	methods.put("info", new java.lang.Integer(9));
	methods.put("configModified", new java.lang.Integer(10));
	methods.put("setName", new java.lang.Integer(11));
	methods.put("getName", new java.lang.Integer(12));
	methods.put("getCore", new java.lang.Integer(13));
	methods.put("getGUID", new java.lang.Integer(14));
	methods.put("getUIPlugin", new java.lang.Integer(15));
	methods.put("getTargetConfigPlugin", new java.lang.Integer(16));
	methods.put("getProgressMonitor", new java.lang.Integer(17));
	methods.put("setDataFile", new java.lang.Integer(18));
	methods.put("getDataFile", new java.lang.Integer(19));
	methods.put("configureMeasurement", new java.lang.Integer(20));
	methods.put("applyTargetConfig", new java.lang.Integer(21));
	methods.put("startMeasurement", new java.lang.Integer(22));
	methods.put("stopMeasurement", new java.lang.Integer(23));
	methods.put("collectData", new java.lang.Integer(24));
	methods.put("isCollecting", new java.lang.Integer(25));
	methods.put("isProcessing", new java.lang.Integer(26));
	methods.put("cancelProcessing", new java.lang.Integer(27));
	methods.put("getBaseCollectionConfig", new java.lang.Integer(28));
	methods.put("getConfigFile", new java.lang.Integer(29));
	methods.put("save", new java.lang.Integer(30));
	methods.put("saveAs", new java.lang.Integer(31));
	methods.put("delete", new java.lang.Integer(32));
	methods.put("getCycleCount", new java.lang.Integer(33));
	methods.put("getCycleHistory", new java.lang.Integer(34));
	methods.put("createDatafile", new java.lang.Integer(35));
	methods.put("closeSession", new java.lang.Integer(36));
	methods.put("resetTrace", new java.lang.Integer(37));
	methods.put("setTraceEnabled", new java.lang.Integer(38));
	methods.put("getTraceEnabled", new java.lang.Integer(39));
	methods.put("subscribe", new java.lang.Integer(40));
	methods.put("getTracePointConfig", new java.lang.Integer(41));
	methods.put("getSocketConnectionConfig", new java.lang.Integer(42));
	methods.put("getProbeConfig", new java.lang.Integer(43));
    }

    /**
     * Called for each request: method is the operation name, in holds the marshalled arguments and
     * handler creates the reply stream. Example: a request for getName looks up 12, calls
     * this.getName(), creates a normal reply and writes the string; a request for an unknown name
     * finds no entry and fails with BAD_OPERATION before anything is read or called.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method,
                                                       org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler handler)
    {
        // Every case that completes assigns a reply here, and the default branch throws, so a
        // matched operation never returns null.
        org.omg.CORBA.portable.OutputStream out = null;
        // A null lookup means the name belongs to neither this interface nor any operation listed
        // in the table.
        java.lang.Integer __method = (java.lang.Integer)methods.get(method);
        // An unknown name is reported with minor code 0 and COMPLETED_MAYBE, the same as the
        // default branch.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	switch (__method.intValue())
	{

	    // Each case keeps one order: read the in-arguments from in, call the operation, then
	    // create the reply and write the result. Because the reply is created only after the call
	    // returns, a call that throws never leaves a half-written normal reply.
	    case 0:  // ARM_DataSourceM/ARM_Nexus_Port_DataSourceDef/getCollectionConfig
	    {
com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDef result = null;
		result = this.getCollectionConfig();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 1:  // ARM_DataSourceM/ARM_Nexus_Port_DataSourceDef/getNexusBusTrace1Config
	    {
com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDef result = null;
		result = this.getNexusBusTrace1Config();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_1_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 2:  // ARM_DataSourceM/ARM_Nexus_Port_DataSourceDef/getNexusBusTrace2Config
	    {
com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_2_ConfigDef result = null;
		result = this.getNexusBusTrace2Config();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_2_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 3:  // ARM_DataSourceM/ARM_Nexus_Port_DataSourceDef/getNexusBusTrace3Config
	    {
com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_3_ConfigDef result = null;
		result = this.getNexusBusTrace3Config();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.NexusAHBBusTrace_3_ConfigDefHelper.write(out,result);
		break;
	    }


	    // setNexusPredefinedConfig takes one string and returns nothing, so its normal reply has
	    // no body; DataException and NotStopped are each turned into an exception reply marshalled
	    // by their own helper.
	    case 4:
	    {
 try {
		String pc = in.read_string();
		this.setNexusPredefinedConfig(pc);
		out = handler.createReply();
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		// createExceptionReply replaces the normal reply so the client receives a user exception
		// instead of a return value; exceptions not named in a catch are not turned into replies
		// here and propagate out of _invoke.
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,ex);
		break;
	} // catch 

		// Reached only when the try finished without a caught exception; the breaks inside the
		// catches leave the switch just the same.
		break;
	    }


	    case 5:
	    {
 try {
		String result = null;
		result = this.getNexusPredefinedConfig();
		out = handler.createReply();
		// The string result is written only after both the call and createReply have succeeded.
		out.write_string(result);
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    // getNexusPortControllerConfig and the getters that follow take no arguments and catch no
	    // exceptions; each result is an object reference written with its type's helper.
	    case 6:
	    {
com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef result = null;
		result = this.getNexusPortControllerConfig();
		out = handler.createReply();
		com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 7:
	    {
com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef result = null;
		result = this.getSourceFilePathConfig();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 8:
	    {
com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef result = null;
		result = this.getMapFileConfig();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 9:
	    {
// info returns a two-level string array that StringPropListHelper marshals as a whole.
String[][] result = (String[][])null;
		result = this.info();
		out = handler.createReply();
		com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write(out,result);
		break;
	    }


	    case 10:
	    {
// Boolean results are written directly with write_boolean and need no helper.
boolean result = false;
		result = this.configModified();
		out = handler.createReply();
		out.write_boolean(result);
		break;
	    }


	    case 11:
	    {
// setName reads its one string argument before the call; cases with no arguments read nothing from
// in.
String name = in.read_string();
		this.setName(name);
		out = handler.createReply();
		break;
	    }


	    case 12:
	    {
String result = null;
		result = this.getName();
		out = handler.createReply();
		out.write_string(result);
		break;
	    }


	    case 13:
	    {
String result = null;
		result = this.getCore();
		out = handler.createReply();
		out.write_string(result);
		break;
	    }


	    case 14:
	    {
String result = null;
		result = this.getGUID();
		out = handler.createReply();
		out.write_string(result);
		break;
	    }


	    case 15:
	    {
String result = null;
		result = this.getUIPlugin();
		out = handler.createReply();
		out.write_string(result);
		break;
	    }


	    case 16:
	    {
String result = null;
		result = this.getTargetConfigPlugin();
		out = handler.createReply();
		out.write_string(result);
		break;
	    }


	    case 17:
	    {
com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef result = null;
		result = this.getProgressMonitor();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write(out,result);
		break;
	    }


	    // Only NotStopped is caught for setDataFile, so only that exception becomes an exception
	    // reply here.
	    case 18:
	    {
 try {
		String filename = in.read_string();
		this.setDataFile(filename);
		out = handler.createReply();
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 19:
	    {
String result = null;
		result = this.getDataFile();
		out = handler.createReply();
		out.write_string(result);
		break;
	    }


	    case 20:
	    {
 try {
		String procname = in.read_string();
		this.configureMeasurement(procname);
		out = handler.createReply();
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 21:
	    {
 try {
		this.applyTargetConfig();
		out = handler.createReply();
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 22:
	    {
 // startMeasurement, like stopMeasurement, collectData and isCollecting, turns both DataException
 // and ConnectionFailed into exception replies.
 try {
		this.startMeasurement();
		out = handler.createReply();
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 
	catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 23:
	    {
 try {
		this.stopMeasurement();
		out = handler.createReply();
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 
	catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    // collectData returns a DataFileDef object reference, written with DataFileDefHelper once
	    // the call succeeds.
	    case 24:
	    {
 try {
com.elnerix.analysis.stubs.DataFileM.DataFileDef result = null;
		result = this.collectData();
		out = handler.createReply();
		com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.write(out,result);
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 
	catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 25:
	    {
 try {
boolean result = false;
		result = this.isCollecting();
		out = handler.createReply();
		out.write_boolean(result);
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 
	catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 26:
	    {
boolean result = false;
		result = this.isProcessing();
		out = handler.createReply();
		out.write_boolean(result);
		break;
	    }


	    // cancelProcessing has no arguments, no result and no catch, so this case only makes the
	    // call and sends an empty reply.
	    case 27:
	    {
		this.cancelProcessing();
		out = handler.createReply();
		break;
	    }


	    case 28:
	    {
com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef result = null;
		result = this.getBaseCollectionConfig();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 29:
	    {
String result = null;
		result = this.getConfigFile();
		out = handler.createReply();
		out.write_string(result);
		break;
	    }


	    case 30:
	    {
 // save and saveAs each read a file name, then write the boolean the call returns; only
 // DataException is mapped to an exception reply.
 try {
String fileName = in.read_string();
boolean result = false;
		result = this.save(fileName);
		out = handler.createReply();
		out.write_boolean(result);
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 31:
	    {
 try {
String fileName = in.read_string();
boolean result = false;
		result = this.saveAs(fileName);
		out = handler.createReply();
		out.write_boolean(result);
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
	{
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 32:
	    {
		// delete, like createDatafile, closeSession and resetTrace below, is answered with an
		// empty reply.
		this.delete();
		out = handler.createReply();
		break;
	    }


	    case 33:
	    {
// getCycleCount yields a single CycleHistItem, while getCycleHistory below yields an array written
// through CycleHistListHelper.
com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem result = null;
		result = this.getCycleCount();
		out = handler.createReply();
		com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper.write(out,result);
		break;
	    }


	    case 34:
	    {
com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem[] result = null;
		result = this.getCycleHistory();
		out = handler.createReply();
		com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper.write(out,result);
		break;
	    }


	    case 35:
	    {
		this.createDatafile();
		out = handler.createReply();
		break;
	    }


	    case 36:
	    {
		this.closeSession();
		out = handler.createReply();
		break;
	    }


	    case 37:
	    {
		this.resetTrace();
		out = handler.createReply();
		break;
	    }


	    case 38:
	    {
// setTraceEnabled reads one boolean, and getTraceEnabled below sends one back.
boolean enabled = in.read_boolean();
		this.setTraceEnabled(enabled);
		out = handler.createReply();
		break;
	    }


	    case 39:
	    {
boolean result = false;
		result = this.getTraceEnabled();
		out = handler.createReply();
		out.write_boolean(result);
		break;
	    }


	    case 40:
	    {
 try {
// Arguments must be read in the order the client wrote them: first the callback object reference,
// then the short sequence through StatusBitListHelper. Swapping these reads would misparse the
// stream.
com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
		this.subscribe(callback,observerTypes);
		out = handler.createReply();
	} // try
	catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
	{
		// BadObserveTypeException is the only exception this case turns into a reply for
		// subscribe.
		out = handler.createExceptionReply();
		com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out,ex);
		break;
	} // catch 

		break;
	    }


	    case 41:
	    {
com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef result = null;
		result = this.getTracePointConfig();
		out = handler.createReply();
		com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 42:
	    {
com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef result = null;
		result = this.getSocketConnectionConfig();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDefHelper.write(out,result);
		break;
	    }


	    case 43:
	    {
com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDef result = null;
		result = this.getProbeConfig();
		out = handler.createReply();
		com.elnerix.analysis.stubs.ConfigM.Probe_ConfigDefHelper.write(out,result);
		break;
	    }


	    // No name in the table reaches this branch, since every value from 0 to 43 has a case; it
	    // rejects a table entry that lacks a matching case.
	    default:
	        throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);        
	}

        // Hands back whichever reply the matched case built, either normal or exception.
        return out;
    }

    // ids array
    private static String[] ids = {
			"IDL:ARM_DataSourceM/ARM_Nexus_Port_DataSourceDef:1.0" , 
			"IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0" , 
			"IDL:DataSourceM/DataSourceDef:1.0" , 
			"IDL:ObserveM/RegisterDef:1.0" , 
			"IDL:DataSourceM/TracePointMixInDef:1.0" , 
			"IDL:DataSourceM/ProbeMixInDef:1.0" 		};

    /**
     * Returns a copy of the static repository id list, whose first entry matches the helper's id,
     * so a caller that changes the array cannot alter what later calls see. poa and objectId are
     * ignored, so every servant of this class reports the same list.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // clone keeps the private static array out of callers' hands.
        return (String[])ids.clone();
    }

    /**
     * Gets this servant's object reference from Servant._this_object and narrows it with the
     * helper, which returns a typed stub or throws BAD_PARAM if the reference does not claim this
     * interface's id.
     */
    public ARM_Nexus_Port_DataSourceDef _this() 
    {
    	return ARM_Nexus_Port_DataSourceDefHelper.narrow(super._this_object());
    }

    /**
     * Same as _this() but obtains the reference through the given ORB.
     */
    public ARM_Nexus_Port_DataSourceDef _this(org.omg.CORBA.ORB orb) 
    {
    	return ARM_Nexus_Port_DataSourceDefHelper.narrow(super._this_object(orb));
    }


} // class ARM_Nexus_Port_DataSourceDefPOA
