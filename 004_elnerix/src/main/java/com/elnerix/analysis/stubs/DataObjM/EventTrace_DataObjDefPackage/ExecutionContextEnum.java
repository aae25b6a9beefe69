/*
 * Hand-written CORBA enum with three fixed instances. Each constructor call registers the new
 * instance in __array at its own ordinal, which lets from_int turn a wire integer back into the
 * shared instance.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public class ExecutionContextEnum implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Has to be declared above the constants: static initialisers run top to bottom, and each
   * constant's constructor stores into this array.
   */
  private static ExecutionContextEnum[] __array = new ExecutionContextEnum [__size];

  public static final int _UNKNOWN_CONTEXT = 0;
  public static final ExecutionContextEnum UNKNOWN_CONTEXT = new ExecutionContextEnum (_UNKNOWN_CONTEXT);
  public static final int _ISR_CONTEXT = 1;
  public static final ExecutionContextEnum ISR_CONTEXT = new ExecutionContextEnum (_ISR_CONTEXT);
  public static final int _TASK_CONTEXT = 2;
  public static final ExecutionContextEnum TASK_CONTEXT = new ExecutionContextEnum (_TASK_CONTEXT);

  public int value ()
  {
    return __value;
  }

  public static ExecutionContextEnum from_int (int value)
  {
    // from_int(2) returns TASK_CONTEXT; 3 or -1 fails the range check and raises BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected ExecutionContextEnum (int value)
  {
    __value = value;
    // Indexes by the value itself, so each ordinal has to lie in 0 to __size - 1.
    __array[__value] = this;
  }
} // class ExecutionContextEnum
