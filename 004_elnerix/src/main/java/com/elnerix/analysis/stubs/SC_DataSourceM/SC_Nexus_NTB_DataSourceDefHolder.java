/*
 * Wraps one SC_Nexus_NTB_DataSourceDef in a public, mutable value field so CORBA calls can pass it
 * as an out or inout parameter. Reading, writing and the type code all go through
 * SC_Nexus_NTB_DataSourceDefHelper.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SC_Nexus_NTB_DataSourceDefHolder
    implements Streamable
{
    public SC_Nexus_NTB_DataSourceDef value = null;

    public SC_Nexus_NTB_DataSourceDefHolder () {}

    public SC_Nexus_NTB_DataSourceDefHolder (SC_Nexus_NTB_DataSourceDef initialValue)
    {
        value = initialValue;
    }

    /**
     * Replaces value with whatever the helper unmarshals from the stream, so the previous
     * reference is dropped.
     */
    public void _read (InputStream i)
    {
        value = SC_Nexus_NTB_DataSourceDefHelper.read(i);
    }

    public void _write (OutputStream o)
    {
        SC_Nexus_NTB_DataSourceDefHelper.write(o,value);
    }

    public TypeCode _type ()
    {
        return SC_Nexus_NTB_DataSourceDefHelper.type();
    }
}
