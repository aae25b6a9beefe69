/*
 * Carries one ABTimerStatus for CORBA out and inout parameters, leaving encoding, decoding and the
 * TypeCode to ABTimerStatusHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage;

/**
* AB_TIMER_ON      - the timer is running
* AB_TIMER_OFF     - the timer is stopped
* AB_TIMER_INVALID - the timer has invalid configuration
*                    settings
*/
public final class ABTimerStatusHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until it is set by a constructor or by _read; _write passes it to the helper as it
   * is.
   */
  public ABTimerStatus value = null;

  public ABTimerStatusHolder ()
  {
  }

  public ABTimerStatusHolder (ABTimerStatus initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // ABTimerStatus instances are shared constants, so the field is reassigned to the decoded
    // status rather than modified.
    value = com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerStatusHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerStatusHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerStatusHelper.type ();
  }

}
