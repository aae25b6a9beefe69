/*
 * Defines three trigger positions, BEGINNING, MIDDLE and END, with ordinals 0 to 2, as shared
 * instances that convert to and from their int form through value() and from_int. Creating each
 * constant stores it in a lookup array at its ordinal, which is what from_int reads.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public class TriggerPosition implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 3;
    /**
     * Must stay above the constants, since the constructor writes into it during static
     * initialization.
     */
    private static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition[] __array = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition [__size];

    public static final int _BEGINNING = 0;
    public static final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition BEGINNING = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition(_BEGINNING);
    public static final int _MIDDLE = 1;
    public static final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition MIDDLE = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition(_MIDDLE);
    public static final int _END = 2;
    public static final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition END = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition(_END);

    public int value ()
    {
        return __value;
    }

    public static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.TriggerPosition from_int (int value)
    {
        // Valid ordinals are 0 to 2: from_int(1) returns MIDDLE, and from_int(3) throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected TriggerPosition (int value)
    {
        __value = value;
        // Overwrites the slot, so another instance with an existing ordinal would replace the one
        // from_int returns.
        __array[__value] = this;
    }
} // class TriggerPosition
