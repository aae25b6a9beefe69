/*
 * Two shared CounterMode instances, CM1 for 0 and CM2 for 1, with from_int turning an integer into
 * its instance and value() giving it back.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class CounterMode implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 2;
    private static CounterMode[] __array = new CounterMode [__size];

    public static final int _CM1 = 0;
    public static final CounterMode CM1 = new CounterMode(_CM1);
    public static final int _CM2 = 1;
    public static final CounterMode CM2 = new CounterMode(_CM2);

    public int value () {
        return __value;
    }

    public static CounterMode from_int (int value) {
        if (value >= 0 && value < __size) {
            // from_int(1) returns CM2; 2 or -1 throws BAD_PARAM.
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected CounterMode (int value) {
        __value = value;
        __array[__value] = this;
    }
}
