/*
 * Dispatches remote CORBA calls to a servant for the SLI_HWIC_DCU_Only_DataSourceDef interface,
 * which a concrete subclass implements. A static table maps each operation name from the request
 * to an integer, and the integer selects a case in `_invoke`. Each case reads any arguments from
 * the request stream in order and calls the matching abstract operation. It then writes either a
 * normal reply carrying the result or an exception reply carrying a declared user exception.
 * `_all_interfaces` and `_this` report the repository IDs and give an object reference for the
 * activated servant.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

/**
 * Abstract skeleton: the subclass supplies every operation from
 * SLI_HWIC_DCU_Only_DataSourceDefOperations, and the ORB reaches them only through `_invoke`,
 * because this class implements InvokeHandler.
 */
public abstract class SLI_HWIC_DCU_Only_DataSourceDefPOA
	extends org.omg.PortableServer.Servant
	implements SLI_HWIC_DCU_Only_DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Shared by all instances and filled once when the class loads; after that it is only read. It
	 * maps an operation name to the case number used by the switch in `_invoke`, so each name must
	 * map to exactly one case.
	 */
	static private java.util.Hashtable methods = new java.util.Hashtable();
	/**
	 * Each number put here must match a case label in `_invoke`. A new operation needs both a
	 * table entry and a case, or calls to it fall through to BAD_OPERATION.
	 */
	static
	{
		// For example, a request named "getProbeConfig" looks up 0 and runs case 0. Names are
		// matched exactly and case-sensitively, so "GetProbeConfig" would not be found.
		methods.put("getProbeConfig", new java.lang.Integer(0));
		methods.put("getHWEventSysConfig", new java.lang.Integer(1));
		methods.put("getSocketConnectionConfig", new java.lang.Integer(2));
		methods.put("getCollectionConfig", new java.lang.Integer(3));
		methods.put("getIDBConfig", new java.lang.Integer(4));
		methods.put("getSourceFilePathConfig", new java.lang.Integer(5));
		methods.put("getSLITraceConfig", new java.lang.Integer(6));
		methods.put("getABTimerConfig", new java.lang.Integer(7));
		methods.put("getUDEConfig", new java.lang.Integer(8));
		methods.put("getMapFileConfig", new java.lang.Integer(9));
		methods.put("getCTRepository", new java.lang.Integer(10));
		// From here the table also lists operations whose cases catch declared user exceptions;
		// numbering simply continues in order up to 58 for subscribe.
		methods.put("continueMeas", new java.lang.Integer(11));
		methods.put("cancelTrace", new java.lang.Integer(12));
		methods.put("setCoverageLevel", new java.lang.Integer(13));
		methods.put("getCoverageLevel", new java.lang.Integer(14));
		methods.put("collectMemoryCallsData", new java.lang.Integer(15));
		methods.put("collectMemoryErrorsData", new java.lang.Integer(16));
		methods.put("collectCoverageData", new java.lang.Integer(17));
		methods.put("collectABTimerData", new java.lang.Integer(18));
		methods.put("collectPerformanceData", new java.lang.Integer(19));
		methods.put("collectCallPairData", new java.lang.Integer(20));
		methods.put("verifyRawData", new java.lang.Integer(21));
		methods.put("cancelDiagnostic", new java.lang.Integer(22));
		methods.put("startRawTrace", new java.lang.Integer(23));
		methods.put("startRawCoverage", new java.lang.Integer(24));
		methods.put("getAllocMemory", new java.lang.Integer(25));
		methods.put("getFreeMemory", new java.lang.Integer(26));
		methods.put("info", new java.lang.Integer(27));
		methods.put("configModified", new java.lang.Integer(28));
		methods.put("setName", new java.lang.Integer(29));
		methods.put("getName", new java.lang.Integer(30));
		methods.put("getCore", new java.lang.Integer(31));
		methods.put("getGUID", new java.lang.Integer(32));
		methods.put("getUIPlugin", new java.lang.Integer(33));
		methods.put("getTargetConfigPlugin", new java.lang.Integer(34));
		methods.put("getProgressMonitor", new java.lang.Integer(35));
		methods.put("setDataFile", new java.lang.Integer(36));
		methods.put("getDataFile", new java.lang.Integer(37));
		methods.put("configureMeasurement", new java.lang.Integer(38));
		methods.put("applyTargetConfig", new java.lang.Integer(39));
		methods.put("startMeasurement", new java.lang.Integer(40));
		methods.put("stopMeasurement", new java.lang.Integer(41));
		methods.put("collectData", new java.lang.Integer(42));
		methods.put("isCollecting", new java.lang.Integer(43));
		methods.put("isProcessing", new java.lang.Integer(44));
		methods.put("cancelProcessing", new java.lang.Integer(45));
		methods.put("getBaseCollectionConfig", new java.lang.Integer(46));
		methods.put("getConfigFile", new java.lang.Integer(47));
		methods.put("save", new java.lang.Integer(48));
		methods.put("saveAs", new java.lang.Integer(49));
		methods.put("delete", new java.lang.Integer(50));
		methods.put("getCycleCount", new java.lang.Integer(51));
		methods.put("getCycleHistory", new java.lang.Integer(52));
		methods.put("createDatafile", new java.lang.Integer(53));
		methods.put("closeSession", new java.lang.Integer(54));
		methods.put("resetTrace", new java.lang.Integer(55));
		methods.put("setTraceEnabled", new java.lang.Integer(56));
		methods.put("getTraceEnabled", new java.lang.Integer(57));
		methods.put("subscribe", new java.lang.Integer(58));
	}
	/**
	 * Repository IDs, with the most derived interface first, followed by the interfaces it
	 * inherits in the order given. `_all_interfaces` returns these, and the ORB uses them to
	 * answer type queries such as is_a.
	 */
	private static String[] ids = {"IDL:SLI_DataSourceM/SLI_HWIC_DCU_Only_DataSourceDef:1.0", "IDL:SLI_DataSourceM/SLI_DataSourceDef:1.0", "IDL:DataSourceM/DataSourceDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

	/**
	 * Returns the reply stream the ORB sends back. The ORB passes in the operation name, a stream
	 * positioned at the marshalled arguments, and a handler that creates the reply. Any exception
	 * not caught by a case, including runtime exceptions from the subclass, propagates to the ORB
	 * instead of being written here.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
	{
		// Every case assigns this through createReply or createExceptionReply before its break, so
		// a normal return never yields null.
		org.omg.CORBA.portable.OutputStream _out = null;
		// opening boiler-plate code
		java.lang.Integer  __method = (java.lang.Integer)methods.get(method);
		// A name not in the table is rejected before any argument is read. The minor code is 0,
		// and COMPLETED_MAYBE tells the client it cannot assume the call had no effect.
		if(__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		// Cases without a try block call operations that declare no user exceptions, so they only
		// ever build a normal reply.
		switch(__method.intValue())
		{
			// Pattern for calls that return a value and take no arguments. Call the operation,
			// open the normal reply, then marshal the result with the type's Helper. The result
			// must be written after createReply, because the reply header comes first in the
			// stream.
			case 0:  // getProbeConfig
			{
				com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Probe_ConfigDef __result = null;
				__result = getProbeConfig();
				// The reply is created only after the call returns, so a call that throws never
				// leaves a half-built normal reply.
				_out = handler.createReply();
				com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Probe_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 1:  // getHWEventSysConfig
			{
				com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDef __result = null;
				__result = getHWEventSysConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefHelper.write(_out,__result);
				break;
			}

			case 2:  // getSocketConnectionConfig
			{
				com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDef __result = null;
				__result = getSocketConnectionConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.ConfigM.SocketConnection_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 3:  // getCollectionConfig
			{
				com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDef __result = null;
				__result = getCollectionConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 4:  // getIDBConfig
			{
				com.elnerix.analysis.stubs.SLI_ConfigM.IDB_ConfigDef __result = null;
				__result = getIDBConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.SLI_ConfigM.IDB_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 5:  // getSourceFilePathConfig
			{
				com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef __result = null;
				__result = getSourceFilePathConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 6:  // getSLITraceConfig
			{
				com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDef __result = null;
				__result = getSLITraceConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 7:  // getABTimerConfig
			{
				com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDef __result = null;
				__result = getABTimerConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 8:  // getUDEConfig
			{
				com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDef __result = null;
				__result = getUDEConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.SLI_ConfigM.UDE_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 9:  // getMapFileConfig
			{
				com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef __result = null;
				__result = getMapFileConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 10:  // getCTRepository
			{
				com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository __result = null;
				__result = getCTRepository();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.CTRepositoryDef.CTRepositoryHelper.write(_out,__result);
				break;
			}

			// Pattern for calls that can fail. createReply stays inside the try after the call, so
			// a declared exception skips it and the catch builds an exception reply instead.
			case 11 :  // continueMeas
			{
				try
				{
					continueMeas();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex0) {
					// An exception reply replaces the normal one. The Helper writes the exception,
					// including its repository ID, so the client stub can rethrow the same typed
					// exception.
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex0);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex1) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex1);
				}
				break;
			}

			// This call takes no arguments and returns nothing, so the reply holds only the
			// header. It declares no user exceptions, so it has no try block.
			case 12:  // cancelTrace
			{
				cancelTrace();
				_out = handler.createReply();
				break;
			}

			case 13:  // setCoverageLevel
			{
				try
				{
					// Arguments are read from the input stream before the call, in the order the
					// client marshalled them. Here a CoverageLevel is unmarshalled by its Helper.
					// A failure while reading happens before setCoverageLevel runs.
					com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel covLevel = com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelHelper.read(_input);
					setCoverageLevel(covLevel);
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex2) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex2);
				}
				break;
			}

			// The getter is guarded as well. Only DataException is caught here, not
			// ConnectionFailed.
			case 14 :  // getCoverageLevel
			{
				try
				{
					com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevel __result = null;
					__result = getCoverageLevel();
					_out = handler.createReply();
					com.elnerix.analysis.stubs.CTCommonDef.CovPackage.CoverageLevelHelper.write(_out,__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex3) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex3);
				}
				break;
			}

			case 15 :  // collectMemoryCallsData
			{
				try
				{
					collectMemoryCallsData();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex4) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex4);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex5) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex5);
				}
				break;
			}

			case 16 :  // collectMemoryErrorsData
			{
				try
				{
					collectMemoryErrorsData();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex6) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex6);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex7) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex7);
				}
				break;
			}

			case 17 :  // collectCoverageData
			{
				try
				{
					collectCoverageData();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex8) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex8);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex9) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex9);
				}
				break;
			}

			case 18 :  // collectABTimerData
			{
				try
				{
					collectABTimerData();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex10) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex10);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex11) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex11);
				}
				break;
			}

			case 19 :  // collectPerformanceData
			{
				try
				{
					collectPerformanceData();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex12) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex12);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex13) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex13);
				}
				break;
			}

			case 20 :  // collectCallPairData
			{
				try
				{
					collectCallPairData();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex14) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex14);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex15) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex15);
				}
				break;
			}

			// Reads one string argument and replies with a boolean. NotStopped is caught here in
			// addition to DataException and ConnectionFailed.
			case 21 :  // verifyRawData
			{
				try
				{
					// The string is read inside the try. Only the three listed user exceptions are
					// caught, so errors while reading still reach the ORB.
					String rawTraceFile = _input.read_string();
					boolean __result = false;
					__result = verifyRawData(rawTraceFile);
					_out = handler.createReply();
					_out.write_boolean(__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex16) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex16);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex17) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex17);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex18) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_out, ex18);
				}
				break;
			}

			// Only ConnectionFailed is declared for this call, so a DataException type is not
			// handled here.
			case 22 :  // cancelDiagnostic
			{
				try
				{
					cancelDiagnostic();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex19) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex19);
				}
				break;
			}

			case 23 :  // startRawTrace
			{
				try
				{
					String rawTraceFile = _input.read_string();
					startRawTrace(rawTraceFile);
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex20) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex20);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex21) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex21);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex22) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_out, ex22);
				}
				break;
			}

			// Takes no argument but returns a string, written with write_string after the reply
			// header. It catches the same three exceptions as startRawTrace.
			case 24 :  // startRawCoverage
			{
				try
				{
					String __result = null;
					__result = startRawCoverage();
					_out = handler.createReply();
					_out.write_string(__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex23) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex23);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex24) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex24);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex25) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_out, ex25);
				}
				break;
			}

			case 25 :  // getAllocMemory
			{
				try
				{
					// An IDL long is a 32-bit value, matching the Java int, so write_long sends
					// the result unchanged. The initial 0 is always replaced by the call's result
					// before being written.
					int __result = (int)0;
					__result = getAllocMemory();
					_out = handler.createReply();
					_out.write_long(__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex26) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex26);
				}
				break;
			}

			// Unlike getAllocMemory, this case also catches NotStopped.
			case 26 :  // getFreeMemory
			{
				try
				{
					int __result = (int)0;
					__result = getFreeMemory();
					_out = handler.createReply();
					_out.write_long(__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex27) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex27);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex28) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_out, ex28);
				}
				break;
			}

			case 27:  // info
			{
				// The result is a two-dimensional String array, written as a StringPropList
				// through its Helper rather than string by string.
				java.lang.String __result[][] = (String[][])null;
				__result = info();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write(_out,__result);
				break;
			}

			case 28:  // configModified
			{
				boolean __result = false;
				__result = configModified();
				_out = handler.createReply();
				_out.write_boolean(__result);
				break;
			}

			// Setter pattern: one string argument is read, the operation is called, and an empty
			// reply is sent.
			case 29:  // setName
			{
				String name = _input.read_string();
				setName(name);
				_out = handler.createReply();
				break;
			}

			case 30:  // getName
			{
				String __result = null;
				__result = getName();
				_out = handler.createReply();
				_out.write_string(__result);
				break;
			}

			case 31:  // getCore
			{
				String __result = null;
				__result = getCore();
				_out = handler.createReply();
				_out.write_string(__result);
				break;
			}

			case 32:  // getGUID
			{
				String __result = null;
				__result = getGUID();
				_out = handler.createReply();
				_out.write_string(__result);
				break;
			}

			case 33:  // getUIPlugin
			{
				String __result = null;
				__result = getUIPlugin();
				_out = handler.createReply();
				_out.write_string(__result);
				break;
			}

			case 34:  // getTargetConfigPlugin
			{
				String __result = null;
				__result = getTargetConfigPlugin();
				_out = handler.createReply();
				_out.write_string(__result);
				break;
			}

			case 35:  // getProgressMonitor
			{
				com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef __result = null;
				__result = getProgressMonitor();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write(_out,__result);
				break;
			}

			// NotStopped is the only user exception handled for setting the data file.
			case 36 :  // setDataFile
			{
				try
				{
					String filename = _input.read_string();
					setDataFile(filename);
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex29) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(_out, ex29);
				}
				break;
			}

			case 37:  // getDataFile
			{
				String __result = null;
				__result = getDataFile();
				_out = handler.createReply();
				_out.write_string(__result);
				break;
			}

			// The single string argument is named procname and is passed straight to
			// configureMeasurement.
			case 38 :  // configureMeasurement
			{
				try
				{
					String procname = _input.read_string();
					configureMeasurement(procname);
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex30) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex30);
				}
				break;
			}

			case 39 :  // applyTargetConfig
			{
				try
				{
					applyTargetConfig();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex31) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex31);
				}
				break;
			}

			case 40 :  // startMeasurement
			{
				try
				{
					startMeasurement();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex32) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex32);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex33) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex33);
				}
				break;
			}

			case 41 :  // stopMeasurement
			{
				try
				{
					stopMeasurement();
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex34) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex34);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex35) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex35);
				}
				break;
			}

			// Returns a DataFileDef, marshalled by its Helper after the reply header. Both
			// DataException and ConnectionFailed become exception replies.
			case 42 :  // collectData
			{
				try
				{
					com.elnerix.analysis.stubs.DataFileM.DataFileDef __result = null;
					__result = collectData();
					_out = handler.createReply();
					com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.write(_out,__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex36) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex36);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex37) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex37);
				}
				break;
			}

			case 43 :  // isCollecting
			{
				try
				{
					boolean __result = false;
					__result = isCollecting();
					_out = handler.createReply();
					_out.write_boolean(__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex38) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex38);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex39) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(_out, ex39);
				}
				break;
			}

			case 44:  // isProcessing
			{
				boolean __result = false;
				__result = isProcessing();
				_out = handler.createReply();
				_out.write_boolean(__result);
				break;
			}

			case 45:  // cancelProcessing
			{
				cancelProcessing();
				_out = handler.createReply();
				break;
			}

			// The return type here is the general Collection_ConfigDef from ConfigM, not the
			// SLI_Collection_ConfigDef returned by case 3.
			case 46:  // getBaseCollectionConfig
			{
				com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef __result = null;
				__result = getBaseCollectionConfig();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.write(_out,__result);
				break;
			}

			case 47:  // getConfigFile
			{
				String __result = null;
				__result = getConfigFile();
				_out = handler.createReply();
				_out.write_string(__result);
				break;
			}

			// save and saveAs each read a file name and reply with a boolean. Only DataException
			// is caught for these.
			case 48 :  // save
			{
				try
				{
					String fileName = _input.read_string();
					boolean __result = false;
					__result = save(fileName);
					_out = handler.createReply();
					_out.write_boolean(__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex40) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex40);
				}
				break;
			}

			case 49 :  // saveAs
			{
				try
				{
					String fileName = _input.read_string();
					boolean __result = false;
					__result = saveAs(fileName);
					_out = handler.createReply();
					_out.write_boolean(__result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex41) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(_out, ex41);
				}
				break;
			}

			case 50:  // delete
			{
				delete();
				_out = handler.createReply();
				break;
			}

			// Despite the name, the result is a single CycleHistItem written by its Helper, not a
			// plain number.
			case 51:  // getCycleCount
			{
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem __result = null;
				__result = getCycleCount();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper.write(_out,__result);
				break;
			}

			case 52:  // getCycleHistory
			{
				// The whole array is written as a CycleHistList, and its Helper handles the length
				// and elements.
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem[] __result = null;
				__result = getCycleHistory();
				_out = handler.createReply();
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper.write(_out,__result);
				break;
			}

			// Cases 53 to 55 take no arguments, return nothing and declare no exceptions, so each
			// simply sends an empty reply after the call.
			case 53:  // createDatafile
			{
				createDatafile();
				_out = handler.createReply();
				break;
			}

			case 54:  // closeSession
			{
				closeSession();
				_out = handler.createReply();
				break;
			}

			case 55:  // resetTrace
			{
				resetTrace();
				_out = handler.createReply();
				break;
			}

			case 56:  // setTraceEnabled
			{
				// The boolean argument is read with read_boolean, and getTraceEnabled in case 57
				// returns the matching value with write_boolean.
				boolean enabled = _input.read_boolean();
				setTraceEnabled(enabled);
				_out = handler.createReply();
				break;
			}

			case 57:  // getTraceEnabled
			{
				boolean __result = false;
				__result = getTraceEnabled();
				_out = handler.createReply();
				_out.write_boolean(__result);
				break;
			}

			case 58 :  // subscribe
			{
				try
				{
					// Two arguments are read in a fixed order: first the callback object
					// reference, then the list of observer types as short values. Reversing these
					// reads would misread the request stream.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(_input);
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(_input);
					subscribe(callback, observerTypes);
					_out = handler.createReply();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex42) {
					_out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(_out, ex42);
				}
				break;
			}

			// This is reached only if a table number has no matching case, which happens when the
			// static table and the switch get out of step.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		// Here _out holds either a normal reply or an exception reply.
		return _out;
	} // _invoke

	//
	// Type-specific CORBA::Object operations
	//
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		// The static array is cloned, so a caller who changes the returned array cannot change the
		// IDs seen by later calls.
		return (String[])ids.clone();
	}

	/**
	 * Narrows the servant's generic object reference to the typed interface through its Helper.
	 * This form relies on the servant already being tied to an ORB, through activation or a
	 * current invocation.
	 */
	public SLI_HWIC_DCU_Only_DataSourceDef _this()
	{
		return SLI_HWIC_DCU_Only_DataSourceDefHelper.narrow(super._this_object());
	}

	/**
	 * Same as _this(), except the given ORB is used to obtain the reference, which also lets the
	 * servant be activated through that ORB.
	 */
	public SLI_HWIC_DCU_Only_DataSourceDef _this(org.omg.CORBA.ORB orb)
	{
		return SLI_HWIC_DCU_Only_DataSourceDefHelper.narrow(super._this_object(orb));
	}
}
