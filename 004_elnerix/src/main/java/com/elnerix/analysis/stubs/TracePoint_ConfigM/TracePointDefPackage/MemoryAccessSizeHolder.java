/*
 * Wraps a MemoryAccessSize in a mutable Streamable box so it can be passed as a CORBA out or inout
 * argument. All encoding and the TypeCode are delegated to MemoryAccessSizeHelper.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public final class MemoryAccessSizeHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until a constructor or _read fills it.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize value = null;

  public MemoryAccessSizeHolder () {
  }

  public MemoryAccessSizeHolder (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessSize initialValue) {
    this.value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    this.value = MemoryAccessSizeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    MemoryAccessSizeHelper.write (o, this.value);
  }

  public org.omg.CORBA.TypeCode _type () {
    return MemoryAccessSizeHelper.type ();
  }

}
