/*
 * Carries one simulator collection configuration reference for out and inout parameters; _read,
 * _write and _type all delegate to the interface's helper, and value stays null until set or read.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import org.omg.CORBA.portable.Streamable;

final public class SC_Sim_Collection_ConfigDefHolder implements Streamable
{
	public SC_Sim_Collection_ConfigDef value = null;

	public SC_Sim_Collection_ConfigDefHolder ()
	{
	}

	public SC_Sim_Collection_ConfigDefHolder (SC_Sim_Collection_ConfigDef initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = SC_Sim_Collection_ConfigDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		SC_Sim_Collection_ConfigDefHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return SC_Sim_Collection_ConfigDefHelper.type ();
	}

}
