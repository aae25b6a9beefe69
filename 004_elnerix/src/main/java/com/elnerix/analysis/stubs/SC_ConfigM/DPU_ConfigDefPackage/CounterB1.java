/*
 * Represents the integers 0 to 6 by seven shared CounterB1 objects, ending with CB1_ERR at 6.
 * from_int and value() convert between the integer and the object.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class CounterB1 implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 7;
    /**
     * Slot i holds the instance with value i; it must be created before the constants, which fill
     * it one by one.
     */
    private static CounterB1[] __array = new CounterB1 [__size];

    public static final int _CB1_0 = 0;
    public static final CounterB1 CB1_0 = new CounterB1(_CB1_0);
    public static final int _CB1_1 = 1;
    public static final CounterB1 CB1_1 = new CounterB1(_CB1_1);
    public static final int _CB1_2 = 2;
    public static final CounterB1 CB1_2 = new CounterB1(_CB1_2);
    public static final int _CB1_3 = 3;
    public static final CounterB1 CB1_3 = new CounterB1(_CB1_3);
    public static final int _CB1_4 = 4;
    public static final CounterB1 CB1_4 = new CounterB1(_CB1_4);
    public static final int _CB1_5 = 5;
    public static final CounterB1 CB1_5 = new CounterB1(_CB1_5);
    public static final int _CB1_ERR = 6;
    public static final CounterB1 CB1_ERR = new CounterB1(_CB1_ERR);

    public int value () {
        return __value;
    }

    public static CounterB1 from_int (int value) {
        // Only 0 to 6 pass, so from_int(6) gives CB1_ERR and from_int(-1) throws BAD_PARAM.
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected CounterB1 (int value) {
        // An out-of-range value would fail here with ArrayIndexOutOfBoundsException.
        __value = value;
        __array[__value] = this;
    }
}
