/*
 * Defines five singleton type constants with int codes 0 to 4 and maps a code back to its constant
 * through a static lookup table.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** Data Type. */
public class FieldType
    implements IDLEntity
{
    private int __value;
    private static int __size = 5;
    /**
     * Declared before the constants so the table exists when their initializers run; otherwise the
     * constructor would store into a null array.
     */
    private static FieldType[] __array = new FieldType [__size];

    /** Integer type. */
    public static final int _FieldInt = 0;
    public static final FieldType FieldInt = new FieldType(_FieldInt);

    /** Float type. */
    public static final int _FieldFloat = 1;
    public static final FieldType FieldFloat = new FieldType(_FieldFloat);

    /** String type. */
    public static final int _FieldStr = 2;
    public static final FieldType FieldStr = new FieldType(_FieldStr);

    /** Enum type. */
    public static final int _FieldEnum = 3;
    public static final FieldType FieldEnum = new FieldType(_FieldEnum);

    /** BitmaskEnum type. */
    public static final int _FieldBitMaskEnum = 4;
    public static final FieldType FieldBitMaskEnum = new FieldType(_FieldBitMaskEnum);

    public int value ()
    {
        return __value;
    }

    /**
     * For example, from_int(3) returns FieldEnum, while 5 or -1 throws BAD_PARAM.
     */
    public static FieldType from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected FieldType (int value)
    {
        __value = value;
        // Registers each constant under its own code, which lets from_int return the shared
        // instance.
        __array[__value] = this;
    }
} // class FieldType
