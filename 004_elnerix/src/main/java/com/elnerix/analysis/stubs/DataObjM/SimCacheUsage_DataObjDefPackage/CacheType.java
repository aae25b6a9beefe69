/*
 * Holds exactly three shared instances, NONE, PROGR and DATA, with values 0 to 2. Each constructor
 * call registers itself in a static array that from_int uses to turn an integer back into the
 * matching instance.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;


/**
 * IDL enum CacheType.
 */
public class CacheType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Declared before the constants because their constructors, run in text order, store into this
   * array.
   */
  private static CacheType[] __array = new CacheType [__size];

  public static final int _NONE = 0;
  public static final CacheType NONE = new CacheType(_NONE);

  public static final int _PROGR = 1;
  public static final CacheType PROGR = new CacheType(_PROGR);

  public static final int _DATA = 2;
  public static final CacheType DATA = new CacheType(_DATA);

  public int value ()
  {
    return __value;
  }

  public static CacheType from_int (int value)
  {
    // Example: 2 returns DATA, while 3 or a negative value throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected CacheType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class CacheType
