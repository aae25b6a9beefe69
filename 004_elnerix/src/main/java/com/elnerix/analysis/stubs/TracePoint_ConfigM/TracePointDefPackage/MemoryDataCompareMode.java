/*
 * Enumeration of eight data compare modes, modelled as a class. Every constant is an instance
 * carrying its ordinal, and the constructor records it in a static table. from_int uses that table
 * to map an ordinal read from a stream back to the shared instance.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public class MemoryDataCompareMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants, which is 8. A larger value would leave null slots that
   * from_int would hand back, and a smaller one makes a constructor index past the table while the
   * class initialises.
   */
  private static int __size = 8;
  /**
   * Declared before the constants because static fields initialise in source order. Placed after
   * them, the table would still be null when the constructors store into it.
   */
  private static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode[] __array = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode[__size];

  public static final int _LONGWORD = 0;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode LONGWORD = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode(_LONGWORD);
  public static final int _WORD_0 = 1;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode WORD_0 = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode(_WORD_0);
  public static final int _WORD_1 = 2;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode WORD_1 = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode(_WORD_1);
  public static final int _BYTE_0 = 3;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode BYTE_0 = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode(_BYTE_0);
  public static final int _BYTE_1 = 4;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode BYTE_1 = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode(_BYTE_1);
  public static final int _BYTE_2 = 5;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode BYTE_2 = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode(_BYTE_2);
  public static final int _BYTE_3 = 6;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode BYTE_3 = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode(_BYTE_3);
  public static final int _MDCM_INVALID = 7;
  public static final com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode MDCM_INVALID = new com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode(_MDCM_INVALID);

  public int value (){
    return __value;
  }
  /**
   * Bounds are 0 inclusive to __size exclusive. from_int(5) yields BYTE_2, from_int(7) yields
   * MDCM_INVALID, and 8 or any negative value throws BAD_PARAM.
   */
  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode from_int (int value) {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }
  protected MemoryDataCompareMode (int value) {
    __value = value;
    __array[__value] = this;
  }
}
