package com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder class for sequence : DataObjM.ABTimer_DataObjDef.ABTimerRecList
 */ 
final public class ABTimerRecListHolder
        implements Streamable
{
    /**
     * Internal ABTimerRecList value
     */
    public ABTimerRec[] value;

    /**
     * Default constructor
     */
    public ABTimerRecListHolder()
    {
        // Null means no sequence at all, which is not the same as an empty array.
        this.value = null;
    }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public ABTimerRecListHolder(ABTimerRec[] initial)
    {
        // The array is stored, not copied, so later changes by the caller are seen when it is
        // written.
        this.value = initial;
    }

    /**
     * Read value from a marshalled stream
     * @param istream the input stream
     */
    public void _read(InputStream istream)
    {
        // Replaces the whole array with the one ABTimerRecListHelper reads.
        value = ABTimerRecListHelper.read(istream);
    }

    /**
     * Write value into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(OutputStream ostream)
    {
        ABTimerRecListHelper.write(ostream,value);
    }

    /**
     * Return the ABTimerRecList TypeCode
     * @return a TypeCode
     */
    public TypeCode _type()
    {
        return ABTimerRecListHelper.type();
    }

}
