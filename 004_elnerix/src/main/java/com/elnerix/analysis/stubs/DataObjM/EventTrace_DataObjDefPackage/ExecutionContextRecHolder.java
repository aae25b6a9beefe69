/*
 * Carries one ExecutionContextRec through CORBA out or inout arguments, with
 * ExecutionContextRecHelper doing all reading, writing and type lookup.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ExecutionContextRecHolder implements Streamable
{
  /**
   * Null until set; _write forwards it to the helper unchanged.
   */
  public ExecutionContextRec value = null;

  public ExecutionContextRecHolder ()
  {
  }

  public ExecutionContextRecHolder (ExecutionContextRec initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = ExecutionContextRecHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    ExecutionContextRecHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return ExecutionContextRecHelper.type ();
  }

}
