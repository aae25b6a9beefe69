package com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage;

/**
* id             - identifier of the timer
* status         - runtime status of the timer
* name           - user defined name of the timer
* startEvent     - description of the start event to be used
*                     to determine when to start the timer
* startEventDesc - user defined description of the start event
* stopEvent      - event that should cause the timer to stop
* stopEventDesc  - user defined description of the stop event
* timerTask      - function to be called when timer pops
* timerTaskDesc  - user defined description of the timer task
*/
public final class ABTimerHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set or read. _write passes it unchanged to ABTimerHelper.write, so it must be
   * assigned before marshalling.
   */
  public ABTimer value = null;

  public ABTimerHolder ()
  {
  }

  public ABTimerHolder (ABTimer initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a newly read ABTimer instead of filling in the existing object.
   */
  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerHelper.write (o, value);
  }

  /**
   * Uses the same type code as ABTimerHelper, so a holder and an Any describe the value
   * identically.
   */
  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerHelper.type ();
  }

}
