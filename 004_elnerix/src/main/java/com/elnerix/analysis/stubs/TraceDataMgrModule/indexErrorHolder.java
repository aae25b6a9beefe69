package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Holder class for : indexError
 */
public final class indexErrorHolder
	implements org.omg.CORBA.portable.Streamable
{

	/** indexError value */
	public com.elnerix.analysis.stubs.TraceDataMgrModule.indexError value = null;

	/**
	 * Default constructor
	 */
	public indexErrorHolder ()
	{
	} // ctor

	/**
	 * constructor
	 * @param initialValue
	 */
	public indexErrorHolder (com.elnerix.analysis.stubs.TraceDataMgrModule.indexError initialValue)
	{
		// Stores the reference as given; null is accepted here.
		value = initialValue;
	} // ctor

	/**
	 * read the user exception
	 * @param istream
	 */
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with the exception the helper decodes from the stream.
		value = indexErrorHelper.read (istream);
	} // read

	/**
	 * write the user exception
	 * @param ostream
	 */
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		// The default constructor leaves value null, so set it before _write.
		indexErrorHelper.write (ostream,value);
	} // write

	/**
	 * return the type code
	 */
	public org.omg.CORBA.TypeCode _type ()
	{
		return indexErrorHelper.type ();
	} // _type

} // class indexErrorHolder
