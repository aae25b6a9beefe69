/*
 * Wraps one MCU_CFv1_Collection_ConfigDef reference in the mutable value field so it can be passed
 * as an out or inout argument. _read, _write and _type all delegate to the helper class.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

/**
 * Holder for MCU_CFv1_Collection_ConfigDef references.
 */ 
public final class MCU_CFv1_Collection_ConfigDefHolder
   implements org.omg.CORBA.portable.Streamable
{
    public MCU_CFv1_Collection_ConfigDef value = null;

    public MCU_CFv1_Collection_ConfigDefHolder()
    {
    }

    public MCU_CFv1_Collection_ConfigDefHolder(MCU_CFv1_Collection_ConfigDef initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces the value field with the reference read and narrowed by the helper.
        value = MCU_CFv1_Collection_ConfigDefHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        MCU_CFv1_Collection_ConfigDefHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return MCU_CFv1_Collection_ConfigDefHelper.type();
    }

}
