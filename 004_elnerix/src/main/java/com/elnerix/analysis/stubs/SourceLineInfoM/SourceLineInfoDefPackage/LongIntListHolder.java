/*
 * Mutable box for an int array so a statistics sequence can be passed as an out or inout argument.
 * Its stream and type-code work all goes through LongIntListHelper.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

// sequence of longs
public final class LongIntListHolder implements Streamable
{
    /**
     * Each IDL long element maps to a Java int; the array is null until it is set or read.
     */
    public int value[] = null;

    public LongIntListHolder ()
    {
    }

    public LongIntListHolder (int[] initialValue)
    {
        value = initialValue;
    }

    @Override
    public void _read (InputStream i)
    {
        value = LongIntListHelper.read (i);
    }

    @Override
    public void _write (OutputStream o)
    {
        LongIntListHelper.write (o, value);
    }

    @Override
    public TypeCode _type ()
    {
        return LongIntListHelper.type ();
    }

}
