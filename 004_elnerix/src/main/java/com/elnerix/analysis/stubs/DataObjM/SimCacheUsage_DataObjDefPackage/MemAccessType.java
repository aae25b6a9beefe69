/*
 * Represents eight fixed memory access kinds as singleton objects paired with int codes 0 to 7:
 * reads and writes, each as plain, hit, miss or prefetch hit. Each constant's constructor records
 * itself in a shared static array at the index of its code. from_int then looks codes up in that
 * array and returns the instance registered for the code, while value() gives the code back.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

public class MemAccessType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Bounds from_int and sizes the lookup array, so it must equal the number of codes: 8 here, with
   * codes running 0 to 7.
   */
  private static int __size = 8;
  /**
   * Sits above the constants because static fields initialize in text order, so the array exists
   * before each constant's constructor writes into it; moved below them, those constructors would
   * fail with NullPointerException.
   */
  private static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType[] __array = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType [__size];

  public static final int _READ = 0;
  public static final com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType READ = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType(_READ);
  public static final int _READ_HIT = 1;
  public static final com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType READ_HIT = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType(_READ_HIT);
  public static final int _READ_MISS = 2;
  public static final com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType READ_MISS = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType(_READ_MISS);
  public static final int _READ_PREFETCH_HIT = 3;
  public static final com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType READ_PREFETCH_HIT = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType(_READ_PREFETCH_HIT);
  public static final int _WRITE = 4;
  public static final com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType WRITE = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType(_WRITE);
  public static final int _WRITE_HIT = 5;
  public static final com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType WRITE_HIT = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType(_WRITE_HIT);
  public static final int _WRITE_MISS = 6;
  public static final com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType WRITE_MISS = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType(_WRITE_MISS);
  public static final int _WRITE_PREFETCH_HIT = 7;
  public static final com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType WRITE_PREFETCH_HIT = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType(_WRITE_PREFETCH_HIT);
  public int value ()
  {
    return __value;
  }

  /**
   * Accepts codes from 0 up to but not including __size. For example, from_int(3) returns
   * READ_PREFETCH_HIT, while from_int(8) or from_int(-1) throws BAD_PARAM instead of an array
   * index error.
   */
  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  /**
   * Stores the code and records this instance at that index of __array; a code outside 0 to 7
   * would fail here with ArrayIndexOutOfBoundsException.
   */
  protected MemAccessType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class MemAccessType
