/*
 * Mutable Streamable box that lets a TracepointMemoryAttributesRec be passed as a CORBA out or
 * inout argument. _read, _write and _type all delegate to TracepointMemoryAttributesRecHelper.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public final class TracepointMemoryAttributesRecHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until a constructor or _read assigns it. _write passes it to the helper as is.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec value = null;

  public TracepointMemoryAttributesRecHolder () {
  }

  public TracepointMemoryAttributesRecHolder (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec initialValue) {
    this.value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    this.value = TracepointMemoryAttributesRecHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    TracepointMemoryAttributesRecHelper.write (o, this.value);
  }

  public org.omg.CORBA.TypeCode _type () {
    return TracepointMemoryAttributesRecHelper.type ();
  }

}
