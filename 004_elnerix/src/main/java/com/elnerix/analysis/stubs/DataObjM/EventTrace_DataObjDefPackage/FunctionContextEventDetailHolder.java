/*
 * Wraps one FunctionContextEventDetail for CORBA out or inout arguments, with
 * FunctionContextEventDetailHelper doing the reading, writing and type lookup.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FunctionContextEventDetailHolder implements Streamable
{
  /**
   * Null until the constructor or _read sets it; _write hands it on unchanged.
   */
  public FunctionContextEventDetail value = null;

  public FunctionContextEventDetailHolder ()
  {
  }

  public FunctionContextEventDetailHolder (FunctionContextEventDetail initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = FunctionContextEventDetailHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    FunctionContextEventDetailHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return FunctionContextEventDetailHelper.type ();
  }

}
