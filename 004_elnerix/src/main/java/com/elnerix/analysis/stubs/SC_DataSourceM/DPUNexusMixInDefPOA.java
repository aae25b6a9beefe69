/*
 * Server-side skeleton that the ORB drives through _invoke: the operation name selects a case via
 * a static table, the case reads its arguments from the request, calls the subclass's
 * getDPUNexusConfig or subscribe, and writes the result or declared exception into the reply.
 * Subclasses implement only the operations.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import java.util.Hashtable;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUNexusMixInDefPOA.java
*/
abstract public class DPUNexusMixInDefPOA extends org.omg.PortableServer.Servant
	implements com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDefOperations, org.omg.CORBA.portable.InvokeHandler
{
        private static Hashtable _methods = new Hashtable ();

        static 
        {
		_methods.put ("getDPUNexusConfig", new Integer (0));
		_methods.put ("subscribe", new Integer (1));
        }

	private static String[] __ids = {
		"IDL:SC_DataSourceM/DPUNexusMixInDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"
	};

	public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		Integer __method = (Integer)_methods.get ($method);
		// Unknown operation names are rejected with BAD_OPERATION before anything is read from the
		// request.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue ())
		{
			case 0:       // SC_DataSourceM/DPUNexusMixInDef/getDPUNexusConfig
			{
				com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef $result = null;
				$result = this.getDPUNexusConfig ();
				// Created only after getDPUNexusConfig returns, so an exception from it propagates
				// to the ORB rather than into a started reply.
				out = $rh.createReply();
				com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefHelper.write (out, $result);
				break;
			}

			case 1:       // ObserveM/RegisterDef/subscribe
			{
				try {
					// Read in declaration order, callback then status bit list; a different order
					// would decode the request wrongly.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
					this.subscribe (callback, observerTypes);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
					// Only BadObserveTypeException becomes an exception reply; any other exception
					// leaves _invoke unchanged.
					out = $rh.createExceptionReply ();
					com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeExceptionHelper.write (out, $ex);
				}
				break;
			}

			default:
				throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	}

	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// A copy is returned so the shared id list cannot be changed by callers.
		return (String[])__ids.clone ();
	}

	public DPUNexusMixInDef _this ()
	{
		// Gets this servant's object reference from the POA machinery and narrows it to the typed
		// interface.
		return DPUNexusMixInDefHelper.narrow (super._this_object ());
	}

	public DPUNexusMixInDef _this (org.omg.CORBA.ORB orb)
	{
		return DPUNexusMixInDefHelper.narrow (super._this_object (orb));
	}


} // class DPUNexusMixInDefPOA
