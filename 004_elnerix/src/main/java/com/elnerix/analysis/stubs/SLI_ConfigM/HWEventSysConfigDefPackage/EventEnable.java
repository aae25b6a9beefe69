package com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage;

/**
* DISABLE_EVENTS         - Disable hardware event 1 and 2
* EVENT1_ONLY            - Only enable event 1 notification
* EVENT2_ONLY            - Only enable event 2 notification
* EVENT1_AND_2           - Enable both event notification
* EVENT1_ON_EVENT2_OFF   - Enable 1 notification and disable
*                               on a 2 notification (for timing 
*                               on and off around code)
*/
public class EventEnable implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants (values 0 to 4). A larger value index would go out of
   * bounds while the constructor runs during class initialization.
   */
  private static int __size = 5;
  /**
   * Declared before the constants because their constructors fill it.
   */
  private static EventEnable[] __array = new EventEnable [__size];

  public static final int _DISABLE_EVENTS = 0;
  public static final EventEnable DISABLE_EVENTS = new EventEnable(_DISABLE_EVENTS);
  public static final int _EVENT1_ONLY = 1;
  public static final EventEnable EVENT1_ONLY = new EventEnable(_EVENT1_ONLY);
  public static final int _EVENT2_ONLY = 2;
  public static final EventEnable EVENT2_ONLY = new EventEnable(_EVENT2_ONLY);
  public static final int _EVENT1_AND_2 = 3;
  public static final EventEnable EVENT1_AND_2 = new EventEnable(_EVENT1_AND_2);
  public static final int _EVENT1_ON_EVENT2_OFF = 4;
  public static final EventEnable EVENT1_ON_EVENT2_OFF = new EventEnable(_EVENT1_ON_EVENT2_OFF);

  public int value ()
  {
    return __value;
  }

  /**
   * For example, 4 returns EVENT1_ON_EVENT2_OFF, while 5 or any negative number throws BAD_PARAM.
   */
  public static EventEnable from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EventEnable (int value)
  {
    __value = value;
    // Each value index must be unique. A repeated index would replace the earlier constant in
    // from_int's lookup.
    __array[__value] = this;
  }
} // class EventEnable
