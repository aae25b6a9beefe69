/*
 * Holds one CreateObjectException in a public field so it can be streamed through Streamable.
 * Reading replaces value, writing marshals the current value, and the TypeCode comes from
 * CreateObjectExceptionHelper.
 */
package com.elnerix.analysis.stubs.RootFactoryDef;

/** 
 * Generated from IDL exception "CreateObjectException".
*/
public final class CreateObjectExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    //  instance variable
    public CreateObjectException value;

    //  constructors
    public CreateObjectExceptionHolder()
    {
    }

    public CreateObjectExceptionHolder(final CreateObjectException _value)
    {
        value = _value;
    }

    public void _read (final org.omg.CORBA.portable.InputStream in)
    {
        value = CreateObjectExceptionHelper.read (in);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream out)
    {
        CreateObjectExceptionHelper.write (out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return CreateObjectExceptionHelper.type ();
    }

}
