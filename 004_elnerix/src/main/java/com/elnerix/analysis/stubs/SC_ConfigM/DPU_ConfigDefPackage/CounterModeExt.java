/*
 * Three shared CounterModeExt instances stand for 0, 1 and 2. from_int looks up the instance for
 * an integer and value() returns the integer again.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class CounterModeExt implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 3;
    /**
     * Must be initialized before the constants, because each constructor stores itself here at
     * index value.
     */
    private static CounterModeExt[] __array = new CounterModeExt [__size];

    public static final int _CME1 = 0;
    public static final CounterModeExt CME1 = new CounterModeExt(_CME1);
    public static final int _CME2 = 1;
    public static final CounterModeExt CME2 = new CounterModeExt(_CME2);
    public static final int _CME3 = 2;
    public static final CounterModeExt CME3 = new CounterModeExt(_CME3);

    public int value () {
        return __value;
    }

    public static CounterModeExt from_int (int value) {
        if (value >= 0 && value < __size) {
            // from_int(2) returns CME3 and from_int(3) throws BAD_PARAM.
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected CounterModeExt (int value) {
        __value = value;
        __array[__value] = this;
    }
}
