/*
 * Seven shared CounterA0 instances stand for the integers 0 to 6, the last being CA0_ERR at 6.
 * from_int maps an integer to its instance and value() maps it back.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class CounterA0 implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 7;
    /**
     * Filled by the constructor as each constant is created, which works only because this array
     * is initialized earlier in the class body than the constants.
     */
    private static CounterA0[] __array = new CounterA0 [__size];

    public static final int _CA0_0 = 0;
    public static final CounterA0 CA0_0 = new CounterA0(_CA0_0);
    public static final int _CA0_1 = 1;
    public static final CounterA0 CA0_1 = new CounterA0(_CA0_1);
    public static final int _CA0_2 = 2;
    public static final CounterA0 CA0_2 = new CounterA0(_CA0_2);
    public static final int _CA0_3 = 3;
    public static final CounterA0 CA0_3 = new CounterA0(_CA0_3);
    public static final int _CA0_4 = 4;
    public static final CounterA0 CA0_4 = new CounterA0(_CA0_4);
    public static final int _CA0_5 = 5;
    public static final CounterA0 CA0_5 = new CounterA0(_CA0_5);
    public static final int _CA0_ERR = 6;
    public static final CounterA0 CA0_ERR = new CounterA0(_CA0_ERR);

    public int value () {
        return __value;
    }

    public static CounterA0 from_int (int value) {
        // from_int(6) yields CA0_ERR, while 7 or any negative number throws BAD_PARAM instead of
        // indexing the array.
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected CounterA0 (int value) {
        // A repeated value would overwrite the earlier instance in the table.
        __value = value;
        __array[__value] = this;
    }
}
