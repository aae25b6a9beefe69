/*
 * Wraps a GPIO collection configuration reference as a mutable value for CORBA out and inout
 * parameters. Reading, writing and type lookup all go through the helper.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM;

public final class GPIO_Collection_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
    public GPIO_Collection_ConfigDef value = null;

    public GPIO_Collection_ConfigDefHolder ()
    {
    }

    public GPIO_Collection_ConfigDefHolder (GPIO_Collection_ConfigDef initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        // Replaces any earlier value with the reference read from the stream.
        value = GPIO_Collection_ConfigDefHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        GPIO_Collection_ConfigDefHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return GPIO_Collection_ConfigDefHelper.type ();
    }

}
