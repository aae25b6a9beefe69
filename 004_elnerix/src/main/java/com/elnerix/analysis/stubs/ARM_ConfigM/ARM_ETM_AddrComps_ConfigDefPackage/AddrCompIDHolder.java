/*
 * Keeps one mutable AddrCompID reference, null by default, and delegates CORBA stream reading,
 * writing and type lookup for it to AddrCompIDHelper.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefPackage;

public final class AddrCompIDHolder implements org.omg.CORBA.portable.Streamable
{
  public AddrCompID value = null;

  public AddrCompIDHolder()
  {
  }

  public AddrCompIDHolder (AddrCompID initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = AddrCompIDHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    AddrCompIDHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AddrCompIDHelper.type ();
  }

}
