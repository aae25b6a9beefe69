/*
 * Wraps a single Sim_ConfigDef reference in a mutable value field so it can be passed where CORBA
 * needs a Streamable, such as out and inout parameters; reading, writing and the TypeCode all
 * delegate to Sim_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : Sim_ConfigDef
 */
public final class Sim_ConfigDefHolder
    implements Streamable 
{
    public Sim_ConfigDef value = null;

    public Sim_ConfigDefHolder() {}

    public Sim_ConfigDefHolder(Sim_ConfigDef that)
    {
        value = that;
    }

    public void _read(InputStream i)
    {
        value = Sim_ConfigDefHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        Sim_ConfigDefHelper.write(o, value);
    }

    public TypeCode _type()
    {
        return Sim_ConfigDefHelper.type();
    }
}
