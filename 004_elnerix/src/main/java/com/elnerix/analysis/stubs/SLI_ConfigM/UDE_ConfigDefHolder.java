package com.elnerix.analysis.stubs.SLI_ConfigM;

/**
 * This is a holder class for UDE_ConfigDef
 */
public final class UDE_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Carries a UDE_ConfigDef for out and inout parameters. It may be null, and write then sends a
	 * nil reference.
	 */
	public UDE_ConfigDef value;

	public UDE_ConfigDefHolder()
	{
		this.value = null;
	}

	/**
	 * Creates a holder with the given initial value
	 * @param value the initial value
	 */
	public UDE_ConfigDefHolder(UDE_ConfigDef value)
	{
		this.value = value;
	}

	/**
	 * For Stream reading
	 * @param in input stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		// Replaces value with the reference read from the stream, and the old value is discarded.
		this.value = UDE_ConfigDefHelper.read(in);
	}

	/**
	 * For Stream writting
	 * @param out output stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		UDE_ConfigDefHelper.write(out, this.value);
	}

	/**
	 * For type of UDE_ConfigDef
	 * @return its type code
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		return UDE_ConfigDefHelper.type();
	}
}
