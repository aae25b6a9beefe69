/*
 * Holder carrying a DPUNexusMixInDef reference through CORBA out and inout parameters; reading,
 * writing and the type code go through DPUNexusMixInDefHelper, so a reference read in has already
 * been narrowed by it.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUNexusMixInDefHolder.java
*/

public final class DPUNexusMixInDefHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public DPUNexusMixInDef value = null;

	public DPUNexusMixInDefHolder ()
	{
	}

	public DPUNexusMixInDefHolder (DPUNexusMixInDef initialValue)
	{
	  this.value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		this.value = com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDefHelper.write (o,this.value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDefHelper.type ();
	}

}
