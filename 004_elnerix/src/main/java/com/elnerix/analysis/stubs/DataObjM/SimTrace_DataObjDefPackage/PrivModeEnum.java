/*
 * Emulates two constants, SUPERVISOR_PRIV_MODE as 0 and USER_PRIV_MODE as 1, as singleton objects
 * registered in __array. from_int(0) and from_int(1) return those same instances, and any other
 * int throws BAD_PARAM.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public class PrivModeEnum implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Declared before the constants so that __array exists when their constructors write into it.
   */
  private static int __size = 2;
  private static PrivModeEnum[] __array = new PrivModeEnum [__size];

  public static final int _SUPERVISOR_PRIV_MODE = 0;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.PrivModeEnum SUPERVISOR_PRIV_MODE = new PrivModeEnum(_SUPERVISOR_PRIV_MODE);
  public static final int _USER_PRIV_MODE = 1;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.PrivModeEnum USER_PRIV_MODE = new PrivModeEnum(_USER_PRIV_MODE);


  public int value ()
  {
    return __value;
  }

  public static PrivModeEnum from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected PrivModeEnum (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
