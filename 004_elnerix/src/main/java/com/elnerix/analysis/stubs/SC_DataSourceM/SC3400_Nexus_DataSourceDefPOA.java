/*
 * Receives remote requests for one data-source object and dispatches them by operation name to
 * abstract operations that a subclass implements. The ORB calls _invoke with the operation name
 * and an input stream. The name is looked up in the static _methods table to get a case index, and
 * the switch reads the arguments in wire order and calls the operation. It then marshals either
 * the result into a normal reply or a declared user exception into an exception reply. The __ids
 * list supplies the repository IDs this servant reports as supported.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import java.util.Hashtable;

import org.omg.PortableServer.POA;

/**
 * Stays abstract because every operation declared in SC3400_Nexus_DataSourceDefOperations is left
 * to a subclass. The class supplies only request dispatch and typed reference creation, and
 * implementing InvokeHandler is what lets the ORB route incoming requests to _invoke.
 */
public abstract class SC3400_Nexus_DataSourceDefPOA extends org.omg.PortableServer.Servant
	implements SC3400_Nexus_DataSourceDefOperations, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Turns this servant into a typed remote reference by narrowing _this_object(). Outside a
	 * request, _this_object may implicitly activate the servant on its default POA, so this call
	 * is not just a cast.
	 */
	public SC3400_Nexus_DataSourceDef _this()
	{
		return SC3400_Nexus_DataSourceDefHelper.narrow(_this_object());
	}

	/**
	 * Same as _this(), but first associates the servant with the given ORB, so the reference is
	 * created through that ORB rather than one already bound.
	 */
	public SC3400_Nexus_DataSourceDef _this(org.omg.CORBA.ORB orb)
	{
		return SC3400_Nexus_DataSourceDefHelper.narrow(_this_object(orb));
	}

	/**
	 * Runs once per incoming request. It returns the stream the ORB sends back to the client, or
	 * throws BAD_OPERATION when the operation name is not one this servant knows.
	 */
	@Override
	public org.omg.CORBA.portable.OutputStream _invoke(final String method, final org.omg.CORBA.portable.InputStream in,
	    final org.omg.CORBA.portable.ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// The lookup is exact and case-sensitive, so "getname" misses while "getName" yields 16.
		// The table is filled only in the static block, so this runs on a read-only map.
		final Integer __method = _methods.get(method);
		if (__method == null)
		{
			// COMPLETED_MAYBE is reported because the servant cannot vouch for what happened
			// before dispatch.
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// Each case number must equal the index stored for its name in _methods, or a request runs
		// the wrong operation; for example, "startMeasurement" maps to 26 and must land on case
		// 26.
		switch (__method)
		{
		case 0:
			try
			{
				// Arguments are unmarshalled before the call, in the order the client wrote them.
				final java.lang.String pc = in.read_string();
				setPCPredefinedConfig(pc);
				// The reply is created only after the operation returns, so if it throws, the
				// catch can create an exception reply instead and only one reply is ever produced.
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				// Writing the DataException through its helper lets the client side unmarshal and
				// rethrow it as the same typed exception.
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 1:
			try
			{
				java.lang.String result = null;
				// For getters, the result is written after createReply because the reply stream
				// does not exist until then.
				result = getPCPredefinedConfig();
				out = rh.createReply();
				out.write_string(result);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 2:
			try
			{
				final java.lang.String pc = in.read_string();
				setOCEPredefinedConfig(pc);
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 3:
			try
			{
				java.lang.String result = null;
				result = getOCEPredefinedConfig();
				out = rh.createReply();
				out.write_string(result);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 4:
			try
			{
				final java.lang.String pc = in.read_string();
				setChofPredefinedConfig(pc);
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 5:
			try
			{
				java.lang.String result = null;
				result = getChofPredefinedConfig();
				out = rh.createReply();
				out.write_string(result);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 6:
		{
			// With no try block here, this operation declares no user exceptions, so anything it
			// throws leaves _invoke and is left to the ORB to report.
			com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDef result = null;
			result = getSCNexusBusTraceConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.SC_ConfigM.NexusBusTrace_ConfigDefHelper.write(out, result);
		}
		break;

		case 7:
		{
			com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDef result = null;
			result = getNexusCoreTraceConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefHelper.write(out, result);
		}
		break;

		case 8:
			try
			{
				final java.lang.String pc = in.read_string();
				setNexusPredefinedConfig(pc);
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 9:
			try
			{
				java.lang.String result = null;
				result = getNexusPredefinedConfig();
				out = rh.createReply();
				out.write_string(result);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 10:
		{
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef result = null;
			result = getNexusPortControllerConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper.write(out, result);
		}
		break;

		case 11:
		{
			com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef result = null;
			result = getSourceFilePathConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDefHelper.write(out, result);
		}
		break;

		case 12:
		{
			com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef result = null;
			result = getMapFileConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDefHelper.write(out, result);
		}
		break;

		case 13:
		{
			// info returns a two-dimensional string array, which StringPropListHelper writes as a
			// sequence of string sequences.
			java.lang.String[][] result = null;
			result = info();
			out = rh.createReply();
			com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.write(out, result);
		}
		break;

		case 14:
		{
			// A plain boolean result is written directly with write_boolean; no helper is needed
			// for primitive types.
			boolean result = false;
			result = configModified();
			out = rh.createReply();
			out.write_boolean(result);
		}
		break;

		case 15:
		{
			// setName reads one string and returns nothing, so the reply carries no body.
			final java.lang.String name = in.read_string();
			setName(name);
			out = rh.createReply();
		}
		break;

		case 16:
		{
			java.lang.String result = null;
			result = getName();
			out = rh.createReply();
			out.write_string(result);
		}
		break;

		case 17:
		{
			java.lang.String result = null;
			result = getCore();
			out = rh.createReply();
			out.write_string(result);
		}
		break;

		case 18:
		{
			java.lang.String result = null;
			result = getGUID();
			out = rh.createReply();
			out.write_string(result);
		}
		break;

		case 19:
		{
			java.lang.String result = null;
			result = getUIPlugin();
			out = rh.createReply();
			out.write_string(result);
		}
		break;

		case 20:
		{
			java.lang.String result = null;
			result = getTargetConfigPlugin();
			out = rh.createReply();
			out.write_string(result);
		}
		break;

		case 21:
		{
			com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDef result = null;
			result = getProgressMonitor();
			out = rh.createReply();
			com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefHelper.write(out, result);
		}
		break;

		case 22:
			try
			{
				// setDataFile declares only NotStopped, unlike the predefined-config setters,
				// which also declare DataException.
				final java.lang.String filename = in.read_string();
				setDataFile(filename);
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out, ex);
			}
			break;

		case 23:
		{
			java.lang.String result = null;
			result = getDataFile();
			out = rh.createReply();
			out.write_string(result);
		}
		break;

		case 24:
			try
			{
				// configureMeasurement declares only DataException, so any NotStopped or
				// ConnectionFailed it raised would not be caught here.
				final java.lang.String procname = in.read_string();
				configureMeasurement(procname);
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}
			break;

		case 25:
			try
			{
				// applyTargetConfig takes no arguments, so nothing is read from the input stream
				// before the call.
				applyTargetConfig();
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}
			break;

		case 26:
			try
			{
				// startMeasurement, stopMeasurement, collectData and isCollecting each catch
				// DataException and ConnectionFailed; the catch list here must match what the
				// operation declares.
				startMeasurement();
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(out, ex);
			}
			break;

		case 27:
			try
			{
				stopMeasurement();
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(out, ex);
			}
			break;

		case 28:
			try
			{
				com.elnerix.analysis.stubs.DataFileM.DataFileDef result = null;
				// The DataFileDef result is marshalled through its helper after the reply is
				// created; a DataException or ConnectionFailed raised by collectData replaces that
				// reply with an exception reply.
				result = collectData();
				out = rh.createReply();
				com.elnerix.analysis.stubs.DataFileM.DataFileDefHelper.write(out, result);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(out, ex);
			}
			break;

		case 29:
			try
			{
				boolean result = false;
				result = isCollecting();
				out = rh.createReply();
				out.write_boolean(result);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.ConnectionFailedHelper.write(out, ex);
			}
			break;

		case 30:
		{
			boolean result = false;
			result = isProcessing();
			out = rh.createReply();
			out.write_boolean(result);
		}
		break;

		case 31:
			// cancelProcessing has no arguments, result or declared exceptions, so the reply is
			// empty.
			cancelProcessing();
			out = rh.createReply();
			break;

		case 32:
		{
			com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDef result = null;
			result = getBaseCollectionConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.ConfigM.Collection_ConfigDefHelper.write(out, result);
		}
		break;

		case 33:
		{
			java.lang.String result = null;
			result = getConfigFile();
			out = rh.createReply();
			out.write_string(result);
		}
		break;

		case 34:
			try
			{
				final java.lang.String fileName = in.read_string();
				boolean result = false;
				// save and saveAs return a boolean, which is written after the reply is created; a
				// DataException from either becomes an exception reply instead.
				result = save(fileName);
				out = rh.createReply();
				out.write_boolean(result);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}
			break;

		case 35:
			try
			{
				final java.lang.String fileName = in.read_string();
				boolean result = false;
				result = saveAs(fileName);
				out = rh.createReply();
				out.write_boolean(result);
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.DataException ex)
			{
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out, ex);
			}
			break;

		case 36:
			// delete is dispatched like any void operation, and any effect on the servant's
			// activation is left to the subclass.
			delete();
			out = rh.createReply();
			break;

		case 37:
		{
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem result = null;
			// getCycleCount returns a single CycleHistItem, while getCycleHistory below returns an
			// array written as a CycleHistList sequence.
			result = getCycleCount();
			out = rh.createReply();
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItemHelper.write(out, result);
		}
		break;

		case 38:
		{
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem[] result = null;
			result = getCycleHistory();
			out = rh.createReply();
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistListHelper.write(out, result);
		}
		break;

		case 39:
			createDatafile();
			out = rh.createReply();
			break;

		case 40:
			closeSession();
			out = rh.createReply();
			break;

		case 41:
			resetTrace();
			out = rh.createReply();
			break;

		case 42:
		{
			// The single boolean argument is read before the call, mirroring getTraceEnabled,
			// which writes one back.
			final boolean enabled = in.read_boolean();
			setTraceEnabled(enabled);
			out = rh.createReply();
		}
		break;

		case 43:
		{
			boolean result = false;
			result = getTraceEnabled();
			out = rh.createReply();
			out.write_boolean(result);
		}
		break;

		case 44:
			try
			{
				// The callback reference must be read before the short sequence, because the
				// client marshals them in that order and reading them swapped would misparse the
				// stream.
				final com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
				final short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
				subscribe(callback, observerTypes);
				out = rh.createReply();
			}

			catch (final com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
			{
				// A BadObserveTypeException from subscribe is returned to the client as a typed
				// exception reply.
				out = rh.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out, ex);
			}
			break;

		case 45:
		{
			com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDef result = null;
			result = getTracePointConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePoint_ConfigDefHelper.write(out, result);
		}
		break;

		case 46:
		{
			com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDef result = null;
			result = getEOnCEConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefHelper.write(out, result);
		}
		break;

		case 47:
		{
			com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef result = null;
			result = getDPUConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper.write(out, result);
		}
		break;

		case 48:
		{
			com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef result = null;
			result = getDPUNexusConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefHelper.write(out, result);
		}
		break;

		case 49:
		{
			com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAXIBusTrace_ConfigDef result = null;
			// Cases 49 and 50 serve the AXI and AHB bus-trace configs, matching the last two
			// mix-in IDs in __ids.
			result = getNexusAXIBusTraceConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAXIBusTrace_ConfigDefHelper.write(out, result);
		}
		break;

		case 50:
		{
			com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDef result = null;
			result = getNexusAHBBusTraceConfig();
			out = rh.createReply();
			com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefHelper.write(out, result);
		}
		break;

		default:
			// Reached only if _methods holds an index with no matching case, so adding a table
			// entry requires adding its case.
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		// Every case assigns out before breaking, so a normal return always carries a reply
		// stream.
		return out;
	}

	/**
	 * Maps each of the 51 operation names to its case index, 0 through 50, so dispatch is a single
	 * lookup rather than a chain of string comparisons.
	 */
	private static Hashtable<String, Integer>	_methods	= new Hashtable<>();
	static
	{
		// The entries are filled once when the class loads, before any request can reach _invoke.
		_methods.put("setPCPredefinedConfig", Integer.valueOf(0));
		_methods.put("getPCPredefinedConfig", Integer.valueOf(1));
		_methods.put("setOCEPredefinedConfig", Integer.valueOf(2));
		_methods.put("getOCEPredefinedConfig", Integer.valueOf(3));
		_methods.put("setChofPredefinedConfig", Integer.valueOf(4));
		_methods.put("getChofPredefinedConfig", Integer.valueOf(5));
		_methods.put("getSCNexusBusTraceConfig", Integer.valueOf(6));
		_methods.put("getNexusCoreTraceConfig", Integer.valueOf(7));
		_methods.put("setNexusPredefinedConfig", Integer.valueOf(8));
		_methods.put("getNexusPredefinedConfig", Integer.valueOf(9));
		_methods.put("getNexusPortControllerConfig", Integer.valueOf(10));
		_methods.put("getSourceFilePathConfig", Integer.valueOf(11));
		_methods.put("getMapFileConfig", Integer.valueOf(12));
		_methods.put("info", Integer.valueOf(13));
		_methods.put("configModified", Integer.valueOf(14));
		_methods.put("setName", Integer.valueOf(15));
		_methods.put("getName", Integer.valueOf(16));
		_methods.put("getCore", Integer.valueOf(17));
		_methods.put("getGUID", Integer.valueOf(18));
		_methods.put("getUIPlugin", Integer.valueOf(19));
		_methods.put("getTargetConfigPlugin", Integer.valueOf(20));
		_methods.put("getProgressMonitor", Integer.valueOf(21));
		_methods.put("setDataFile", Integer.valueOf(22));
		_methods.put("getDataFile", Integer.valueOf(23));
		_methods.put("configureMeasurement", Integer.valueOf(24));
		_methods.put("applyTargetConfig", Integer.valueOf(25));
		_methods.put("startMeasurement", Integer.valueOf(26));
		_methods.put("stopMeasurement", Integer.valueOf(27));
		_methods.put("collectData", Integer.valueOf(28));
		_methods.put("isCollecting", Integer.valueOf(29));
		_methods.put("isProcessing", Integer.valueOf(30));
		_methods.put("cancelProcessing", Integer.valueOf(31));
		_methods.put("getBaseCollectionConfig", Integer.valueOf(32));
		_methods.put("getConfigFile", Integer.valueOf(33));
		_methods.put("save", Integer.valueOf(34));
		_methods.put("saveAs", Integer.valueOf(35));
		_methods.put("delete", Integer.valueOf(36));
		_methods.put("getCycleCount", Integer.valueOf(37));
		_methods.put("getCycleHistory", Integer.valueOf(38));
		_methods.put("createDatafile", Integer.valueOf(39));
		_methods.put("closeSession", Integer.valueOf(40));
		_methods.put("resetTrace", Integer.valueOf(41));
		_methods.put("setTraceEnabled", Integer.valueOf(42));
		_methods.put("getTraceEnabled", Integer.valueOf(43));
		_methods.put("subscribe", Integer.valueOf(44));
		_methods.put("getTracePointConfig", Integer.valueOf(45));
		_methods.put("getEOnCEConfig", Integer.valueOf(46));
		_methods.put("getDPUConfig", Integer.valueOf(47));
		_methods.put("getDPUNexusConfig", Integer.valueOf(48));
		_methods.put("getNexusAXIBusTraceConfig", Integer.valueOf(49));
		_methods.put("getNexusAHBBusTraceConfig", Integer.valueOf(50));
	};
	/**
	 * Repository IDs for this interface and every interface it inherits, with the most derived one
	 * first.
	 */
	private static String[] __ids = {
	                                 "IDL:SC_DataSourceM/SC3400_Nexus_DataSourceDef:1.0",
	                                 "IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0",
	                                 "IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0",
	                                 "IDL:DataSourceM/DataSourceDef:1.0",
	                                 "IDL:ObserveM/RegisterDef:1.0",
	                                 "IDL:DataSourceM/TracePointMixInDef:1.0",
	                                 "IDL:SC_DataSourceM/EOnCEMixInDef:1.0",
	                                 "IDL:SC_DataSourceM/DPUMixInDef:1.0",
	                                 "IDL:SC_DataSourceM/DPUNexusMixInDef:1.0",
	                                 "IDL:SC_DataSourceM/SC3400_NexusAXIMixInDef:1.0",
	                                 "IDL:SC_DataSourceM/SC3400_NexusAHBMixInDef:1.0"
	};

	/**
	 * Ignores poa and objectId, so every object served by a subclass instance reports the same
	 * list.
	 */
	@Override
	public String[] _all_interfaces(final POA poa, final byte[] objectId)
	{
		// A copy is returned so that callers cannot change the shared static array.
		return __ids.clone();
	}
}
