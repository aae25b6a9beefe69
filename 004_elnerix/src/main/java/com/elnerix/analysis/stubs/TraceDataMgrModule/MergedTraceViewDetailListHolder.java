/*
 * Lets a MergedTraceViewDetail array travel as an out or inout parameter.
 * MergedTraceViewDetailListHelper handles the sequence encoding, decoding and TypeCode. The holder
 * only stores the array reference it is given or that _read returns.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

// typedef sequence <MergedTraceViewDetail> MergedTraceViewDetailList;
public final class MergedTraceViewDetailListHolder implements Streamable
{
  public MergedTraceViewDetail value[] = null;

  public MergedTraceViewDetailListHolder ()
  {
  }

  public MergedTraceViewDetailListHolder (MergedTraceViewDetail[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = MergedTraceViewDetailListHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    MergedTraceViewDetailListHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return MergedTraceViewDetailListHelper.type ();
  }

}
