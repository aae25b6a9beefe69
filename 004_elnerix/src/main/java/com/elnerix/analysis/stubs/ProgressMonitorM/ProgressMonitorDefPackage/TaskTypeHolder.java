/*
 * Wraps one TaskType in a public field so the enum can be passed as an out or inout parameter or
 * streamed, with _read, _write and _type forwarded to TaskTypeHelper.
 */
package com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage;

/**
 * Generated from IDL enum "TaskType"
*/
public final class TaskTypeHolder
    implements org.omg.CORBA.portable.Streamable
{
    //  instance variable
    public com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType value;

    //  constructors
    public TaskTypeHolder()
    {
    }

    public TaskTypeHolder(final com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage.TaskType _value)
    {
        this.value = _value;
    }

    public void _read(final org.omg.CORBA.portable.InputStream _in)
    {
        // Overwrites value with the constant decoded from the stream; the previous value is
        // dropped.
        this.value = TaskTypeHelper.read(_in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream _out)
    {
        TaskTypeHelper.write(_out, this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return TaskTypeHelper.type();
    }
}
