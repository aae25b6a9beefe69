package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Holder class for : TraceViewDetailList
 */
public final class TraceViewDetailListHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**TraceViewDetailList internal value*/
	public com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail[] value = null;

	/**
	 *	Default constructor
	 */
	public TraceViewDetailListHolder ()
	{
	} // ctor

	/**
	 * Constructor with initial value
	 * @param initialValue
	 */
	public TraceViewDetailListHolder (com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail[] initialValue)
	{
		value = initialValue;
	} // ctor

	/**
	 * 	read TraceViewDetailList from stream
	 * 	@param istream
	 */
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// The list helper fixes the array layout; this holder only swaps in the array it returns.
		value = com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetailListHelper.read (istream);
	} // _read

	/**
	 *	write TraceViewDetailList into stream
	 *	@param ostream
	 */
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		// value starts null from the default constructor; set it before _write, which passes it
		// straight to the list helper.
		com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetailListHelper.write (ostream,value);
	} // _write

	/**
	 * 	return the type code of the list
	 */
	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetailListHelper.type ();
	} // _type

} // class TraceViewDetailListHolder
