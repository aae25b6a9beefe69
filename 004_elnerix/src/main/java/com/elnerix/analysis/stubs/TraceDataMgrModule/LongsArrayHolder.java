/*
 * Holds an int array, one Java int per element, as a CORBA Streamable. _read, _write and _type
 * each delegate to LongsArrayHelper, and _read discards the previous array.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LongsArrayHolder implements Streamable {
  public int value[] = null;

  public LongsArrayHolder() {
  }

  public LongsArrayHolder(int[] initialValue) {
    value = initialValue;
  }

  public void _read(InputStream istream) {
    value = LongsArrayHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    LongsArrayHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return LongsArrayHelper.type();
  }

}
