/*
 * Streamable holder for one WriteMode, the carrier CORBA uses for out and inout parameters; value
 * is filled by _read, sent by _write and typed by _type, each through WriteModeHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage;

/**
* com/elnerix/analysis/stubs/SC_ConfigM/VTB_ConfigDefPackage/WriteModeHolder.java
*/

public final class WriteModeHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public WriteMode value = null;

	public WriteModeHolder ()
	{
	}

	public WriteModeHolder (WriteMode initialValue)
	{
	  this.value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		this.value = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper.write (o,this.value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		// Takes the helper's type code, so holder and helper describe the same type.
		return com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.WriteModeHelper.type ();
	}

}
