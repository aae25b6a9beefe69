/*
 * Serves remote calls for a Probe_ConfigDef. The static methods table turns each operation name
 * into an index, and _invoke switches on that index. Each case reads the arguments from the
 * request stream, calls the abstract operation that a subclass must supply, and writes either the
 * result or a declared user exception into a reply from the ResponseHandler. The table and the ids
 * list are static and are only read after the class loads, so every servant of this class shares
 * them. Within each case the arguments are read in the order the caller wrote them, and the reply
 * is created only after the operation returns.
 */
package com.elnerix.analysis.stubs.ConfigM;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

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
 * 
 * This servant base class dispatches the operations available on a Probe_ConfigDef.
 * <p>
 * Some methods are defined in ConfigDef which is inherited.
 * 
 * 
 * 
 */
public abstract class Probe_ConfigDefPOA extends Servant implements Probe_ConfigDefOperations, InvokeHandler
{
	// Maps operation names to dispatch indices used in _invoke
	private static Hashtable methods = new Hashtable();
	/**
	 * Runs once when the class loads. Indices 0 to 5 are the image-file and TIP-data setters and
	 * getters, 6 to 8 are the ConfigDef operations and 9 is RegisterDef's subscribe, and each
	 * index must match a case label in _invoke.
	 */
	static
	{
		methods.put("setRouterImageFile", new java.lang.Integer(0));
		methods.put("getRouterImageFile", new java.lang.Integer(1));
		methods.put("setLCAImageFile", new java.lang.Integer(2));
		methods.put("getLCAImageFile", new java.lang.Integer(3));
		methods.put("setTIPData", new java.lang.Integer(4));
		methods.put("getTIPData", new java.lang.Integer(5));
		methods.put("getGUID", new java.lang.Integer(6));
		methods.put("getOwner", new java.lang.Integer(7));
		methods.put("validate", new java.lang.Integer(8));
		methods.put("subscribe", new java.lang.Integer(9));
	}

	/**
	 * Lists the repository ids this servant claims, the most derived first, then the interfaces it
	 * inherits.
	 */
	private static String[] ids =
	{ "IDL:ConfigM/Probe_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

	/**
	 * The ORB calls this for each incoming request, and it returns the stream that holds the
	 * reply. For example, "getTIPData" maps to 5, so the string returned by getTIPData() becomes
	 * the body of a normal reply. Exceptions other than the ones caught in each case are not
	 * handled here and propagate out of this method.
	 */
	public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
	{
		OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer) methods.get(method);
		// A name missing from the table throws BAD_OPERATION with COMPLETED_MAYBE before anything
		// is read from the stream.
		if (__method == null) throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue())
		{

			case 0: // ConfigM/Probe_ConfigDef/setRouterImageFile
			{
				// createReply comes after the setter returns. So if the setter throws
				// DataException or NotStopped, no normal reply exists yet, and the exception is
				// written by its helper into an exception reply instead.
				try
				{
					String filepath = in.read_string();
					setRouterImageFile(filepath);
					out = rh.createReply();
				}
				catch (DataException __ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, __ex);
				}
				catch (NotStopped __ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, __ex);
				}
				break;
			}

			case 1: // ConfigM/Probe_ConfigDef/getRouterImageFile
			{

				// Getters read no arguments, and the value is fetched before the reply stream is
				// created.
				String __result = null;
				__result = this.getRouterImageFile();
				out = rh.createReply();
				out.write_string(__result);
				break;
			}

			case 2: // ConfigM/Probe_ConfigDef/setLCAImageFile
			{
				try
				{
					String filepath = in.read_string();
					setLCAImageFile(filepath);
					out = rh.createReply();
				}
				catch (DataException __ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, __ex);
				}
				catch (NotStopped __ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, __ex);
				}
				break;
			}

			case 3: // ConfigM/Probe_ConfigDef/getLCAImageFile
			{

				String __result = null;
				__result = this.getLCAImageFile();
				out = rh.createReply();
				out.write_string(__result);
				break;
			}

			case 4: // ConfigM/Probe_ConfigDef/setTIPData
			{
				try
				{
					String filepath = in.read_string();
					setTIPData(filepath);
					out = rh.createReply();
				}
				catch (DataException __ex)
				{
					out = rh.createExceptionReply();
					DataExceptionHelper.write(out, __ex);
				}
				catch (NotStopped __ex)
				{
					out = rh.createExceptionReply();
					NotStoppedHelper.write(out, __ex);
				}
				break;
			}

			case 5: // ConfigM/Probe_ConfigDef/getTIPData
			{

				String __result = null;
				__result = this.getTIPData();
				out = rh.createReply();
				out.write_string(__result);
				break;
			}

			case 6: // ConfigM/ConfigDef/getGUID
			{

				String __result = null;
				__result = this.getGUID();
				out = rh.createReply();
				out.write_string(__result);
				break;
			}

			case 7: // ConfigM/ConfigDef/getOwner
			{

				DataSourceDef __result = null;
				__result = this.getOwner();
				out = rh.createReply();
				// The owner result is written by DataSourceDefHelper rather than as a primitive.
				DataSourceDefHelper.write(out, __result);
				break;
			}

			case 8: // ConfigM/ConfigDef/validate
			{
				// The single boolean argument must be taken off the stream before validate runs,
				// and its boolean answer is the whole reply body.
				boolean verbose = in.read_boolean();

				boolean __result = false;
				__result = this.validate(verbose);
				out = rh.createReply();
				out.write_boolean(__result);
				break;
			}

			case 9: // ObserveM/RegisterDef/subscribe
			{
				try
				{
					// The callback reference is read before the list of short status types,
					// matching the order in which they were written. Only BadObserveTypeException
					// is caught here.
					CallbackObjDef callback = CallbackObjDefHelper.read(in);
					short[] types = StatusBitListHelper.read(in);
					subscribe(callback, types);
					out = rh.createReply();
				}
				catch (BadObserveTypeException __ex)
				{
					out = rh.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out, __ex);
				}
				break;
			}

			// Reached only if the table holds an index that has no case.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// Both arguments are ignored, so every object id gets the same list. The clone keeps
		// callers from changing the shared static array.
		return (String[]) ids.clone();
	}

	public Probe_ConfigDef _this()
	{
		// Gets the object reference for this servant from the superclass and narrows it to
		// Probe_ConfigDef through Probe_ConfigDefHelper.
		return Probe_ConfigDefHelper.narrow(super._this_object());
	}

	public Probe_ConfigDef _this(ORB orb)
	{
		// Works like _this() but passes the given ORB to the superclass when it obtains the
		// reference.
		return Probe_ConfigDefHelper.narrow(super._this_object(orb));
	}
} // class Probe_ConfigDefPOA
