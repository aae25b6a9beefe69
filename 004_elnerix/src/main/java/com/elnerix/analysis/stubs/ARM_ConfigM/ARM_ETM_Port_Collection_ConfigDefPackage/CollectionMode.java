/*
 * Fixed two-value enumeration for the port collection mode, in CORBA style. Each constant is a
 * shared instance registered in a static table by its integer code. from_int maps a wire value
 * back to that same object, so callers can compare values by identity.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
     * Port collection mode
     */
public class CollectionMode implements IDLEntity
{
  private        int __value;
  private static int __size = 2;
  /**
   * Must be initialized before the constants below: static fields initialize in textual order, and
   * each constructor stores itself in this array.
   */
  private static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode[] __array = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode [__size];

  public static final int _BUS_TRACE_MODE = 0;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode BUS_TRACE_MODE = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode(_BUS_TRACE_MODE);
  public static final int _RAW_TRACE_MODE = 1;
  public static final com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode RAW_TRACE_MODE = new com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode(_RAW_TRACE_MODE);

  public int value ()
  {
    return __value;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Port_Collection_ConfigDefPackage.CollectionMode from_int (int value)
  {
    // Codes outside 0..1 raise BAD_PARAM; from_int(1) yields RAW_TRACE_MODE.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected CollectionMode (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class CollectionMode
