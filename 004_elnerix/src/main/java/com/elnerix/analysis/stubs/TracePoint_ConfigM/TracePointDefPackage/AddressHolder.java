/*
 * Holds a byte array as a mutable Streamable box so it can be passed as a CORBA out or inout
 * argument. Reading, writing and the TypeCode all come from AddressHelper.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;

public final class AddressHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Stays null until a constructor or _read sets it.
   */
  public byte value[] = null;

  public AddressHolder () {
  }

  public AddressHolder (byte[] initialValue) {
    this.value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i) {
    this.value = AddressHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o) {
    AddressHelper.write (o, this.value);
  }

  public org.omg.CORBA.TypeCode _type () {
    return AddressHelper.type ();
  }

}
