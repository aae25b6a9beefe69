package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Holder class for : undefinedEventTypeError
 */
public final class undefinedEventTypeErrorHolder
	implements org.omg.CORBA.portable.Streamable
{

	/** undefined event type value */
	public com.elnerix.analysis.stubs.TraceDataMgrModule.undefinedEventTypeError value = null;

	/** Default constructor */
	public undefinedEventTypeErrorHolder ()
	{
	} // ctor

	/**
	 * Ctor with initial value
	 * @param initialValue
	 */
	public undefinedEventTypeErrorHolder (com.elnerix.analysis.stubs.TraceDataMgrModule.undefinedEventTypeError initialValue)
	{
		// Stores the reference as given; null is accepted here.
		value = initialValue;
	} // ctor

	/**
	 * read error from stream
	 * @param istream
	 */
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with the exception the helper decodes from the stream.
		value = undefinedEventTypeErrorHelper.read (istream);
	} // _read

	/**
	 * write error to stream
	 * @param ostream
	 */
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		// The default constructor leaves value null, so set it before _write to have an exception
		// to send.
		undefinedEventTypeErrorHelper.write (ostream,value);
	} // _write

	/**
	 * return type code of error
	 */
	public org.omg.CORBA.TypeCode _type ()
	{
		return undefinedEventTypeErrorHelper.type ();
	} // _type

} // class undefinedEventTypeErrorHolder
