/*
 * Holder that lets a call hand back a ChipSelect through a parameter; _read stores what
 * ChipSelectHelper decodes into value, and _write gives the current value to ChipSelectHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage;

/**
* com/elnerix/analysis/stubs/SC_ConfigM/VTB_ConfigDefPackage/ChipSelectHolder.java
*/

public final class ChipSelectHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public ChipSelect value = null;

	public ChipSelectHolder ()
	{
	}

	public ChipSelectHolder (ChipSelect initialValue)
	{
	  this.value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		this.value = com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		// Passes value as it stands, which is still null if nothing was ever set.
		com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper.write (o,this.value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage.ChipSelectHelper.type ();
	}

}
