/*
 * Maps the two trigger-exec codes to one shared object each: 0 is TRG_MEMORY_ACCESS and 1 is
 * TRG_INST_EXEC. The constructor records each instance in a static table at its code, and from_int
 * reads that table back.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage;

public class HCS08TriggerExec implements org.omg.CORBA.portable.IDLEntity{private        int __value;
private static int __size = 2;
/**
 * Must precede the constants so the table exists when their constructors run.
 */
private static HCS08TriggerExec[] __array = new HCS08TriggerExec [__size];

  public static final int _TRG_MEMORY_ACCESS = 0;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec TRG_MEMORY_ACCESS = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec(_TRG_MEMORY_ACCESS);
  public static final int _TRG_INST_EXEC = 1;
  public static final com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec TRG_INST_EXEC = new com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec(_TRG_INST_EXEC);


public int value (){
    return __value;
  }

  /**
   * Accepts only 0 and 1, so 2 or any negative value throws BAD_PARAM.
   */
  public static com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec from_int (int value){
    if ((value >= 0) && (value < __size))
              return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected HCS08TriggerExec (int value){
    __value = value;
    __array[__value] = this;
  }
}
