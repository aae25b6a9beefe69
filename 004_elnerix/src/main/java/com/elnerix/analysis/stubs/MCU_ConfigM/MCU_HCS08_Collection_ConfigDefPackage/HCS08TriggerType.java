/*
 * Maps the nine trigger-type codes 0 to 8 to one shared object each, in the enum style of the
 * CORBA IDL Java mapping. Creating each constant runs the constructor, which stores the instance
 * in a static table at its code. from_int later indexes that table, so a decoded code returns the
 * same object as the named constant, and identity comparison works for these constants.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage;

public class HCS08TriggerType implements org.omg.CORBA.portable.IDLEntity{private        int __value;
/**
 * Equals the number of constants, and from_int uses it as the exclusive upper bound. Adding a
 * constant means raising it as well, or the new constructor would index past the end of the table.
 */
private static int __size = 9;
/**
 * Declared before the constants because static fields initialize in text order. If it were placed
 * after them, the table would still be null when the first constructor wrote into it.
 */
private static HCS08TriggerType[] __array = new HCS08TriggerType [__size];

  public static final int _TRG_A_ONLY = 0;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_A_ONLY = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_A_ONLY);
  public static final int _TRG_A_OR_B = 1;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_A_OR_B = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_A_OR_B);
  public static final int _TRG_INSIDE_RANGE = 2;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_INSIDE_RANGE = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_INSIDE_RANGE);
  public static final int _TRG_OUTSIDE_RANGE = 3;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_OUTSIDE_RANGE = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_OUTSIDE_RANGE);
  public static final int _TRG_A_THEN_B = 4;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_A_THEN_B = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_A_THEN_B);
  public static final int _TRG_A_AND_DATA_B_MATCH = 5;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_A_AND_DATA_B_MATCH = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_A_AND_DATA_B_MATCH);
  public static final int _TRG_A_AND_NOT_DATA_B_MATCH = 6;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_A_AND_NOT_DATA_B_MATCH = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_A_AND_NOT_DATA_B_MATCH);
  public static final int _TRG_EVENT_ONLY_B = 7;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_EVENT_ONLY_B = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_EVENT_ONLY_B);
  public static final int _TRG_A_THEN_EVENT_ONLY_B = 8;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType TRG_A_THEN_EVENT_ONLY_B = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType(_TRG_A_THEN_EVENT_ONLY_B);


public int value (){
    return __value;
  }

  /**
   * For example, 5 returns TRG_A_AND_DATA_B_MATCH and 8 returns TRG_A_THEN_EVENT_ONLY_B, while 9
   * or any negative value throws BAD_PARAM rather than reading outside the table.
   */
  public static com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType from_int (int value){
    if ((value >= 0) && (value < __size))
              return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
  }

  /**
   * Runs once for each constant during class initialization, filling slots 0 to 8 in declaration
   * order.
   */
  protected HCS08TriggerType (int value){
    __value = value;
    __array[__value] = this;
  }
}
