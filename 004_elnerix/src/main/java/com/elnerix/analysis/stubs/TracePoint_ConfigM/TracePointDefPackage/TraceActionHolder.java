/*
 * Mutable Streamable wrapper that lets a TraceAction be passed as a CORBA out or inout argument.
 * It delegates reads, writes and the TypeCode to TraceActionHelper.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public final class TraceActionHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Starts null; a constructor or _read sets it.
   */
  public com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction value = null;

  public TraceActionHolder () {
  }

  public TraceActionHolder (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction initialValue) {
    this.value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    this.value = TraceActionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    TraceActionHelper.write (o, this.value);
  }

  public org.omg.CORBA.TypeCode _type () {
    return TraceActionHelper.type ();
  }

}
