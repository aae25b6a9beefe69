/*
 * CORBA-style enumeration of the three trigger placements within a trace: BEGINNING, MIDDLE and
 * END, with codes 0, 1 and 2. Each value is a single shared instance, and the static lookup table
 * lets from_int convert a marshalled integer back to it.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
     * Where to place triggers within trace.
     */
public class TriggerPosition implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Filled by the constructor, so it has to exist before the constant fields below run their
   * constructors during class initialization.
   */
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition [__size];

  public static final int _BEGINNING = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition BEGINNING = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition(_BEGINNING);
  public static final int _MIDDLE = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition MIDDLE = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition(_MIDDLE);
  public static final int _END = 2;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition END = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition(_END);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.TriggerPosition from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  /**
   * Registers the instance under its code. Building another instance with an existing code
   * overwrites that slot, and a code outside 0..2 throws ArrayIndexOutOfBoundsException.
   */
  protected TriggerPosition (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class TriggerPosition
