/*
 * Streamable wrapper around one GlobalOp reference for CORBA out and inout parameters; reading,
 * writing and the type code are all delegated to GlobalOpHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage;

/**
* com/elnerix/analysis/stubs/SC_ConfigM/VTB_ConfigDefPackage/GlobalOpHolder.java
*/

public final class GlobalOpHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public GlobalOp value = null;

	public GlobalOpHolder ()
	{
	}

	public GlobalOpHolder (GlobalOp initialValue)
	{
	  this.value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Replaces the held reference with whatever GlobalOpHelper decodes from the stream.
		this.value = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper.write (o,this.value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.GlobalOpHelper.type ();
	}

}
