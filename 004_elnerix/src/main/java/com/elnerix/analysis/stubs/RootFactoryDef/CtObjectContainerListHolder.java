/*
 * Holds a CtObjectContainerList, an ObjectContainer array, in a public field for out or inout
 * parameters and streaming; CtObjectContainerListHelper does the encoding and supplies the
 * TypeCode.
 */
package com.elnerix.analysis.stubs.RootFactoryDef;

/**
 * Generated from IDL definition of alias "CtObjectContainerList"
*/
public final class CtObjectContainerListHolder
    implements org.omg.CORBA.portable.Streamable
{
    //  instance variable
    public com.elnerix.analysis.stubs.EngineServer.ObjectContainer[] value;

    //  constructors
    public CtObjectContainerListHolder()
    {
    }

    public CtObjectContainerListHolder(final com.elnerix.analysis.stubs.EngineServer.ObjectContainer[] _value)
    {
        value = _value;
    }

    public void _read(final org.omg.CORBA.portable.InputStream _in)
    {
        // Reading replaces the whole array reference rather than filling the existing array.
        value = CtObjectContainerListHelper.read(_in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream _out)
    {
        CtObjectContainerListHelper.write(_out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CtObjectContainerListHelper.type();
    }
}
