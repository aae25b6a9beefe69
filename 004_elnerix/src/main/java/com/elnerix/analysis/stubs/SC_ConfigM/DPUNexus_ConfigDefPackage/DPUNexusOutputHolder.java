/*
 * Wraps one DPUNexusOutput in a public mutable field so it can travel as a Streamable; reading,
 * writing and the type code are all handed to DPUNexusOutputHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefPackage;

public final class DPUNexusOutputHolder
implements org.omg.CORBA.portable.Streamable
{
  public DPUNexusOutput value = null;

  public DPUNexusOutputHolder ()
  {
  }

  public DPUNexusOutputHolder (DPUNexusOutput initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = DPUNexusOutputHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    DPUNexusOutputHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return DPUNexusOutputHelper.type ();
  }

}
