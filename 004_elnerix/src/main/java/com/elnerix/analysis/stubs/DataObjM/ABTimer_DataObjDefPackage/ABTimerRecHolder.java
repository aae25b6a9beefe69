package com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder class for : DataObjM.ABTimer_DataObjDef.ABTimerRec
 */ 
final public class ABTimerRecHolder
        implements Streamable
{
    /**
     * Internal ABTimerRec value
     */
    public ABTimerRec value;

    /**
     * Default constructor
     */
    public ABTimerRecHolder()
    {
        // Starts empty; _read supplies the value when the holder takes an out or inout result.
        this.value = null;
    }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public ABTimerRecHolder(ABTimerRec initial)
    {
        this.value = initial;
    }

    /**
     * Read value from a marshalled stream
     * @param istream the input stream
     */
    public void _read(InputStream istream)
    {
        // The whole value is replaced by the record ABTimerRecHelper reads.
        value = ABTimerRecHelper.read(istream);
    }

    /**
     * Write value into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(OutputStream ostream)
    {
        ABTimerRecHelper.write(ostream,value);
    }

    /**
     * Return the ABTimerRec TypeCode
     * @return a TypeCode
     */
    public TypeCode _type()
    {
        // Delegates to the helper, so the holder and the helper always report the same TypeCode.
        return ABTimerRecHelper.type();
    }

}
