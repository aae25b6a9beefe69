/*
 * Wraps a boolean array so it can be passed as a CORBA out or inout parameter; _read, _write and
 * _type each delegate to BooleanListHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! Boolean list.
public final class BooleanListHolder implements Streamable
{
  /**
   * Stays null until a constructor or _read sets it.
   */
  public boolean value[] = null;

  public BooleanListHolder ()
  {
  }

  public BooleanListHolder (boolean[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = BooleanListHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    BooleanListHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return BooleanListHelper.type ();
  }

}
