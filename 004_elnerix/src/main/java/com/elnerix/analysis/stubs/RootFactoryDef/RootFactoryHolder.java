/*
 * Holds one RootFactory reference in a public field for out or inout parameters and streaming.
 * Reads go through RootFactoryHelper.read and writes through RootFactoryHelper.write, and the
 * TypeCode comes from the same helper.
 */
package com.elnerix.analysis.stubs.RootFactoryDef;

/** 
 * Generated from IDL interface "RootFactory".
*/
public final class RootFactoryHolder
    implements org.omg.CORBA.portable.Streamable
{
    //  instance variable
    public RootFactory value;

    //  constructors
    public RootFactoryHolder()
    {
    }

    public RootFactoryHolder(final RootFactory _value)
    {
        this.value = _value;
    }

    public void _read(final org.omg.CORBA.portable.InputStream _in)
    {
        this.value = RootFactoryHelper.read(_in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream _out)
    {
         RootFactoryHelper.write(_out, this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return RootFactoryHelper.type();
    }
}
