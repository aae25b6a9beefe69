/*
 * Serves remote calls for a SocketConnection_ConfigDef. The static methods table turns each
 * operation name into an index, and _invoke switches on that index. Each case reads the arguments
 * from the request stream, calls the abstract operation that a subclass must supply, and writes
 * the result or a declared user exception into a reply from the ResponseHandler. The table and the
 * ids list are static and shared by all servants of this class. The hostname is carried as a
 * string, while the port and timeout travel as CORBA longs, which are 32-bit values held in Java
 * ints.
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
 * This servant base class dispatches the operations available on a
 * SocketConnection_ConfigDef.
 * <p>
 * Some methods are defined in Connection_ConfigDef which is inherited.
 * 
 * 
 * 
 */
public abstract class SocketConnection_ConfigDefPOA extends Servant implements SocketConnection_ConfigDefOperations,
		InvokeHandler
{
	// Maps operation names to dispatch indices used in _invoke
	private static Hashtable methods = new Hashtable();
	/**
	 * Runs once when the class loads. Indices 0 to 5 are the hostname, port and comm-timeout
	 * setters and getters, 6 to 8 come from ConfigDef and 9 from RegisterDef, and each index must
	 * match a case label in _invoke.
	 */
	static
	{
		methods.put("setHostname", new java.lang.Integer(0));
		methods.put("getHostname", new java.lang.Integer(1));
		methods.put("setPort", new java.lang.Integer(2));
		methods.put("getPort", new java.lang.Integer(3));
		methods.put("setCommTimeout", new java.lang.Integer(4));
		methods.put("getCommTimeout", new java.lang.Integer(5));
		methods.put("getGUID", new java.lang.Integer(6));
		methods.put("getOwner", new java.lang.Integer(7));
		methods.put("validate", new java.lang.Integer(8));
		methods.put("subscribe", new java.lang.Integer(9));
	}

	/**
	 * Lists the repository ids this servant claims, from SocketConnection_ConfigDef down through
	 * Connection_ConfigDef and ConfigDef, plus RegisterDef.
	 */
	private static String[] ids =
	{ "IDL:ConfigM/SocketConnection_ConfigDef:1.0", "IDL:ConfigM/Connection_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

	/**
	 * The ORB calls this for each request and sends back the stream it returns. For example,
	 * "setPort" maps to 2: one 32-bit value is read, setPort applies it, and an empty normal reply
	 * results. Exceptions that are not caught in a case propagate out of this method.
	 */
	public OutputStream _invoke(String method, InputStream in, ResponseHandler rh)
	{
		OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer) methods.get(method);
		// A name missing from the table throws BAD_OPERATION with COMPLETED_MAYBE before any
		// argument is read.
		if (__method == null) throw new org.omg.CORBA.BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue())
		{

			case 0: // ConfigM/SocketConnection_ConfigDef/setHostname
			{
				// createReply comes after the setter returns. So if the setter throws
				// DataException or NotStopped, no normal reply exists yet, and the exception is
				// written into an exception reply instead.
				try
				{
					String hostname = in.read_string();
					setHostname(hostname);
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

			case 1: // ConfigM/SocketConnection_ConfigDef/getHostname
			{

				String __result = null;
				__result = this.getHostname();
				out = rh.createReply();
				out.write_string(__result);
				break;
			}

			case 2: // ConfigM/SocketConnection_ConfigDef/setPort
			{
				try
				{
					// read_long reads a 32-bit CORBA long, which maps to a Java int.
					int port = in.read_long();
					setPort(port);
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

			case 3: // ConfigM/SocketConnection_ConfigDef/getPort
			{

				// The int result is written with write_long, so it keeps the same 32-bit width on
				// the wire that setPort reads.
				int __result = 0;
				__result = this.getPort();
				out = rh.createReply();
				out.write_long(__result);
				break;
			}

			case 4: // ConfigM/SocketConnection_ConfigDef/setCommTimeout
			{
				try
				{
					int timeout = in.read_long();
					setCommTimeout(timeout);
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

			case 5: // ConfigM/SocketConnection_ConfigDef/getCommTimeout
			{

				int __result = 0;
				__result = this.getCommTimeout();
				out = rh.createReply();
				out.write_long(__result);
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
				// The boolean argument must be read before validate runs, and the boolean result
				// forms the whole reply body.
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
					// becomes an exception reply.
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

			// Reached only if the table holds an index that has no matching case.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// Returns the same list for any POA and object id. The clone keeps the shared static array
		// unchanged.
		return (String[]) ids.clone();
	}

	public SocketConnection_ConfigDef _this()
	{
		// Gets the reference for this servant from the superclass and narrows it with
		// SocketConnection_ConfigDefHelper.narrow. That method returns null for null, passes a
		// reference through if it already has the type, and throws BAD_PARAM if the reference
		// fails _is_a for this id.
		return SocketConnection_ConfigDefHelper.narrow(super._this_object());
	}

	public SocketConnection_ConfigDef _this(ORB orb)
	{
		// Works like _this() but passes the given ORB to the superclass when it obtains the
		// reference.
		return SocketConnection_ConfigDefHelper.narrow(super._this_object(orb));
	}
} // class SocketConnection_ConfigDefPOA
