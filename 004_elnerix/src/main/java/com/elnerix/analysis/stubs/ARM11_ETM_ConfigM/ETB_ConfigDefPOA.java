/*
 * Server-side skeleton that dispatches incoming CORBA requests to the ETB_ConfigDefOperations
 * methods a subclass must implement. _invoke looks up the operation's index in the static _methods
 * table, reads any arguments from the request stream, calls the operation, then builds either a
 * normal reply holding the result or an exception reply for a declared user exception.
 * _all_interfaces and _this expose the servant's repository ids and its narrowed object reference.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import java.util.Hashtable;

public abstract class ETB_ConfigDefPOA
		extends
			org.omg.PortableServer.Servant
		implements
			ETB_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Filled once by the static block; each index must have a matching case in _invoke, and names
	 * absent here are rejected before dispatch.
	 */
	private static Hashtable _methods = new Hashtable();
	static
	{
		_methods.put("setETBEnable", new Integer(0));
		_methods.put("getETBEnable", new Integer(1));
		_methods.put("getETBStartAddress", new Integer(2));
		_methods.put("getETBEndAddress", new Integer(3));
		_methods.put("getGUID", new Integer(4));
		_methods.put("getOwner", new Integer(5));
		_methods.put("validate", new Integer(6));
		_methods.put("subscribe", new Integer(7));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(final String $method,
			final org.omg.CORBA.portable.InputStream in,
			final org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// An unknown operation name raises BAD_OPERATION with minor code 0 and COMPLETED_MAYBE,
		// without reading the request stream.
		final Integer __method = (Integer) _methods.get($method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		switch (__method)
		{
			// ARM_ETM_ETB_ConfigDef
			case 0 : // ARM_ETM_ETB_ConfigDef/setETBEnable
				try
				{
					// The single boolean argument is read before the call; the reply is created
					// only after setETBEnable returns, so DataException or NotStopped produce an
					// exception reply instead.
					final boolean ntben = in.read_boolean();
					this.setETBEnable(ntben);
					out = $rh.createReply();
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,
							$ex);
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,
							$ex);
				}
				break;

			case 1 : // ARM_ETM_ETB_ConfigDef/getETBEnable
				try
				{
					boolean $result = false;
					$result = this.getETBEnable();
					out = $rh.createReply();
					out.write_boolean($result);
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,
							$ex);
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,
							$ex);
				}
				break;

			case 2 : // ARM_ETM_ETB_ConfigDef/getETBStartAddress
				try
				{
					// The address comes back as a byte array, and AddressHelper writes it into the
					// reply; both address getters map DataException and NotStopped to exception
					// replies.
					byte[] $result = null;
					$result = this.getETBStartAddress();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.write(out,
							$result);
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,
							$ex);
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,
							$ex);
				}
				break;

			case 3 : // ARM_ETM_ETB_ConfigDef/getETBEndAddress
				try
				{
					byte[] $result = null;
					$result = this.getETBEndAddress();
					out = $rh.createReply();
					com.elnerix.analysis.stubs.ARM_ConfigM.AddressHelper.write(out,
							$result);
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write(out,
							$ex);
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write(out,
							$ex);
				}
				break;

				// ConfigDef
			case 4 : // ConfigDef/getGUID
			{
				// These three ConfigDef cases have no try block, so any exception from getGUID,
				// getOwner or validate escapes _invoke without a reply being built.
				String $result = null;
				$result = this.getGUID();
				out = $rh.createReply();
				out.write_string($result);
				break;
			}

			case 5 : // ConfigDef/getOwner
			{
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
				$result = this.getOwner();
				out = $rh.createReply();
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write(out,
						$result);
				break;
			}

			case 6 : // ConfigDef/validate
			{
				final boolean log = in.read_boolean();
				boolean $result = false;
				$result = this.validate(log);
				out = $rh.createReply();
				out.write_boolean($result);
				break;
			}

				// RegisterDef
			case 7 : // RegisterDef/subscribe
				try
				{
					// The callback is read before the StatusBitList short array, matching the
					// order the caller wrote them; only BadObserveTypeException becomes an
					// exception reply.
					final com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read(in);
					final short observerTypes[] = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read(in);
					this.subscribe(callback, observerTypes);
					out = $rh.createReply();
				}
				catch (final com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
				{
					out = $rh.createExceptionReply();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write(out,
							$ex);
				}
				break;

			default :
				// Only reached if the table holds an index without a case, since indices 0 to 7
				// are all handled.
				throw new org.omg.CORBA.BAD_OPERATION(0,
						org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	/**
	 * Repository ids this servant supports, its own interface first, then the inherited ones.
	 */
	private static String[] __ids = {"IDL:ARM11_ETM_ConfigM/ETB_ConfigDef:1.0",
			"IDL:ARM_ConfigM/ARM_ETM_ETB_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

	public String[] _all_interfaces(final org.omg.PortableServer.POA poa,
			final byte[] objectId)
	{
		// Returns a copy so the shared static array cannot be changed by callers.
		return (String[]) __ids.clone();
	}

	public ETB_ConfigDef _this()
	{
		// ETB_ConfigDefHelper.narrow returns the reference as is when it already implements
		// ETB_ConfigDef, otherwise checks _is_a and wraps its delegate in a stub.
		return ETB_ConfigDefHelper.narrow(super._this_object());
	}

	public ETB_ConfigDef _this(final org.omg.CORBA.ORB orb)
	{
		return ETB_ConfigDefHelper.narrow(super._this_object(orb));
	}
} // class ETB_ConfigDefPOA
