/*
 * Server-side dispatch for a CORBA configuration object that holds ETM general trace settings. The
 * ORB hands each incoming request to _invoke together with the operation name. _invoke maps that
 * name to a case number through the static _methods table, unmarshals the arguments from the
 * request stream in declared order, and calls the matching operation, which a concrete subclass
 * implements. It then builds either a normal reply carrying any result or an exception reply
 * carrying a DataException, NotStopped or BadObserveTypeException. __ids tells the POA which
 * repository IDs the servant supports, and the _this variants turn the activated servant into a
 * typed object reference.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTrace;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CPRTTraceHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSizeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccess;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.DataAccessHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortMode;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortModeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSize;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.PortSizeHelper;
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
 * Abstract servant: a subclass supplies the getter and setter bodies declared by
 * GeneralSettings_ConfigDefOperations, while this class supplies the InvokeHandler dispatch that
 * routes requests to them.
 */
public abstract class GeneralSettings_ConfigDefPOA extends
		Servant implements
		GeneralSettings_ConfigDefOperations,
		InvokeHandler {
	/**
	 * Returns the reply stream for one request. Any exception an operation throws that its case
	 * does not catch propagates out of this method instead of becoming a typed exception reply,
	 * and cases 20 to 22 catch nothing.
	 */
	@Override
	public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) {
		// Every path that reaches the return assigns out to either a normal or an exception reply;
		// the paths that cannot do so throw BAD_OPERATION instead.
		OutputStream out = null;

		// For example, a request for "setCycle" maps to 10. A name absent from the table yields
		// null and is answered with BAD_OPERATION, minor code 0 and COMPLETED_MAYBE, before any
		// argument is read.
		java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
		if (__method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		// Case numbers must stay in step with the values registered in _methods; renumbering one
		// side without the other would route requests to the wrong operation.
		switch (__method.intValue()) {
		// void setPortSize(in PortSize size)
		// raises (DataException, NotStopped)
		case 0:
		{
			try {
				// The argument is read from the stream before the call, so setPortSize receives a
				// fully unmarshalled value.
				PortSize psize = PortSizeHelper.read(input);
				setPortSize(psize);
				// The normal reply is created only after the setter returns, so a DataException or
				// NotStopped from the operation leads to an exception reply instead.
				out = handler.createReply();
			} catch (DataException ex) {
				// An exception reply must be created before the helper writes the exception into
				// it; writing into the normal reply stream would send the exception as ordinary
				// data.
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// PortSize getPortSize()
		// raises (DataException, NotStopped)
		case 1:
		{
			try {
				PortSize result = null;
				// Getter pattern: call the operation first, then create the reply and marshal the
				// result, so a failure in getPortSize never leaves a half-written normal reply.
				result = getPortSize();
				out = handler.createReply();
				PortSizeHelper.write(out, result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// void setDataOnly(in boolean data)
		// raises (DataException, NotStopped);
		case 2:
		{
			try {
				// Booleans are read directly as an IDL boolean from the stream, unlike the types
				// that go through their own helper classes.
				boolean dataonly = input.read_boolean();
				setDataOnly(dataonly);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// boolean getDataOnly()
		// raises (DataException, NotStopped);
		case 3:
		{
			try {
				boolean result = false;
				result = getDataOnly();
				out = handler.createReply();
				// The result goes out as a single IDL boolean, matching what the client expects to
				// read back for getDataOnly.
				out.write_boolean(result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// void setCPRT(in CPRTTrace cprt)
		// raises (DataException, NotStopped);
		case 4:
		{
			try {
				// CPRTTraceHelper decodes the value in the same wire form that
				// CPRTTraceHelper.write uses for getCPRT in case 5.
				CPRTTrace cprt = CPRTTraceHelper.read(input);
				setCPRT(cprt);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// CPRTTrace getCPRT()
		// raises (DataException, NotStopped);
		case 5:
		{
			try {
				CPRTTrace result = null;
				result = getCPRT();
				out = handler.createReply();
				CPRTTraceHelper.write(out, result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// void setPortMode(in PortMode pmode)
		// raises (DataException, NotStopped);
		case 6:
		{
			try {
				// Same setter pattern as case 0, using PortModeHelper for both directions so that
				// set and get agree on the encoding.
				PortMode pmode = PortModeHelper.read(input);
				setPortMode(pmode);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// PortMode getPortMode()
		// raises (DataException, NotStopped);
		case 7:
		{
			try {
				PortMode result = null;
				result = getPortMode();
				out = handler.createReply();
				PortModeHelper.write(out, result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// void setCTXIdSize(in CTXIdSize csize)
		// raises (DataException, NotStopped);
		case 8:
		{
			try {
				// The context ID size travels through CTXIdSizeHelper; the value is passed to
				// setCTXIdSize as read, with no checking here.
				CTXIdSize csize = CTXIdSizeHelper.read(input);
				setCTXIdSize(csize);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}			
		
		// CTXIdSize getCTXIdSize()
		// raises (DataException, NotStopped);
		case 9:
		{
			try {
				CTXIdSize result = null;
				result = getCTXIdSize();
				out = handler.createReply();
				CTXIdSizeHelper.write(out, result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}			

		// void setCycle(in boolean cycle)
		// raises (DataException, NotStopped);
		case 10:
		{
			try {
				// Cases 10 to 15 are three boolean setting pairs that share the same
				// read/call/reply shape and differ only in the operation they call.
				boolean cycle = input.read_boolean();
				setCycle(cycle);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// boolean getCycle()
		// raises (DataException, NotStopped);
		case 11:
		{
			try {
				boolean result = false;
				result = getCycle();
				out = handler.createReply();
				out.write_boolean(result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// void setSEL(in boolean sel)
		// raises (DataException, NotStopped);
		case 12:
		{
			try {
				boolean sel = input.read_boolean();
				setSEL(sel);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// boolean getSEL()
		// raises (DataException, NotStopped);
		case 13:
		{
			try {
				boolean result = false;
				result = getSEL();
				out = handler.createReply();
				out.write_boolean(result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// void setStall(in boolean stall)
		// raises (DataException, NotStopped);
		case 14:
		{
			try {
				boolean stall = input.read_boolean();
				setStall(stall);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// boolean getStall()
		// raises (DataException, NotStopped);
		case 15:
		{
			try {
				boolean result = false;
				result = getStall();
				out = handler.createReply();
				out.write_boolean(result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// void setDataAccess(in DataAccess data)
		// raises (DataException, NotStopped);
		case 16:
		{
			try {
				// DataAccess is decoded by its helper and handed to setDataAccess unchanged; any
				// rejection comes back as DataException or NotStopped from the operation.
				DataAccess data = DataAccessHelper.read(input);
				setDataAccess(data);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}
		
		// DataAccess getDataAccess()
		// raises (DataException, NotStopped);
		case 17:
		{
			try {
				DataAccess result = null;
				result = getDataAccess();
				out = handler.createReply();
				DataAccessHelper.write(out, result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}
		
		// void setSYNC(in long frequency)
		// raises (DataException, NotStopped);
		case 18:
		{
			try {
				// IDL long is 32-bit and maps to Java int, so frequency can be any value from
				// Integer.MIN_VALUE to Integer.MAX_VALUE; this code performs no range check before
				// setSYNC.
				int frequency = input.read_long();
				setSYNC(frequency);
				out = handler.createReply();
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// long getSYNC()
		// raises (DataException, NotStopped);
		case 19:
		{
			try {
				int result = 0;
				result = getSYNC();
				out = handler.createReply();
				// write_long sends the same 32-bit int back as a four-byte IDL long.
				out.write_long(result);
			} catch (DataException ex) {
				out = handler.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = handler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		// string getGUID();
		case 20:
		{
			// getGUID declares no user exceptions, so this case has no try block and can only
			// build a normal reply.
			String result = null;
			result = getGUID();
			out = handler.createReply();
			out.write_string(result);
			break;
		}

		// DataSourceDef getOwner();
		case 21:
		{
			DataSourceDef result = null;
			result = getOwner();
			out = handler.createReply();
			// DataSourceDefHelper marshals the owner returned by getOwner into the reply.
			DataSourceDefHelper.write(out, result);
			break;
		}
				
		// boolean validate(in boolean log);
		case 22:
		{
			// validate takes its log flag from the request and answers with a boolean; like cases
			// 20 and 21, it has no exception reply path.
			boolean log = input.read_boolean();
			boolean result = false;
			result = validate(log);
			out = handler.createReply();
			out.write_boolean(result);
			break;
		}


		// void subscribe(in CallbackObjDef callback, in StatusBitList Status)
		// raises(BadObserveTypeException);
		case 23:
		{
			try {
				// Arguments arrive in declaration order, so the callback must be read before the
				// status list; swapping the two reads would misparse the stream.
				CallbackObjDef callback = CallbackObjDefHelper.read(input);
				// The status list is decoded as an array of shorts and passed to subscribe
				// unchanged. An invalid observe type is reported through BadObserveTypeException.
				short [] observerTypes = StatusBitListHelper.read(input);
				subscribe(callback, observerTypes);
				out = handler.createReply();
			} catch (BadObserveTypeException ex) {
				out = handler.createExceptionReply();
				BadObserveTypeExceptionHelper.write(out, ex);
			}
			break;
		}
		// This branch is reached only if _methods holds a number that no case handles, which the
		// current table does not.
		default:
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		// Returns the reply built by the chosen case; the ORB sends it back to the caller.
		return out;
	}

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
			"IDL:ARM11_ETM_ConfigM/GeneralSettings_ConfigDef:1.0",
			"IDL:ARM_ConfigM/ARM_ETM_GeneralSettings_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0",
			"IDL:ObserveM/RegisterDef:1.0" };

	/**
	 * Reports the repository IDs in __ids, most-derived interface first, which Servant uses for
	 * type queries such as _is_a. The array is cloned so callers cannot change the shared static
	 * list.
	 */
	@Override
	public String[] _all_interfaces(POA poa, byte[] obj_id) {
		return (String[]) __ids.clone();
	}

	/**
	 * Converts the servant into a typed reference by narrowing the object reference that Servant
	 * provides.
	 */
	public GeneralSettings_ConfigDef _this() {
		return GeneralSettings_ConfigDefHelper.narrow(super._this_object());
	}

	/**
	 * Same as the no-argument form, but the caller supplies the ORB to pass to _this_object.
	 */
	public GeneralSettings_ConfigDef _this(ORB orb) {
		return GeneralSettings_ConfigDefHelper.narrow(super._this_object(orb));
	}

	/**
	 * Maps each operation name to its case number in _invoke. It is filled once in the static
	 * block below and only read afterwards.
	 */
	private static Hashtable _methods = new Hashtable();
	static {
		// Names must match the operation names exactly as clients send them, since lookup is by
		// exact string.
		_methods.put("setPortSize", new java.lang.Integer(0));
		_methods.put("getPortSize", new java.lang.Integer(1));
		_methods.put("setDataOnly", new java.lang.Integer(2));
		_methods.put("getDataOnly", new java.lang.Integer(3));
		_methods.put("setCPRT", new java.lang.Integer(4));
		_methods.put("getCPRT", new java.lang.Integer(5));
		_methods.put("setPortMode", new java.lang.Integer(6));
		_methods.put("getPortMode", new java.lang.Integer(7));
		_methods.put("setCTXIdSize", new java.lang.Integer(8));
		_methods.put("getCTXIdSize", new java.lang.Integer(9));
		_methods.put("setCycle", new java.lang.Integer(10));
		_methods.put("getCycle", new java.lang.Integer(11));
		_methods.put("setSEL", new java.lang.Integer(12));
		_methods.put("getSEL", new java.lang.Integer(13));
		_methods.put("setStall", new java.lang.Integer(14));
		_methods.put("getStall", new java.lang.Integer(15));
		_methods.put("setDataAccess", new java.lang.Integer(16));
		_methods.put("getDataAccess", new java.lang.Integer(17));
		_methods.put("setSYNC", new java.lang.Integer(18));
		_methods.put("getSYNC", new java.lang.Integer(19));
		_methods.put("getGUID", new java.lang.Integer(20));
		_methods.put("getOwner", new java.lang.Integer(21));
		_methods.put("validate", new java.lang.Integer(22));
		// "subscribe" maps to 23, the one case that reads two arguments and can raise
		// BadObserveTypeException.
		_methods.put("subscribe", new java.lang.Integer(23));
	}
}
