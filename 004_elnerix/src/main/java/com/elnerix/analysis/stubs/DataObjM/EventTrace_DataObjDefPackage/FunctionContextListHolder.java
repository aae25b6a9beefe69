/*
 * Lets a FunctionContextRec array travel as a CORBA out or inout argument, delegating encoding and
 * type lookup to FunctionContextListHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FunctionContextListHolder implements Streamable
{
  /**
   * _read replaces this reference with the helper's result; before that it is null.
   */
  public FunctionContextRec [] value = null;

  public FunctionContextListHolder ()
  {
  }

  public FunctionContextListHolder (FunctionContextRec[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = FunctionContextListHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    FunctionContextListHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return FunctionContextListHelper.type ();
  }

}
