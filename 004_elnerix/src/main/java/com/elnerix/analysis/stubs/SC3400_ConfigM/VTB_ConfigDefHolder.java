/*
 * Wraps one VTB_ConfigDef reference so it can serve as an out or inout argument, with all
 * marshalling and type information taken from VTB_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public final class VTB_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null until a constructor or _read assigns it.
     */
    public VTB_ConfigDef value = null;

    public VTB_ConfigDefHolder()
    {
    }

    public VTB_ConfigDefHolder(VTB_ConfigDef initialValue)
    {
	value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
	value = VTB_ConfigDefHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
	VTB_ConfigDefHelper.write(o,value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
	return VTB_ConfigDefHelper.type();
    }
}
