/*
 * Dispatches incoming DPUNexus_ConfigDef requests on the server side to the abstract operations
 * that a subclass implements. _invoke maps the operation name to an index, reads the arguments
 * from the request stream and calls the operation. It then writes the result into a normal reply,
 * or writes a declared user exception into an exception reply. The static name table and the __ids
 * list are shared by all instances. _this turns the servant into a typed reference through
 * DPUNexus_ConfigDefHelper.narrow.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public abstract class DPUNexus_ConfigDefPOA extends org.omg.PortableServer.Servant implements DPUNexus_ConfigDefOperations, org.omg.CORBA.portable.InvokeHandler
{
	/**
	 * Maps operation names to case indices; each key must match the name a client sends, and each
	 * value must match a case label in _invoke.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable ();
	static
	{
		_methods.put ("setDPUNexusEnable", new Integer (0));
		_methods.put ("getDPUNexusEnable", new Integer (1));
		_methods.put ("setDPUNexusOutput", new Integer (2));
		_methods.put ("getDPUNexusOutput", new Integer (3));
		_methods.put ("getGUID", new Integer (4));
		_methods.put ("getOwner", new Integer (5));
		_methods.put ("validate", new Integer (6));
		_methods.put ("subscribe", new Integer (7));
	}
	public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// An unknown name finds no entry and is rejected with BAD_OPERATION before anything is
		// read from the stream.
		Integer __method = (Integer)_methods.get ($method);
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue ())
		{
			case 0: // SC_ConfigM/DPUNexus_ConfigDef/setDPUNexusEnable
			{
				try
				{
					// Arguments must be read before the call, in their declared order, because the
					// stream is sequential.
					boolean dpune = in.read_boolean ();
					this.setDPUNexusEnable (dpune);
					// The reply is created only after the operation returns, so a thrown
					// DataException or NotStopped produces an exception reply instead.
					out = $rh.createReply ();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
				{
					// The exception reply has to exist before the exception can be marshalled into
					// it.
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
				{
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
				}
				break;
			}

			case 1: // SC_ConfigM/DPUNexus_ConfigDef/getDPUNexusEnable
			{
				try
				{
					boolean $result = false;
					$result = this.getDPUNexusEnable ();
					out = $rh.createReply ();
					out.write_boolean ($result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
				{
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
				{
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
				}
				break;
			}

			case 2: // SC_ConfigM/DPUNexus_ConfigDef/setDPUNexusOutput
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutput dpuno = com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutputHelper.read (in);
					this.setDPUNexusOutput (dpuno);
					out = $rh.createReply ();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
				{
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
				{
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
				}
				break;
			}

			case 3: // SC_ConfigM/DPUNexus_ConfigDef/getDPUNexusOutput
			{
				try
				{
					com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutput $result = null;
					$result = this.getDPUNexusOutput ();
					out = $rh.createReply ();
					com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage.DPUNexusOutputHelper.write (out, $result);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.DataException $ex)
				{
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.DataExceptionHelper.write (out, $ex);
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.NotStopped $ex)
				{
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.NotStoppedHelper.write (out, $ex);
				}
				break;
			}

			case 4: // SC_ConfigM/DPUNexus_ConfigDef/getGUID
			{
				// getGUID, getOwner and validate declare no user exceptions, so they have no try
				// block and anything they throw propagates out of _invoke.
				String $result = null;
				$result = this.getGUID ();
				out = $rh.createReply ();
				out.write_string ($result);
				break;
			}

			case 5: // SC_ConfigM/DPUNexus_ConfigDef/getOwner
			{
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDef $result = null;
				$result = this.getOwner ();
				out = $rh.createReply ();
				com.elnerix.analysis.stubs.DataSourceM.DataSourceDefHelper.write (out, $result);
				break;
			}

			case 6: // SC_ConfigM/DPUNexus_ConfigDef/validate
			{
				// The single log flag is read before validate runs, and the boolean result is
				// written into the reply.
				boolean log = in.read_boolean ();
				boolean $result = false;
				$result = this.validate (log);
				out = $rh.createReply ();
				out.write_boolean ($result);
				break;
			}

			case 7: // SC_ConfigM/DPUNexus_ConfigDef/subscribe
			{
				try
				{
					// The callback reference is read first and the short[] observer types second,
					// matching subscribe's parameter order; only BadObserveTypeException becomes
					// an exception reply.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
					this.subscribe (callback, observerTypes);
					out = $rh.createReply ();
				}
				catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex)
				{
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
				}
				break;
			}

			// Not reached while the table holds only indices 0 to 7; without it, an index lacking
			// a case would return a null reply.
			default:
				throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	}

	/**
	 * Repository ids this servant supports, with the most derived first and the inherited
	 * interfaces after it.
	 */
	private static String[] __ids =
	{
		"IDL:SC3400_ConfigM/DPUNexus_ConfigDef:1.0", "IDL:SC_ConfigM/DPUNexus_ConfigDef:1.0", "IDL:ConfigM/ConfigDef:1.0", "IDL:ObserveM/RegisterDef:1.0"
	};
	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// Returns a clone so that callers cannot change the shared static array.
		return(String[])__ids.clone ();
	}

	public DPUNexus_ConfigDef _this ()
	{
		// Gets the servant's reference from the Servant base class and narrows it to
		// DPUNexus_ConfigDef.
		return DPUNexus_ConfigDefHelper.narrow (super._this_object ());
	}

	public DPUNexus_ConfigDef _this (org.omg.CORBA.ORB orb)
	{
		// Same as above, but the given ORB is used when the reference is obtained.
		return DPUNexus_ConfigDefHelper.narrow (super._this_object (orb));
	}
}
