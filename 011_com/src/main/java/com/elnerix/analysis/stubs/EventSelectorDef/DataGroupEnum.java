/*
 * Emulates an IDL enumeration as a class with eleven fixed instances. Each instance holds an int
 * from 0 to 10 and is registered in a static table, so from_int maps an int back to the same
 * shared instance. Callers compare instances by identity or by value().
 */
package com.elnerix.analysis.stubs.EventSelectorDef;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class DataGroupEnum
implements IDLEntity
{
  private int __value;
  /**
   * __size and __array must stay declared above the constants, because static initializers run in
   * text order and each constant's constructor writes into __array.
   */
  private static int __size = 11;
  private static DataGroupEnum[] __array = new DataGroupEnum[__size];

  public static final int _DG_GENERAL_E = 0;
  public static final DataGroupEnum DG_GENERAL_E = new DataGroupEnum(_DG_GENERAL_E);
  public static final int _DG_FUNCTION_ID_E = 1;
  public static final DataGroupEnum DG_FUNCTION_ID_E = new DataGroupEnum(_DG_FUNCTION_ID_E);
  public static final int _DG_COVERAGE_ID_E = 2;
  public static final DataGroupEnum DG_COVERAGE_ID_E = new DataGroupEnum(_DG_COVERAGE_ID_E);
  public static final int _DG_MEMORY_ID_E = 3;
  public static final DataGroupEnum DG_MEMORY_ID_E = new DataGroupEnum(_DG_MEMORY_ID_E);
  public static final int _DG_MEMORY_ERROR_E = 4;
  public static final DataGroupEnum DG_MEMORY_ERROR_E = new DataGroupEnum(_DG_MEMORY_ERROR_E);
  public static final int _DG_MEMORY_NAME_E = 5;
  public static final DataGroupEnum DG_MEMORY_NAME_E = new DataGroupEnum(_DG_MEMORY_NAME_E);
  public static final int _DG_RTOS_INT_ID_E = 6;
  public static final DataGroupEnum DG_RTOS_INT_ID_E = new DataGroupEnum(_DG_RTOS_INT_ID_E);
  public static final int _DG_RTOS_STRING_ID_E = 7;
  public static final DataGroupEnum DG_RTOS_STRING_ID_E = new DataGroupEnum(_DG_RTOS_STRING_ID_E);
  public static final int _DG_CONTEXT_ID_E = 8;
  public static final DataGroupEnum DG_CONTEXT_ID_E = new DataGroupEnum(_DG_CONTEXT_ID_E);

  public static final int _DG_USER_DEF_ID_E = 9;
  public static final DataGroupEnum DG_USER_DEF_ID_E = new DataGroupEnum(_DG_USER_DEF_ID_E);
  public static final int _DG_ISR_INT_ID_E = 10;
  public static final DataGroupEnum DG_ISR_INT_ID_E = new DataGroupEnum(_DG_ISR_INT_ID_E);

  public int value()
  {
    return this.__value;
  }

  public static DataGroupEnum from_int(int value)
  {
    // Only 0 through __size-1 are accepted. For example, from_int(3) returns DG_MEMORY_ID_E, while
    // -1 or 11 throws BAD_PARAM.
    if ((value >= 0) && (value < __size))
      return __array[value];
    throw new BAD_PARAM();
  }

  protected DataGroupEnum(int value)
  {
    this.__value = value;
    // Stores the instance at its value index. A repeated value would overwrite the earlier slot,
    // and a value of 11 or more would throw ArrayIndexOutOfBoundsException.
    __array[this.__value] = this;
  }
}
