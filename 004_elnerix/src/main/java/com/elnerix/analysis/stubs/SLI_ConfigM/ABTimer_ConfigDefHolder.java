/*
 * Wraps an ABTimer_ConfigDef reference in a mutable Streamable so it can be passed as an out or
 * inout argument. _read, _write and _type all delegate to ABTimer_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ABTimer_ConfigDefHolder implements Streamable
{
  /**
   * Stays null until it is set by the constructor or by _read.
   */
  public ABTimer_ConfigDef value = null;

  public ABTimer_ConfigDefHolder ()
  {
  }

  public ABTimer_ConfigDefHolder (ABTimer_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream in)
  {
    value = ABTimer_ConfigDefHelper.read (in);
  }

  public void _write (OutputStream out)
  {
    ABTimer_ConfigDefHelper.write (out, value);
  }

  public TypeCode _type ()
  {
    return ABTimer_ConfigDefHelper.type ();
  }

}
