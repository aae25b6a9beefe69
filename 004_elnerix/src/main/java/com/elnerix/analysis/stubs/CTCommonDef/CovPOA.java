package com.elnerix.analysis.stubs.CTCommonDef;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

//! The result of the execution of a program is under analysis with
//! coverage criteria. For example, the covered number of clauses in
//! predicates may point to a potential problem in the design specification,
//! but also to an unreachable datapath. Coverage analysis supports the user
//! to monitor this types of results in a qualificative level.
public abstract class CovPOA extends Servant
	implements CovOperations, InvokeHandler
{
	/**
	 * Nothing in this class adds entries, so the lookup in _invoke finds nothing.
	 */
	private static Hashtable _methods = new Hashtable ();

	/**
	 * Every request therefore throws BAD_OPERATION with COMPLETED_MAYBE; the null out is returned
	 * only for a method found in _methods.
	 */
	public OutputStream _invoke (String method, InputStream in,
		ResponseHandler rh)
	{
		OutputStream out = null;
		java.lang.Integer __method
			= (java.lang.Integer)_methods.get (method);
		if (__method == null)
		    throw new BAD_OPERATION (0,
		        CompletionStatus.COMPLETED_MAYBE);
		return out;
	} // _invoke

	private static String[] __ids = {
	    "IDL:CTCommonDef/Cov:1.0"};

	public String[] _all_interfaces (POA poa, byte[] objectId)
	{
		// Returns a clone, so callers cannot modify the shared id list.
		return (String[])__ids.clone ();
	}

	public Cov _this ()
	{
		return CovHelper.narrow (super._this_object ());
	}

	public Cov _this (ORB orb)
	{
		return CovHelper.narrow (super._this_object (orb));
	}

} // class CovPOA
