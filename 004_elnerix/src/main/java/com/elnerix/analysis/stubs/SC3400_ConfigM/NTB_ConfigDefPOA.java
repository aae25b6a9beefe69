/*
 * Server-side skeleton for NTB_ConfigDef: the ORB calls _invoke with an operation name, a static
 * table maps that name to a case number, and each case unmarshals the arguments from the request
 * stream. It then calls the matching abstract operation, which a subclass must supply, and
 * marshals either the result or a declared user exception into the reply. _all_interfaces and
 * _this give the ORB the servant's repository ids and a typed reference.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

/**
 * Generated from IDL interface "NTB_ConfigDef"
 */
public abstract class NTB_ConfigDefPOA extends org.omg.PortableServer.Servant
	implements NTB_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
	// Operation name to dispatch index used by _invoke
	private static java.util.Hashtable methods = new java.util.Hashtable ();

	/**
	 * Maps each of the eight operation names to its case in _invoke; an entry and its case label
	 * must carry the same number, so a new operation needs both.
	 */
	static
	{
		methods.put ("setNTBEnable", new java.lang.Integer (0));
		methods.put ("getNTBEnable", new java.lang.Integer (1));
		methods.put ("getNTBStartAddress", new java.lang.Integer (2));
		methods.put ("getNTBEndAddress", new java.lang.Integer (3));
		methods.put ("getGUID", new java.lang.Integer (4));
		methods.put ("getOwner", new java.lang.Integer (5));
		methods.put ("validate", new java.lang.Integer (6));
		methods.put ("subscribe", new java.lang.Integer (7));
	}

	public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// An unknown name gets null from the table and is rejected with BAD_OPERATION before any
		// argument is read.
		java.lang.Integer __method = (java.lang.Integer)methods.get (method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue ())
		{
			// Reads the one boolean argument, calls setNTBEnable, and sends an empty reply; a
			// DataException or NotStopped from the implementation is written into an exception
			// reply instead.
			case 0: // setNTBEnable
			{
				try
				{
					boolean ntben = in.read_boolean ();

					this.setNTBEnable (ntben);
					out = handler.createReply ();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
				}
				break;
			}

			case 1: // getNTBEnable
			{
				try
				{
					// The reply is created only after getNTBEnable returns, so an exception it
					// throws never leaves a partly written normal reply.
					boolean result = false;
					result = this.getNTBEnable ();
					out = handler.createReply ();
					out.write_boolean (result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
				}
				break;
			}

			case 2: // getNTBStartAddress
			{
				try
				{
					byte[] result = null;
					result = this.getNTBStartAddress ();
					out = handler.createReply ();
					// The returned byte array is marshalled with AddressHelper, the same helper
					// the getNTBEndAddress case uses.
					com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write (out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
				}
				break;
			}

			case 3: // getNTBEndAddress
			{
				try
				{
					byte[] result = null;
					result = this.getNTBEndAddress ();
					out = handler.createReply ();
					com.elnerix.analysis.stubs.SC_ConfigM.AddressHelper.write (out, result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, ex);
				}
				break;
			}

			// getGUID, getOwner and validate have no catch blocks, so anything they throw
			// propagates out of _invoke to the ORB.
			case 4: // getGUID
			{
				String result = null;
				result = this.getGUID ();
				out = handler.createReply ();
				out.write_string (result);
				break;
			}

			case 5: // getOwner
			{
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef result = null;
				result = this.getOwner ();
				out = handler.createReply ();
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, result);
				break;
			}

			case 6: // validate
			{
				// validate reads its single boolean argument before the call and replies with a
				// boolean.
				boolean log = in.read_boolean ();
				boolean result = false;
				result = this.validate (log);
				out = handler.createReply ();
				out.write_boolean (result);
				break;
			}

			case 7: // subscribe
			{
				try
				{
					// Arguments must be read in the order they were marshalled: the callback
					// reference first, then the list of shorts; only BadObserveTypeException
					// becomes an exception reply.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback =
						com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
					short[] observetypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
					this.subscribe (callback, observetypes);
					out = handler.createReply ();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException ex)
				{
					out = handler.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, ex);
				}
				break;
			}

			// Reached only if the table holds a number with no matching case.
			default:
				throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	/**
	 * Repository ids this servant reports: its own id first, then three further ids.
	 */
	private static String[] __ids = {
		"IDL:SC3400_ConfigM/NTB_ConfigDef:1.0", "IDL:SC_ConfigM/NTB_ConfigDef:1.0",
		"IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"
	};

	/**
	 * Returns a copy, so callers cannot change the shared static array; the poa and oid arguments
	 * are not used.
	 */
	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] oid)
	{
		return (String[])__ids.clone ();
	}

	/**
	 * Narrows the reference from _this_object to the typed interface; the overload below does the
	 * same with the ORB it is given.
	 */
	public NTB_ConfigDef _this ()
	{
		return NTB_ConfigDefHelper.narrow (super._this_object ());
	}

	public NTB_ConfigDef _this (org.omg.CORBA.ORB orb)
	{
		return NTB_ConfigDefHelper.narrow (super._this_object (orb));
	}

}
