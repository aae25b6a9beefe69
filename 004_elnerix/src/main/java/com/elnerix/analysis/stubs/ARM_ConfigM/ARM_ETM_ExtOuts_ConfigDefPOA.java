/*
 * Implements the server-side dispatch for a CORBA object that configures external outputs by
 * ExtOutID. It also serves the operations the object shares with the ConfigDef and RegisterDef
 * interfaces. The ORB calls _invoke with an operation name. The name is mapped through _methods to
 * a case number, and that case reads the arguments from the request stream in wire order. It then
 * calls the abstract operation that a concrete subclass supplies and writes the result, or a
 * declared exception, into the reply the ResponseHandler creates. The _this methods turn the
 * servant into a typed object reference.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutID;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDefPackage.ExtOutIDHelper;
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

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.POA;

public abstract class ARM_ETM_ExtOuts_ConfigDefPOA extends org.omg.PortableServer.Servant implements ARM_ETM_ExtOuts_ConfigDefOperations, InvokeHandler {

	// Operation name to dispatch index
	private static Hashtable _methods = new Hashtable();
	static {
		// Each number here must equal a case label in the switch in _invoke. A new operation needs
		// both an entry and a case. A repeated name would replace the earlier entry.
		_methods.put("setFCN", new Integer(0));
		_methods.put("getFCN", new Integer(1));
		_methods.put("setResourceA", new Integer(2));
		_methods.put("getResourceA", new Integer(3));
		_methods.put("setResourceB", new Integer(4));
		_methods.put("getResourceB", new Integer(5));
		_methods.put("getGUID", new Integer(6));
		_methods.put("getOwner", new Integer(7));
		_methods.put("validate", new Integer(8));
		_methods.put("subscribe", new Integer(9));
	}

	// Methods
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler response_handler) {
		org.omg.CORBA.portable.OutputStream out = null;
		// This lookup returns null for any operation name not put in the table above.
		Integer method_index = (Integer) _methods.get(method);

		if (method_index == null) {
			// An unknown name is reported as a system exception with minor code 0, and no reply
			// stream is built.
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		switch (method_index.intValue()) {
			// 0 setFCN
			case 0:
			{
				try {
					// The arguments are read in the same order the caller wrote them, first the
					// ExtOutID and then the expression. Reading them in another order would
					// misparse the request.
					ExtOutID xout = ExtOutIDHelper.read(input);
					EVTEXPR expr = EVTEXPRHelper.read(input);

					setFCN(xout, expr);

					// The reply is created only after setFCN has returned normally. A declared
					// exception thrown by the call therefore leads to an exception reply instead
					// of a half-written normal one.
					out = response_handler.createReply();
				} catch (DataException e) {
					// Only DataException and NotStopped are turned into exception replies. Any
					// other exception leaves _invoke and is handled by the ORB.
					out = response_handler.createExceptionReply();
					DataExceptionHelper.write(out, e);
				} catch (NotStopped e) {
					out = response_handler.createExceptionReply();
					NotStoppedHelper.write(out, e);
				}
				break;
			}

			// 1 getFCN
			case 1:
			{
				try {
					ExtOutID xout = ExtOutIDHelper.read(input);
					EVTEXPR result = null;

					result = getFCN(xout);

					out = response_handler.createReply();
					// The result is written after createReply, so the returned EVTEXPR goes into
					// the body of the normal reply.
					EVTEXPRHelper.write(out, result);
				} catch (DataException e) {
					out = response_handler.createExceptionReply();
					DataExceptionHelper.write(out, e);
				} catch (NotStopped e) {
					out = response_handler.createExceptionReply();
					NotStoppedHelper.write(out, e);
				}
				break;
			}

			// 2 setResourceA
			case 2:
			{
				try {
					ExtOutID xout = ExtOutIDHelper.read(input);
					// The resource argument is read with RESHelper. The getResourceA and
					// getResourceB cases write the same type back with RESHelper.
					RES resa = RESHelper.read(input);

					setResourceA(xout, resa);

					out = response_handler.createReply();
				} catch (DataException e) {
					out = response_handler.createExceptionReply();
					DataExceptionHelper.write(out, e);
				} catch (NotStopped e) {
					out = response_handler.createExceptionReply();
					NotStoppedHelper.write(out, e);
				}
				break;
			}

			// 3 getResourceA
			case 3:
			{
				try {
					ExtOutID xout = ExtOutIDHelper.read(input);
					RES result = null;

					result = getResourceA(xout);

					out = response_handler.createReply();
					RESHelper.write(out, result);
				} catch (DataException e) {
					out = response_handler.createExceptionReply();
					DataExceptionHelper.write(out, e);
				} catch (NotStopped e) {
					out = response_handler.createExceptionReply();
					NotStoppedHelper.write(out, e);
				}
				break;
			}

			// 4 setResourceB
			case 4:
			{
				try {
					ExtOutID xout = ExtOutIDHelper.read(input);
					RES resb = RESHelper.read(input);

					setResourceB(xout, resb);

					out = response_handler.createReply();
				} catch (DataException e) {
					out = response_handler.createExceptionReply();
					DataExceptionHelper.write(out, e);
				} catch (NotStopped e) {
					out = response_handler.createExceptionReply();
					NotStoppedHelper.write(out, e);
				}
				break;
			}

			// 5 getResourceB
			case 5:
			{
				try {
					ExtOutID xout = ExtOutIDHelper.read(input);
					RES result = null;

					result = getResourceB(xout);

					out = response_handler.createReply();
					RESHelper.write(out, result);
				} catch (DataException e) {
					out = response_handler.createExceptionReply();
					DataExceptionHelper.write(out, e);
				} catch (NotStopped e) {
					out = response_handler.createExceptionReply();
					NotStoppedHelper.write(out, e);
				}
				break;
			}

			// 6 getGUID
			case 6:
			{
				// The getGUID, getOwner and validate cases have no try block, because these
				// operations declare no user exceptions that could be marshalled.
				String result = null;

				result = getGUID();

				out = response_handler.createReply();
				out.write_string(result);

				break;
			}

			// 7 getOwner
			case 7:
			{
				DataSourceDef result = null;

				result = getOwner();

				out = response_handler.createReply();
				DataSourceDefHelper.write(out, result);

				break;
			}

			// 8 validate
			case 8:
			{
				// The validate operation takes one boolean from the request and returns one
				// boolean in the reply.
				boolean log = input.read_boolean();
				boolean result = false;

				result = validate(log);

				out = response_handler.createReply();
				out.write_boolean(result);

				break;
			}

			// 9 subscribe
			case 9:
			{
				try {
					CallbackObjDef callback = CallbackObjDefHelper.read(input);
					// The observer types arrive as a StatusBitList, which is read into a short
					// array.
					short[] observerTypes = StatusBitListHelper.read(input);

					subscribe(callback, observerTypes);

					out = response_handler.createReply();
				} catch (BadObserveTypeException e) {
					out = response_handler.createExceptionReply();
					BadObserveTypeExceptionHelper.write(out, e);
				}
				break;
			}

			default:
				// This branch runs only if the table holds an index that has no case.
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		}

		// Every case either assigns out or throws, so the returned stream always holds a reply for
		// the ORB to send.
		return out;

	}

	/**
	 * The repository ids list this interface first and then the two interfaces it inherits from.
	 */
	private static String[] __ids = { "IDL:ARM_ConfigM/ARM_ETM_ExtOuts_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };

	public String[] _all_interfaces(POA poa, byte[] objectId) {
		// A copy is returned, so callers cannot change the shared static array.
		return (String[]) (String[]) __ids.clone();
	}

	public ARM_ETM_ExtOuts_ConfigDef _this() {
		// Gets the object reference for this servant from the POA machinery and narrows it to the
		// typed interface.
		return ARM_ETM_ExtOuts_ConfigDefHelper.narrow(super._this_object());
	}

	public ARM_ETM_ExtOuts_ConfigDef _this(ORB orb) {
		return ARM_ETM_ExtOuts_ConfigDefHelper.narrow(super._this_object(orb));
	}

}
