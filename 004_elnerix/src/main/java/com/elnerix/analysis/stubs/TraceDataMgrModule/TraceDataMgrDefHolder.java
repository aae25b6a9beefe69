/*
 * Lets a TraceDataMgrDef reference travel as an out or inout parameter. _read narrows the incoming
 * reference through TraceDataMgrDefHelper, and _write sends the current value as a CORBA object.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TraceDataMgrDefHolder implements Streamable
{
  public TraceDataMgrDef value = null;

  public TraceDataMgrDefHolder ()
  {
  }

  public TraceDataMgrDefHolder (TraceDataMgrDef initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = TraceDataMgrDefHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    TraceDataMgrDefHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return TraceDataMgrDefHelper.type ();
  }

}
