/*
 * Wraps a single VTB_ConfigDef reference in a mutable value field so it can be passed where CORBA
 * needs a Streamable, such as out and inout parameters; reading, writing and the TypeCode all
 * delegate to VTB_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : VTB_ConfigDef
 */
public final class VTB_ConfigDefHolder
    implements Streamable 
{
    public VTB_ConfigDef value = null;

    public VTB_ConfigDefHolder() {}

    public VTB_ConfigDefHolder(VTB_ConfigDef that)
    {
        value = that;
    }

    public void _read(InputStream i)
    {
        value = VTB_ConfigDefHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        VTB_ConfigDefHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return VTB_ConfigDefHelper.type();
    }
}
