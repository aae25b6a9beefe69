/*
 * Holds one ProgressMonitorDef reference in a public field so it can be passed as an out or inout
 * parameter or streamed; _read, _write and _type all delegate to ProgressMonitorDefHelper.
 */
package com.elnerix.analysis.stubs.ProgressMonitorM;

/**
 * Generated from IDL interface "ProgressMonitorDef".
*/
public final class ProgressMonitorDefHolder
    implements org.omg.CORBA.portable.Streamable
{
    //  instance variable
    public ProgressMonitorDef value;

    //  constructors
    public ProgressMonitorDefHolder()
    {
    }

    public ProgressMonitorDefHolder(final ProgressMonitorDef _value)
    {
        this.value = _value;
    }

    public void _read(final org.omg.CORBA.portable.InputStream _in)
    {
        // Replaces the held reference with the one read and narrowed by the helper.
        this.value = ProgressMonitorDefHelper.read(_in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream _out)
    {
        ProgressMonitorDefHelper.write(_out, this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ProgressMonitorDefHelper.type();
    }
}
