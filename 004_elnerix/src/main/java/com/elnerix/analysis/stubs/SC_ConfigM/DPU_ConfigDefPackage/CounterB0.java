/*
 * Seven shared CounterB0 instances stand for 0 to 6, CB0_0 to CB0_5 and then CB0_ERR at 6.
 * from_int looks up the instance for an integer and value() returns it.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class CounterB0 implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 7;
    /**
     * Declared ahead of the constants because their constructors store into it while the class is
     * being initialized.
     */
    private static CounterB0[] __array = new CounterB0 [__size];

    public static final int _CB0_0 = 0;
    public static final CounterB0 CB0_0 = new CounterB0(_CB0_0);
    public static final int _CB0_1 = 1;
    public static final CounterB0 CB0_1 = new CounterB0(_CB0_1);
    public static final int _CB0_2 = 2;
    public static final CounterB0 CB0_2 = new CounterB0(_CB0_2);
    public static final int _CB0_3 = 3;
    public static final CounterB0 CB0_3 = new CounterB0(_CB0_3);
    public static final int _CB0_4 = 4;
    public static final CounterB0 CB0_4 = new CounterB0(_CB0_4);
    public static final int _CB0_5 = 5;
    public static final CounterB0 CB0_5 = new CounterB0(_CB0_5);
    public static final int _CB0_ERR = 6;
    public static final CounterB0 CB0_ERR = new CounterB0(_CB0_ERR);

    public int value () {
        return __value;
    }

    public static CounterB0 from_int (int value) {
        // from_int(5) returns CB0_5 and from_int(6) returns CB0_ERR; 7 or a negative value throws
        // BAD_PARAM.
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected CounterB0 (int value) {
        // A repeated value would replace the earlier entry in the table.
        __value = value;
        __array[__value] = this;
    }
}
