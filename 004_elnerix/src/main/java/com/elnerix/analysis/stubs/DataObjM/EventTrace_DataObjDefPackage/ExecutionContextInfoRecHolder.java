/*
 * Holds a single ExecutionContextInfoRec for CORBA out or inout arguments, delegating every read,
 * write and type lookup to ExecutionContextInfoRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ExecutionContextInfoRecHolder implements Streamable
{
  /**
   * Stays null until the constructor or _read sets it, and _write sends it to the helper without
   * checking.
   */
  public ExecutionContextInfoRec value = null;

  public ExecutionContextInfoRecHolder ()
  {
  }

  public ExecutionContextInfoRecHolder (ExecutionContextInfoRec initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = ExecutionContextInfoRecHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    ExecutionContextInfoRecHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return ExecutionContextInfoRecHelper.type ();
  }

}
