/*
 * Carries a WT as a Streamable for out and inout parameters, and hands the read, the write and the
 * type code to WTHelper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class WTHolder implements Streamable
{
    /**
     * Stays null until a constructor or _read sets it.
     */
    public WT value = null;

    public WTHolder ()
    {
    }

    public WTHolder (WT initialValue)
    {
        value = initialValue;
    }

    public void _read (InputStream i)
    {
        value = WTHelper.read (i);
    }

    public void _write (OutputStream o)
    {
        WTHelper.write (o,value);
    }

    public TypeCode _type ()
    {
        return WTHelper.type ();
    }

}
