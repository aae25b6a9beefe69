/*
 * Carries a short array as a CORBA out or inout parameter, with _read, _write and _type delegating
 * to ShortListHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! Short list.
public final class ShortListHolder implements Streamable
{
  public short value[] = null;

  public ShortListHolder ()
  {
  }

  public ShortListHolder (short[] initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites any earlier value with the array the helper decodes.
   */
  public void _read (InputStream i)
  {
    value = ShortListHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ShortListHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return ShortListHelper.type ();
  }

}
