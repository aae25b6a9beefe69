/*
 * Enumeration of three timer states, each one a single shared instance whose int value is also its
 * index; from_int maps a wire value back to that instance.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage;

public class ABTimerStatus implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * __size and __array are declared before the constants, so the array already exists when each
   * constructor stores itself into it.
   */
  private static int __size = 3;
  private static ABTimerStatus[] __array = new ABTimerStatus [__size];

  public static final int _AB_TIMER_ON = 0;
  public static final ABTimerStatus AB_TIMER_ON = new ABTimerStatus(_AB_TIMER_ON);
  public static final int _AB_TIMER_OFF = 1;
  public static final ABTimerStatus AB_TIMER_OFF = new ABTimerStatus(_AB_TIMER_OFF);
  public static final int _AB_TIMER_INVALID = 2;
  public static final ABTimerStatus AB_TIMER_INVALID = new ABTimerStatus(_AB_TIMER_INVALID);

  public int value ()
  {
    return __value;
  }

  public static ABTimerStatus from_int (int value)
  {
    // Values outside 0..2, for example 3 or -1, throw BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ABTimerStatus (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class ABTimerStatus
