/*
 * Holds one SC_Nexus_Collection_ConfigDef reference in the public value field so it can serve as a
 * CORBA out or inout argument; reading, writing and the TypeCode all go through
 * SC_Nexus_Collection_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

/**
 * Generated from IDL interface "SC_Nexus_Collection_ConfigDef".
 */
public final class SC_Nexus_Collection_ConfigDefHolder implements
    org.omg.CORBA.portable.Streamable {
  public SC_Nexus_Collection_ConfigDef value = null;

  public SC_Nexus_Collection_ConfigDefHolder() {
  }

  public SC_Nexus_Collection_ConfigDefHolder(SC_Nexus_Collection_ConfigDef initialValue) {
    value = initialValue;
  }

  /**
   * Replaces value with the narrowed reference decoded from the stream.
   */
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = SC_Nexus_Collection_ConfigDefHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    SC_Nexus_Collection_ConfigDefHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return SC_Nexus_Collection_ConfigDefHelper.type();
  }

}
