/*
 * Wraps an ABTimer array so it can be passed as a CORBA out or inout argument. Reading, writing
 * and the TypeCode all come from ABTimerListHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage;

public final class ABTimerListHolder implements org.omg.CORBA.portable.Streamable
{
  public ABTimer value[] = null;

  public ABTimerListHolder ()
  {
  }

  public ABTimerListHolder (ABTimer[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held array with the newly decoded one instead of filling in the old array.
    value = com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerListHelper.read (i);
  }

  @Override
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerListHelper.write (o, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerListHelper.type ();
  }

}
