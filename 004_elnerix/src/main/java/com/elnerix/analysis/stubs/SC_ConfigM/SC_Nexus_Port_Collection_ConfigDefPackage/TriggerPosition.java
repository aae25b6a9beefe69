/*
 * Three shared TriggerPosition instances with codes 0 to 2; each constructor records itself in a
 * static table, and from_int returns that recorded instance so callers can compare with ==.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage;

public class TriggerPosition
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 3;
    /**
     * Sits above the constants because static initialization runs in text order and constructors
     * store into this array.
     */
    private static TriggerPosition[] __array = new TriggerPosition [__size];

    public static final int _BEGINNING = 0;
    public static final TriggerPosition BEGINNING = new TriggerPosition(_BEGINNING);
    public static final int _MIDDLE = 1;
    public static final TriggerPosition MIDDLE = new TriggerPosition(_MIDDLE);
    public static final int _END = 2;
    public static final TriggerPosition END = new TriggerPosition(_END);

    public int value ()
    {
        return __value;
    }

    public static TriggerPosition from_int (int value)
    {
        // For example, 1 yields MIDDLE, while 3 or a negative code throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected TriggerPosition (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class TriggerPosition
