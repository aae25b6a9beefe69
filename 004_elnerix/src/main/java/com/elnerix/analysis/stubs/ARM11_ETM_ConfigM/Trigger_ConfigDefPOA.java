/*
 * Server-side skeleton that turns incoming CORBA requests for the trigger configuration interface
 * into calls on the abstract operations a subclass implements. _invoke looks up the operation name
 * in a static table to get a case number. Each case reads its arguments from the request stream,
 * calls the operation, and writes any result into a normal reply. Declared user exceptions
 * (DataException, NotStopped, BadObserveTypeException) are caught and written into an exception
 * reply instead. __ids and the _this methods give the interface IDs and a typed reference to this
 * servant.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigTypeHelper;
import com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR;
import com.elnerix.analysis.stubs.ARM_ConfigM.RES;
import com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException;
import com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;
import com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDef;
import com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper;
import com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper;

import java.util.Hashtable;

/**
 * interface Trigger configDef block: ARM ETM & ARM11 ETM Idl Definition for ARM
 * ETM trigger block
 */
public abstract class Trigger_ConfigDefPOA extends
		org.omg.PortableServer.Servant implements
		Trigger_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler {

	/**
	 * Maps each operation name to its case number in the _invoke switch, for example
	 * "getResourceB" to 5. It is filled once by the static initializer below and must stay in step
	 * with the switch cases.
	 */
	private static Hashtable _methods = new Hashtable();
	static {
		_methods.put("setFCN", new java.lang.Integer(0));
		_methods.put("getFCN", new java.lang.Integer(1));
		_methods.put("setResourceA", new java.lang.Integer(2));
		_methods.put("getResourceA", new java.lang.Integer(3));
		_methods.put("setResourceB", new java.lang.Integer(4));
		_methods.put("getResourceB", new java.lang.Integer(5));
		_methods.put("setType", new java.lang.Integer(6));
		_methods.put("getType", new java.lang.Integer(7));
		_methods.put("getGUID", new java.lang.Integer(8));
		_methods.put("getOwner", new java.lang.Integer(9));
		_methods.put("validate", new java.lang.Integer(10));
		_methods.put("subscribe", new java.lang.Integer(11));
	}

	/**
	 * Repository IDs this servant answers to: its own interface first, then the interfaces it
	 * inherits from. _all_interfaces hands these out.
	 */
	private static String[] __ids = { "IDL:ARM11_ETM_ConfigM/Trigger_ConfigDef:1.0",
			"IDL:ARM_ConfigM/ARM_ETM_Trigger_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

	public org.omg.CORBA.portable.OutputStream _invoke(String method,
			org.omg.CORBA.portable.InputStream in,
			org.omg.CORBA.portable.ResponseHandler typehandler) {
		org.omg.CORBA.portable.OutputStream out = null;
		// An unknown operation name gives null here and is rejected with BAD_OPERATION before any
		// argument is read from the stream.
		java.lang.Integer m = (java.lang.Integer) _methods.get(method);
		if (m == null)
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (m.intValue()) {
		case 0:
			try {

				// The argument is read in full before setFCN runs, so unmarshalling happens ahead
				// of any change to the servant's state.
				EVTEXPR fcn = com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper
						.read(in);
				setFCN(fcn);
				// The normal reply is created only after the operation returns. If it throws a
				// caught exception, the catch block builds an exception reply instead.
				out = typehandler.createReply();
			} catch (DataException ex) {
				out = typehandler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
						.write(out, ex);
			} catch (NotStopped ex) {
				out = typehandler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		case 1:
			try {
				EVTEXPR r = null;
				r = getFCN();
				// createReply must come before the result is written, because the helper writes
				// into the reply stream that this call returns.
				out = typehandler.createReply();

				com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.write(
						out, r);
			} catch (DataException ex) {
				out = typehandler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
						.write(out, ex);
			} catch (NotStopped ex) {
				out = typehandler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		case 2:
			try {

				RES resa = RESHelper.read(in);
				setResourceA(resa);
				out = typehandler.createReply();
			} catch (DataException ex) {
				out = typehandler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
						.write(out, ex);
			} catch (NotStopped ex) {
				out = typehandler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		// The getters and setters for the resources and the type follow the same read-call-reply
		// pattern as the FCN cases above. Each catches DataException and NotStopped.
		case 3: // getResourceA
			try {
				RES r = null;
				r = getResourceA();
				out = typehandler.createReply();

				RESHelper.write(out, r);
			} catch (DataException ex) {
				out = typehandler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
						.write(out, ex);
			} catch (NotStopped ex) {
				out = typehandler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		case 4: // setResourceB
			try {
				RES resb = RESHelper.read(in);
				setResourceB(resb);
				out = typehandler.createReply();
			} catch (DataException ex) {
				out = typehandler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
						.write(out, ex);
			} catch (NotStopped ex) {
				out = typehandler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		case 5: // getResourceB
			try {
				RES r = null;
				r = getResourceB();
				out = typehandler.createReply();

				RESHelper.write(out, r);
			} catch (DataException ex) {
				out = typehandler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
						.write(out, ex);
			} catch (NotStopped ex) {
				out = typehandler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		case 6: // setType
			try {
				TrigType rtype = TrigTypeHelper.read(in);
				setType(rtype);
				out = typehandler.createReply();
			} catch (DataException ex) {
				out = typehandler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
						.write(out, ex);
			} catch (NotStopped ex) {
				out = typehandler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}
			break;
		case 7: // getType
			try {
				TrigType rtype = null;
				rtype = getType();
				out = typehandler.createReply();
				TrigTypeHelper.write(out, rtype);
			} catch (DataException ex) {
				out = typehandler.createExceptionReply();
				com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper
						.write(out, ex);
			} catch (NotStopped ex) {
				out = typehandler.createExceptionReply();
				NotStoppedHelper.write(out, ex);
			}

			break;
		// getGUID, getOwner and validate run without a try block, so nothing they throw is turned
		// into an exception reply; it leaves _invoke as it is.
		case 8: // getGUID
		{
			String __result = null;
			__result = this.getGUID();
			out = typehandler.createReply();
			out.write_string(__result);
		}
			break;
		case 9:// getOwner
		{
			DataSourceDef __result = null;
			__result = this.getOwner();
			out = typehandler.createReply();
			com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(
					out, __result);
		}
			break;
		case 10: // validate
		{
			// validate takes one boolean argument and returns its boolean result in the reply.
			boolean logerror = in.read_boolean();
			boolean __result = false;
			__result = this.validate(logerror);
			out = typehandler.createReply();
			out.write_boolean(__result);
		}
			break;
		case 11: // subscribe
			try {
				// The callback and the status bit list are read in the order the caller wrote
				// them; swapping these reads would misparse the request.
				CallbackObjDef callback = CallbackObjDefHelper.read(in);
				short[] statusBits = StatusBitListHelper.read(in);
				this.subscribe(callback, statusBits);
				out = typehandler.createReply();
			} catch (BadObserveTypeException ex) {
				out = typehandler.createExceptionReply();
				BadObserveTypeExceptionHelper.write(out, ex);
			}
			break;
		// Reached only if _methods maps a name to a number that has no case here.
		default:
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa,
			byte[] objectId) {
		// A copy is returned, so a caller that changes the array does not alter __ids.
		return (String[]) __ids.clone();
	}

	public Trigger_ConfigDef _this() {
		// Wraps the servant's activated object reference as a typed Trigger_ConfigDef through the
		// helper's narrow.
		return Trigger_ConfigDefHelper.narrow(super._this_object());
	}

	public Trigger_ConfigDef _this(org.omg.CORBA.ORB orb) {
		// Same as the method above, but obtains the reference through the given ORB.
		return Trigger_ConfigDefHelper.narrow(super._this_object(orb));
	}

} // class Trigger_ConfigDefPOA
