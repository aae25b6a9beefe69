/*
 * Holds exactly three shared instances, PC, VIRTUAL and PHYSICAL, with values 0 to 2. Each
 * constructor call records itself in a static array, so from_int can map a wire integer back to
 * the shared instance.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;


/**
 * IDL enum AddressType.
 */
public class AddressType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Must stay above the constants: static initializers run in text order, and the constructor
   * stores into this array.
   */
  private static AddressType[] __array = new AddressType [__size];

  public static final int _PC = 0;
  public static final AddressType PC = new AddressType(_PC);

  public static final int _VIRTUAL = 1;
  public static final AddressType VIRTUAL = new AddressType(_VIRTUAL);

  public static final int _PHYSICAL = 2;
  public static final AddressType PHYSICAL = new AddressType(_PHYSICAL);

  public int value ()
  {
    return __value;
  }

  public static AddressType from_int (int value)
  {
    // Example: 1 returns VIRTUAL, while 3 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected AddressType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class AddressType
