package com.elnerix.analysis.stubs.TraceDataMgrModule;

/**
 * Holder class for : TraceViewDetail
 */
public final class TraceViewDetailHolder
	implements org.omg.CORBA.portable.Streamable
{

	/** internal TraceViewDetail value */
	public com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail value = null;

	/**
	 * 	Default constructor
	 */
	public TraceViewDetailHolder ()
	{
	} // ctor

	/**
	 *	constructor with intial value
	 *	@param initialValue
	 */
	public TraceViewDetailHolder (com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetail initialValue)
	{
		value = initialValue;
	} // ctor

	/**
	 *	read TraceViewDetail from InputStream
	 *	@param istream
	 */
	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a newly decoded object; the previous reference is simply dropped.
		value = com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetailHelper.read (istream);
	} // _read

	/**
	 *	write TraceViewDetail into the OutputStream
	 *	@param ostream
	 */
	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		// value is null after the default constructor and write reads its fields directly, so it
		// must be set first.
		com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetailHelper.write (ostream,value);
	} // _write

	/**
	 *	return the TypeCode for TraceViewDetail
	 */
	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.TraceDataMgrModule.TraceViewDetailHelper.type ();
	} // _type

} // class TraceViewDetailHolder
