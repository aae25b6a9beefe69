/*
 * Four shared Channel instances with codes 0 to 3; each constructor records its instance in a
 * static table that from_int reads, so a code maps back to the very same object.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;

public class Channel
    implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    private static int __size = 4;
    /**
     * Declared above the constants because static fields initialize in text order and every
     * constructor writes into this table.
     */
    private static Channel[] __array = new Channel [__size];

    public static final int _CH1 = 0;
    public static final Channel CH1 = new Channel(_CH1);
    public static final int _CH2 = 1;
    public static final Channel CH2 = new Channel(_CH2);
    public static final int _CH3 = 2;
    public static final Channel CH3 = new Channel(_CH3);
    public static final int _CH4 = 3;
    public static final Channel CH4 = new Channel(_CH4);

    public int value ()
    {
        return __value;
    }

    public static Channel from_int (int value)
    {
        // Codes 0 to 3 index the table, so 2 returns CH3; 4 or -1 throws BAD_PARAM instead.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected Channel (int value)
    {
        __value = value;
        __array[__value] = this;
    }
} // class Channel
