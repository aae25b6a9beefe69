/*
 * CORBA-style enumeration of the trigger types BEFORE, AROUND and AFTER, coded 0 to 2. Instances
 * are singletons kept in a static table indexed by code, so from_int maps a code back to its
 * constant and identity comparison is valid.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
     * Type of trigger
     */
public class TrigType implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Initialized ahead of the constants because each constructor writes itself into the slot at its
   * code.
   */
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType [__size];

  public static final int _BEFORE = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType BEFORE = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType(_BEFORE);
  public static final int _AROUND = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType AROUND = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType(_AROUND);
  public static final int _AFTER = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType AFTER = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType(_AFTER);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDefPackage.TrigType from_int (int value)
  {
    // Codes 0, 1 and 2 give BEFORE, AROUND and AFTER; anything else raises BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected TrigType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class TrigType
