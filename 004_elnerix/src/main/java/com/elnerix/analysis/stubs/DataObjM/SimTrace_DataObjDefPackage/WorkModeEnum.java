/*
 * Three-valued IDL enum mapped to Java as shared constants: the constructor records each instance
 * in __array at its ordinal, so from_int(2) yields EXCEPTION_MODE, while from_int(3) or
 * from_int(-1) throws BAD_PARAM. Each constant's value() equals its index.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public class WorkModeEnum implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    /**
     * These are declared before the constants so the array exists when the constant initializers
     * run.
     */
    private static int __size = 3;
    private static WorkModeEnum[] __array = new WorkModeEnum [__size];

    public static final int _USER_MODE = 0;
    public static final WorkModeEnum USER_MODE = new WorkModeEnum(_USER_MODE);
    public static final int _NORMAL_MODE = 1;
    public static final WorkModeEnum NORMAL_MODE = new WorkModeEnum(_NORMAL_MODE);
    public static final int _EXCEPTION_MODE = 2;
    public static final WorkModeEnum EXCEPTION_MODE = new WorkModeEnum(_EXCEPTION_MODE);

    public int value ()
    {
        return __value;
    }

    public static WorkModeEnum from_int (int value)
    {
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
    }

    protected WorkModeEnum (int value)
    {
        __value = value;
        __array[__value] = this;
    }
}
