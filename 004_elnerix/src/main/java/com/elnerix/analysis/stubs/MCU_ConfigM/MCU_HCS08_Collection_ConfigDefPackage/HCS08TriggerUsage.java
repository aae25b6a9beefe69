/*
 * Maps the five trigger-usage codes 0 to 4 to one shared object each. Every constant's constructor
 * places its instance in a static table at its own code, and from_int reads the table back.
 * Converting a code therefore returns the named constant itself rather than a new object.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage;

public class HCS08TriggerUsage implements org.omg.CORBA.portable.IDLEntity{private        int __value;
/**
 * Bounds both the table and the range check in from_int, so it must match the number of constants,
 * five here.
 */
private static int __size = 5;
/**
 * Has to come before the constants so that it is allocated before their constructors fill it.
 */
private static HCS08TriggerUsage[] __array = new HCS08TriggerUsage [__size];

  public static final int _TRG_NO_TRIGGER = 0;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage TRG_NO_TRIGGER = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage(_TRG_NO_TRIGGER);
  public static final int _TRG_END_TRIGGER_BREAK = 1;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage TRG_END_TRIGGER_BREAK = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage(_TRG_END_TRIGGER_BREAK);
  public static final int _TRG_END_TRIGGER_NOT_BREAK = 2;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage TRG_END_TRIGGER_NOT_BREAK = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage(_TRG_END_TRIGGER_NOT_BREAK);
  public static final int _TRG_START_TRIGGER_BREAK = 3;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage TRG_START_TRIGGER_BREAK = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage(_TRG_START_TRIGGER_BREAK);
  public static final int _TRG_START_TRIGGER_NOT_BREAK = 4;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage TRG_START_TRIGGER_NOT_BREAK = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage(_TRG_START_TRIGGER_NOT_BREAK);


/**
 * Returns the code this instance was built with, the inverse of from_int.
 */
public int value (){
    return __value;
  }

  /**
   * For instance, 0 gives TRG_NO_TRIGGER and 3 gives TRG_START_TRIGGER_BREAK, while 5 throws
   * BAD_PARAM.
   */
  public static com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerUsage from_int (int value){
    if ((value >= 0) && (value < __size))
              return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected HCS08TriggerUsage (int value){
    __value = value;
    __array[__value] = this;
  }
}
