/*
 * Carries an array of FileOffsetRec records as a CORBA out or inout parameter; stream reading,
 * writing and the type code all come from FileOffsetListHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//! Defines file offset record.<br>
public final class FileOffsetListHolder implements Streamable
{
  public FileOffsetRec value[] = null;

  public FileOffsetListHolder ()
  {
  }

  /**
   * Stores the given array reference itself, so later changes to that array show through value.
   */
  public FileOffsetListHolder (FileOffsetRec[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = FileOffsetListHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    FileOffsetListHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return FileOffsetListHelper.type ();
  }

}
