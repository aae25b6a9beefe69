package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Lets a single MergedTraceViewDetail travel as an out or inout parameter. Each Streamable method
 * delegates to MergedTraceViewDetailHelper, and _write with a null value fails inside that helper.
 */
public final class MergedTraceViewDetailHolder implements Streamable
{
  public MergedTraceViewDetail value = null;

  public MergedTraceViewDetailHolder ()
  {
  }

  public MergedTraceViewDetailHolder (MergedTraceViewDetail initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = MergedTraceViewDetailHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    MergedTraceViewDetailHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return MergedTraceViewDetailHelper.type ();
  }

}
