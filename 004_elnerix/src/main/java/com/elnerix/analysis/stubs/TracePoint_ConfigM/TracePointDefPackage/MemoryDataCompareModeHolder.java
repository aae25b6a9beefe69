/*
 * Mutable Streamable box around a MemoryDataCompareMode, letting the value be returned through a
 * CORBA out or inout parameter. Marshalling and the TypeCode both go through
 * MemoryDataCompareModeHelper.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public final class MemoryDataCompareModeHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until a constructor or _read assigns it.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode value = null;

  public MemoryDataCompareModeHolder () {
  }

  public MemoryDataCompareModeHolder (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode initialValue) {
    this.value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    this.value = MemoryDataCompareModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    MemoryDataCompareModeHelper.write (o, this.value);
  }

  public org.omg.CORBA.TypeCode _type () {
    return MemoryDataCompareModeHelper.type ();
  }

}
