/*
 * Wraps an ExecutionContextRec array for CORBA out or inout arguments, passing all encoding and
 * type requests to ExecutionContextListHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ExecutionContextListHolder implements Streamable
{
  /**
   * Starts null; each _read swaps in the helper's returned array.
   */
  public ExecutionContextRec [] value = null;

  public ExecutionContextListHolder ()
  {
  }

  public ExecutionContextListHolder (ExecutionContextRec[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = ExecutionContextListHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    ExecutionContextListHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return ExecutionContextListHelper.type ();
  }

}
