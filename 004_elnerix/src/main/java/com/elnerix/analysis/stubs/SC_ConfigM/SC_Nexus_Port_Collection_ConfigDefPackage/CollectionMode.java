/*
 * Two shared CollectionMode instances with codes 0 and 1; each constructor stores itself in a
 * static table, so from_int can return the same instance for a code.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Port_Collection_ConfigDefPackage;

public class CollectionMode
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 2;
    /**
     * Must precede the constants, since static initialization runs top to bottom and constructors
     * fill this table.
     */
    private static CollectionMode[] __array = new CollectionMode [__size];

    public static final int _BUS_TRACE_MODE = 0;
    public static final CollectionMode BUS_TRACE_MODE = new CollectionMode(_BUS_TRACE_MODE);
    public static final int _RAW_TRACE_MODE = 1;
    public static final CollectionMode RAW_TRACE_MODE = new CollectionMode(_RAW_TRACE_MODE);

    public int value ()
    {
        return __value;
    }

    public static CollectionMode from_int (int value)
    {
        // 0 gives BUS_TRACE_MODE and 1 gives RAW_TRACE_MODE; any other code throws BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected CollectionMode (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class CollectionMode
