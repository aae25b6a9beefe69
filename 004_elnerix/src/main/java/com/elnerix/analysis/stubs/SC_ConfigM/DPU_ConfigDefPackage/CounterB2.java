/*
 * Five shared CounterB2 objects cover the integers 0 to 4, with CB2_ERR at 4. from_int maps an
 * integer to its object and value() maps back.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class CounterB2 implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 5;
    /**
     * Initialized before CB2_0 so each constructor can register itself at its own index.
     */
    private static CounterB2[] __array = new CounterB2 [__size];

    public static final int _CB2_0 = 0;
    public static final CounterB2 CB2_0 = new CounterB2(_CB2_0);
    public static final int _CB2_1 = 1;
    public static final CounterB2 CB2_1 = new CounterB2(_CB2_1);
    public static final int _CB2_2 = 2;
    public static final CounterB2 CB2_2 = new CounterB2(_CB2_2);
    public static final int _CB2_3 = 3;
    public static final CounterB2 CB2_3 = new CounterB2(_CB2_3);
    public static final int _CB2_ERR = 4;
    public static final CounterB2 CB2_ERR = new CounterB2(_CB2_ERR);

    public int value () {
        return __value;
    }

    public static CounterB2 from_int (int value) {
        // from_int(4) returns CB2_ERR, and from_int(5) or any negative input throws BAD_PARAM.
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected CounterB2 (int value) {
        __value = value;
        __array[__value] = this;
    }
}
