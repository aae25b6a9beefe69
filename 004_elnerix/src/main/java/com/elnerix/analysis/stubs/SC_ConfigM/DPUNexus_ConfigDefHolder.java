/*
 * Carries a DPUNexus_ConfigDef reference as a Streamable for out and inout parameters, with
 * DPUNexus_ConfigDefHelper doing the read, the write and the type code.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public final class DPUNexus_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default, in which case _write passes null to the helper's write; _read replaces it
     * with a newly read reference.
     */
    public com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef value = null;

    public DPUNexus_ConfigDefHolder ()
    {
    }

    public DPUNexus_ConfigDefHolder (com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefHelper.type ();
    }

}
