/*
 * Carries one SC_Nexus_DataSourceDef reference for CORBA out and inout parameters. It marshals the
 * reference through the helper's read and write methods and reports the helper's cached TypeCode.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SC_Nexus_DataSourceDefHolder implements Streamable
{
    public SC_Nexus_DataSourceDef value = null;

    public SC_Nexus_DataSourceDefHolder ()
    {
    }

    public SC_Nexus_DataSourceDefHolder (SC_Nexus_DataSourceDef initialValue)
    {
        value = initialValue;
    }

    public void _read (InputStream i)
    {
        // Replaces any current value with the reference read from the stream.
        value = SC_Nexus_DataSourceDefHelper.read (i);
    }

    public void _write (OutputStream o)
    {
        SC_Nexus_DataSourceDefHelper.write (o, value);
    }

    public TypeCode _type ()
    {
        return SC_Nexus_DataSourceDefHelper.type ();
    }

}
