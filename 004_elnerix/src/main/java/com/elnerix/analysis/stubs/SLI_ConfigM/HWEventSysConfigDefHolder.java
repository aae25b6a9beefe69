/*
 * Wraps an HWEventSysConfigDef reference in a mutable Streamable so it can serve as an out or
 * inout argument. Reading, writing and type lookup are all delegated to HWEventSysConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class HWEventSysConfigDefHolder implements Streamable
{
  /**
   * Stays null until it is set by the constructor or by _read.
   */
  public HWEventSysConfigDef value = null;

  public HWEventSysConfigDefHolder ()
  {
  }

  public HWEventSysConfigDefHolder (HWEventSysConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream in)
  {
    value = HWEventSysConfigDefHelper.read (in);
  }

  public void _write (OutputStream out)
  {
    HWEventSysConfigDefHelper.write (out, value);
  }

  public TypeCode _type ()
  {
    return HWEventSysConfigDefHelper.type ();
  }

}
