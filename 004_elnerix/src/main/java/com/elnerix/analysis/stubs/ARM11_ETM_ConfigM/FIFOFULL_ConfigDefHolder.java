/*
 * Wraps a single FIFOFULL_ConfigDef reference so CORBA can pass it as an out or inout argument.
 * Reading, writing and the type code all go through FIFOFULL_ConfigDefHelper, which fills or
 * marshals the public value field.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FIFOFULL_ConfigDefHolder implements Streamable
{
  /**
   * Starts as null; _write hands the helper whatever this field holds at the time, including null.
   */
  public FIFOFULL_ConfigDef value = null;

  public FIFOFULL_ConfigDefHolder ()
  {
  }

  public FIFOFULL_ConfigDefHolder (FIFOFULL_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = FIFOFULL_ConfigDefHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    FIFOFULL_ConfigDefHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return FIFOFULL_ConfigDefHelper.type ();
  }

}
