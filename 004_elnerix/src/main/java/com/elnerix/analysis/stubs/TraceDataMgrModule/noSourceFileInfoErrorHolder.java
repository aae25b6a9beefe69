package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Holder class for : noSourceFileInfoError
 */
public final class noSourceFileInfoErrorHolder
	implements org.omg.CORBA.portable.Streamable
{

	/** no source file info value */
	public com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError value = null;

	/** 
	 * Default Constructor
	 */
	public noSourceFileInfoErrorHolder ()
	{
	} // ctor

	/**
	 * ctor with initial value
	 * @param initialValue
	 */
	public noSourceFileInfoErrorHolder (com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError initialValue)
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
		value = noSourceFileInfoErrorHelper.read (istream);
	} // read

	/** 
	 * write error to stream
	 * @param ostream
	 */
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		// The default constructor leaves value null, so set it before _write to have an exception
		// to send.
		noSourceFileInfoErrorHelper.write (ostream,value);
	} // write

	/** 
	 * return the type code of the error
	 */
	public org.omg.CORBA.TypeCode _type ()
	{
		return noSourceFileInfoErrorHelper.type ();
	} // _type

} // class noSourceFileInfoErrorHolder
