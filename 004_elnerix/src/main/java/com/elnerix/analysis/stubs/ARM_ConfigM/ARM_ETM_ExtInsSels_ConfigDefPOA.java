/*
 * Server-side base for ARM_ETM_ExtInsSels_ConfigDef servants: a subclass supplies the operations,
 * and _invoke dispatches each incoming request by name. The static _methods table maps the eight
 * operation names to switch cases. Each case unmarshals arguments from the request, calls the
 * matching method on this servant, and marshals the result or a declared exception into the reply.
 * _all_interfaces reports the repository IDs this servant supports.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.ExceptionM.NotStopped;

import java.util.Hashtable;

/**
 *	Generated from IDL interface "ARM_ETM_ExtInsSels_ConfigDef"
 */

public abstract class ARM_ETM_ExtInsSels_ConfigDefPOA extends org.omg.PortableServer.Servant
	implements ARM_ETM_ExtInsSels_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Narrowing the activated reference gives callers the typed interface rather than a plain
	 * CORBA object.
	 */
	public ARM_ETM_ExtInsSels_ConfigDef _this ()
	{
		return ARM_ETM_ExtInsSels_ConfigDefHelper.narrow(super._this_object());
	}

	public ARM_ETM_ExtInsSels_ConfigDef _this (org.omg.CORBA.ORB orb)
	{
		return ARM_ETM_ExtInsSels_ConfigDefHelper.narrow(super._this_object(orb));
	}


	/**
	 * Filled once in the static block and afterwards only read; the indices 0 to 7 must match the
	 * case labels in _invoke.
	 */
	private static Hashtable _methods = new Hashtable();
	static
	{
		_methods.put("setSel1", new Integer(0));
		_methods.put("getSel1", new Integer(1));
		_methods.put("setSel2", new Integer(2));
		_methods.put("getSel2", new Integer(3));
		_methods.put("getGUID", new Integer(4));
		_methods.put("getOwner", new Integer(5));
		_methods.put("validate", new Integer(6));
		_methods.put("subscribe", new Integer(7));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// An operation name missing from _methods, for example a misspelt request, ends as
		// BAD_OPERATION with completion status COMPLETED_MAYBE.
		Integer __method = (Integer)_methods.get(method);
		if ( __method == null )
			throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch ( __method.intValue() )
		{

			//	IDL operations
			case 0: // setSel1
			{
				try {
					// IDL long is a 32-bit value, read here straight into a Java int; the argument
					// is taken from the request before the servant method runs.
					int val = (int)_input.read_long();
					this.setSel1(val);
					out = handler.createReply();
				} catch (DataException __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,__ex);
				} catch (NotStopped __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,__ex);
				}
				break;
			}

			case 1: // getSel1
			{
				try {
					int __result = (int)0;
					__result = this.getSel1();
					// The reply stream must exist before the result is written; for example,
					// getSel1 returning 5 produces a normal reply carrying the long 5.
					out = handler.createReply();
					out.write_long(__result);
				} catch (DataException __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,__ex);
				} catch (NotStopped __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,__ex);
				}
				break;
			}

			case 2: // setSel2
			{
				try {
					int val = (int)_input.read_long();
					this.setSel2(val);
					out = handler.createReply();
				} catch (DataException __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,__ex);
				} catch (NotStopped __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,__ex);
				}
				break;
			}

			case 3: // getSel2
			{
				try {
					int __result = (int)0;
					__result = this.getSel2();
					out = handler.createReply();
					out.write_long(__result);
				} catch (DataException __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,__ex);
				} catch (NotStopped __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,__ex);
				}
				break;
			}

			// getGUID, getOwner and validate have no catch blocks, so anything they throw leaves
			// _invoke without a reply stream being built here.
			case 4: // getGUID
			{
				String __result = (String)null;
				__result = this.getGUID();
				out = handler.createReply();
				out.write_string(__result);
				break;
			}

			case 5: // getOwner
			{
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef __result = (com.elnerix.analysis.stubs.DataSourceM.DataSourceDef)null;
				__result = this.getOwner();
				out = handler.createReply();
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out,__result);
				break;
			}

			case 6: // validate
			{
				boolean log = (boolean)_input.read_boolean();
				boolean __result = (boolean)false;
				__result = this.validate(log);
				out = handler.createReply();
				out.write_boolean(__result);
				break;
			}

			case 7: // subscribe
			{
				try {
					// Arguments are read in declaration order, the callback first and then the
					// status bit list, which must match the order the caller wrote them.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(_input);
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(_input);
					this.subscribe(callback,observerTypes);
					out = handler.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException __ex) {
					out = handler.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out,__ex);
				}
				break;
			}

			// Every index stored in _methods has its own case, so this branch is reached only if
			// the table gains an entry without one.
			default:
				throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	} 


	/**
	 * The most derived repository ID comes first, followed by the two other interface IDs this
	 * servant also answers to.
	 */
	private static String[] ids = { "IDL:ARM_ConfigM/ARM_ETM_ExtInsSels_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0" };
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// A copy is returned so callers cannot alter the shared static array.
		return (String[])ids.clone();
	}
}
