/*
 * Holder carrying a DPUMixInDef reference through CORBA out and inout parameters; it reads, writes
 * and types it via DPUMixInDefHelper, so a reference read in has already passed the helper's
 * narrow check.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUMixInDefHolder.java
*/

public final class DPUMixInDefHolder
	implements org.omg.CORBA.portable.Streamable 
{
	public DPUMixInDef value = null;

	public DPUMixInDefHolder ()
	{
	}

	public DPUMixInDefHolder (DPUMixInDef initialValue)
	{
	  this.value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		this.value = com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDefHelper.write (o,this.value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDefHelper.type ();
	}

}
