/*
 * Holds one NexusPortController_ConfigDef reference in the public value field so it can travel as
 * a CORBA out or inout argument; reading, writing and the TypeCode all go through
 * NexusPortController_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

/**
 * Generated from IDL interface "NexusPortController_ConfigDef".
 */
public final class NexusPortController_ConfigDefHolder implements
    org.omg.CORBA.portable.Streamable {
  public NexusPortController_ConfigDef value = null;

  public NexusPortController_ConfigDefHolder() {
  }

  public NexusPortController_ConfigDefHolder(NexusPortController_ConfigDef initialValue) {
    value = initialValue;
  }

  /**
   * Overwrites value with the narrowed reference decoded from the stream.
   */
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value = NexusPortController_ConfigDefHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o) {
    NexusPortController_ConfigDefHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type() {
    return NexusPortController_ConfigDefHelper.type();
  }

}
