/*
 * Holds one StopCondition for use as a Streamable. _read, _write and _type all delegate to
 * StopConditionHelper, and value is null until a constructor argument or _read supplies it.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public final class StopConditionHolder implements org.omg.CORBA.portable.Streamable
{
    public com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition value = null;

    public StopConditionHolder ()
    {
    }

    public StopConditionHolder (final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition initialValue)
    {
        // Keeps the given reference as is, null included.
        value = initialValue;
    }

    public void _read (final org.omg.CORBA.portable.InputStream i)
    {
        // Replaces value with the decoded result, dropping whatever was held before.
        value = com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopConditionHelper.read (i);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream o)
    {
        com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopConditionHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopConditionHelper.type ();
    }

}
