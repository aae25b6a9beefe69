/*
 * Holds a changeable EventSelectorMask reference so it can serve as a CORBA out or inout
 * parameter. Stream reads, writes and the TypeCode all come from EventSelectorMaskHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage;

public final class EventSelectorMaskHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Stays null until it is set by the one-argument constructor, by _read or by direct
	 * assignment.
	 */
	public com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask value = null;

	public EventSelectorMaskHolder ()
	{
	}

	public EventSelectorMaskHolder (final com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMaskHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMaskHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMaskHelper.type ();
	}

}
