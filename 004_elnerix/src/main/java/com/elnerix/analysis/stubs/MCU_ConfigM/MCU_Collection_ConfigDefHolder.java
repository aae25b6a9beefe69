/*
 * Holds a single MCU_Collection_ConfigDef reference in its public value field, so an operation can
 * return a reference through an argument. Reading, writing and type lookup are all delegated to
 * the helper class.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

/**
 * Holder for MCU_Collection_ConfigDef references.
 */ 
public final class MCU_Collection_ConfigDefHolder
   implements org.omg.CORBA.portable.Streamable
{
    public MCU_Collection_ConfigDef value = null;

    public MCU_Collection_ConfigDefHolder()
    {
    }

    public MCU_Collection_ConfigDefHolder(MCU_Collection_ConfigDef initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Overwrites value with the narrowed reference that the helper reads from the stream.
        value = MCU_Collection_ConfigDefHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        MCU_Collection_ConfigDefHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return MCU_Collection_ConfigDefHelper.type();
    }

}
