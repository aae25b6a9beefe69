/*
 * Carries a single FileOffsetRec as a CORBA out or inout parameter, delegating stream reading,
 * writing and the type code to FileOffsetRecHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! Defines file offset record.<br>
public final class FileOffsetRecHolder implements Streamable
{
  public FileOffsetRec value = null;

  public FileOffsetRecHolder ()
  {
  }

  public FileOffsetRecHolder (FileOffsetRec initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = FileOffsetRecHelper.read (i);
  }

  /**
   * Passes value to the helper as it is, even if it is still null.
   */
  public void _write (OutputStream o)
  {
    FileOffsetRecHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return FileOffsetRecHelper.type ();
  }

}
