package com.elnerix.analysis.stubs.TraceDataMgrModule;

/** syntaxError Exception
 */
public final class syntaxError extends org.omg.CORBA.UserException
{
	/** Message */
	public String msg = null;

	/** Default ctor*/
	public syntaxError ()
	{
		super(syntaxErrorHelper.id());
	} // ctor

	/** Ctor with message */
	public syntaxError (String _msg)
	{
		super(syntaxErrorHelper.id());
		// msg is kept apart from the exception message, which here is only the repository id.
		msg = _msg;
	} // ctor


	public syntaxError (String $reason,String _msg)
	{
		// Message is the repository id, two spaces, then the reason.
		super(syntaxErrorHelper.id() + "  " + $reason);
		msg = _msg;
	} // ctor

} // class syntaxError
