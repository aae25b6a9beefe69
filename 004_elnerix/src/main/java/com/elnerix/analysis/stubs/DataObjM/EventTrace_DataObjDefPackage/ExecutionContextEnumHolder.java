/*
 * Carries one ExecutionContextEnum through CORBA out or inout arguments, with all encoding and the
 * TypeCode supplied by ExecutionContextEnumHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ExecutionContextEnumHolder implements Streamable
{
  /**
   * Null until assigned; _write passes it to the helper unchanged, including null.
   */
  public ExecutionContextEnum value = null;

  public ExecutionContextEnumHolder ()
  {
  }

  public ExecutionContextEnumHolder (ExecutionContextEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = ExecutionContextEnumHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    ExecutionContextEnumHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return ExecutionContextEnumHelper.type ();
  }

}
