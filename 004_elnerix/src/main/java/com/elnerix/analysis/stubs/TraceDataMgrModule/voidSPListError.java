package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Description of Void SP List Error
 */
public final class voidSPListError extends org.omg.CORBA.UserException
{
	/**Message */
	public String msg = null;

	/**Default ctor */
	public voidSPListError ()
	{
		super(voidSPListErrorHelper.id());
	} // ctor

	/*** Ctor with Message */
	public voidSPListError (String _msg)
	{
		super(voidSPListErrorHelper.id());
		// msg is kept apart from the exception message, which here is only the repository id.
		msg = _msg;
	} // ctor


	public voidSPListError (String $reason,String _msg)
	{
		// Message is the repository id, two spaces, then the reason.
		super(voidSPListErrorHelper.id() + "  " + $reason);
		msg = _msg;
	} // ctor

} // class voidSPListError
