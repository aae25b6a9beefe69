/*
 * Enumeration of four memory access sizes, modelled as a class. Each constant is an instance that
 * records its ordinal and registers itself in a static table. from_int maps an ordinal back to
 * that shared instance.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public class MemoryAccessSize implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  /**
   * __size and __array must come before the constants, because static fields initialise in source
   * order and each constructor below stores into this table.
   */
  private static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize[] __array = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize[__size];

  public static final int _BYTE = 0;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize BYTE = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize(_BYTE);
  public static final int _WORD = 1;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize WORD = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize(_WORD);
  public static final int _DOUBLEWORD = 2;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize DOUBLEWORD = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize(_DOUBLEWORD);
  public static final int _MAS_INVALID = 3;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize MAS_INVALID = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize(_MAS_INVALID);

  public int value (){
    return __value;
  }
  /**
   * Returns the registered instance, so the result is the very object held in the matching
   * constant and can be compared with ==. For example, from_int(2) gives DOUBLEWORD, while -1 or 4
   * throws BAD_PARAM.
   */
  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize from_int (int value) {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }
  protected MemoryAccessSize (int value) {
    __value = value;
    __array[__value] = this;
  }
}
