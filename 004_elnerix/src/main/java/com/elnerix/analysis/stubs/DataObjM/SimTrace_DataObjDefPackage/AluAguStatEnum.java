/*
 * Emulates a fixed set of fifteen constants as singleton objects with int values 0 to 14, and maps
 * each int back to its object through a static table. Each constant registers itself in __array as
 * it is constructed. from_int therefore returns the same instance the field holds, so callers may
 * compare with ==. Each name combines an AGU digit from 0 to 2 with an ALU digit from 0 to 4, and
 * its value is the AGU digit plus three times the ALU digit.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public class AluAguStatEnum implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * __size and __array are declared above the constants on purpose. Static fields initialise in
   * text order, and each constant's constructor writes into __array, which would still be null if
   * it were declared below them.
   */
  private static int __size = 15;
  private static AluAguStatEnum[] __array = new AluAguStatEnum [__size];

  /**
   * Example: AGU_2_ALU_3 has value 2 + 3 × 3 = 11, and from_int(11) returns that same object.
   */
  public static final int _AGU_0_ALU_0 = 0;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_0_ALU_0 = new AluAguStatEnum(_AGU_0_ALU_0);
  public static final int _AGU_1_ALU_0 = 1;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_1_ALU_0 = new AluAguStatEnum(_AGU_1_ALU_0);
  public static final int _AGU_2_ALU_0 = 2;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_2_ALU_0 = new AluAguStatEnum(_AGU_2_ALU_0);
  public static final int _AGU_0_ALU_1 = 3;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_0_ALU_1 = new AluAguStatEnum(_AGU_0_ALU_1);
  public static final int _AGU_1_ALU_1 = 4;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_1_ALU_1 = new AluAguStatEnum(_AGU_1_ALU_1);
  public static final int _AGU_2_ALU_1 = 5;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_2_ALU_1 = new AluAguStatEnum(_AGU_2_ALU_1);
  public static final int _AGU_0_ALU_2 = 6;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_0_ALU_2 = new AluAguStatEnum(_AGU_0_ALU_2);
  public static final int _AGU_1_ALU_2 = 7;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_1_ALU_2 = new AluAguStatEnum(_AGU_1_ALU_2);
  public static final int _AGU_2_ALU_2 = 8;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_2_ALU_2 = new AluAguStatEnum(_AGU_2_ALU_2);
  public static final int _AGU_0_ALU_3 = 9;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_0_ALU_3 = new AluAguStatEnum(_AGU_0_ALU_3);
  public static final int _AGU_1_ALU_3 = 10;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_1_ALU_3 = new AluAguStatEnum(_AGU_1_ALU_3);
  public static final int _AGU_2_ALU_3 = 11;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_2_ALU_3 = new AluAguStatEnum(_AGU_2_ALU_3);
  public static final int _AGU_0_ALU_4 = 12;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_0_ALU_4 = new AluAguStatEnum(_AGU_0_ALU_4);
  public static final int _AGU_1_ALU_4 = 13;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_1_ALU_4 = new AluAguStatEnum(_AGU_1_ALU_4);
  public static final int _AGU_2_ALU_4 = 14;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum AGU_2_ALU_4 = new AluAguStatEnum(_AGU_2_ALU_4);


  public int value ()
  {
    return __value;
  }

  /**
   * Accepts only 0 to __size - 1. For example, from_int(14) gives AGU_2_ALU_4, while from_int(15)
   * or from_int(-1) throws BAD_PARAM.
   */
  public static AluAguStatEnum from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  /**
   * value must be below __size, or the array store throws ArrayIndexOutOfBoundsException. A later
   * construction that reuses a value replaces the earlier table entry, so from_int would then
   * return the new object.
   */
  protected AluAguStatEnum (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
