/*
 * Three shared EVTICtrl instances with codes 0 to 2; each constructor stores itself in a static
 * table, and from_int returns that stored instance for a given code.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public class EVTICtrl
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 3;
    /**
     * Must precede the constants, since static initialization runs top to bottom and the
     * constructor fills this table.
     */
    private static EVTICtrl[] __array = new EVTICtrl [__size];

    public static final int _EVTI_SYNC = 0;
    public static final EVTICtrl EVTI_SYNC = new EVTICtrl(_EVTI_SYNC);
    public static final int _DBG_ASSERT = 1;
    public static final EVTICtrl DBG_ASSERT = new EVTICtrl(_DBG_ASSERT);
    public static final int _EVTI_DISABLED = 2;
    public static final EVTICtrl EVTI_DISABLED = new EVTICtrl(_EVTI_DISABLED);

    public int value ()
    {
        return __value;
    }

    public static EVTICtrl from_int (int value)
    {
        // For example, 1 yields DBG_ASSERT, while 3 or any negative code throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected EVTICtrl (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class EVTICtrl
