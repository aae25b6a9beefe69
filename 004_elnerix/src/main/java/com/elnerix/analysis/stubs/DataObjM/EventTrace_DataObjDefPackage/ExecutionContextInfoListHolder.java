/*
 * Lets an ExecutionContextInfoRec array travel as a CORBA out or inout argument; reading, writing
 * and type lookup all go through ExecutionContextInfoListHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ExecutionContextInfoListHolder implements Streamable
{
  /**
   * _read overwrites this reference with the helper's result instead of filling an existing array.
   */
  public ExecutionContextInfoRec [] value = null;

  public ExecutionContextInfoListHolder ()
  {
  }

  public ExecutionContextInfoListHolder (ExecutionContextInfoRec[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream istream)
  {
    value = ExecutionContextInfoListHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    ExecutionContextInfoListHelper.write (ostream, value);
  }

  public TypeCode _type ()
  {
    return ExecutionContextInfoListHelper.type ();
  }

}
