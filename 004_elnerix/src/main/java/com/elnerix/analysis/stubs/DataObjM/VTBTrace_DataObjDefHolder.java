package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : VTBTrace_DataObjDef
 */
final public class VTBTrace_DataObjDefHolder
        implements Streamable
{
    /**
     * Internal VTBTrace_DataObjDef value
     */
    public VTBTrace_DataObjDef value;

    /**
     * Default constructor
     */
    public VTBTrace_DataObjDefHolder()
    {
        // Empty until _read fills it, as when the holder is passed as an out parameter.
        this.value = null;
    }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public VTBTrace_DataObjDefHolder(VTBTrace_DataObjDef initial)
    {
        this.value = initial;
    }

    /**
     * Read value from a marshalled stream
     * @param istream the input stream
     */
    public void _read(InputStream istream)
    {
        // Built through the helper, so the same narrow type check applies to the incoming
        // reference.
        value = VTBTrace_DataObjDefHelper.read(istream);
    }

    /**
     * Write value into a marshalled stream
     * @param ostream the output stream
     */
    public void _write(OutputStream ostream)
    {
        // The reference is written as it is; the helper does no null check of its own.
        VTBTrace_DataObjDefHelper.write(ostream,value);
    }

    /**
     * Return the VTBTrace_DataObjDef TypeCode
     * @return a TypeCode
     */
    public TypeCode _type()
    {
        return VTBTrace_DataObjDefHelper.type();
    }

}
