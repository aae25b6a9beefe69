/*
 * Three shared WorkMode instances with codes 0 to 2; each constructor records itself in a static
 * table that from_int uses to return the same instance for a code.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public class WorkMode
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 3;
    /**
     * Placed above the constants because static fields initialize in text order and constructors
     * write into it.
     */
    private static WorkMode[] __array = new WorkMode [__size];

    public static final int _SUPER_NORM = 0;
    public static final WorkMode SUPER_NORM = new WorkMode(_SUPER_NORM);
    public static final int _SUPER_EXC = 1;
    public static final WorkMode SUPER_EXC = new WorkMode(_SUPER_EXC);
    public static final int _USER = 2;
    public static final WorkMode USER = new WorkMode(_USER);

    public int value ()
    {
        return __value;
    }

    public static WorkMode from_int (int value)
    {
        // For example, 2 yields USER, while 3 or a negative code throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected WorkMode (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class WorkMode
