/*
 * Holder that lets one SourceLocation be passed as an out or inout CORBA argument. Reading,
 * writing and the TypeCode all go through SourceLocationHelper, and _read replaces value.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class SourceLocationHolder
	implements org.omg.CORBA.portable.Streamable
{
	public SourceLocation value = null;

	public SourceLocationHolder ()
	{
	}

	public SourceLocationHolder (SourceLocation initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = SourceLocationHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		SourceLocationHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return SourceLocationHelper.type ();
	}

}
