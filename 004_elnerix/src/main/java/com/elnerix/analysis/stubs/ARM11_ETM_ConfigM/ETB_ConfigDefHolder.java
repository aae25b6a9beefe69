/*
 * Holds one ETB_ConfigDef reference in a public field that ETB_ConfigDefHelper fills in _read,
 * marshals in _write and describes through the TypeCode returned by _type.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public final class ETB_ConfigDefHolder
		implements
			org.omg.CORBA.portable.Streamable
{
	public ETB_ConfigDef value = null;

	public ETB_ConfigDefHolder()
	{
	}

	public ETB_ConfigDefHolder(final ETB_ConfigDef initialValue)
	{
		value = initialValue;
	}

	public void _read(final org.omg.CORBA.portable.InputStream i)
	{
		value = ETB_ConfigDefHelper.read(i);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream o)
	{
		ETB_ConfigDefHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return ETB_ConfigDefHelper.type();
	}
}
