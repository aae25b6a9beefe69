/*
 * Mutable container for a Seq_ConfigDef reference, used where an operation passes the reference as
 * an out or inout argument; _read and _write delegate to Seq_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

public final class Seq_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
  public Seq_ConfigDef value = null;

  public Seq_ConfigDefHolder ()
  {
  }

  public Seq_ConfigDefHolder (Seq_ConfigDef initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = Seq_ConfigDefHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    Seq_ConfigDefHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return Seq_ConfigDefHelper.type ();
  }

}
