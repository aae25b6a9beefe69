/*
 * Holder for an HCS08_ConfigDef reference in out and inout CORBA arguments; _read narrows the
 * decoded reference through HCS08_ConfigDefHelper.read, and _write and _type also delegate to that
 * helper.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

public final class HCS08_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public HCS08_ConfigDef value = null;
  public HCS08_ConfigDefHolder()
  {
  }
  public HCS08_ConfigDefHolder(HCS08_ConfigDef initialValue)
  {
    this.value = initialValue;
  }
  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = HCS08_ConfigDefHelper.read(i);
  }
  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    HCS08_ConfigDefHelper.write(o, value);
  }
  public org.omg.CORBA.TypeCode _type()
  {
    return HCS08_ConfigDefHelper.type();
  }
}
