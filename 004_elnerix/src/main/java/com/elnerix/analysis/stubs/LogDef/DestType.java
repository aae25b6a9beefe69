/*
 * Represents the IDL enum DestType with one shared instance per ordinal, MEMORY as 0 and DISKFILE
 * as 1.
 */
package com.elnerix.analysis.stubs.LogDef;


/**
 * IDL enum DestType.
 */
public class DestType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Filled by the constructor. It must be initialised before the constants below, whose
   * construction stores into it.
   */
  private static DestType[] __array = new DestType [__size];

  public static final int _MEMORY = 0;
  public static final DestType MEMORY = new DestType(_MEMORY);

  public static final int _DISKFILE = 1;
  public static final DestType DISKFILE = new DestType(_DISKFILE);

  public int value ()
  {
    return __value;
  }

  public static DestType from_int (int value)
  {
    // from_int(1) returns DISKFILE, while 2 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected DestType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class DestType
