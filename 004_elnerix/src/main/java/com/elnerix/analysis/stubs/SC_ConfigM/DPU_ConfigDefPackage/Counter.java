/*
 * Gives each integer from 0 to 5 one shared Counter instance, A0 through B2. from_int turns a
 * received int back into that instance, and value() gives the int again.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class Counter implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 6;
    /**
     * Declared before the constants so it exists when their constructors fill it; slot i holds the
     * instance whose value is i.
     */
    private static Counter[] __array = new Counter [__size];

    public static final int _A0 = 0;
    public static final Counter A0 = new Counter(_A0);
    public static final int _A1 = 1;
    public static final Counter A1 = new Counter(_A1);
    public static final int _A2 = 2;
    public static final Counter A2 = new Counter(_A2);
    public static final int _B0 = 3;
    public static final Counter B0 = new Counter(_B0);
    public static final int _B1 = 4;
    public static final Counter B1 = new Counter(_B1);
    public static final int _B2 = 5;
    public static final Counter B2 = new Counter(_B2);

    public int value () {
        return __value;
    }

    public static Counter from_int (int value) {
        // Accepts only 0 to 5, so from_int(3) returns B0, while -1 or 6 throws BAD_PARAM before
        // the array is touched.
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected Counter (int value) {
        __value = value;
        __array[__value] = this;
    }
}
