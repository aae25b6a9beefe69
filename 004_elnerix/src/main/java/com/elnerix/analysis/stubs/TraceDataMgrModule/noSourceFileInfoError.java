package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Encapsulation of the no source file info error.
 */
public final class noSourceFileInfoError extends org.omg.CORBA.UserException
{
	/**
	 * msg is null after the default constructor; only the constructors taking _msg set it.
	 */
	public String msg = null;

	/**
	 * Default Constructor
	 */
	public noSourceFileInfoError ()
	{
		super(noSourceFileInfoErrorHelper.id());
	} // ctor

	/**
	 * Ctor with message
	 * 
	 * @param _msg
	 */
	public noSourceFileInfoError (String _msg)
	{
		super(noSourceFileInfoErrorHelper.id());
		msg = _msg;
	} // ctor


	public noSourceFileInfoError (String $reason,String _msg)
	{
		// The exception message is the repository id, two spaces, then the reason; msg is kept
		// apart from it.
		super(noSourceFileInfoErrorHelper.id() + "  " + $reason);
		msg = _msg;
	} // ctor

} // class noSourceFileInfoError
