/*
 * Server-side CORBA skeleton for the SC140E Nexus NTB data source, which turns incoming requests
 * into calls on abstract operations that a subclass must implement. A static table maps each
 * operation name to a small integer. _invoke uses that table to pick a switch case, reads the
 * in-arguments from the request stream, calls the operation, and writes either the result or a
 * declared user exception into a reply stream supplied by the ResponseHandler. _all_interfaces
 * reports the repository IDs the servant supports, and the ORB uses them for type checks. The
 * table is filled by static initializers at class load, so it is complete before any request can
 * be dispatched.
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
 * Abstract servant that supplies only the request decoding and reply encoding. Every business
 * method comes from SC140E_Nexus_NTB_DataSourceDefOperations and must be implemented by a concrete
 * subclass registered with a POA.
 */
public abstract class SC140E_Nexus_NTB_DataSourceDefPOA
	extends Servant
	implements SC140E_Nexus_NTB_DataSourceDefOperations, InvokeHandler
{

	/**
	 * Gets the generic object reference for this servant from Servant._this_object() and narrows
	 * it to the typed interface. The call needs a POA context in which this servant is, or can be,
	 * activated.
	 */
	public SC140E_Nexus_NTB_DataSourceDef _this()
	{
		return SC140E_Nexus_NTB_DataSourceDefHelper.narrow(super._this_object());
	}
	/**
	 * Works like _this(), but passes an explicit ORB to _this_object, so the reference can be
	 * obtained outside a request context through that ORB.
	 */
	public SC140E_Nexus_NTB_DataSourceDef _this(ORB orb)
	{
		return SC140E_Nexus_NTB_DataSourceDefHelper.narrow(super._this_object(orb));
	}
	/**
	 * Maps the operation name received on the wire to the case label used in _invoke, and is
	 * shared by all instances. Because this is a raw Hashtable, lookups must cast the result to
	 * Integer. The names are distinct, so each static block adds one entry. Indices run from 0 to
	 * 48 with a matching switch case for each, so adding an operation needs both a new put here
	 * and a new case below.
	 */
	private static Hashtable _methods = new Hashtable();
	 static { _methods.put ("getCollectionConfig", new java.lang.Integer(0)); }
	 static { _methods.put ("getNTBConfig", new java.lang.Integer(1)); }
	 static { _methods.put ("setPCPredefinedConfig", new java.lang.Integer(2)); }
	 static { _methods.put ("getPCPredefinedConfig", new java.lang.Integer(3)); }
	 static { _methods.put ("setOCEPredefinedConfig", new java.lang.Integer(4)); }
	 static { _methods.put ("getOCEPredefinedConfig", new java.lang.Integer(5)); }
	 static { _methods.put ("setChofPredefinedConfig", new java.lang.Integer(6)); }
	 static { _methods.put ("getChofPredefinedConfig", new java.lang.Integer(7)); }
	 static { _methods.put ("getSCNexusBusTraceConfig", new java.lang.Integer(8)); }
	 static { _methods.put ("getNexusCoreTraceConfig", new java.lang.Integer(9)); }
	 static { _methods.put ("setNexusPredefinedConfig", new java.lang.Integer(10)); }
	 static { _methods.put ("getNexusPredefinedConfig", new java.lang.Integer(11)); }
	 static { _methods.put ("getNexusPortControllerConfig", new java.lang.Integer(12)); }
	 static { _methods.put ("getSourceFilePathConfig", new java.lang.Integer(13)); }
	 static { _methods.put ("getMapFileConfig", new java.lang.Integer(14)); }
	 static { _methods.put ("info", new java.lang.Integer(15)); }
	 static { _methods.put ("configModified", new java.lang.Integer(16)); }
	 static { _methods.put ("setName", new java.lang.Integer(17)); }
	 static { _methods.put ("getName", new java.lang.Integer(18)); }
	 static { _methods.put ("getCore", new java.lang.Integer(19)); }
	 static { _methods.put ("getGUID", new java.lang.Integer(20)); }
	 static { _methods.put ("getUIPlugin", new java.lang.Integer(21)); }
	 static { _methods.put ("getTargetConfigPlugin", new java.lang.Integer(22)); }
	 static { _methods.put ("getProgressMonitor", new java.lang.Integer(23)); }
	 static { _methods.put ("setDataFile", new java.lang.Integer(24)); }
	 static { _methods.put ("getDataFile", new java.lang.Integer(25)); }
	 static { _methods.put ("configureMeasurement", new java.lang.Integer(26)); }
	 static { _methods.put ("applyTargetConfig", new java.lang.Integer(27)); }
	 static { _methods.put ("startMeasurement", new java.lang.Integer(28)); }
	 static { _methods.put ("stopMeasurement", new java.lang.Integer(29)); }
	 static { _methods.put ("collectData", new java.lang.Integer(30)); }
	 static { _methods.put ("isCollecting", new java.lang.Integer(31)); }
	 static { _methods.put ("isProcessing", new java.lang.Integer(32)); }
	 static { _methods.put ("cancelProcessing", new java.lang.Integer(33)); }
	 static { _methods.put ("getBaseCollectionConfig", new java.lang.Integer(34)); }
	 static { _methods.put ("getConfigFile", new java.lang.Integer(35)); }
	 static { _methods.put ("save", new java.lang.Integer(36)); }
	 static { _methods.put ("saveAs", new java.lang.Integer(37)); }
	 static { _methods.put ("delete", new java.lang.Integer(38)); }
	 static { _methods.put ("getCycleCount", new java.lang.Integer(39)); }
	 static { _methods.put ("getCycleHistory", new java.lang.Integer(40)); }
	 static { _methods.put ("createDatafile", new java.lang.Integer(41)); }
	 static { _methods.put ("closeSession", new java.lang.Integer(42)); }
	 static { _methods.put ("resetTrace", new java.lang.Integer(43)); }
	 static { _methods.put ("setTraceEnabled", new java.lang.Integer(44)); }
	 static { _methods.put ("getTraceEnabled", new java.lang.Integer(45)); }
	 static { _methods.put ("subscribe", new java.lang.Integer(46)); }
	 static { _methods.put ("getTracePointConfig", new java.lang.Integer(47)); }
	 static { _methods.put ("getEOnCEConfig", new java.lang.Integer(48)); }
	/**
	 * The ORB calls this for every request, passing the operation name, a stream positioned at the
	 * marshalled in-arguments, and the handler that creates reply streams. Each case reads its
	 * arguments in IDL parameter order, calls the operation, and only then creates the reply. Any
	 * exception other than the caught user exceptions leaves this method uncaught and is left for
	 * the ORB to handle.
	 */
	public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
	{
		// Every case assigns out on both its normal and its exception path before break, so a
		// dispatched request never returns null.
		OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		// An operation name missing from the table is rejected with a system exception, minor code
		// 0 and COMPLETED_MAYBE, before any argument is read.
		if (__method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		// For example, a request named "getName" looks up 18, reaches case 18, and gets back a
		// reply carrying the string that getName() returned.
		switch (__method.intValue ())
		{
			// Getter cases with no declared exceptions follow one pattern: call the operation,
			// create a normal reply, and marshal the result with the type's Helper. The reply is
			// created only after the call returns, so an exception thrown by the call leaves no
			// half-written reply.
			case 0:
			{
				SC_Nexus_Collection_ConfigDef __return = null;
				__return = getCollectionConfig();
				out = handler.createReply();
				SC_Nexus_Collection_ConfigDefHelper.write(out,__return);
				break;
			}
			case 1:
			{
				NTB_ConfigDef __return = null;
				__return = getNTBConfig();
				out = handler.createReply();
				NTB_ConfigDefHelper.write(out,__return);
				break;
			}
			case 2:
			{
				try
				{
				// The single string argument must be read from the request before the operation
				// runs, because the input stream is positioned at the marshalled arguments.
				String pc = in.read_string();
				setPCPredefinedConfig(pc);
				// Reached only if setPCPredefinedConfig returns normally. If it throws one of the
				// two declared exceptions, control jumps to a catch block that creates an
				// exception reply instead, so each request gets exactly one reply.
				out = handler.createReply();
				}
				catch(DataException ex)
				{
					// Marshalling the user exception with its Helper lets the client stub decode
					// it and rethrow it as a typed DataException rather than as a generic system
					// error.
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 3:
			{
				// The getter for the predefined PC configuration declares the same two user
				// exceptions as its setter, so it needs the same pair of catch blocks.
				try
				{
				String __return = null;
				__return = getPCPredefinedConfig();
				out = handler.createReply();
				out.write_string(__return);
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 4:
			{
				try
				{
				// The OCE, Chof and Nexus predefined-config setters and getters in cases 4 to 7,
				// 10 and 11 repeat the PC pattern of cases 2 and 3, each with its own operation.
				String pc = in.read_string();
				setOCEPredefinedConfig(pc);
				out = handler.createReply();
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 5:
			{
				try
				{
				String __return = null;
				__return = getOCEPredefinedConfig();
				out = handler.createReply();
				out.write_string(__return);
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 6:
			{
				try
				{
				String pc = in.read_string();
				setChofPredefinedConfig(pc);
				out = handler.createReply();
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 7:
			{
				try
				{
				String __return = null;
				__return = getChofPredefinedConfig();
				out = handler.createReply();
				out.write_string(__return);
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 8:
			{
				// Each structured configuration result is written by its own Helper, which fixes
				// the wire layout the client must expect for that operation.
				NexusBusTrace_ConfigDef __return = null;
				__return = getSCNexusBusTraceConfig();
				out = handler.createReply();
				NexusBusTrace_ConfigDefHelper.write(out,__return);
				break;
			}
			case 9:
			{
				NexusCoreTrace_ConfigDef __return = null;
				__return = getNexusCoreTraceConfig();
				out = handler.createReply();
				NexusCoreTrace_ConfigDefHelper.write(out, __return);
				break;
			}
			case 10:
			{
				try
				{
				String pc = in.read_string();
				setNexusPredefinedConfig(pc);
				out = handler.createReply();
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 11:
			{
				try
				{
				String __return = null;
				__return = getNexusPredefinedConfig();
				out = handler.createReply();
				out.write_string(__return);
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 12:
			{
				NexusPortController_ConfigDef __return = null;
				__return = getNexusPortControllerConfig();
				out = handler.createReply();
				NexusPortController_ConfigDefHelper.write(out,__return);
				break;
			}
			case 13:
			{
				SourceFilePath_ConfigDef __return = null;
				__return = getSourceFilePathConfig();
				out = handler.createReply();
				SourceFilePath_ConfigDefHelper.write(out,__return);
				break;
			}
			case 14:
			{
				MapFile_ConfigDef __return = null;
				__return = getMapFileConfig();
				out = handler.createReply();
				MapFile_ConfigDefHelper.write(out,__return);
				break;
			}
			case 15:
			{
				// info() returns an array of string arrays, which StringPropListHelper marshals as
				// the IDL sequence type StringPropList.
				String[][] __return = null;
				__return = info();
				out = handler.createReply();
				StringPropListHelper.write(out,__return);
				break;
			}
			case 16:
			{
				// The initial false is always overwritten by configModified() before it is
				// written.
				boolean __return = false;
				__return = configModified();
				out = handler.createReply();
				out.write_boolean(__return);
				break;
			}
			case 17:
			{
				// setName declares no user exceptions, so unlike the predefined-config setters it
				// has no try block, and any exception it throws reaches the ORB.
				String name = in.read_string();
				setName(name);
				out = handler.createReply();
				break;
			}
			case 18:
			{
				String __return = null;
				__return = getName();
				out = handler.createReply();
				out.write_string(__return);
				break;
			}
			case 19:
			{
				String __return = null;
				__return = getCore();
				out = handler.createReply();
				out.write_string(__return);
				break;
			}
			case 20:
			{
				String __return = null;
				__return = getGUID();
				out = handler.createReply();
				out.write_string(__return);
				break;
			}
			case 21:
			{
				String __return = null;
				__return = getUIPlugin();
				out = handler.createReply();
				out.write_string(__return);
				break;
			}
			case 22:
			{
				String __return = null;
				__return = getTargetConfigPlugin();
				out = handler.createReply();
				out.write_string(__return);
				break;
			}
			case 23:
			{
				ProgressMonitorDef __return = null;
				__return = getProgressMonitor();
				out = handler.createReply();
				ProgressMonitorDefHelper.write(out,__return);
				break;
			}
			case 24:
			{
				// setDataFile declares only NotStopped, so that is the only user exception turned
				// into an exception reply here.
				try
				{
				String filename = in.read_string();
				setDataFile(filename);
				out = handler.createReply();
				}
				catch(NotStopped ex)
				{
					out = handler.createExceptionReply();
					NotStoppedHelper.write(out,ex);
				}
				break;
			}
			case 25:
			{
				String __return = null;
				__return = getDataFile();
				out = handler.createReply();
				out.write_string(__return);
				break;
			}
			case 26:
			{
				try
				{
				// The name read here is passed as the single argument to configureMeasurement,
				// whose DataException is the only one reported back to the caller.
				String procname = in.read_string();
				configureMeasurement(procname);
				out = handler.createReply();
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				break;
			}
			case 27:
			{
				try
				{
				applyTargetConfig();
				out = handler.createReply();
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				break;
			}
			case 28:
			{
				// Starting and stopping a measurement, collecting data and querying isCollecting
				// all declare both DataException and ConnectionFailed, and each maps to its own
				// exception reply.
				try
				{
				startMeasurement();
				out = handler.createReply();
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(ConnectionFailed ex)
				{
					out = handler.createExceptionReply();
					ConnectionFailedHelper.write(out,ex);
				}
				break;
			}
			case 29:
			{
				try
				{
				stopMeasurement();
				out = handler.createReply();
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(ConnectionFailed ex)
				{
					out = handler.createExceptionReply();
					ConnectionFailedHelper.write(out,ex);
				}
				break;
			}
			case 30:
			{
				try
				{
				DataFileDef __return = null;
				__return = collectData();
				out = handler.createReply();
				// The collected result is a DataFileDef object reference, which DataFileDefHelper
				// writes so the client receives a remote handle rather than the data itself.
				DataFileDefHelper.write(out,__return);
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(ConnectionFailed ex)
				{
					out = handler.createExceptionReply();
					ConnectionFailedHelper.write(out,ex);
				}
				break;
			}
			case 31:
			{
				try
				{
				boolean __return = false;
				__return = isCollecting();
				out = handler.createReply();
				out.write_boolean(__return);
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				catch(ConnectionFailed ex)
				{
					out = handler.createExceptionReply();
					ConnectionFailedHelper.write(out,ex);
				}
				break;
			}
			case 32:
			{
				boolean __return = false;
				__return = isProcessing();
				out = handler.createReply();
				out.write_boolean(__return);
				break;
			}
			case 33:
			{
				cancelProcessing();
				out = handler.createReply();
				break;
			}
			case 34:
			{
				Collection_ConfigDef __return = null;
				__return = getBaseCollectionConfig();
				out = handler.createReply();
				Collection_ConfigDefHelper.write(out,__return);
				break;
			}
			case 35:
			{
				String __return = null;
				__return = getConfigFile();
				out = handler.createReply();
				out.write_string(__return);
				break;
			}
			case 36:
			{
				try
				{
				// save and saveAs each take a file name and return a boolean result, and
				// DataException is their only declared exception.
				String fileName = in.read_string();
				boolean __return = false;
				__return = save(fileName);
				out = handler.createReply();
				out.write_boolean(__return);
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				break;
			}
			case 37:
			{
				try
				{
				String fileName = in.read_string();
				boolean __return = false;
				__return = saveAs(fileName);
				out = handler.createReply();
				out.write_boolean(__return);
				}
				catch(DataException ex)
				{
					out = handler.createExceptionReply();
					DataExceptionHelper.write(out,ex);
				}
				break;
			}
			case 38:
			{
				// delete, createDatafile, closeSession, resetTrace and cancelProcessing take no
				// arguments and return nothing, so their reply is empty.
				delete();
				out = handler.createReply();
				break;
			}
			case 39:
			{
				// getCycleCount returns a single CycleHistItem written with the item Helper,
				// whereas getCycleHistory in the next case returns an array written with
				// CycleHistListHelper.
				CycleHistItem __return = null;
				__return = getCycleCount();
				out = handler.createReply();
				CycleHistItemHelper.write(out,__return);
				break;
			}
			case 40:
			{
				CycleHistItem[] __return = null;
				__return = getCycleHistory();
				out = handler.createReply();
				CycleHistListHelper.write(out,__return);
				break;
			}
			case 41:
			{
				createDatafile();
				out = handler.createReply();
				break;
			}
			case 42:
			{
				closeSession();
				out = handler.createReply();
				break;
			}
			case 43:
			{
				resetTrace();
				out = handler.createReply();
				break;
			}
			case 44:
			{
				// Reads one boolean argument, which is passed straight to setTraceEnabled.
				boolean enabled = in .read_boolean();
				setTraceEnabled(enabled);
				out = handler.createReply();
				break;
			}
			case 45:
			{
				boolean __return = false;
				__return = getTraceEnabled();
				out = handler.createReply();
				out.write_boolean(__return);
				break;
			}
			case 46:
			{
				try
				{
				// The two arguments must be read in this order, first the callback object
				// reference and then the sequence of short status bits, to match the order in
				// which the client marshalled them.
				CallbackObjDef callback = CallbackObjDefHelper.read(in);
				short[] observerTypes = StatusBitListHelper.read(in);
				subscribe(callback,observerTypes);
				out = handler.createReply();
				}
				catch(BadObserveTypeException ex)
				{
					// BadObserveTypeException is the only user exception subscribe declares.
					out = handler.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out,ex);
				}
				break;
			}
			case 47:
			{
				TracePoint_ConfigDef __return = null;
				__return = getTracePointConfig();
				out = handler.createReply();
				TracePoint_ConfigDefHelper.write(out,__return);
				break;
			}
			case 48:
			{
				EOnCE_ConfigDef __return = null;
				// This is the only case that calls its operation through an explicit this, which
				// behaves the same as the unqualified calls in the other cases.
				__return = this.getEOnCEConfig ();
				out = handler.createReply();
				EOnCE_ConfigDefHelper.write(out, __return);
				break;
			}
			// Every index in the table has a case, so this branch is reached only if an entry is
			// added to the table without a matching case.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	}
	/**
	 * Repository IDs for this servant, with the most-derived interface first, followed by the
	 * inherited and mix-in interfaces it also satisfies. There are eight entries, and the ORB
	 * compares them against requested type IDs.
	 */
	private static String[] ids = new String[] 
	{
		"IDL:SC_DataSourceM/SC140E_Nexus_NTB_DataSourceDef:1.0",
		"IDL:SC_DataSourceM/SC_Nexus_NTB_DataSourceDef:1.0",
		"IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0",
		"IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0",
		"IDL:DataSourceM/DataSourceDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0",
		"IDL:DataSourceM/TracePointMixInDef:1.0",
		"IDL:SC_DataSourceM/EOnCEMixInDef:1.0"
	};
	/**
	 * Ignores poa and oid and returns the same IDs for every object. It hands back a clone so that
	 * callers cannot change the static array shared by all instances.
	 */
	public String[] _all_interfaces(POA poa, byte [] oid) 
	{
		return (String[]) ids.clone();
	}
}
