/*
 * Serves incoming remote requests for the SC3400 Nexus port data source interface. It turns an
 * operation name plus a marshalled argument stream into a call on an abstract operation that a
 * concrete subclass implements. The ORB calls _invoke, which looks the name up in the static
 * _methods table, reads any arguments from the input stream and calls the operation. It then
 * writes either a normal reply with the result or an exception reply carrying one of the declared
 * user exceptions. The table and the switch share their integer indices, so the two must change
 * together, while the repository ID list and the _this methods let the ORB identify the servant's
 * interfaces and hand out a typed reference to it.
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
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAXIBusTrace_ConfigDef;
import com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAXIBusTrace_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefHelper;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper;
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
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 *  Interface definition: SC3400_Nexus_Port_DataSourceDef.
 */

public abstract class SC3400_Nexus_Port_DataSourceDefPOA
	extends Servant
	implements InvokeHandler, SC3400_Nexus_Port_DataSourceDefOperations
{
	/**
	 * Maps each operation name to the case number used by the switch in _invoke; the 54 entries
	 * use indices 0 to 53 with no gaps or duplicates. The table is static, so every servant of
	 * this class shares it, and it is written only in the static block below. Adding an operation
	 * means adding both an entry here and a matching case; a name found here but lacking a case
	 * falls to default and is rejected with BAD_OPERATION.
	 */
	private static Hashtable _methods = new Hashtable();
	/**
	 * Runs once when the class is loaded, so the table is complete before any request can reach
	 * _invoke.
	 */
	static
	{
		// Keys are matched exactly against the operation name carried by the request, so spelling
		// and case must equal the IDL operation name; for example a request for "getName" yields
		// 17, which selects case 17.
		_methods.put( "getCollectionConfig", new Integer(0));
		_methods.put( "setPCPredefinedConfig", new Integer(1));
		_methods.put( "getPCPredefinedConfig", new Integer(2));
		_methods.put( "setOCEPredefinedConfig", new Integer(3));
		_methods.put( "getOCEPredefinedConfig", new Integer(4));
		_methods.put( "setChofPredefinedConfig", new Integer(5));
		_methods.put( "getChofPredefinedConfig", new Integer(6));
		_methods.put( "getSCNexusBusTraceConfig", new Integer(7));
		_methods.put( "getNexusCoreTraceConfig", new Integer(8));
		_methods.put( "setNexusPredefinedConfig", new Integer(9));
		_methods.put( "getNexusPredefinedConfig", new Integer(10));
		_methods.put( "getNexusPortControllerConfig", new Integer(11));
		_methods.put( "getSourceFilePathConfig", new Integer(12));
		_methods.put( "getMapFileConfig", new Integer(13));
		_methods.put( "info", new Integer(14));
		_methods.put( "configModified", new Integer(15));
		_methods.put( "setName", new Integer(16));
		_methods.put( "getName", new Integer(17));
		_methods.put( "getCore", new Integer(18));
		_methods.put( "getGUID", new Integer(19));
		_methods.put( "getUIPlugin", new Integer(20));
		_methods.put( "getTargetConfigPlugin", new Integer(21));
		_methods.put( "getProgressMonitor", new Integer(22));
		_methods.put( "setDataFile", new Integer(23));
		_methods.put( "getDataFile", new Integer(24));
		_methods.put( "configureMeasurement", new Integer(25));
		_methods.put( "applyTargetConfig", new Integer(26));
		_methods.put( "startMeasurement", new Integer(27));
		_methods.put( "stopMeasurement", new Integer(28));
		_methods.put( "collectData", new Integer(29));
		_methods.put( "isCollecting", new Integer(30));
		_methods.put( "isProcessing", new Integer(31));
		_methods.put( "cancelProcessing", new Integer(32));
		_methods.put( "getBaseCollectionConfig", new Integer(33));
		_methods.put( "getConfigFile", new Integer(34));
		_methods.put( "save", new Integer(35));
		_methods.put( "saveAs", new Integer(36));
		_methods.put( "delete", new Integer(37));
		_methods.put( "getCycleCount", new Integer(38));
		_methods.put( "getCycleHistory", new Integer(39));
		_methods.put( "createDatafile", new Integer(40));
		_methods.put( "closeSession", new Integer(41));
		_methods.put( "resetTrace", new Integer(42));
		_methods.put( "setTraceEnabled", new Integer(43));
		_methods.put( "getTraceEnabled", new Integer(44));
		_methods.put( "subscribe", new Integer(45));
		_methods.put( "getTracePointConfig", new Integer(46));
		_methods.put( "getEOnCEConfig", new Integer(47));
		_methods.put( "getSocketConnectionConfig", new Integer(48));
		_methods.put( "getProbeConfig", new Integer(49));
		_methods.put( "getDPUConfig", new Integer(50));
		_methods.put( "getDPUNexusConfig", new Integer(51));
		_methods.put( "getNexusAXIBusTraceConfig", new Integer(52));
		_methods.put( "getNexusAHBBusTraceConfig", new Integer(53));
	}

	// Methods
	public org.omg.CORBA.portable.OutputStream _invoke(String             method,
	                                             InputStream          in,
	                                             ResponseHandler  responseHandler)
	{
		// Stays null until a case creates a reply; every case that finishes without throwing
		// assigns it before break.
		OutputStream out = null;	
		// Hashtable lookup of the operation name the ORB took from the request; null here means
		// the name is not one this interface supports.
		java.lang.Integer methodIndex = (java.lang.Integer)_methods.get(method);
		if (methodIndex == null)
		{
			// Unknown operations are refused before anything is read from the input stream, and
			// the ORB turns this system exception into the caller's reply.
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		// Each case reads its in parameters in IDL order, calls the abstract operation, then
		// creates the reply and writes the return value. The reply is created only after the call
		// returns, so a declared exception can switch to an exception reply instead.
		switch (methodIndex.intValue())
		{
			case 0:
			{
				// SC_Nexus_Port_Collection_ConfigDef getCollectionConfig();
				SC_Nexus_Port_Collection_ConfigDef result = null;
				// No user exceptions are declared for this operation, so there is no try block; a
				// runtime exception from the implementation escapes _invoke and is left to the
				// ORB, and no reply has been created at that point.
				result = this.getCollectionConfig();				
				out = responseHandler.createReply();
				// The helper marshals the whole returned value into the reply body, after the
				// header written by createReply.
				SC_Nexus_Port_Collection_ConfigDefHelper.write(out, result);
				break;
			}

			case 1:
			{
				// void setPCPredefinedConfig(in string pc) raises (DataException, NotStopped);
				try
				{
					// The single string argument is unmarshalled before the call; nothing else is
					// read from the stream for this operation.
					String pc = in.read_string();
					this.setPCPredefinedConfig(pc);
					out = responseHandler.createReply();
				}
				catch (DataException ex)
				{
					// Reached only when setPCPredefinedConfig throws, before createReply ran, so
					// the exception reply is the only reply created for this request; the helper
					// writes the exception so the client side can rebuild the same type.
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (NotStopped ex)
				{
					// NotStopped is handled like DataException; the two catch blocks differ only
					// in the helper used to marshal the exception.
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 2:
			{
				// string getPCPredefinedConfig() raises (DataException, NotStopped);
				try
				{
					String result = null;
					// The result is written only after a successful call; if the getter throws,
					// the exception reply takes its place and no string is written.
					result = this.getPCPredefinedConfig();				
					out = responseHandler.createReply();
					out.write_string(result);
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (NotStopped ex)
				{
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 3:
			{
				// void setOCEPredefinedConfig(in string pc) raises (DataException, NotStopped);
				try
				{
					String pc = in.read_string();
					// Same pattern as case 1: one string in, no return value, and DataException or
					// NotStopped mapped to an exception reply.
					this.setOCEPredefinedConfig(pc);
					out = responseHandler.createReply();
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (NotStopped ex)
				{
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 4:
			{
				// string getOCEPredefinedConfig() raises (DataException, NotStopped);
				try
				{
					String result = null;
					// Same getter pattern as case 2, calling getOCEPredefinedConfig instead.
					result = this.getOCEPredefinedConfig();				
					out = responseHandler.createReply();
					out.write_string(result);
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (NotStopped ex)
				{
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 5:
			{
				// void setChofPredefinedConfig(in string pc) raises (DataException, NotStopped);
				try
				{
					String pc = in.read_string();
					this.setChofPredefinedConfig(pc);
					out = responseHandler.createReply();
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (NotStopped ex)
				{
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 6:
			{
				// string getChofPredefinedConfig() raises (DataException, NotStopped);
				try
				{
					String result = null;
					result = this.getChofPredefinedConfig();				
					out = responseHandler.createReply();
					out.write_string(result);
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (NotStopped ex)
				{
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 7:
			{
				// NexusBusTrace_ConfigDef getSCNexusBusTraceConfig();
				NexusBusTrace_ConfigDef result = null;
				result = this.getSCNexusBusTraceConfig();				
				out = responseHandler.createReply();
				// The bus trace configuration is typed as NexusBusTrace_ConfigDef here, distinct
				// from the AXI and AHB variants in cases 52 and 53, each written by its own
				// helper.
				NexusBusTrace_ConfigDefHelper.write(out, result);
				break;
			}

			case 8:
			{
				// NexusCoreTrace_ConfigDef getNexusCoreTraceConfig();
				NexusCoreTrace_ConfigDef result = null;
				result = this.getNexusCoreTraceConfig();				
				out = responseHandler.createReply();
				NexusCoreTrace_ConfigDefHelper.write(out, result);
				break;
			}

			case 9:
			{
				// void setNexusPredefinedConfig(in string pc) raises (DataException, NotStopped);
				try
				{
					String pc = in.read_string();
					this.setNexusPredefinedConfig(pc);
					out = responseHandler.createReply();
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (NotStopped ex)
				{
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 10:
			{
				// string getNexusPredefinedConfig() raises (DataException, NotStopped);
				try
				{
					String result = null;
					// Pairs with the setter in case 9; both declare DataException and NotStopped
					// and map them the same way.
					result = this.getNexusPredefinedConfig();				
					out = responseHandler.createReply();
					out.write_string(result);
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (NotStopped ex)
				{
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 11:
			{
				// NexusPortController_ConfigDef getNexusPortControllerConfig();
				NexusPortController_ConfigDef result = null;
				// NexusPortController_ConfigDef comes from the Nexus_ConfigM module rather than
				// SC_ConfigM and is written by its own helper.
				result = this.getNexusPortControllerConfig();				
				out = responseHandler.createReply();
				NexusPortController_ConfigDefHelper.write(out, result);
				break;
			}

			case 12:
			{
				// SourceFilePath_ConfigDef getSourceFilePathConfig();
				SourceFilePath_ConfigDef result = null;
				result = this.getSourceFilePathConfig();				
				out = responseHandler.createReply();
				SourceFilePath_ConfigDefHelper.write(out, result);
				break;
			}

			case 13:
			{
				// MapFile_ConfigDef getMapFileConfig();
				MapFile_ConfigDef result = null;
				result = this.getMapFileConfig();				
				out = responseHandler.createReply();
				MapFile_ConfigDefHelper.write(out, result);
				break;
			}

			case 14:
			{
				// StringPropList info();
				String[][] result = null;
				// StringPropList maps to a two-dimensional String array here, and
				// StringPropListHelper handles its marshalling.
				result = this.info();				
				out = responseHandler.createReply();
				StringPropListHelper.write(out, result);
				break;
			}

			case 15:
			{
				// boolean configModified();
				boolean result = false;
				result = this.configModified();				
				out = responseHandler.createReply();
				out.write_boolean(result);
				break;
			}

			case 16:
			{
				// void setName(in string name);
				String name = null;
				// setName declares no exceptions, so the string is read and passed on with no try
				// block, and an empty normal reply follows.
				name = in.read_string();
				this.setName(name);				
				out = responseHandler.createReply();
				break;
			}

			case 17:
			{
				// string getName();
				String result = null;
				result = this.getName();				
				out = responseHandler.createReply();
				out.write_string(result);
				break;
			}

			case 18:
			{
				// string getCore();
				String result = null;
				result = this.getCore();				
				out = responseHandler.createReply();
				out.write_string(result);
				break;
			}

			case 19:
			{
				// string getGUID();
				String result = null;
				result = this.getGUID();				
				out = responseHandler.createReply();
				out.write_string(result);
				break;
			}

			case 20:
			{
				// string getUIPlugin();
				String result = null;
				result = this.getUIPlugin();				
				out = responseHandler.createReply();
				out.write_string(result);
				break;
			}

			case 21:
			{
				// string getTargetConfigPlugin();
				String result = null;
				result = this.getTargetConfigPlugin();				
				out = responseHandler.createReply();
				out.write_string(result);
				break;
			}

			case 22:
			{
				// ProgressMonitorDef getProgressMonitor();
				ProgressMonitorDef result = null;
				result = this.getProgressMonitor();				
				out = responseHandler.createReply();
				ProgressMonitorDefHelper.write(out, result);
				break;
			}

			case 23:
			{
				// void setDataFile(in string filename) raises (NotStopped);
				try
				{
					// Only NotStopped is declared for setDataFile, so it is the one exception
					// mapped to an exception reply here.
					String filename = in.read_string();
					this.setDataFile(filename);
					out = responseHandler.createReply();
				}
				catch (NotStopped ex)
				{
					out = responseHandler.createExceptionReply();
					NotStoppedHelper.write(out, ex);
				}
				break;
			}

			case 24:
			{
				// string getDataFile();
				String result = null;
				result = this.getDataFile();				
				out = responseHandler.createReply();
				out.write_string(result);
				break;
			}

			case 25:
			{
				// void configureMeasurement(in string procname) raises (DataException);
				try
				{
					// configureMeasurement receives the string as procname and can raise only
					// DataException.
					String procname = in.read_string();
					this.configureMeasurement(procname);
					out = responseHandler.createReply();
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 26:
			{
				// void applyTargetConfig() raises (DataException);
				try
				{
					// No arguments are read for applyTargetConfig; the input stream is left
					// untouched.
					this.applyTargetConfig();
					out = responseHandler.createReply();
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 27:
			{
				// void startMeasurement() raises (DataException, ConnectionFailed);
				try
				{
					// startMeasurement, stopMeasurement, collectData and isCollecting all declare
					// DataException and ConnectionFailed, each mapped to its own exception reply
					// through its helper.
					this.startMeasurement();
					out = responseHandler.createReply();
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (ConnectionFailed ex)
				{
					out = responseHandler.createExceptionReply();
					ConnectionFailedHelper.write(out, ex);
				}
				break;
			}

			case 28:
			{
				// void stopMeasurement() raises (DataException, ConnectionFailed);
				try
				{
					this.stopMeasurement();
					out = responseHandler.createReply();
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (ConnectionFailed ex)
				{
					out = responseHandler.createExceptionReply();
					ConnectionFailedHelper.write(out, ex);
				}
				break;
			}

			case 29:
			{
				// DataFileDef collectData() raises (DataException, ConnectionFailed);
				try
				{
					DataFileDef result = null;
					// The returned DataFileDef is marshalled by DataFileDefHelper only when the
					// call succeeds.
					result = this.collectData();				
					out = responseHandler.createReply();
					DataFileDefHelper.write(out, result);
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (ConnectionFailed ex)
				{
					out = responseHandler.createExceptionReply();
					ConnectionFailedHelper.write(out, ex);
				}
				break;
			}

			case 30:
			{
				// boolean isCollecting() raises (DataException, ConnectionFailed);
				try
				{
					boolean result = false;
					result = this.isCollecting();				
					out = responseHandler.createReply();
					out.write_boolean(result);
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				catch (ConnectionFailed ex)
				{
					out = responseHandler.createExceptionReply();
					ConnectionFailedHelper.write(out, ex);
				}
				break;
			}

			case 31:
			{
				// boolean isProcessing();
				boolean result = false;
				// isProcessing declares no exceptions, unlike isCollecting in case 30, so it has
				// no try block.
				result = this.isProcessing();				
				out = responseHandler.createReply();
				out.write_boolean(result);
				break;
			}

			case 32:
			{
				// void cancelProcessing();
				this.cancelProcessing();
				// The reply is created after cancelProcessing returns, so its empty body tells the
				// caller that the call completed.
				out = responseHandler.createReply();
				break;
			}

			case 33:
			{
				// Collection_ConfigDef getBaseCollectionConfig();
				Collection_ConfigDef result = null;
				result = this.getBaseCollectionConfig();				
				out = responseHandler.createReply();
				Collection_ConfigDefHelper.write(out, result);
				break;
			}

			case 34:
			{
				// string getConfigFile();
				String result = null;
				result = this.getConfigFile();				
				out = responseHandler.createReply();
				out.write_string(result);
				break;
			}

			case 35:
			{
				// boolean save(in string fileName) raises (DataException);
				try
				{
					// The file name is read before the call; the boolean outcome is written only
					// on success, and a DataException replaces it with an exception reply.
					String fileName = in.read_string();
					boolean result = false;
					result = this.save(fileName);
					out = responseHandler.createReply();
					out.write_boolean(result);
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 36:
			{
				// boolean saveAs(in string fileName) raises (DataException);
				try
				{
					String fileName = in.read_string();
					boolean result = false;
					// saveAs follows the same read, call and write order as save.
					result = this.saveAs(fileName);
					out = responseHandler.createReply();
					out.write_boolean(result);
				}
				catch (DataException ex)
				{
					out = responseHandler.createExceptionReply();
					DataExceptionHelper.write(out, ex);
				}
				break;
			}

			case 37:
			{
				// void delete();
				this.delete();
				// delete declares no exceptions; a runtime exception from it leaves _invoke before
				// any reply is created.
				out = responseHandler.createReply();
				break;
			}

			case 38:
			{
				// CycleHistItem getCycleCount();
				CycleHistItem result = null;
				// getCycleCount yields a single CycleHistItem, marshalled by CycleHistItemHelper.
				result = this.getCycleCount();				
				out = responseHandler.createReply();
				CycleHistItemHelper.write(out, result);
				break;
			}

			case 39:
			{
				// CycleHistList getCycleHistory();
				CycleHistItem[] result = null;
				// CycleHistList is carried as a CycleHistItem array and written as a whole by
				// CycleHistListHelper.
				result = this.getCycleHistory();				
				out = responseHandler.createReply();
				CycleHistListHelper.write(out, result);
				break;
			}

			case 40:
			{
				// void createDatafile();
				this.createDatafile();
				out = responseHandler.createReply();
				break;
			}

			case 41:
			{
				// void closeSession();
				this.closeSession();
				out = responseHandler.createReply();
				break;
			}

			case 42:
			{
				// void resetTrace();
				this.resetTrace();
				out = responseHandler.createReply();
				break;
			}

			case 43:
			{
				// void setTraceEnabled(in boolean enabled);
				boolean enabled = false;
				// The boolean flag is the only argument and is read from the stream before
				// setTraceEnabled is called.
				enabled = in.read_boolean();
				this.setTraceEnabled(enabled);				
				out = responseHandler.createReply();
				break;
			}

			case 44:
			{
				// boolean getTraceEnabled();
				boolean result = false;
				result = this.getTraceEnabled();				
				out = responseHandler.createReply();
				out.write_boolean(result);
				break;
			}

			case 45:
			{
				// void subscribe(in CallbackObjDef callback, in StatusBitList observerTypes) raises (BadObserveTypeException);
				try
				{
					CallbackObjDef callback = null;
					// Arguments are read in IDL order, the callback first and then the observer
					// types; the stream is positional, so reading them in the other order would
					// misparse it.
					callback = CallbackObjDefHelper.read(in);
					short[] observerTypes = null;
					// StatusBitList is carried as a short array.
					observerTypes = StatusBitListHelper.read(in);
					this.subscribe(callback, observerTypes);
					out = responseHandler.createReply();
				}
				catch (BadObserveTypeException ex)
				{
					out = responseHandler.createExceptionReply();
					// BadObserveTypeException is the only exception declared for subscribe and is
					// marshalled back to the caller in place of the normal reply.
					BadObserveTypeExceptionHelper.write(out, ex);
				}
				break;
			}

			case 46:
			{
				// TracePoint_ConfigDef getTracePointConfig();
				TracePoint_ConfigDef result = null;
				// Cases 46 to 53 are plain getters with no arguments and no declared exceptions;
				// each returns a configuration object written by its own helper.
				result = this.getTracePointConfig();				
				out = responseHandler.createReply();
				TracePoint_ConfigDefHelper.write(out, result);
				break;
			}

			case 47:
			{
				// EOnCE_ConfigDef getEOnCEConfig();
				EOnCE_ConfigDef result = null;
				result = this.getEOnCEConfig();				
				out = responseHandler.createReply();
				EOnCE_ConfigDefHelper.write(out, result);
				break;
			}

			case 48:
			{
				// SocketConnection_ConfigDef getSocketConnectionConfig();
				SocketConnection_ConfigDef result = null;
				result = this.getSocketConnectionConfig();				
				out = responseHandler.createReply();
				SocketConnection_ConfigDefHelper.write(out, result);
				break;
			}

			case 49:
			{
				// Probe_ConfigDef getProbeConfig();
				Probe_ConfigDef result = null;
				result = this.getProbeConfig();				
				out = responseHandler.createReply();
				Probe_ConfigDefHelper.write(out, result);
				break;
			}

			case 50:
			{
				// DPU_ConfigDef getDPUConfig();
				DPU_ConfigDef result = null;
				result = this.getDPUConfig();				
				out = responseHandler.createReply();
				DPU_ConfigDefHelper.write(out, result);
				break;
			}

			case 51:
			{
				// DPUNexus_ConfigDef getDPUNexusConfig();
				DPUNexus_ConfigDef result = null;
				result = this.getDPUNexusConfig();				
				out = responseHandler.createReply();
				DPUNexus_ConfigDefHelper.write(out, result);
				break;
			}

			case 52:
			{
				// NexusAXIBusTrace_ConfigDef getNexusAXIBusTraceConfig();
				NexusAXIBusTrace_ConfigDef result = null;
				result = this.getNexusAXIBusTraceConfig();				
				out = responseHandler.createReply();
				NexusAXIBusTrace_ConfigDefHelper.write(out, result);
				break;
			}

			case 53:
			{
				// NexusAHBBusTrace_ConfigDef getNexusAHBBusTraceConfig();
				NexusAHBBusTrace_ConfigDef result = null;
				result = this.getNexusAHBBusTraceConfig();				
				out = responseHandler.createReply();
				NexusAHBBusTrace_ConfigDefHelper.write(out, result);
				break;
			}

			default:
				// Reachable only if _methods holds an index with no case here; with the current
				// table every index from 0 to 53 has a case, so a mismatch between the two would
				// raise BAD_OPERATION just like an unknown name.
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		// Handed back to the ORB, which sends its contents as the reply; out is set through
		// createReply or createExceptionReply on every path that reaches this return.
		return out;
	}

	/**
	 * Repository IDs of this interface followed by the interfaces it inherits, 13 in total, with
	 * the most derived one first. _all_interfaces hands this list out and the ORB's type checks on
	 * the servant rely on it, so a newly inherited interface needs an entry here.
	 */
	private static String[] __ids =
	{
		"IDL:SC_DataSourceM/SC3400_Nexus_Port_DataSourceDef:1.0",
		"IDL:SC_DataSourceM/SC_Nexus_Port_DataSourceDef:1.0",
		"IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0",
		"IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0",
		"IDL:DataSourceM/DataSourceDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0",
		"IDL:DataSourceM/TracePointMixInDef:1.0",
		"IDL:SC_DataSourceM/EOnCEMixInDef:1.0",
		"IDL:DataSourceM/ProbeMixInDef:1.0",
		"IDL:SC_DataSourceM/DPUMixInDef:1.0",
		"IDL:SC_DataSourceM/DPUNexusMixInDef:1.0",
		"IDL:SC_DataSourceM/SC3400_NexusAXIMixInDef:1.0",
		"IDL:SC_DataSourceM/SC3400_NexusAHBMixInDef:1.0"
	};

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// Returns a copy so callers cannot change the shared static array; a shallow copy is
		// enough because String elements cannot be modified. poa and objectId are ignored, so
		// every servant of this class reports the same list.
		return (String[])__ids.clone();
	}

	public SC3400_Nexus_Port_DataSourceDef _this()
	{
		// Gets an object reference for this servant through the Servant base and narrows it to the
		// typed interface with the helper, which rejects a reference that does not support
		// SC3400_Nexus_Port_DataSourceDef.
		return SC3400_Nexus_Port_DataSourceDefHelper.narrow(super._this_object());
	}

	public SC3400_Nexus_Port_DataSourceDef _this(org.omg.CORBA.ORB orb)
	{
		// Same as the no-argument form but passes an ORB to the Servant base, which allows the
		// reference to be obtained outside a request, with the servant tied to that ORB.
		return SC3400_Nexus_Port_DataSourceDefHelper.narrow(super._this_object(orb));
	}
}
