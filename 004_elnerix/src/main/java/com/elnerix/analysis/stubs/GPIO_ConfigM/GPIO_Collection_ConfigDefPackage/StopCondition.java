/*
 * Defines three stop conditions, WHEN_FULL, AFTER_TRIGGER and USER, with ordinals 0 to 2, as
 * shared instances. Each constructor call registers its instance in a lookup array, so from_int
 * maps a decoded int back to the same object, and value() supplies the int to encode.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;

public class StopCondition implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 3;
    /**
     * Declared before the constants because static fields initialize in source order and the
     * constructor stores into this array.
     */
    private static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition[] __array = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition [__size];

    public static final int _WHEN_FULL = 0;
    public static final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition WHEN_FULL = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition(_WHEN_FULL);
    public static final int _AFTER_TRIGGER = 1;
    public static final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition AFTER_TRIGGER = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition(_AFTER_TRIGGER);
    public static final int _USER = 2;
    public static final com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition USER = new com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition(_USER);

    public int value ()
    {
        return __value;
    }

    public static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition from_int (int value)
    {
        // Valid ordinals are 0 to 2: from_int(2) returns USER, while from_int(3) or any negative
        // int throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected StopCondition (int value)
    {
        __value = value;
        // Overwrites the slot, so another instance built with an existing ordinal would replace
        // the one from_int returns.
        __array[__value] = this;
    }
} // class StopCondition
