package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

/**
 * Holder for out and inout MemoryAccessType arguments. value stays null until it is assigned or
 * read, and _read stores one of the shared constants.
 */
public final class MemoryAccessTypeHolder implements org.omg.CORBA.portable.Streamable{
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType value = null;

  public MemoryAccessTypeHolder () {
  }

  public MemoryAccessTypeHolder (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType initialValue) {
    this.value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    this.value = MemoryAccessTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    MemoryAccessTypeHelper.write (o, this.value);
  }

  public org.omg.CORBA.TypeCode _type () {
    return MemoryAccessTypeHelper.type ();
  }

}
