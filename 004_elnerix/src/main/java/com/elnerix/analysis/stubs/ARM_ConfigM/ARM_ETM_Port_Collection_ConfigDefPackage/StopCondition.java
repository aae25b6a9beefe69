/*
 * Three-value enumeration for how tracing stops, in CORBA style. WHEN_FULL, AFTER_TRIGGER and USER
 * are shared instances with codes 0 to 2, each registered in a static table as it is built.
 * from_int turns a received code back into the identical object.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
     * How to stop tracing.
     */
public class StopCondition implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Declared ahead of the constants because statics initialize top to bottom and the constructor
   * writes into this array; moved below them, class initialization would fail with a
   * NullPointerException.
   */
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition [__size];

  public static final int _WHEN_FULL = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition WHEN_FULL = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition(_WHEN_FULL);
  public static final int _AFTER_TRIGGER = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition AFTER_TRIGGER = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition(_AFTER_TRIGGER);
  public static final int _USER = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition USER = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition(_USER);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.StopCondition from_int (int value)
  {
    // For example, from_int(2) returns USER, while 3 or -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected StopCondition (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class StopCondition
