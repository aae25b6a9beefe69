/*
 * Enumeration of four memory access kinds, modelled as a class. Each constant stores its ordinal
 * and enters itself into a static lookup table at class initialisation. from_int turns an ordinal
 * back into that same instance.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public class MemoryAccessType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  /**
   * The size and the table must be declared above the constants, because static initialisers run
   * in source order and each constructor below writes into __array.
   */
  private static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType[] __array = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType[__size];

  public static final int _READ = 0;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType READ = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType(_READ);
  public static final int _WRITE = 1;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType WRITE = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType(_WRITE);
  public static final int _READ_WRITE = 2;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType READ_WRITE = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType(_READ_WRITE);
  public static final int _MAT_INVALID = 3;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType MAT_INVALID = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType(_MAT_INVALID);

  public int value (){
    return __value;
  }
  /**
   * Rejects anything outside 0 to 3 with BAD_PARAM. For example, from_int(1) returns WRITE and
   * from_int(3) returns MAT_INVALID, the very objects held in the constants.
   */
  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType from_int (int value) {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }
  protected MemoryAccessType (int value) {
    __value = value;
    __array[__value] = this;
  }
}
