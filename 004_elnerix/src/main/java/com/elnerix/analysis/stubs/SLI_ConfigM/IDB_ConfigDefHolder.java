/*
 * Wraps an IDB_ConfigDef reference in a mutable Streamable so it can be used as an out or inout
 * argument. _read, _write and _type all go through IDB_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IDB_ConfigDefHolder implements Streamable
{
  /**
   * Stays null until it is set by the constructor or by _read.
   */
  public IDB_ConfigDef value = null;

  public IDB_ConfigDefHolder ()
  {
  }

  public IDB_ConfigDefHolder (IDB_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream in)
  {
    value = IDB_ConfigDefHelper.read (in);
  }

  public void _write (OutputStream out)
  {
    IDB_ConfigDefHelper.write (out, value);
  }

  public TypeCode _type ()
  {
    return IDB_ConfigDefHelper.type ();
  }

}
