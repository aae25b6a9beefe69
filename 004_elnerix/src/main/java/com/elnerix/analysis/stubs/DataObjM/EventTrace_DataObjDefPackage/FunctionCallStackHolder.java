/*
 * Wraps a CallStackEntry array for CORBA out or inout arguments, passing read, write and type
 * requests to FunctionCallStackHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FunctionCallStackHolder implements Streamable
{
  /**
   * _read replaces this reference with the helper's array; until then it is null.
   */
  public CallStackEntry [] value = null;

  public FunctionCallStackHolder ()
  {
  }

  public FunctionCallStackHolder (CallStackEntry[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = FunctionCallStackHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    FunctionCallStackHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return FunctionCallStackHelper.type ();
  }

}
