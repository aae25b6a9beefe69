/*
 * Receives remote calls for an SC Nexus data source and turns each one into a call on an abstract
 * operation that a subclass supplies. The static name table gives each operation name an index.
 * _invoke uses that index to pick a switch case, which reads the arguments from the request
 * stream, calls the operation, and writes either the result or a declared exception into a reply
 * built by the response handler. The repository id list tells the POA which interfaces the servant
 * supports. The two _this methods turn the servant into a typed object reference through the
 * generated helper. The class keeps no instance state of its own; its only fields are static.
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
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper;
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
 * This servant implements the IDL interface of an SC Nexus data source,
 * including the trace point and EOnCE mix-in interfaces.
 */
public abstract class SC_Nexus_DataSourceDefPOA extends Servant
	implements SC_Nexus_DataSourceDefOperations, InvokeHandler
{
  // Maps operation names to their dispatch index in _invoke
  private static Hashtable methods = new Hashtable();
  static {
		// The table is filled once when the class loads and is only read afterwards, so every
		// servant instance shares it. Each index must equal a case label in _invoke: for example
		// "getName" maps to 16 and lands in case 16. A name added here without a matching case
		// falls into the default branch and fails with BAD_OPERATION.
		methods.put ("setPCPredefinedConfig", new Integer (0));
		methods.put ("getPCPredefinedConfig", new Integer (1));
		methods.put ("setOCEPredefinedConfig", new Integer (2));
		methods.put ("getOCEPredefinedConfig", new Integer (3));
		methods.put ("setChofPredefinedConfig", new Integer (4));
		methods.put ("getChofPredefinedConfig", new Integer (5));
		methods.put ("getSCNexusBusTraceConfig", new Integer (6));
		methods.put ("getNexusCoreTraceConfig", new Integer (7));
		methods.put ("setNexusPredefinedConfig", new Integer (8));
		methods.put ("getNexusPredefinedConfig", new Integer (9));
		methods.put ("getNexusPortControllerConfig", new Integer (10));
		methods.put ("getSourceFilePathConfig", new Integer (11));
		methods.put ("getMapFileConfig", new Integer (12));
		methods.put ("info", new Integer (13));
		methods.put ("configModified", new Integer (14));
		methods.put ("setName", new Integer (15));
		methods.put ("getName", new Integer (16));
		methods.put ("getCore", new Integer (17));
		methods.put ("getGUID", new Integer (18));
		methods.put ("getUIPlugin", new Integer (19));
		methods.put ("getTargetConfigPlugin", new Integer (20));
		methods.put ("getProgressMonitor", new Integer (21));
		methods.put ("setDataFile", new Integer (22));
		methods.put ("getDataFile", new Integer (23));
		methods.put ("configureMeasurement", new Integer (24));
		methods.put ("applyTargetConfig", new Integer (25));
		methods.put ("startMeasurement", new Integer (26));
		methods.put ("stopMeasurement", new Integer (27));
		methods.put ("collectData", new Integer (28));
		methods.put ("isCollecting", new Integer (29));
		methods.put ("isProcessing", new Integer (30));
		methods.put ("cancelProcessing", new Integer (31));
		methods.put ("getBaseCollectionConfig", new Integer (32));
		methods.put ("getConfigFile", new Integer (33));
		methods.put ("save", new Integer (34));
		methods.put ("saveAs", new Integer (35));
		methods.put ("delete", new Integer (36));
		methods.put ("getCycleCount", new Integer (37));
		methods.put ("getCycleHistory", new Integer (38));
		methods.put ("createDatafile", new Integer (39));
		methods.put ("closeSession", new Integer (40));
		methods.put ("resetTrace", new Integer (41));
		methods.put ("setTraceEnabled", new Integer (42));
		methods.put ("getTraceEnabled", new Integer (43));
		methods.put ("subscribe", new Integer (44));
		methods.put ("getTracePointConfig", new Integer (45));
		methods.put ("getEOnCEConfig", new Integer (46));
	}
	
  /**
   * The ORB calls this with the operation name, the marshalled arguments and a handler for
   * building the reply, and it returns the stream that holds the reply. An unknown name throws
   * BAD_OPERATION with minor code 0 before any argument is read.
   */
  @Override
  public OutputStream _invoke (String $method, InputStream in,
			ResponseHandler $rh)
  {
    // Every case that finishes normally assigns this, either to a normal reply or to an exception
    // reply.
    OutputStream out = null;
		// The lookup uses the exact, case-sensitive operation name; a misspelt or unregistered
		// name gives null.
		Integer method = (Integer)methods.get ($method);
		
		if (method == null)
			throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

		// The index comes from the table, so the default branch runs only if an entry maps to a
		// number that has no case.
		switch (method.intValue ())
		{
			// Setter pattern: read the in-argument, call the operation, and only then create the
			// normal reply. Because the reply is created after the call, a thrown DataException or
			// NotStopped arrives before any normal reply exists, and the catch builds an exception
			// reply instead.
			case 0: // setPCPredefinedConfig
			try
			{
				String pc = in.read_string ();
				setPCPredefinedConfig(pc);
				out = $rh.createReply();
			}
			catch (DataException $ex)
			{
			  // The helper marshals the exception into the exception reply so it reaches the
			  // caller as the declared user exception rather than a system error.
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			case 1: // getPCPredefinedConfig
			try
			{
    		// Getter pattern: fetch the result first, then create the reply and write the value
    		// into it. Writing before createReply would fail, because out is still null at that
    		// point.
    		String $result = null;
    		$result = getPCPredefinedConfig();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			case 2: // setOCEPredefinedConfig
			try
			{
				String pc = in.read_string ();
				setOCEPredefinedConfig(pc);
				out = $rh.createReply();
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			case 3: // getOCEPredefinedConfig
			try
			{
    		String $result = null;
    		$result = getOCEPredefinedConfig();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			case 4: // setChofPredefinedConfig
			try
			{
				String pc = in.read_string ();
				setChofPredefinedConfig(pc);
				out = $rh.createReply();
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			case 5: // getChofPredefinedConfig
			try
			{
    		String $result = null;
    		$result = getChofPredefinedConfig();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			// This case catches nothing, so any exception from the call propagates out of _invoke
			// instead of becoming an exception reply.
			case 6: // getSCNexusBusTraceConfig
			{
    		NexusBusTrace_ConfigDef $result = null;
    		$result = getSCNexusBusTraceConfig();
    		out = $rh.createReply();
    		NexusBusTrace_ConfigDefHelper.write(out, $result);
			}
			break;
			case 7: // getNexusCoreTraceConfig
			{
				NexusCoreTrace_ConfigDef $result = null;
				$result = getNexusCoreTraceConfig();
				out = $rh.createReply();
				NexusCoreTrace_ConfigDefHelper.write(out, $result);
			}
			break;
			case 8: // setNexusPredefinedConfig
			try
			{
				String pc = in.read_string ();
				setNexusPredefinedConfig(pc);
				out = $rh.createReply();
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			case 9: // getNexusPredefinedConfig
			try
			{
    		String $result = null;
    		$result = getNexusPredefinedConfig();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			case 10: // getNexusPortControllerConfig
			{
    		// The result is a structured config value, so its helper writes it instead of a plain
    		// stream primitive.
    		NexusPortController_ConfigDef $result = null;
    		$result = getNexusPortControllerConfig();
    		out = $rh.createReply();
    		NexusPortController_ConfigDefHelper.write(out, $result);
			}
			break;
			case 11: // getSourceFilePathConfig
			{
    		SourceFilePath_ConfigDef $result = null;
    		$result = getSourceFilePathConfig();
    		out = $rh.createReply();
    		SourceFilePath_ConfigDefHelper.write(out, $result);
				}
				break;
			case 12: // getMapFileConfig
			{
    		MapFile_ConfigDef $result = null;
    		$result = getMapFileConfig();
    		out = $rh.createReply();
    		MapFile_ConfigDefHelper.write(out, $result);
			}
			break;
			case 13: // info
			{
    		String $result[][] = null;
    		// The cast gives the String[][] that StringPropListHelper.write takes; the whole table
    		// goes out in one helper call.
    		$result = (String[][])info();
    		out = $rh.createReply();
    		StringPropListHelper.write(out, $result);
			}
			break;
			case 14: // configModified
			{
    		boolean $result = false;
    		// The result goes out as a single boolean after the reply header.
    		$result = configModified();
    		out = $rh.createReply();
    		out.write_boolean($result);
			}
			break;
			case 15: // setName
			{
				// The one string argument is read before the call. There is no try block, so a
				// failure in setName escapes _invoke.
				String name = in.read_string();
				setName(name);
				out = $rh.createReply();
			}
			break;
			case 16: // getName
			{
    		String $result = null;
    		$result = getName();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			break;
			case 17: // getCore
			{
    		String $result = null;
    		$result = getCore();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			break;
			case 18: // getGUID
			{
    		String $result = null;
    		$result = getGUID();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			break;
			case 19: // getUIPlugin
			{
    		String $result = null;
    		$result = getUIPlugin();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			break;
			case 20: // getTargetConfigPlugin
			{
    		String $result = null;
    		$result = getTargetConfigPlugin();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			break;
			case 21: // getProgressMonitor
			{
    		// The result is a progress monitor object, written through its helper so the caller
    		// receives it as a typed value.
    		ProgressMonitorDef $result = null;
    		$result = getProgressMonitor();
    		out = $rh.createReply();
    		ProgressMonitorDefHelper.write (out, $result);
			}
			break;
			case 22: // setDataFile
			// Only NotStopped is turned into an exception reply here; DataException is not caught
			// in this case.
			try
			{
				String filename = in.read_string();
				setDataFile(filename);
				out = $rh.createReply();
			}
			catch (NotStopped $ex)
			{
			  out = $rh.createExceptionReply();
			  NotStoppedHelper.write(out, $ex);
			}
			break;
			case 23: // getDataFile
			{
				String $result = null;
				$result = getDataFile();
				out = $rh.createReply();
				out.write_string($result);
			}
			break;
			case 24: // configureMeasurement
			// Only DataException is caught here. The single string argument is read before
			// configureMeasurement runs.
			try
			{
				String procname = in.read_string();
				configureMeasurement(procname);
				out = $rh.createReply();
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			break;
			case 25: // applyTargetConfig
			try
			{
				applyTargetConfig();
				out = $rh.createReply();
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			break;
			case 26: // startMeasurement
			// Measurement control also catches ConnectionFailed. Each exception type is written by
			// its own helper, so the caller can tell a failed connection apart from a data error.
			try
			{
				startMeasurement();
				out = $rh.createReply();
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (ConnectionFailed $ex)
			{
			  out = $rh.createExceptionReply();
			  ConnectionFailedHelper.write(out, $ex);
			}
			break;
			case 27: // stopMeasurement
			try
			{
				stopMeasurement();
				out = $rh.createReply();
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (ConnectionFailed $ex)
			{
			  out = $rh.createExceptionReply();
			  ConnectionFailedHelper.write(out, $ex);
			}
			break;
			case 28: // collectData
			try
			{
    		// The collected result comes back as a DataFileDef written through its helper. Either
    		// of the two exceptions replaces the normal reply.
    		DataFileDef $result = null;
    		$result = collectData();
    		out = $rh.createReply();
    		DataFileDefHelper.write(out, $result);
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (ConnectionFailed $ex)
			{
			  out = $rh.createExceptionReply();
			  ConnectionFailedHelper.write(out, $ex);
			}
			break;
			case 29: // isCollecting
			try
			{
    		boolean $result = false;
    		$result = isCollecting();
    		out = $rh.createReply();
    		out.write_boolean($result);
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			catch (ConnectionFailed $ex)
			{
			  out = $rh.createExceptionReply();
			  ConnectionFailedHelper.write(out, $ex);
			}
			break;
			// Unlike isCollecting, this status query catches no exception.
			case 30: // isProcessing
			{
				boolean $result = false;
				$result = isProcessing();
				out = $rh.createReply();
				out.write_boolean($result);
			}
			break;
			case 31: // cancelProcessing
			// This case has no arguments and no result, so the reply carries only the header. It
			// needs no braces because it declares no locals.
			cancelProcessing();
			out = $rh.createReply();
			break;
			case 32: // getBaseCollectionConfig
			{
    		Collection_ConfigDef $result = null;
    		$result = getBaseCollectionConfig();
    		out = $rh.createReply();
    		Collection_ConfigDefHelper.write(out, $result);
			}
			break;
			case 33: // getConfigFile
			{
    		String $result = null;
    		$result = getConfigFile();
    		out = $rh.createReply();
    		out.write_string($result);
			}
			break;
			case 34: // save
			try
			{
    		// The file name is read before save runs, and the boolean outcome is written after the
    		// reply is created.
    		String file = in.read_string();
    		boolean $result = false;
    		$result = save(file);
    		out = $rh.createReply();
    		out.write_boolean($result);
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			break;
			case 35: // saveAs
			try
			{
    		// The result variable is declared before the file name is read. The argument is still
    		// read before saveAs runs, which is all the stream order requires.
    		boolean $result = false;
    		String file = in.read_string();
    		$result = saveAs(file);
    		out = $rh.createReply();
    		out.write_boolean($result);
			}
			catch (DataException $ex)
			{
			  out = $rh.createExceptionReply();
			  DataExceptionHelper.write(out, $ex);
			}
			break;
			case 36: // delete
			delete();
			out = $rh.createReply();
			break;
			case 37: // getCycleCount
			{
    		// A single CycleHistItem is written with CycleHistItemHelper, while getCycleHistory
    		// below writes an array with the list helper.
    		CycleHistItem $result = null;
    		$result = getCycleCount();
    		out = $rh.createReply();
    		CycleHistItemHelper.write(out, $result);
			}
			break;
			case 38: // getCycleHistory
			{
    		CycleHistItem $result[] = null;
    		$result = getCycleHistory();
    		out = $rh.createReply();
    		CycleHistListHelper.write(out, $result);
			}
			break;
			case 39: // createDatafile
			createDatafile();
			out = $rh.createReply();
			break;
			case 40: // closeSession
			closeSession();
			out = $rh.createReply();
			break;
			case 41: // resetTrace
			resetTrace();
			out = $rh.createReply();
			break;
			case 42: // setTraceEnabled
			{
				// The flag is read as one CORBA boolean and passed straight to setTraceEnabled.
				boolean enabled = in.read_boolean();
				setTraceEnabled(enabled);
				out = $rh.createReply();
			}
			break;
			case 43: // getTraceEnabled
			{
				boolean $result = false;
				$result = getTraceEnabled();
				out = $rh.createReply();
				out.write_boolean($result);
			}
			break;
			case 44: // subscribe
			try
			{
    		// Arguments must be read in the order the caller wrote them: first the callback object
    		// reference, then the status bit codes as a short array. A BadObserveTypeException
    		// from subscribe becomes an exception reply.
    		CallbackObjDef callback = CallbackObjDefHelper.read(in);
    		short observerTypes[] = StatusBitListHelper.read(in);
    		subscribe(callback, observerTypes);
    		out = $rh.createReply();
			}
			catch (BadObserveTypeException $ex)
			{
			  out = $rh.createExceptionReply();
			  BadObserveTypeExceptionHelper.write(out, $ex);
			}
			break;
			case 45: // getTracePointConfig
			{
				TracePoint_ConfigDef $result = null;
				$result = getTracePointConfig();
				out = $rh.createReply();
				TracePoint_ConfigDefHelper.write (out, $result);
			}
			break;
			case 46: // getEOnCEConfig
			{
				EOnCE_ConfigDef $result = null;
				$result = getEOnCEConfig();
				out = $rh.createReply();
				EOnCE_ConfigDefHelper.write (out, $result);
			}
			break;
		default:
			// This is reached only for a table index with no case. As with an unknown name, it
			// throws BAD_OPERATION with minor code 0.
			throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
		}
    return out;
  }
  
  // Repository ids of this interface and the interfaces it inherits
  private static String[] ids = { 
    "IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0",
    "IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0",
    "IDL:DataSourceM/DataSourceDef:1.0",
    "IDL:ObserveM/RegisterDef:1.0",
    "IDL:DataSourceM/TracePointMixInDef:1.0",
    "IDL:SC_DataSourceM/EOnCEMixInDef:1.0"};

  /**
   * Returns a copy of the id array, so a caller that changes the returned array cannot alter the
   * shared static ids. The poa and objectId arguments are not used, so every instance reports the
   * same interfaces, with this interface's own id first.
   */
  @Override
  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return (String[])ids.clone ();
  }

  public SC_Nexus_DataSourceDef _this()
  {
    // Servant._this_object gives a reference for this servant, activating it implicitly if the
    // POA's policies allow. The helper then narrows that reference to the typed interface.
    return SC_Nexus_DataSourceDefHelper.narrow(
    super._this_object());
  }
  
  public SC_Nexus_DataSourceDef _this(ORB orb)
  {
    // Same as the no-argument form, but first binds the servant to the given ORB before getting
    // the reference.
    return SC_Nexus_DataSourceDefHelper.narrow(
    super._this_object(orb));
  }
}
