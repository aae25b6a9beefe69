/*
 * Five shared CounterA2 objects cover the integers 0 to 4, with CA2_ERR at 4. from_int and value()
 * convert between an integer and its object.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class CounterA2 implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 5;
    /**
     * Must exist before CA2_0 is built, since each constructor writes itself into the slot given
     * by its value.
     */
    private static CounterA2[] __array = new CounterA2 [__size];

    public static final int _CA2_0 = 0;
    public static final CounterA2 CA2_0 = new CounterA2(_CA2_0);
    public static final int _CA2_1 = 1;
    public static final CounterA2 CA2_1 = new CounterA2(_CA2_1);
    public static final int _CA2_2 = 2;
    public static final CounterA2 CA2_2 = new CounterA2(_CA2_2);
    public static final int _CA2_3 = 3;
    public static final CounterA2 CA2_3 = new CounterA2(_CA2_3);
    public static final int _CA2_ERR = 4;
    public static final CounterA2 CA2_ERR = new CounterA2(_CA2_ERR);

    public int value () {
        return __value;
    }

    public static CounterA2 from_int (int value) {
        // Bounds are 0 to 4 here, so from_int(4) returns CA2_ERR and from_int(5) throws BAD_PARAM.
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected CounterA2 (int value) {
        __value = value;
        __array[__value] = this;
    }
}
