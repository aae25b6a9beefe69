/*
 * Wraps a mutable CollectionMode so it can be passed wherever a Streamable is expected. Reading,
 * writing and the TypeCode are all delegated to CollectionModeHelper, and value stays null until a
 * constructor argument or _read supplies it.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public final class CollectionModeHolder implements org.omg.CORBA.portable.Streamable
{
    public com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode value = null;

    public CollectionModeHolder ()
    {
    }

    public CollectionModeHolder (final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode initialValue)
    {
        value = initialValue;
    }

    public void _read (final org.omg.CORBA.portable.InputStream i)
    {
        // _read assigns whatever the helper decodes, dropping any earlier value.
        value = com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionModeHelper.read (i);
    }

    public void _write (final org.omg.CORBA.portable.OutputStream o)
    {
        com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionModeHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionModeHelper.type ();
    }
}
