/*
 * Receives remote requests for one configuration object and routes each one to an abstract
 * operation that a subclass supplies. _invoke looks the operation name up in the static _methods
 * table. The matching case then decodes the arguments from the request stream with the type
 * helpers, calls the operation, and encodes either the result or a caught exception into a reply
 * stream obtained from the ResponseHandler. __ids lists the repository identifiers the servant
 * reports, and the _this overloads turn the activated servant into a typed remote reference.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefPackage.ARCBitsHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefPackage.SACBitsHelper;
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
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ARM_ETM_ViewData_ConfigDefPOA extends Servant
		implements ARM_ETM_ViewData_ConfigDefOperations, InvokeHandler {

	/**
	 * Maps each operation name to the case number used in _invoke; String keys match exactly and
	 * case-sensitively, so a request for "setfcn" finds nothing.
	 */
	private static Hashtable _methods = new Hashtable();
	/**
	 * Repository identifiers returned by _all_interfaces; the first is this object's own type and
	 * the next two are further types it reports to callers.
	 */
	private static String[] __ids;
	static {
		_methods.put("setFCN", new Integer(0));
		_methods.put("getFCN", new Integer(1));
		_methods.put("setResourceA", new Integer(2));
		_methods.put("getResourceA", new Integer(3));
		_methods.put("setResourceB", new Integer(4));
		_methods.put("getResourceB", new Integer(5));
		_methods.put("setEXCADDRS", new Integer(6));
		_methods.put("getEXCADDRS", new Integer(7));
		_methods.put("setINCADDRS", new Integer(8));
		_methods.put("getINCADDRS", new Integer(9));
		_methods.put("setEXC", new Integer(10));
		_methods.put("getEXC", new Integer(11));
		_methods.put("setEXCRanges", new Integer(12));
		_methods.put("getEXCRanges", new Integer(13));
		_methods.put("setINCRanges", new Integer(14));
		_methods.put("getINCRanges", new Integer(15));
		_methods.put("getGUID", new Integer(16));
		_methods.put("getOwner", new Integer(17));
		_methods.put("validate", new Integer(18));
		_methods.put("subscribe", new Integer(19));
		__ids = new String[] { "IDL:ARM_ConfigM/ARM_ETM_ViewData_ConfigDef:1.0",
				"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };
	}

	public OutputStream _invoke(String method, InputStream in,
			ResponseHandler rh) {

		OutputStream out = null;
		// An unknown name yields null here and is rejected with BAD_OPERATION before any argument
		// is read.
		Integer __method = (Integer) _methods.get(method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0,
					CompletionStatus.COMPLETED_MAYBE);

		// Setter cases read the argument first and create the normal reply only after the call
		// returns, so a DataException or NotStopped thrown by the operation is sent as an
		// exception reply instead. Getter cases likewise write the result only after createReply.
		switch (__method.intValue()) {

		case 0:
		{
			try {
				EVTEXPR expr = EVTEXPRHelper.read(in);
				setFCN(expr);
				out = rh.createReply();
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 1:
		{
			try {
				EVTEXPR result = null;
				result = getFCN();
				out = rh.createReply();
				EVTEXPRHelper.write(out, result);
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 2:
		{
			try {
				RES resa = RESHelper.read(in);
				setResourceA(resa);
				out = rh.createReply();
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 3:
		{
			try {
				RES result = null;
				result = getResourceA();
				out = rh.createReply();
				RESHelper.write(out, result);
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 4:
		{
			try {
				RES resb = RESHelper.read(in);
				setResourceB(resb);
				out = rh.createReply();
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 5:
		{
			try {
				RES result = null;
				result = getResourceB();
				out = rh.createReply();
				RESHelper.write(out, result);
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 6:
		{
			try {
				// The argument is one octet read through SACBitsHelper, matching the write_octet
				// used for the getter in case 7.
				byte excaddrs = SACBitsHelper.read(in);
				setEXCADDRS(excaddrs);
				out = rh.createReply();
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 7:
		{
			try {
				// The initial zero is overwritten by the call; if getEXCADDRS throws, the catch
				// builds an exception reply and this value is never sent.
				byte result = (byte) 0x00;
				result = getEXCADDRS();
				out = rh.createReply();
				out.write_octet(result);
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 8:
		{
			try {
				byte inaddrs = SACBitsHelper.read(in);
				setINCADDRS(inaddrs);
				out = rh.createReply();
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 9:
		{
			try {
				byte result = (byte) 0x00;
				result = getINCADDRS();
				out = rh.createReply();
				out.write_octet(result);
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 10:
		{
			try {
				// The flag is a plain boolean on the wire, so no helper is involved.
				boolean exc = in.read_boolean();
				setEXC(exc);
				out = rh.createReply();
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 11:
		{
			try {
				boolean result = false;
				result = getEXC();
				out = rh.createReply();
				out.write_boolean(result);
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 12:
		{
			try {
				// Range bits are read with ARCBitsHelper, while the address bits in cases 6 and 8
				// use SACBitsHelper.
				byte ranges = ARCBitsHelper.read(in);
				setEXCRanges(ranges);
				out = rh.createReply();
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 13:
		{
			try {
				byte result = (byte) 0x00;
				result = getEXCRanges();
				out = rh.createReply();
				out.write_octet(result);
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 14:
		{
			try {
				byte ranges = ARCBitsHelper.read(in);
				setINCRanges(ranges);
				out = rh.createReply();
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 15:
		{
			try {
				byte result = (byte) 0x00;
				result = getINCRanges();
				out = rh.createReply();
				out.write_octet(result);
			} catch (DataException ex) {
				out = rh.createExceptionReply();
				DataExceptionHelper.write(out, ex);
			} catch (NotStopped ex) {
				out = rh.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		}

		case 16:
		{
			// Cases 16 to 18 have no catch clauses, so any exception from getGUID, getOwner or
			// validate leaves _invoke without a reply being created here.
			String result = null;
			result = getGUID();
			out = rh.createReply();
			out.write_string(result);
			break;
		}

		case 17:
		{
			DataSourceDef result = null;
			result = getOwner();
			out = rh.createReply();
			DataSourceDefHelper.write(out, result);
			break;
		}

		case 18:
		{
			// The log flag is read before validate runs, and its boolean result is the only thing
			// written to the reply.
			boolean log = in.read_boolean();
			boolean result = false;
			result = validate(log);
			out = rh.createReply();
			out.write_boolean(result);
			break;
		}


		case 19:
		{
			try {
				// Arguments are read in wire order: the callback reference first, then the list of
				// shorts naming the observe types; swapping the two reads would misparse the
				// request.
				CallbackObjDef callback = CallbackObjDefHelper.read(in);
				short[] observerTypes = StatusBitListHelper.read(in);
				subscribe(callback, observerTypes);
				out = rh.createReply();
			} catch (BadObserveTypeException ex) {
				out = rh.createExceptionReply();
				BadObserveTypeExceptionHelper.write(out, ex);
			}
			break;
		}

		default:
			// Reached only for a number in _methods that has no case; each of the twenty entries,
			// 0 to 19, currently has one.
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	}

	public String[] _all_interfaces(POA poa, byte[] objectId) {
		// Returns a copy so callers cannot alter the shared static array; poa and objectId are not
		// used.
		return (String[]) __ids.clone();
	}

	public ARM_ETM_ViewData_ConfigDef _this() {
		// Narrows the reference from _this_object to the typed interface; the ORB overload below
		// does the same using the given ORB.
		return ARM_ETM_ViewData_ConfigDefHelper.narrow(super._this_object());
	}

	public ARM_ETM_ViewData_ConfigDef _this(org.omg.CORBA.ORB orb) {
		return ARM_ETM_ViewData_ConfigDefHelper.narrow(super._this_object(orb));
	}
}
