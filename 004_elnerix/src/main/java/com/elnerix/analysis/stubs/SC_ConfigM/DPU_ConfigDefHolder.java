/*
 * Carries a DPU_ConfigDef reference as a Streamable for out and inout parameters, with
 * DPU_ConfigDefHelper doing the read, the write and the type code.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public final class DPU_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default; _read overwrites it with the reference decoded from the stream.
     */
    public com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef value = null;

    public DPU_ConfigDefHolder ()
    {
    }

    public DPU_ConfigDefHolder (com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper.type ();
    }

}
