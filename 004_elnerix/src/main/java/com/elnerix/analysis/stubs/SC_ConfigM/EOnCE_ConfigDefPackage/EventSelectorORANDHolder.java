/*
 * Holds a changeable EventSelectorORAND reference for use as a CORBA out or inout parameter. It
 * delegates stream reads, writes and the TypeCode to EventSelectorORANDHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage;

public final class EventSelectorORANDHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until it is assigned directly, through the one-argument constructor or by _read.
	 */
	public com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND value = null;

	public EventSelectorORANDHolder ()
	{
	}

	public EventSelectorORANDHolder (final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORANDHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORANDHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORANDHelper.type ();
	}

}
