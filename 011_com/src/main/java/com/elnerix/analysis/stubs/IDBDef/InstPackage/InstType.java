/*
 * Defines a fixed set of six InstType constants, each holding an int code from 0 to 5 and
 * registered in a shared lookup array, so from_int can map a code back to its one constant. The
 * static fields initialize in textual order, so __size and __array must stay above the constants.
 */
package com.elnerix.analysis.stubs.IDBDef.InstPackage;

public class InstType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 6;
  private static InstType[] __array = new InstType [__size];

  public static final int _ZERO = 0;
  public static final InstType ZERO = new InstType(_ZERO);
  public static final int _PERF = 1;
  public static final InstType PERF = new InstType(_PERF);
  public static final int _SC = 2;
  public static final InstType SC = new InstType(_SC);
  public static final int _DC = 3;
  public static final InstType DC = new InstType(_DC);
  public static final int _MCDC = 4;
  public static final InstType MCDC = new InstType(_MCDC);
  public static final int _MEM = 5;
  public static final InstType MEM = new InstType(_MEM);

  public int value ()
  {
    return __value;
  }

  public static InstType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected InstType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
