/*
 * Wraps one DataComps_ConfigDef reference in a public mutable field so it can travel as a
 * Streamable: _read and _write hand the field to DataComps_ConfigDefHelper's read and write, and
 * _type returns the helper's lazily built TypeCode.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public final class DataComps_ConfigDefHolder
		implements
			org.omg.CORBA.portable.Streamable
{
	public DataComps_ConfigDef value = null;

	public DataComps_ConfigDefHolder()
	{
	}

	public DataComps_ConfigDefHolder(final DataComps_ConfigDef initialValue)
	{
		value = initialValue;
	}

	public void _read(final org.omg.CORBA.portable.InputStream i)
	{
		value = DataComps_ConfigDefHelper.read(i);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream o)
	{
		DataComps_ConfigDefHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return DataComps_ConfigDefHelper.type();
	}
}
