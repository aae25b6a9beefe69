/*
 * Models a closed set of seven values as singleton WT instances, each bound to an int code from 0
 * to 6. from_int maps a code back to its instance through a shared lookup array that each
 * constructor fills.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM.NexusAHBBusTrace_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

public class WT implements IDLEntity
{
    private        int __value;
    private static int __size = 7;
    /**
     * Declared before the constants so that the array exists when their constructors run. If it
     * were moved below them, each constructor would store into a null array.
     */
    private static WT[] __array = new WT[__size];

    public static final int _NONE = 0;
    public static final WT NONE = new WT(_NONE);
    public static final int _EXT1 = 1;
    public static final WT EXT1 = new WT(_EXT1);
    public static final int _EXT2 = 2;
    public static final WT EXT2 = new WT(_EXT2);
    public static final int _EXT3 = 3;
    public static final WT EXT3 = new WT(_EXT3);
    public static final int _EXT4 = 4;
    public static final WT EXT4 = new WT(_EXT4);
    public static final int _INT1 = 5;
    public static final WT INT1 = new WT(_INT1);
    public static final int _INT2 = 6;
    public static final WT INT2 = new WT(_INT2);

    public int value ()
    {
        return __value;
    }

    public static WT from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected WT (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
