/*
 * Seven shared OVCCtrl instances with codes 0 to 6; each constructor registers its instance in a
 * static table, and from_int looks a code up there so callers get the same object back and can
 * compare with ==.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public class OVCCtrl
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 7;
    /**
     * Declared before the constants because static initialization runs in text order and each
     * constructor stores into this array.
     */
    private static OVCCtrl[] __array = new OVCCtrl [__size];

    public static final int _NO_STALL = 0;
    public static final OVCCtrl NO_STALL = new OVCCtrl(_NO_STALL);
    public static final int _CPU_STALL_25_FULL = 1;
    public static final OVCCtrl CPU_STALL_25_FULL = new OVCCtrl(_CPU_STALL_25_FULL);
    public static final int _CPU_STALL_50_FULL = 2;
    public static final OVCCtrl CPU_STALL_50_FULL = new OVCCtrl(_CPU_STALL_50_FULL);
    public static final int _CPU_STALL_75_FULL = 3;
    public static final OVCCtrl CPU_STALL_75_FULL = new OVCCtrl(_CPU_STALL_75_FULL);
    public static final int _NO_DTRACE_25_FULL = 4;
    public static final OVCCtrl NO_DTRACE_25_FULL = new OVCCtrl(_NO_DTRACE_25_FULL);
    public static final int _NO_DTRACE_50_FULL = 5;
    public static final OVCCtrl NO_DTRACE_50_FULL = new OVCCtrl(_NO_DTRACE_50_FULL);
    public static final int _NO_DTRACE_75_FULL = 6;
    public static final OVCCtrl NO_DTRACE_75_FULL = new OVCCtrl(_NO_DTRACE_75_FULL);

    public int value ()
    {
        return __value;
    }

    public static OVCCtrl from_int (int value)
    {
        // The check keeps the lookup inside the seven slots: 4 returns NO_DTRACE_25_FULL, while 7
        // or -1 throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected OVCCtrl (int value)
    {
        // The code doubles as the table index, so a code of 7 or more fails with
        // ArrayIndexOutOfBoundsException and a repeated code replaces the earlier registered
        // instance.
        __value = value;
        __array[__value] = this;
    }
} // class OVCCtrl
