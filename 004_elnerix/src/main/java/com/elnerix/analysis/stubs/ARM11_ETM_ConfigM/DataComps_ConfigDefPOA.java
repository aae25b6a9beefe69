/*
 * Server-side skeleton that turns incoming CORBA requests into calls on the
 * DataComps_ConfigDefOperations methods, which this abstract class leaves to a subclass. The
 * static _methods table maps each operation name to an index, and _invoke switches on that index,
 * reads the arguments from the request stream in order, calls the operation and writes the result
 * or a declared user exception into a reply from the ResponseHandler. _all_interfaces reports the
 * repository ids the servant supports, and _this narrows its object reference through
 * DataComps_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import java.util.Hashtable;

public abstract class DataComps_ConfigDefPOA
		extends
			org.omg.PortableServer.Servant
		implements
			DataComps_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Shared by every instance and filled once by the static block; the numbers must match the
	 * case labels in _invoke, so a name added here without a matching case falls to the default
	 * branch.
	 */
	private static Hashtable _methods = new Hashtable();
	static
	{
		_methods.put("setDataValue", new Integer(0));
		_methods.put("getDataValue", new Integer(1));
		_methods.put("setDataMask", new Integer(2));
		_methods.put("getDataMask", new Integer(3));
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
		// An operation name missing from the table raises BAD_OPERATION with minor code 0 and
		// COMPLETED_MAYBE before any argument is read.
		final Integer __method = (Integer) _methods.get($method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION(0,
					org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		switch (__method)
		{
			// ARM_ETM_DataComps_ConfigDef
			case 0 : // ARM_ETM_DataComps_ConfigDef/setDataValue
				try
				{
					// Arguments are read in the order the caller wrote them, first the DataCompID
					// and then the 32-bit value; swapping the reads would misparse the stream.
					final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID data = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompIDHelper.read(in);
					final int val = in.read_long();
					this.setDataValue(data, val);
					// The normal reply is created only after setDataValue returns, so a
					// DataException or NotStopped thrown by it leads to an exception reply
					// instead, carrying the exception written by its helper.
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

			case 1 : // ARM_ETM_DataComps_ConfigDef/getDataValue
				try
				{
					final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID data = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompIDHelper.read(in);
					int $result = 0;
					// Errors are mapped to exception replies as in setDataValue; on success the
					// data value goes back as an IDL long in the reply body.
					$result = this.getDataValue(data);
					out = $rh.createReply();
					out.write_long($result);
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

			case 2 : // ARM_ETM_DataComps_ConfigDef/setDataMask
				try
				{
					final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID data = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompIDHelper.read(in);
					final int mask = in.read_long();
					this.setDataMask(data, mask);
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

			case 3 : // ARM_ETM_DataComps_ConfigDef/getDataMask
				try
				{
					final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompID data = com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDefPackage.DataCompIDHelper.read(in);
					int $result = 0;
					$result = this.getDataMask(data);
					out = $rh.createReply();
					out.write_long($result);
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
				// getGUID, getOwner and validate have no try block here, so anything they throw
				// leaves _invoke without a reply being built.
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
					// The callback reference is read first and then the StatusBitList as a short
					// array; only BadObserveTypeException is turned into an exception reply.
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
				// Not reached with the current table, since every stored index from 0 to 7 has a
				// case; it guards against an index without one.
				throw new org.omg.CORBA.BAD_OPERATION(0,
						org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	/**
	 * Repository ids this servant answers to, its own interface first, followed by the interfaces
	 * it inherits.
	 */
	private static String[] __ids = {
			"IDL:ARM11_ETM_ConfigM/DataComps_ConfigDef:1.0",
			"IDL:ARM_ConfigM/ARM_ETM_DataComps_ConfigDef:1.0",
			"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"};

	public String[] _all_interfaces(final org.omg.PortableServer.POA poa,
			final byte[] objectId)
	{
		// Returns a copy so callers cannot alter the shared static array.
		return (String[]) __ids.clone();
	}

	public DataComps_ConfigDef _this()
	{
		// Narrowing returns the reference directly when it already implements DataComps_ConfigDef,
		// and otherwise checks _is_a before wrapping its delegate in a stub.
		return DataComps_ConfigDefHelper.narrow(super._this_object());
	}

	public DataComps_ConfigDef _this(final org.omg.CORBA.ORB orb)
	{
		return DataComps_ConfigDefHelper.narrow(super._this_object(orb));
	}
} // class DataComps_ConfigDefPOA
