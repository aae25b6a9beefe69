/*
 * Two shared EVTOCtrl instances with codes 0 and 1; each constructor registers itself in a static
 * table, letting from_int return the same instance for a code.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public class EVTOCtrl
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 2;
    /**
     * Sits above the constants because static fields initialize in text order and constructors
     * write here.
     */
    private static EVTOCtrl[] __array = new EVTOCtrl [__size];

    public static final int _ON_WATCHPOINT = 0;
    public static final EVTOCtrl ON_WATCHPOINT = new EVTOCtrl(_ON_WATCHPOINT);
    public static final int _ON_DBG_ENTER = 1;
    public static final EVTOCtrl ON_DBG_ENTER = new EVTOCtrl(_ON_DBG_ENTER);

    public int value ()
    {
        return __value;
    }

    public static EVTOCtrl from_int (int value)
    {
        // 0 gives ON_WATCHPOINT and 1 gives ON_DBG_ENTER; anything else throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected EVTOCtrl (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class EVTOCtrl
