/*
 * Streamable box carrying one CtxIDComp_ConfigDef reference in its public value field. _read and
 * _write delegate to CtxIDComp_ConfigDefHelper, and value may stay null.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public final class CtxIDComp_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public CtxIDComp_ConfigDef value = null;

  public CtxIDComp_ConfigDefHolder ()
  {
  }

  public CtxIDComp_ConfigDefHolder (CtxIDComp_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CtxIDComp_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CtxIDComp_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CtxIDComp_ConfigDefHelper.type ();
  }

}
