package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Holder class for : voidSPListError
 */
public final class voidSPListErrorHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**Value of voidSPListError */
	public com.elnerix.analysis.stubs.TraceDataMgrModule.voidSPListError value = null;

	/**Default constructor*/
	public voidSPListErrorHolder ()
	{
	} // ctor

	/**
	 * Ctor with initial value
	 * @param initialValue voidSPListError
	 */
	public voidSPListErrorHolder (com.elnerix.analysis.stubs.TraceDataMgrModule.voidSPListError initialValue)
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
		value = voidSPListErrorHelper.read (istream);
	} // read

	/**
	 * write voidSPListError to stream
	 * @param ostream
	 */
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		// The default constructor leaves value null, so set it before _write to have an exception
		// to send.
		voidSPListErrorHelper.write (ostream,value);
	} // _write

	/**
	 * return the TypeCode for the error
	 */
	public org.omg.CORBA.TypeCode _type ()
	{
		return voidSPListErrorHelper.type ();
	} // _type

} // class voidSPListErrorHolder
