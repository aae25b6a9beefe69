/*
 * Carries an ExportType as a CORBA out or inout parameter, reading, writing and describing it
 * through ExportTypeHelper.
 */
package com.elnerix.analysis.stubs.CTCommonDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ExportTypeHolder implements Streamable
{
  public ExportType value = null;

  public ExportTypeHolder ()
  {
  }

  public ExportTypeHolder (ExportType initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with whatever the helper decodes from the stream.
   */
  public void _read (InputStream i)
  {
    value = ExportTypeHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ExportTypeHelper.write (o,value);
  }

  public TypeCode _type ()
  {
    return ExportTypeHelper.type ();
  }

}
