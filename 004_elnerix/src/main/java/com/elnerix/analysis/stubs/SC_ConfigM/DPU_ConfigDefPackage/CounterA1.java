/*
 * Represents the integers 0 to 6 by seven shared CounterA1 objects, CA1_0 to CA1_5 plus CA1_ERR at
 * 6. Both directions of conversion go through from_int and value().
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class CounterA1 implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 7;
    /**
     * Static initializers run in textual order, so this table exists before CA1_0 is built and
     * each constructor can register itself in it.
     */
    private static CounterA1[] __array = new CounterA1 [__size];

    public static final int _CA1_0 = 0;
    public static final CounterA1 CA1_0 = new CounterA1(_CA1_0);
    public static final int _CA1_1 = 1;
    public static final CounterA1 CA1_1 = new CounterA1(_CA1_1);
    public static final int _CA1_2 = 2;
    public static final CounterA1 CA1_2 = new CounterA1(_CA1_2);
    public static final int _CA1_3 = 3;
    public static final CounterA1 CA1_3 = new CounterA1(_CA1_3);
    public static final int _CA1_4 = 4;
    public static final CounterA1 CA1_4 = new CounterA1(_CA1_4);
    public static final int _CA1_5 = 5;
    public static final CounterA1 CA1_5 = new CounterA1(_CA1_5);
    public static final int _CA1_ERR = 6;
    public static final CounterA1 CA1_ERR = new CounterA1(_CA1_ERR);

    public int value () {
        return __value;
    }

    public static CounterA1 from_int (int value) {
        // Valid range is 0 to 6, so from_int(0) gives CA1_0 and from_int(6) gives CA1_ERR;
        // anything else throws BAD_PARAM.
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected CounterA1 (int value) {
        // A value of 7 or more, or below 0, would fail here with ArrayIndexOutOfBoundsException.
        __value = value;
        __array[__value] = this;
    }
}
