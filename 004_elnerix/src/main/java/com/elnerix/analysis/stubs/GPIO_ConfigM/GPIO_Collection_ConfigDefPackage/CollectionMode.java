/*
 * Defines the two collection modes, BUS_TRACE_MODE and RAW_TRACE_MODE, as shared instances with
 * ordinals 0 and 1. Each constructor call stores its instance in a lookup array, so from_int can
 * map a decoded int back to the same object. value() gives the int to encode.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public class CollectionMode implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 2;
    /**
     * Must stay above the constants, because static fields initialize in source order and the
     * constructor stores into this array.
     */
    private static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode[] __array = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode [__size];

    public static final int _BUS_TRACE_MODE = 0;
    public static final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode BUS_TRACE_MODE = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode(_BUS_TRACE_MODE);
    public static final int _RAW_TRACE_MODE = 1;
    public static final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode RAW_TRACE_MODE = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode(_RAW_TRACE_MODE);

    public int value ()
    {
        return __value;
    }

    public static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.CollectionMode from_int (int value)
    {
        // Only ordinals 0 and 1 are valid because __size is 2: from_int(1) returns RAW_TRACE_MODE
        // and from_int(2) throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected CollectionMode (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class CollectionMode
