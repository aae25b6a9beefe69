/*
 * Holds a Java long array as a CORBA Streamable for out and inout parameters. _read swaps in
 * whatever LongLongsArrayHelper decodes, _write encodes the current array, and _type returns that
 * helper's TypeCode.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LongLongsArrayHolder implements Streamable {
  public long value[] = null;

  public LongLongsArrayHolder() {
  }

  public LongLongsArrayHolder(long[] initialValue) {
    value = initialValue;
  }

  public void _read(InputStream istream) {
    value = LongLongsArrayHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    LongLongsArrayHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return LongLongsArrayHelper.type();
  }

}
