package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM.ARM_NexusAHB_Collection_ConfigDefPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

//! This type specifies whether the recording stops after the selected<br>
//! additional entries, after the trace buffer is full, or the stop action<br>
//! is under user control.<br>
//! The selected Data Point in these case is just used as indication<br>
//! in the Trace View when a trigger occured.<br>
public class StopCondition implements IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Sized 3 and declared before the constants, so each constructor can store itself at its own
   * index.
   */
  private static StopCondition[] __array = new StopCondition [__size];

  public static final int _WHEN_FULL = 0;
  public static final StopCondition WHEN_FULL = new StopCondition (_WHEN_FULL);
  public static final int _AFTER_TRIGGER = 1;
  public static final StopCondition AFTER_TRIGGER = new StopCondition (_AFTER_TRIGGER);
  public static final int _USER = 2;
  public static final StopCondition USER = new StopCondition (_USER);

  public int value ()
  {
    return __value;
  }

  /**
   * Returns the registered constant for 0 to 2; anything else throws BAD_PARAM.
   */
  public static StopCondition from_int (int value)
  {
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
}
