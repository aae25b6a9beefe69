/*
 * Eight shared DisableEvent instances, DE1 to DE8, stand for the integers 0 to 7. Note the offset:
 * DE1 has value 0 and DE8 has value 7. from_int turns an integer into its instance and value()
 * turns it back.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public class DisableEvent implements org.omg.CORBA.portable.IDLEntity {
    private        int __value;
    private static int __size = 8;
    /**
     * Declared before the constants, since each constructor writes itself into slot value while
     * the class initializes.
     */
    private static DisableEvent[] __array = new DisableEvent [__size];

    public static final int _DE1 = 0;
    public static final DisableEvent DE1 = new DisableEvent(_DE1);
    public static final int _DE2 = 1;
    public static final DisableEvent DE2 = new DisableEvent(_DE2);
    public static final int _DE3 = 2;
    public static final DisableEvent DE3 = new DisableEvent(_DE3);
    public static final int _DE4 = 3;
    public static final DisableEvent DE4 = new DisableEvent(_DE4);
    public static final int _DE5 = 4;
    public static final DisableEvent DE5 = new DisableEvent(_DE5);
    public static final int _DE6 = 5;
    public static final DisableEvent DE6 = new DisableEvent(_DE6);
    public static final int _DE7 = 6;
    public static final DisableEvent DE7 = new DisableEvent(_DE7);
    public static final int _DE8 = 7;
    public static final DisableEvent DE8 = new DisableEvent(_DE8);

    public int value () {
        return __value;
    }

    public static DisableEvent from_int (int value) {
        // Accepts 0 to 7, so from_int(7) returns DE8 and from_int(8) or -1 throws BAD_PARAM.
        if (value >= 0 && value < __size) {
            return __array[value];
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected DisableEvent (int value) {
        // A value outside 0 to 7 would fail here with ArrayIndexOutOfBoundsException, and a
        // repeated value would overwrite the earlier instance.
        __value = value;
        __array[__value] = this;
    }
}
