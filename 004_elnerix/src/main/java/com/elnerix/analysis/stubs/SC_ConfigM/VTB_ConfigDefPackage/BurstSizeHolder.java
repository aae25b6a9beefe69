/*
 * Mutable carrier for one BurstSize, as CORBA uses for out and inout parameters; its stream and
 * type methods all forward to BurstSizeHelper, so the marshalling rules live in one place.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage;

/**
* com/elnerix/analysis/stubs/SC_ConfigM/VTB_ConfigDefPackage/BurstSizeHolder.java
*/

public final class BurstSizeHolder
	implements org.omg.CORBA.portable.Streamable 
{
	/**
	 * Stays null after the no-argument constructor until _read or the caller sets it.
	 */
	public BurstSize value = null;

	public BurstSizeHolder ()
	{
	}

	public BurstSizeHolder (BurstSize initialValue)
	{
	  this.value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		this.value = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper.write (o,this.value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.BurstSizeHelper.type ();
	}

}
