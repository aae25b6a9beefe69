package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Defined the error when Undefined Event Type is encountered 
 */
public final class undefinedEventTypeError extends org.omg.CORBA.UserException
{
	/**
	 * msg is null after the default constructor; only the constructors taking _msg set it.
	 */
	public String msg = null;

	/** Default ctor */
	public undefinedEventTypeError ()
	{
		super(undefinedEventTypeErrorHelper.id());
	} // ctor

	/**Ctor with Message*/
	public undefinedEventTypeError (String _msg)
	{
		super(undefinedEventTypeErrorHelper.id());
		msg = _msg;
	} // ctor


	public undefinedEventTypeError (String $reason,String _msg)
	{
		// The exception message is the repository id, two spaces, then the reason; msg is kept
		// apart from it.
		super(undefinedEventTypeErrorHelper.id() + "  " + $reason);
		msg = _msg;
	} // ctor

} // class undefinedEventTypeError
