package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Holder class for : syntaxError
 */
public final class syntaxErrorHolder
	implements org.omg.CORBA.portable.Streamable
{

	/** syntax error value */
	public com.elnerix.analysis.stubs.TraceDataMgrModule.syntaxError value = null;

	/** 
	 * Default Constructor
	 */
	public syntaxErrorHolder ()
	{
	} // ctor

	/**
	 * ctor with initial value
	 * @param initialValue
	 */
	public syntaxErrorHolder (com.elnerix.analysis.stubs.TraceDataMgrModule.syntaxError initialValue)
	{
		// Stores the reference as given; null is accepted here.
		value = initialValue;
	} // ctor

	/** 
	 * Read error from stream
	 * @param istream
	 */
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with the exception the helper decodes from the stream.
		value = syntaxErrorHelper.read (istream);
	} // _read

	/**
	 * write error to stream
	 * @param ostream
	 */
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		// The default constructor leaves value null, so set it before _write.
		syntaxErrorHelper.write (ostream,value);
	} // _write

	/** 
	 * return the type code of the error
	 */
	public org.omg.CORBA.TypeCode _type ()
	{
		return syntaxErrorHelper.type ();
	} // _type

} // class syntaxErrorHolder
