/*
 * Server-side skeleton: the ORB calls _invoke with an operation name, which is looked up in a
 * static table; arguments are unmarshalled from the request, the subclass's getDPUConfig or
 * subscribe runs, and its result or declared exception is marshalled into the reply. Subclasses
 * supply only the operations.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import java.util.Hashtable;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUMixInDefPOA.java
*/
abstract public class DPUMixInDefPOA extends org.omg.PortableServer.Servant
	implements com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDefOperations, org.omg.CORBA.portable.InvokeHandler
{
        private static Hashtable _methods = new Hashtable ();

        static 
        {
		_methods.put ("getDPUConfig", new Integer (0));
		_methods.put ("subscribe", new Integer (1));
        }

	private static String[] __ids = {
		"IDL:SC_DataSourceM/DPUMixInDef:1.0",
		"IDL:ObserveM/RegisterDef:1.0"
	};

	public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		Integer __method = (Integer)_methods.get ($method);
		// Names absent from the table are rejected with BAD_OPERATION before any argument is read.
		if (__method == null)
			throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue ())
		{
			case 0:       // SC_DataSourceM/DPUMixInDef/getDPUConfig
			{
				com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef $result = null;
				$result = this.getDPUConfig ();
				// The reply is started only after getDPUConfig returns, so an exception it throws
				// propagates to the ORB instead of a normal reply.
				out = $rh.createReply();
				com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper.write (out, $result);
				break;
			}

			case 1:       // ObserveM/RegisterDef/subscribe
			{
				try {
					// Arguments are read in declaration order, callback first and then the status
					// bit list; swapping them would misread the request.
					com.elnerix.analysis.stubs.ObserveM.CallbackObjDef callback = com.elnerix.analysis.stubs.ObserveM.CallbackObjDefHelper.read (in);
					short[] observerTypes = com.elnerix.analysis.stubs.ObserveM.StatusBitListHelper.read (in);
					this.subscribe (callback, observerTypes);
					out = $rh.createReply();
				} catch (com.elnerix.analysis.stubs.ExceptionM.BadObserveTypeException $ex) {
					// Only BadObserveTypeException becomes an exception reply; any other exception
					// propagates out of _invoke.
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
		// Returns a copy so callers cannot alter the shared id list.
		return (String[])__ids.clone ();
	}

	public DPUMixInDef _this ()
	{
		// Obtains this servant's object reference from the POA machinery and narrows it to the
		// typed interface.
		return DPUMixInDefHelper.narrow (super._this_object ());
	}

	public DPUMixInDef _this (org.omg.CORBA.ORB orb)
	{
		return DPUMixInDefHelper.narrow (super._this_object (orb));
	}


} // class DPUMixInDefPOA
