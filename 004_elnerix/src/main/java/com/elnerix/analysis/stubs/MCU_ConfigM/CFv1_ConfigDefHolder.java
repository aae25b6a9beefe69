/*
 * Holder for a CFv1_ConfigDef reference in out and inout CORBA arguments; _read narrows the
 * decoded reference through CFv1_ConfigDefHelper.read, and _write and _type also delegate to that
 * helper.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

public final class CFv1_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public CFv1_ConfigDef value = null;
  public CFv1_ConfigDefHolder()
  {
  }
  public CFv1_ConfigDefHolder(CFv1_ConfigDef initialValue)
  {
    this.value = initialValue;
  }
  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = CFv1_ConfigDefHelper.read(i);
  }
  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    CFv1_ConfigDefHelper.write(o, value);
  }
  public org.omg.CORBA.TypeCode _type()
  {
    return CFv1_ConfigDefHelper.type();
  }
}
