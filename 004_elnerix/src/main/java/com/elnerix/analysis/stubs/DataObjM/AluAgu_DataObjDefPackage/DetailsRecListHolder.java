package com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 * Holder class for sequence : DataObjM.AluAgu_DataObjDef.DetailsRecList
 */ 
final public class DetailsRecListHolder
        implements Streamable
{
    /**
     * Internal DetailsRecList value
     */
    public com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec[] value;

    /**
     * Default constructor
     */
    public DetailsRecListHolder()
    {
        // Null means no sequence at all, which is not the same as an empty array.
        this.value = null;
    }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public DetailsRecListHolder(com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec[] initial)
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
        // Replaces the whole array with the one DetailsRecListHelper reads.
        value = com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRecListHelper.read(istream);
    }

    /**
     * Write value into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(OutputStream ostream)
    {
        // Each element is itself written field by field, so a null element cannot be marshalled.
        com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRecListHelper.write(ostream,value);
    }

    /**
     * Return the DetailsRecList TypeCode
     * @return a TypeCode
     */
    public TypeCode _type()
    {
        // Delegates to the list helper, so the holder and the helper always agree on the sequence
        // TypeCode.
        return com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRecListHelper.type();
    }

}
