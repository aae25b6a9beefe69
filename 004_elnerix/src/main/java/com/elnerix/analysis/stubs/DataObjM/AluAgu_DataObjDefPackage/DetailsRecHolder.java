package com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder class for : DataObjM.AluAgu_DataObjDef.DetailsRec
 */ 
final public class DetailsRecHolder
        implements Streamable
{
    /**
     * Internal DetailsRec value
     */
    public com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec value;

    /**
     * Default constructor
     */
    public DetailsRecHolder()
    {
        // Starts empty; the holder carries the record as an out or inout parameter, and _read
        // fills it.
        this.value = null;
    }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public DetailsRecHolder(com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec initial)
    {
        this.value = initial;
    }

    /**
     * Read value from a marshalled stream
     * @param istream the input stream
     */
    public void _read(InputStream istream)
    {
        // The entire record is replaced by a new one built from the stream.
        value = com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRecHelper.read(istream);
    }

    /**
     * Write value into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(OutputStream ostream)
    {
        // value must not be null here: DetailsRecHelper.write reads its fields directly and would
        // throw NullPointerException.
        com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRecHelper.write(ostream,value);
    }

    /**
     * Return the DetailsRec TypeCode
     * @return a TypeCode
     */
    public TypeCode _type()
    {
        // Delegates to the helper, so the holder reports the same cached TypeCode.
        return com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRecHelper.type();
    }

}
