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
public final class EventEnableHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set or read. _write passes it unchanged to EventEnableHelper.write.
   */
  public EventEnable value = null;

  public EventEnableHolder ()
  {
  }

  public EventEnableHolder (EventEnable initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with the constant read from the stream.
   */
  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnableHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnableHelper.write (o, value);
  }

  /**
   * Shares EventEnableHelper's type code, so holder and helper stay consistent.
   */
  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnableHelper.type ();
  }

}
