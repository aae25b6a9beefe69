/*
 * Two-valued IDL enum mapped to Java: each constructor call registers its instance in __array at
 * its ordinal, so from_int(0) and from_int(1) return the shared constants and any other int throws
 * BAD_PARAM.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public class TBitEnum implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    /**
     * These are declared before the constants, so the array exists when their initializers call
     * the constructor.
     */
    private static int __size = 2;
    private static TBitEnum[] __array = new TBitEnum [__size];

    public static final int _TBit_FALSE = 0;
    public static final TBitEnum TBit_FALSE = new TBitEnum(_TBit_FALSE);
    public static final int _TBit_TRUE = 1;
    public static final TBitEnum TBit_TRUE = new TBitEnum(_TBit_TRUE);

    public int value ()
    {
        return __value;
    }

    public static TBitEnum from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected TBitEnum (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
