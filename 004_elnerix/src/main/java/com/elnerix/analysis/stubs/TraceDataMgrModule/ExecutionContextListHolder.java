/*
 * Wraps an ExecutionContext array as a CORBA Streamable so an operation can hand the sequence back
 * through an out or inout parameter. Decoding, encoding and the TypeCode all come from
 * ExecutionContextListHelper, and _read replaces the array outright.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

// typedef ExecutionContext ExecutionContextList [];
public final class ExecutionContextListHolder implements Streamable {
  public ExecutionContext value[] = null;

  public ExecutionContextListHolder() {
  }

  public ExecutionContextListHolder(ExecutionContext[] initialValue) {
    value = initialValue;
  }

  public void _read(InputStream istream) {
    value = ExecutionContextListHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    ExecutionContextListHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return ExecutionContextListHelper.type();
  }

}
