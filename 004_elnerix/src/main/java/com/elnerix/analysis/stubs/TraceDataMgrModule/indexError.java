package com.elnerix.analysis.stubs.TraceDataMgrModule;

/** 
 * Encapsulation of the indexError information.
 * index error exception definition 
 */
public final class indexError extends org.omg.CORBA.UserException
{
	/**
	 * msg is null after the default constructor; only the constructors taking _msg set it.
	 */
	public String msg = null;

	public indexError ()
	{
		super(indexErrorHelper.id());
	} // ctor

	public indexError (String _msg)
	{
		super(indexErrorHelper.id());
		msg = _msg;
	} // ctor


	public indexError (String $reason,String _msg)
	{
		// The exception message is the repository id, two spaces, then the reason.
		super(indexErrorHelper.id() + "  " + $reason);
		msg = _msg;
	} // ctor

} // class indexError
