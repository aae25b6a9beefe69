/*
 * Emulates eight constants as singleton objects numbered 0 to 7. Each records its number and
 * registers itself in a static table, so from_int returns the shared instance and == comparison
 * works.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public class BTBModeEnum implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * __array must be initialised before the constants below, because their constructors store into
   * it in text order.
   */
  private static int __size = 8;
  private static BTBModeEnum[] __array = new BTBModeEnum [__size];

  public static final int _NO_BTB_INFO = 0;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum NO_BTB_INFO = new BTBModeEnum(_NO_BTB_INFO);
  public static final int _NOT_BTB = 1;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum NOT_BTB = new BTBModeEnum(_NOT_BTB);
  public static final int _BTB_HWL_HIT = 2;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum BTB_HWL_HIT = new BTBModeEnum(_BTB_HWL_HIT);
  public static final int _BTB_HWL_MISS = 3;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum BTB_HWL_MISS = new BTBModeEnum(_BTB_HWL_MISS);
  public static final int _BTB_COF_HT = 4;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum BTB_COF_HT = new BTBModeEnum(_BTB_COF_HT);
  public static final int _BTB_COF_HNT = 5;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum BTB_COF_HNT = new BTBModeEnum(_BTB_COF_HNT);
  public static final int _BTB_COF_MT = 6;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum BTB_COF_MT = new BTBModeEnum(_BTB_COF_MT);
  public static final int _SEQ_EXEC = 7;
  public static final com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum SEQ_EXEC = new BTBModeEnum(_SEQ_EXEC);


  public int value ()
  {
    return __value;
  }

  /**
   * Range-checked table lookup: from_int(7) returns SEQ_EXEC, while from_int(8) throws BAD_PARAM.
   */
  public static BTBModeEnum from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  /**
   * Stores value and records this object at that index; a value outside 0 to 7 makes the store
   * throw ArrayIndexOutOfBoundsException.
   */
  protected BTBModeEnum (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
