/*
 * Three shared StopCondition instances with codes 0 to 2; each constructor registers itself in a
 * static table, and from_int returns that registered instance so callers can compare with ==.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage;

public class StopCondition
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 3;
    /**
     * Declared above the constants because static fields initialize in text order and every
     * constructor writes here.
     */
    private static StopCondition[] __array = new StopCondition [__size];

    public static final int _WHEN_FULL = 0;
    public static final StopCondition WHEN_FULL = new StopCondition(_WHEN_FULL);
    public static final int _AFTER_TRIGGER = 1;
    public static final StopCondition AFTER_TRIGGER = new StopCondition(_AFTER_TRIGGER);
    public static final int _USER = 2;
    public static final StopCondition USER = new StopCondition(_USER);

    public int value ()
    {
        return __value;
    }

    public static StopCondition from_int (int value)
    {
        // For example, 1 yields AFTER_TRIGGER, while 3 or -1 throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected StopCondition (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class StopCondition
